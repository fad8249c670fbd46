// Stands in for the licence client, which is not available; this stand-in always refuses.
// Every transaction carries a refusing status: no licence is granted, none is a try-and-buy.
package com.ibm.LUMClient;

public class LicenseTransaction {

    /** Status of every request: not 0, so no licence is granted. */
    static final long REFUSED = 1L;

    public long getServerStatus() {
        return REFUSED;
    }

    public int getAttrMask() {
        return 0;
    }

    public long getExpirationDate() {
        return 0L;
    }
}
