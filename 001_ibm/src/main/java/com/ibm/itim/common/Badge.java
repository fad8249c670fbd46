package com.ibm.itim.common;

import java.io.Serializable;

/**
 * A badge shown beside an access: its designation (the text, or "$key" of a custom text) and
 * the style it is shown in. Stored as "designation~style".
 */
public class Badge implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final String SEPARATOR = "~";

    private final String designation;
    private final String style;

    public Badge(String designation, String style) {
        this.designation = designation;
        this.style = style;
    }

    public Badge(Badge other) {
        this(other.designation, other.style);
    }

    /** A badge of its stored form "designation~style". */
    public Badge(String specification) {
        this(parse(specification));
    }

    private Badge(String[] parts) {
        this(parts[0], parts[1]);
    }

    /** The badge of the stored form "designation~style"; IllegalArgumentException when it has another form. */
    public static Badge parseBadgeValueSpecification(String specification) {
        return new Badge(specification);
    }

    private static String[] parse(String specification) {
        int i = specification == null ? -1 : specification.indexOf(SEPARATOR);
        if (i <= 0) {
            throw new IllegalArgumentException(specification);
        }
        return new String[] { specification.substring(0, i).trim(), specification.substring(i + 1).trim() };
    }

    public String getDesignation() {
        return designation;
    }

    public String getKey() {
        return designation;
    }

    public String getStyle() {
        return style;
    }

    public boolean equals(Object o) {
        return o instanceof Badge && toString().equals(o.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return designation + SEPARATOR + (style == null ? "" : style);
    }
}
