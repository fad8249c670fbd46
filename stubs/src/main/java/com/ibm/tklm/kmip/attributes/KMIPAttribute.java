// Stands in for the KMIP library's attribute (com.ibm.tklm.kmip.attributes.KMIPAttribute): a named value such as "Name" or "Initial Date".
package com.ibm.tklm.kmip.attributes;

import com.ibm.tklm.kmip.datastructures.KMIPDataDateTime;

public class KMIPAttribute {

    private final String name;

    private final KMIPAttributeValue value;

    public KMIPAttribute(String name, Object data) {
        this.name = name;
        this.value = new KMIPAttributeValue(data);
    }

    public String getName() {
        return name;
    }

    public KMIPAttributeValue getValue() {
        return value;
    }

    public KMIPDataDateTime getValueDataDateTime() {
        return (KMIPDataDateTime) value.getKMIPData();
    }
}
