package com.ibm.isim.common;

import java.io.Serializable;

/**
 * One sub-attribute value of a complex attribute value, as a complex attribute handler hands the
 * defaults of a complex attribute's sub-attributes out (ComplexAttributeHandler).
 */
public class BasicAttributeValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
