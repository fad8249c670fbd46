package com.ibm.itim.dataservices.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Escapes values for LDAP search filters (RFC 4515) and reads escaped values back. */
public class LdapFilterHelper {

    /** The value with the characters a filter gives a meaning to ("*", "(", ")", "\", NUL) escaped as "\XX". */
    public static String escapeSpecialCharactersForLDAPSearchFilter(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            switch (c) {
            case '*': sb.append("\\2a"); break;
            case '(': sb.append("\\28"); break;
            case ')': sb.append("\\29"); break;
            case '\\': sb.append("\\5c"); break;
            case '\0': sb.append("\\00"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The value with each "\XX" (two hex digits, a byte of the UTF-8 form) read back as its
     * character; a "\" not followed by two hex digits stays as it is.
     */
    public static String unescapeUTF8pair(String value) {
        if (value == null || value.indexOf('\\') < 0) {
            return value;
        }
        StringBuilder sb = new StringBuilder();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = 0;
        while (i < value.length()) {
            char c = value.charAt(i);
            if (c == '\\' && i + 2 < value.length() && hex(value.charAt(i + 1)) >= 0 && hex(value.charAt(i + 2)) >= 0) {
                bytes.write(hex(value.charAt(i + 1)) * 16 + hex(value.charAt(i + 2)));
                i += 3;
                continue;
            }
            if (bytes.size() > 0) {
                sb.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                bytes.reset();
            }
            sb.append(c);
            i++;
        }
        if (bytes.size() > 0) {
            sb.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private static int hex(char c) {
        return Character.digit(c, 16);
    }
}
