// Stands in for the KMIP library's date-time value (com.ibm.tklm.kmip.datastructures.KMIPDataDateTime): seconds since the epoch.
package com.ibm.tklm.kmip.datastructures;

public class KMIPDataDateTime {

    private final long value;

    public KMIPDataDateTime(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
