package com.ibm.isim.util.complexattribute;

import java.io.Serializable;

/**
 * A value of a complex account attribute, as a service's complex attribute handler reads it from
 * its string form (ComplexAttributeHandler).
 */
public class ComplexAttributeValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
