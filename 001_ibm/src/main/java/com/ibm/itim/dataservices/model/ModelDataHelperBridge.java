package com.ibm.itim.dataservices.model;

/**
 * Delegates to the static methods of ModelDataHelper.
 */
public class ModelDataHelperBridge implements IModelDataHelper {

    /**
     * Returns the DistinguishedName of the Tenant containing the given
     * DistinguishedName
     *
     * @param name
     *             DistinguishedName of an object found in a Tenant or the Tenant's
     *             DistinguishedName itself.
     * @return null if name is not a sub-node of a Tenant node
     */
    public DistinguishedName getTenantDN(DistinguishedName name) {

        // Delegates unchanged. A null result, meaning no enclosing Tenant, reaches the caller as
        // is.
        return ModelDataHelper.getTenantDN(name);
    }

    /**
     * Returns the DistinguishedName of the Organization containing the given
     * DistinguishedName
     *
     * @param name
     *             DistinguishedName of an object found in an Organization or the Organization's
     *             DistinguishedName itself.
     * @return null if name is not a sub-node of an Organization node
     */
    public DistinguishedName getOrganizationDN(DistinguishedName name) {

        // Same delegation. Null means no enclosing Organization.
        return ModelDataHelper.getOrganizationDN(name);
    }
}
