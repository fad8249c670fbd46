// Stands in for the KMIP library's key block (com.ibm.tklm.kmip.baseobjects.KMIPKeyBlock): format type, key value and attributes.
package com.ibm.tklm.kmip.baseobjects;

import com.ibm.tklm.kmip.attributes.KMIPAttribute;

public class KMIPKeyBlock {

    private final KMIPKeyValue keyValue;

    /**
     * @param formatType the KMIP key format type
     * @param material the key bytes
     * @param algorithm the cryptographic algorithm, or null
     * @param length the cryptographic length, or null
     * @param attributes the attributes that go with the key value
     */
    public KMIPKeyBlock(int formatType, byte[] material, Integer algorithm, Integer length, KMIPAttribute[] attributes) {
        this.keyValue = new KMIPKeyValue(material, attributes);
    }

    public KMIPKeyValue getKeyValue() {
        return keyValue;
    }
}
