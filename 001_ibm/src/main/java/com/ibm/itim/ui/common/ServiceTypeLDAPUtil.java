package com.ibm.itim.ui.common;

import java.util.LinkedHashSet;
import java.util.Set;

/** Checks of the names of the attributes a service type defines in the directory schema. */
public class ServiceTypeLDAPUtil {

    /** Whether the text is made of digits only (and not empty). */
    public static boolean isNumeric(String text) {
        if (text == null || text.length() == 0) return false;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) return false;
        }
        return true;
    }

    /**
     * The characters of the name an attribute name may not hold (each as a String, in order of
     * appearance): any but letters, digits, '-', '_' and ';'.
     */
    public static Set extractSpecialChar(String name) {
        Set special = new LinkedHashSet();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '-' && c != '_' && c != ';') special.add(String.valueOf(c));
        }
        return special;
    }
}
