package com.ibm.itim.remoteservices.provider.feedx.transform;

/**
 * Converts a search filter in the program's names into one the feed understands.
 */
public interface FilterConversion {

    String convert(String filter) throws TransformException;
}
