package com.ibm.itim.dataservices.ldap;

import com.ibm.itim.util.EncryptionException;
import com.ibm.itim.util.EncryptionManager;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/** Helpers for values read from the directory. */
public class LdapUtil {

    /** Whether the collection holds a string equal to value, letter case aside. */
    public static boolean containsIgnoreCase(Collection values, String value) {
        if (values == null) {
            return false;
        }
        for (Iterator it = values.iterator(); it.hasNext();) {
            Object v = it.next();
            if (v != null && v.toString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** The attributes that hold secrets, kept encrypted in the directory. */
    private static final Set PASSWORD_ATTRIBUTES = new HashSet(Arrays.asList(new String[] { "erpassword",
            "ersynchpassword", "erpersonpassword", "erhistoricalpassword", "ersharedsecret" }));

    /** Whether the attribute (its name in lower case) holds a secret. */
    public static boolean isPasswordAttribute(String name) {
        return PASSWORD_ATTRIBUTES.contains(name);
    }

    /** The value encrypted: bytes as bytes, text as the Base64 text of its encrypted UTF-8 bytes. */
    public static Object encryptPasswordAttribute(Object value) throws EncryptionException {
        EncryptionManager em = EncryptionManager.getInstance();
        return value instanceof byte[] ? em.encrypt((byte[]) value) : em.encrypt(value.toString());
    }

    /** The value of encryptPasswordAttribute decrypted; what names it in the exception when it can't be. */
    public static Object decryptPasswordAttribute(Object value, String what) throws EncryptionException {
        EncryptionManager em = EncryptionManager.getInstance();
        if (value instanceof byte[]) {
            return em.decrypt((byte[]) value, what);
        }
        return new String(em.decrypt(Base64.getDecoder().decode(value.toString()), what), StandardCharsets.UTF_8);
    }

    /** The RDNs of the DN, leftmost first, each as type=value, or its value alone when noTypes. */
    public static String[] explodeDN(String dn, boolean noTypes) throws InvalidNameException {
        java.util.List<Rdn> rdns = new LdapName(dn).getRdns();
        String[] parts = new String[rdns.size()];
        for (int i = 0; i < parts.length; i++) {
            Rdn rdn = rdns.get(parts.length - 1 - i);
            parts[i] = noTypes ? rdn.getValue().toString() : rdn.toString();
        }
        return parts;
    }
}
