package com.ibm.itim.dataservices.model.pim;

import java.util.Collection;
import java.util.ArrayList;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

/** The data of a credential pool: the credentials of the groups it names on a service, shared as one. */
public class CredentialPool extends DirectoryObject implements CredentialComponent {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "CredentialPool";
    /** The service whose groups the pool holds. */
    public static final String CRED_POOL_ATTR_SERVICE = "erservice";
    public static final String CRED_POOL_ATTR_PARENT_CONTAINER = "erparent";
    /** The groups (DNs) whose credentials the pool holds. */
    public static final String CRED_POOL_ATTR_GROUPS = "erpoolgroups";

    public CredentialPool(AttributeValues attributes) {
        super(null, PROFILE_NAME, null, attributes, null);
        setAttribute(new AttributeValue("objectclass", "erCredentialPool"));
    }

    public CredentialPool(DirectoryObject other) {
        super(other);
    }

    public CredentialPool(DistinguishedName dn, String name, AttributeValues attributes) {
        super(dn, PROFILE_NAME, name, attributes, null);
    }

    /** The service whose groups the pool holds. */
    public DistinguishedName getServiceDN() {
        AttributeValue service = getAttribute(CRED_POOL_ATTR_SERVICE);
        return service == null ? null : new DistinguishedName(service.getString());
    }

    /** The groups of the service the pool holds (erpoolgroups). */
    public Collection<DistinguishedName> getGroupDNs() {
        Collection<DistinguishedName> dns = new ArrayList<DistinguishedName>();
        AttributeValue groups = getAttribute(CRED_POOL_ATTR_GROUPS);
        if (groups != null) {
            for (Object g : groups.getValues()) {
                dns.add(new DistinguishedName(g.toString()));
            }
        }
        return dns;
    }

    /** Takes the groups out of the pool's groups (erpoolgroups). */
    public void removeGroups(Collection<DistinguishedName> groupDNs) {
        AttributeValue groups = getAttribute(CRED_POOL_ATTR_GROUPS);
        if (groups != null) {
            Collection names = new ArrayList();
            for (DistinguishedName dn : groupDNs) {
                names.add(dn.getAsString());
            }
            removeAttribute(new AttributeValue(CRED_POOL_ATTR_GROUPS, names));
        }
    }
}
