package com.ibm.itim.dataservices.model;

import java.io.Serializable;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

/**
 * The distinguished name of a directory entry. Two names are equal when they name the same entry:
 * attribute types and values compare without regard to case or the spaces around separators.
 */
public class DistinguishedName implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String dn;

    public DistinguishedName(String dn) {
        this.dn = dn;
    }

    /**
     * Tells whether the text is a distinguished name: one or more type=value pairs.
     */
    public static boolean isDN(String text) {
        return text != null && parse(text) != null && !parse(text).isEmpty();
    }

    public String getAsString() {
        return dn;
    }

    public String toString() {
        return dn;
    }

    public boolean equals(Object o) {
        if (!(o instanceof DistinguishedName)) {
            return false;
        }
        return normal().equals(((DistinguishedName) o).normal());
    }

    public int hashCode() {
        return normal().hashCode();
    }

    private Object normal() {
        LdapName name = parse(dn);
        return name != null ? name : dn == null ? "" : dn.toLowerCase();
    }

    private static LdapName parse(String text) {
        try {
            return text == null ? null : new LdapName(text);
        } catch (InvalidNameException | IllegalArgumentException e) {
            return null;
        }
    }

    public DistinguishedName(DistinguishedName other) {
        this(other.dn);
    }
}
