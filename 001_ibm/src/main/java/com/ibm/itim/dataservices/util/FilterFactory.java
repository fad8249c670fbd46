package com.ibm.itim.dataservices.util;

import java.util.Collection;
import java.util.Set;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.SearchParameters;

/** Makes LDAP search filters. */
public class FilterFactory {

    /**
     * The filter "(attribute=value)". The characters of value that filters give a meaning to are
     * escaped, but for "*", which stays a wildcard.
     */
    public static String create(String attribute, String value) {
        StringBuilder sb = new StringBuilder("(").append(attribute).append('=');
        for (char c : value.toCharArray()) {
            switch (c) {
            case '\\': sb.append("\\5c"); break;
            case '(': sb.append("\\28"); break;
            case ')': sb.append("\\29"); break;
            case '\0': sb.append("\\00"); break;
            default: sb.append(c);
            }
        }
        return sb.append(')').toString();
    }

    /**
     * The filter of a search in a logical context: the filter given (none when null or empty),
     * entries of the object class customClass (any when null), and, for a one-level search in an
     * organizational container (a context of more than the tenant), the entries whose parent
     * (erparent) is that container.
     */
    public static String create(CompoundDN context, String filter, int scope, String customClass) {
        StringBuilder sb = new StringBuilder();
        if (filter != null && filter.length() > 0) {
            sb.append(filter.startsWith("(") ? filter : "(" + filter + ")");
        }
        if (customClass != null) {
            sb.append(create("objectclass", customClass));
        }
        if (scope == SearchParameters.ONELEVEL_SCOPE && context.size() > 1) {
            sb.append(create("erparent", context.last().getAsString()));
        }
        if (sb.length() == 0) {
            return "(objectclass=*)";
        }
        return sb.indexOf(")(") < 0 ? sb.toString() : "(&" + sb + ")";
    }

    /** The same, of entries of every object class of classes. */
    public static String create(CompoundDN context, String filter, int scope, Collection<String> classes) {
        StringBuilder sb = new StringBuilder(filter == null || filter.length() == 0 ? "" : filter.startsWith("(") ? filter : "(" + filter + ")");
        for (String c : classes) {
            sb.append(create("objectclass", c));
        }
        return create(context, sb.toString(), scope, (String) null);
    }

    /** The filter "(attribute=value)", value escaped as getAttributeValue(escape, value) gives it. */
    public static String create(boolean escape, String attribute, String value) {
        return "(" + attribute + "=" + getAttributeValue(escape, value) + ")";
    }

    /** The value as given, or (escape true) with every character that filters give a meaning to escaped, "*" too. */
    public static String getAttributeValue(boolean escape, String value) {
        return !escape ? value : value.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29")
                .replace("\0", "\\00");
    }

    /** The same, of entries also of the object class mandatoryClass (any when null). */
    public static String create(CompoundDN context, String filter, int scope, String customClass, String mandatoryClass) {
        if (mandatoryClass != null) {
            filter = (filter == null || filter.length() == 0 ? "" : filter.startsWith("(") ? filter : "(" + filter + ")")
                    + create("objectclass", mandatoryClass);
        }
        return create(context, filter, scope, customClass);
    }

    /** The filter that joins with op ("|" or "&") "(attribute=value)" for each of the attributes; value comes escaped. */
    public static String create(String op, Set attributes, String value) {
        StringBuilder sb = new StringBuilder("(").append(op);
        for (Object attribute : attributes) {
            sb.append('(').append(attribute).append('=').append(value).append(')');
        }
        return sb.append(')').toString();
    }
}
