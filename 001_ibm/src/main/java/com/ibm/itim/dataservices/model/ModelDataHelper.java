package com.ibm.itim.dataservices.model;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;

/** Finds the tenant and the organization a directory name lies in, as the directory layout names them. */
public class ModelDataHelper {

    public static DistinguishedName getTenantDN(DistinguishedName name) {
        return namer().getTenantDN(name);
    }

    public static DistinguishedName getOrganizationDN(DistinguishedName name) {
        return namer().getOrganizationDN(name);
    }

    private static NamingAuthority namer() {
        return DITLayoutManager.getInstance().getLayout().getNamingAuthority();
    }
}
