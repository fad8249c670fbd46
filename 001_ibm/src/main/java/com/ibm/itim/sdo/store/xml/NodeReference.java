package com.ibm.itim.sdo.store.xml;

import org.w3c.dom.Node;

/**
 * A node that stands for a data object of a stored service's XML, found again by its id.
 */
public interface NodeReference extends Node {

    long getServiceId();
}
