package com.ibm.itim.remoteservices.transformation;

import com.ibm.directory.Entry;

/**
 * Turns the entries a managed service returns into the form the program reads, as the service's
 * definition sets out.
 */
public interface MessageTransformer {

    Entry transformSearchResponseEntry(Entry entry);
}
