// Stands in for the KMIP client's attribute list builder (com.ibm.tklm.kmip.proxy.KMIPAttributeContainerRequest).
package com.ibm.tklm.kmip.proxy;

import com.ibm.tklm.kmip.KMIPException;
import com.ibm.tklm.kmip.attributes.KMIPAttribute;

import java.util.ArrayList;
import java.util.List;

public class KMIPAttributeContainerRequest {

    private final List<KMIPAttribute> attributes = new ArrayList<KMIPAttribute>();

    /** Adds the "Name" attribute; nameType is the KMIP name type, or null. */
    public void addName(String name, Integer nameType) throws KMIPException {
        if (name == null) {
            throw new KMIPException("Name is null");
        }
        attributes.add(new KMIPAttribute("Name", name));
    }

    public void addUsageMask(int usageMask) throws KMIPException {
        attributes.add(new KMIPAttribute("Cryptographic Usage Mask", Integer.valueOf(usageMask)));
    }

    public KMIPAttribute[] getAttributes() {
        return attributes.toArray(new KMIPAttribute[attributes.size()]);
    }
}
