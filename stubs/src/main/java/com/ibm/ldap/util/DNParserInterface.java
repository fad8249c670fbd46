// Stands in for the LDAP toolkit's DN parser interface (com.ibm.ldap.util.DNParserInterface).
package com.ibm.ldap.util;

public interface DNParserInterface {

    DN createDN(String dn);

    /** Whether dn lies below (or is) ancestor. */
    boolean isDescendant(DN dn, DN ancestor);

    /** The DN with rdn put in front, as its leftmost RDN. */
    DN addRDNtoDN(RDN rdn, DN dn);
}
