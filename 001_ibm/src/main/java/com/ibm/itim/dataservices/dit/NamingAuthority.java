package com.ibm.itim.dataservices.dit;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Iterator;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Names entries: finds the tenant and the organization a name lies in, and gives new entries
 * their names.
 */
public class NamingAuthority {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The tenant ("ou=&lt;id&gt;" right below the suffix) the name lies in. */
    public DistinguishedName getTenantDN(DistinguishedName dn) {
        LdapName root = parse(setting("enrole.ldapserver.root"));
        LdapName name = dn == null ? null : parse(dn.getAsString());
        if (name == null || name.size() <= root.size() || !name.startsWith(root.getRdns())) {
            return new DistinguishedName("ou=" + setting("enrole.defaulttenant.id") + "," + root);
        }
        return new DistinguishedName(name.getPrefix(root.size() + 1).toString());
    }

    /** The organization entry (right below the tenant) the name lies in, or null. */
    public DistinguishedName getOrganizationDN(DistinguishedName dn) {
        LdapName tenant = parse(getTenantDN(dn).getAsString());
        LdapName name = parse(dn.getAsString());
        if (name.size() <= tenant.size() || !name.startsWith(tenant.getRdns())) {
            return null;
        }
        LdapName org = (LdapName) name.getPrefix(tenant.size() + 1);
        return "erglobalid".equalsIgnoreCase(org.getRdn(org.size() - 1).getType())
                ? new DistinguishedName(org.toString()) : null;
    }

    /** A new unique number, for the erglobalid of a new entry. */
    public String createGlobalId() {
        return Long.toString(RANDOM.nextLong() & Long.MAX_VALUE);
    }

    /** The name below the container whose relative name is made of the name component's values. */
    public DistinguishedName createDN(AttributeValues nameComponent, DistinguishedName container) {
        StringBuilder rdn = new StringBuilder();
        for (Iterator<AttributeValue> it = nameComponent.iterator(); it.hasNext();) {
            AttributeValue av = it.next();
            rdn.append(rdn.length() == 0 ? "" : "+").append(av.getName()).append('=').append(
                    Rdn.escapeValue(av.getString()));
        }
        return new DistinguishedName(rdn + "," + container);
    }

    private static LdapName parse(String dn) {
        try {
            return new LdapName(dn);
        } catch (InvalidNameException e) {
            throw new IllegalArgumentException(dn, e);
        }
    }

    private static String setting(String name) {
        try {
            return PropertiesManager.gInstance().getProperty("enrole", name);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
