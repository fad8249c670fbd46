package com.ibm.itim.dataservices.model;

import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;

/** An entry's attribute values, and the changes made to them since it was read. */
public interface DirectoryEntry {
    AttributeValue getAttribute(String name);

    AttributeValues getAttributes();

    void setAttribute(AttributeValue value);

    /** Adds the values to those the attribute has. */
    void addAttributeValues(AttributeValue value);

    void removeAttribute(String name);

    /** Removes only the values given from the attribute. */
    void removeAttribute(AttributeValue value);

    AttributeChanges getChanges();
}
