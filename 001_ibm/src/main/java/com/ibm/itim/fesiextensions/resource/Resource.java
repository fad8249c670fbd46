package com.ibm.itim.fesiextensions.resource;

import java.util.TreeMap;

/**
 * A store that scripts share: for each key pair (a prefix and a service id) the free numbers
 * still to hand out, kept as the keys of a sorted map.
 */
public interface Resource {

    /** Hands out (and removes) the lowest free number of the pair, or -1 when there is none. */
    int getKey(String prefix, String id) throws ResourceException;

    /** Adds the numbers (the keys of the map) to the free numbers of the pair. */
    void addKey(String prefix, String id, TreeMap numbers) throws ResourceException;

    /** Forgets all free numbers of the pair. */
    void removeKey(String prefix, String id) throws ResourceException;
}
