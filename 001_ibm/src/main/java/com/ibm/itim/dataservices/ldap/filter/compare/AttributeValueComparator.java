package com.ibm.itim.dataservices.ldap.filter.compare;

import com.ibm.itim.common.AttributeValue;
import com.ibm.log.PDLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Compares two attribute values as the syntax of the attribute says: numbers as numbers, times as
 * times, names and text without regard to case (unless the equality rule is caseExactMatch). Values
 * compare one by one in their order; when all compare equal, the one with fewer values is smaller.
 */
public class AttributeValueComparator implements Comparator<AttributeValue> {
    private static PDLogger traceLogger;

    static {
        AttributeValueComparatorEntryExit.ajc$interFieldInit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC();
    }

    private final String syntax;
    private final ComparableFactory factory;

    /** @param syntax the OID of the syntax of the values ("" or null: the factory tells it by the attribute's name) */
    public AttributeValueComparator(String syntax, ComparableFactory factory) {
        this.syntax = syntax;
        this.factory = factory;
    }

    public AttributeValueComparator(ComparableFactory factory) {
        this(null, factory);
    }

    public int compare(AttributeValue a, AttributeValue b) {
        String name = a.getName() != null ? a.getName() : b.getName();
        String s = syntax;
        if ((s == null || s.length() == 0) && factory != null && name != null) {
            s = factory.getSyntaxFromName(name);
        }
        boolean caseExact = factory != null && name != null
                && "caseExactMatch".equalsIgnoreCase(factory.getEqualityFromName(name));
        List<?> va = new ArrayList<Object>(a.getValues());
        List<?> vb = new ArrayList<Object>(b.getValues());
        Iterator<?> ia = va.iterator();
        Iterator<?> ib = vb.iterator();
        while (ia.hasNext() && ib.hasNext()) {
            Object x = ia.next();
            Object y = ib.next();
            Comparable ca = comparable(s, caseExact, x);
            Comparable cb = comparable(s, caseExact, y);
            if (ca.getClass() != cb.getClass()) {
                ca = comparable(null, caseExact, x);
                cb = comparable(null, caseExact, y);
            }
            int c = ca.compareTo(cb);
            if (c != 0) {
                return c;
            }
        }
        return va.size() - vb.size();
    }

    private static Comparable comparable(String syntax, boolean caseExact, Object value) {
        String v = String.valueOf(value);
        String s = syntax == null ? "" : syntax.trim();
        if (s.endsWith(".27")) {
            try {
                return new BigInteger(v.trim());
            } catch (NumberFormatException e) {
                // not a number after all: compared as text
            }
        } else if (s.endsWith(".24")) {
            return new GeneralizedTime(v);
        } else if (s.endsWith(".12")) {
            return new DN(v);
        } else if (s.endsWith(".6")) {
            return new BitString(v);
        }
        return caseExact ? new DirectoryStringCaseExact(v) : new DirectoryStringCaseIgnore(v);
    }

    public static PDLogger ajc$get$__TRC() {
        return traceLogger;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        traceLogger = logger;
    }
}
