// Stands in for the KMIP library's attribute value (com.ibm.tklm.kmip.attributes): the data an attribute holds.
package com.ibm.tklm.kmip.attributes;

public class KMIPAttributeValue {

    private final Object data;

    public KMIPAttributeValue(Object data) {
        this.data = data;
    }

    public Object getKMIPData() {
        return data;
    }
}
