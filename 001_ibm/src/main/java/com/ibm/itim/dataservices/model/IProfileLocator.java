package com.ibm.itim.dataservices.model;

/** Finds the profiles of directory entries, and takes in a profile that was changed. */
public interface IProfileLocator {

    public ObjectProfile getProfileByName(DistinguishedName tenantDN, String name);

    public ObjectProfile getProfileByClass(DistinguishedName tenantDN, String customClass);

    /** Takes in the profile, in place of the one of the same name. */
    public void loadProfile(ObjectProfile profile);
}
