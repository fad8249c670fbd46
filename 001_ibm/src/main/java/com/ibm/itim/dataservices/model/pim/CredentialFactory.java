package com.ibm.itim.dataservices.model.pim;

/** The factory of the credentials of the vault (its callers only create it). */
public class CredentialFactory {
}
