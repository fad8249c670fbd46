// Stands in for the KMIP library's key value (com.ibm.tklm.kmip.baseobjects): key material with its attributes.
package com.ibm.tklm.kmip.baseobjects;

import com.ibm.tklm.kmip.attributes.KMIPAttribute;

public class KMIPKeyValue {

    private final KMIPKeyMaterial keyMaterial;

    private KMIPAttribute[] attributes;

    KMIPKeyValue(byte[] material, KMIPAttribute[] attributes) {
        this.keyMaterial = new KMIPKeyMaterial(material);
        this.attributes = attributes;
    }

    public KMIPKeyMaterial getkeyMaterial() {
        return keyMaterial;
    }

    public KMIPAttribute[] getAttributes() {
        return attributes;
    }

    public void setAttributes(KMIPAttribute[] attributes) {
        this.attributes = attributes;
    }
}
