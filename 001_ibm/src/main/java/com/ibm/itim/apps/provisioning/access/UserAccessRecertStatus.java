package com.ibm.itim.apps.provisioning.access;

/** Marks an account seen through one access it grants, for the access's recertification status. */
public interface UserAccessRecertStatus {
}
