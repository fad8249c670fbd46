// Stands in for the LDAP toolkit's identifier helper (com.ibm.ldap.util.LdapIdentifier): LDAP names (attribute, object class) in lower case.
package com.ibm.ldap.util;

import java.util.Locale;

public class LdapIdentifier {

    /** The name in lower case, independent of the default locale. */
    public static String toLowerCase(String name) {
        return name == null ? null : name.toLowerCase(Locale.ENGLISH);
    }
}
