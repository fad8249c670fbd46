package com.ibm.itim.dataservices.model;

/** Finds the tenant and the organization a directory name lies in. */
public interface IModelDataHelper {

    public DistinguishedName getTenantDN(DistinguishedName name);

    public DistinguishedName getOrganizationDN(DistinguishedName name);
}
