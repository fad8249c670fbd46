package com.ibm.itim.dataservices.dit;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout of the directory tree. Below the suffix (enrole.ldapserver.root) each tenant is
 * "ou=&lt;tenant id&gt;"; the tenant holds the organization entries ("erglobalid=...") and the
 * program's own configuration under "ou=itim". Each category of entry lives in a container of its
 * own: people in "ou=people", services in "ou=services", ... of their organization, profiles and
 * system users in "ou=objectProfile", "ou=systemUser", ... of "ou=itim".
 */
public class DITLayout {
    private static final Map<String, String> ORG_CONTAINERS = new HashMap<String, String>();
    private static final Map<String, String> TENANT_CONTAINERS = new HashMap<String, String>();
    static {
        ORG_CONTAINERS.put("person", "ou=people");
        ORG_CONTAINERS.put("bpperson", "ou=people");
        ORG_CONTAINERS.put("service", "ou=services");
        ORG_CONTAINERS.put("role", "ou=roles");
        ORG_CONTAINERS.put("dynamicrole", "ou=roles");
        ORG_CONTAINERS.put("account", "ou=accounts");
        ORG_CONTAINERS.put("provisioningpolicy", "ou=policies");
        ORG_CONTAINERS.put("identitypolicy", "ou=policies");
        ORG_CONTAINERS.put("passwordpolicy", "ou=policies");
        ORG_CONTAINERS.put("adoptionpolicy", "ou=policies");
        ORG_CONTAINERS.put("hostselectionpolicy", "ou=policies");
        ORG_CONTAINERS.put("recertificationpolicy", "ou=policies");
        ORG_CONTAINERS.put("separationofdutypolicy", "ou=policies");
        ORG_CONTAINERS.put("globalaccounttemplate", "ou=policies");
        ORG_CONTAINERS.put("workflow", "ou=workflow");
        ORG_CONTAINERS.put("systemrole", "ou=sysRoles");
        TENANT_CONTAINERS.put("objectprofile", "ou=objectProfile,ou=itim");
        TENANT_CONTAINERS.put("lifecycleprofile", "ou=objectProfile,ou=itim");
        TENANT_CONTAINERS.put("serviceprofile", "ou=serviceProfile,ou=itim");
        TENANT_CONTAINERS.put("systemuser", "ou=systemUser,ou=itim");
        TENANT_CONTAINERS.put("category", "ou=category,ou=itim");
        TENANT_CONTAINERS.put("operation", "ou=operations,ou=itim");
        TENANT_CONTAINERS.put("formtemplate", "ou=formTemplates,ou=itim");
        TENANT_CONTAINERS.put("accesstype", "ou=accesstypes,ou=itim");
        TENANT_CONTAINERS.put("ownershiptype", "ou=ownershiptypes,ou=itim");
    }

    private final NamingAuthority namingAuthority = new NamingAuthority();

    public NamingAuthority getNamingAuthority() {
        return namingAuthority;
    }

    /**
     * The directory container of entries of the category in the logical context: the tenant's
     * containers for configuration, else those of the organization of the context's last name,
     * else that name itself.
     */
    public DistinguishedName getPhysicalContext(CompoundDN context, String category) {
        String key = category == null ? "" : category.toLowerCase();
        DistinguishedName last = context.last();
        if (TENANT_CONTAINERS.containsKey(key)) {
            return new DistinguishedName(TENANT_CONTAINERS.get(key) + "," + namingAuthority.getTenantDN(last));
        }
        DistinguishedName org = namingAuthority.getOrganizationDN(last);
        if (ORG_CONTAINERS.containsKey(key) && org != null) {
            return new DistinguishedName(ORG_CONTAINERS.get(key) + "," + org);
        }
        return last;
    }
}
