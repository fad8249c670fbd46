/*
 * Exposes a distinguished name to scripts. The DistinguishedName is held as the base wrapper's
 * javaObject, and both getAsString and toString return its string form.
 */
package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.script.wrappers.ObjectWrapperImpl;

/**
 * Script wrapper for a distinguished name.
 */
public class DNWrapper extends ObjectWrapperImpl {

    public DNWrapper(DistinguishedName dn) {
        super(dn);
    }

    public String getAsString() {
        return ((DistinguishedName) javaObject).getAsString();
    }

    public String toString() {
        return getAsString();
    }
}
