package com.ibm.itim.remoteservices.transformation;

/**
 * One operation defined in a service.def file, as held by {@link ServiceDefDescriptor}.
 */
public class ServiceDefOperation {
}
