// Stands in for the LDAP toolkit's DN parser factory (com.ibm.ldap.util.DNParserFactory): a parser over javax.naming.ldap.LdapName.
package com.ibm.ldap.util;

import java.util.ArrayList;
import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

public class DNParserFactory {

    public static DNParserInterface getDNParser() {
        return new DNParserInterface() {
            public DN createDN(String dn) {
                ArrayList rdns = new ArrayList();
                try {
                    List<Rdn> parsed = new LdapName(dn).getRdns();
                    for (int i = parsed.size() - 1; i >= 0; i--) {
                        rdns.add(new RDN(parsed.get(i).toString()));
                    }
                    return new DN(rdns, true);
                } catch (InvalidNameException | IllegalArgumentException e) {
                    return new DN(rdns, false);
                }
            }

            public boolean isDescendant(DN dn, DN ancestor) {
                try {
                    return new LdapName(dn.toString()).startsWith(new LdapName(ancestor.toString()));
                } catch (InvalidNameException e) {
                    return false;
                }
            }

            public DN addRDNtoDN(RDN rdn, DN dn) {
                ArrayList rdns = new ArrayList(dn.getRDNList());
                rdns.add(0, rdn);
                return new DN(rdns, dn.getValid());
            }
        };
    }
}
