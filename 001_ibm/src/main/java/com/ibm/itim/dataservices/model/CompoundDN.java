package com.ibm.itim.dataservices.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A logical name: a list of distinguished names, from the outermost context (the tenant) to the
 * innermost (an organization, a container, an entry).
 */
public class CompoundDN implements Serializable {
    private final List<DistinguishedName> dns = new ArrayList<DistinguishedName>();

    public CompoundDN() {
    }

    public CompoundDN(DistinguishedName dn) {
        dns.add(dn);
    }


    public void append(DistinguishedName dn) {
        dns.add(dn);
    }

    public DistinguishedName get(int index) {
        return dns.get(index);
    }

    public DistinguishedName first() {
        return dns.isEmpty() ? null : dns.get(0);
    }

    public DistinguishedName last() {
        return dns.isEmpty() ? null : dns.get(dns.size() - 1);
    }

    public DistinguishedName remove(int index) {
        return dns.remove(index);
    }

    public void replace(int index, DistinguishedName dn) {
        dns.set(index, dn);
    }

    public int size() {
        return dns.size();
    }

    public Collection<DistinguishedName> getDNs() {
        return new ArrayList<DistinguishedName>(dns);
    }

    /** The context this name lies in: all but its last name. */
    public CompoundDN getLogicalNameContext() {
        CompoundDN context = new CompoundDN();
        context.dns.addAll(dns.subList(0, Math.max(0, dns.size() - 1)));
        return context;
    }

    public boolean equals(Object o) {
        return o instanceof CompoundDN && dns.equals(((CompoundDN) o).dns);
    }

    public int hashCode() {
        return dns.hashCode();
    }

    public String toString() {
        return dns.toString();
    }
}
