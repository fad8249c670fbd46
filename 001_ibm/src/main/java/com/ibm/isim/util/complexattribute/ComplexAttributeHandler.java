package com.ibm.isim.util.complexattribute;

import com.ibm.isim.common.BasicAttributeValue;

import java.util.List;

/**
 * Reads, writes, compares and checks the values of a service type's complex account attributes.
 * The class a service profile names as its attribute handler implements it
 * (dataservices.util.ComplexAttributeHandlerFactory makes one).
 */
public interface ComplexAttributeHandler {

    /** The value of the attribute read from its string form. */
    ComplexAttributeValue getAttributeValue(String attrName, String attributeValueString);

    /** The value of the attribute made of its sub-attribute values. */
    ComplexAttributeValue getAttributeValue(String attrName, List<BasicAttributeValue> subAttributes);

    /** The string form of the attribute's value. */
    String getString(String attrName, ComplexAttributeValue value);

    /** The default value of each sub-attribute of the attribute. */
    List<BasicAttributeValue> getSubAttributeDefaults(String attrName);

    /** Whether the two string forms are values equal for the attribute. */
    boolean equals(String attrName, String value1, String value2);

    /** Whether the string form is a valid value of the attribute. */
    boolean isValid(String attrName, String attrValueString);
}
