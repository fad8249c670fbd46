package com.ibm.itim.remoteservices.provider.itdiprovider.servicedef;

import java.util.Vector;

/**
 * The parts of an operation definition (fields, parameters, connectors), in the order they are
 * defined; each part carries its own name.
 */
public class SearchableVector extends Vector {

    private static final long serialVersionUID = 1L;

    /** Adds the part, which is named name. */
    public void add(String name, Object part) {
        add(part);
    }
}
