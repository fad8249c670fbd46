// Stands in for the KMIP library's key material (com.ibm.tklm.kmip.baseobjects): the secret's bytes.
package com.ibm.tklm.kmip.baseobjects;

public class KMIPKeyMaterial {

    private final byte[] value;

    KMIPKeyMaterial(byte[] value) {
        this.value = value;
    }

    /** The bytes as a hexadecimal string. */
    public String getValueAsString() {
        StringBuilder sb = new StringBuilder();
        for (byte b : value) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
