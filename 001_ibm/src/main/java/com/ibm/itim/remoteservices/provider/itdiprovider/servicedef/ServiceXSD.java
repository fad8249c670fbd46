package com.ibm.itim.remoteservices.provider.itdiprovider.servicedef;

/**
 * Marks the classes that carry the entries of a service described by a Directory Integrator service
 * definition (the search results of the web services providers).
 */
public interface ServiceXSD {
}
