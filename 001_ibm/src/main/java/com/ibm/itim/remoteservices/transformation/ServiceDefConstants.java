package com.ibm.itim.remoteservices.transformation;

/**
 * Constants of the service.def file, shared by the classes that implement this interface.
 */
public interface ServiceDefConstants {
}
