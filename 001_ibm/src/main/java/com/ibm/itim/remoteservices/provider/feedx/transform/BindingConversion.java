package com.ibm.itim.remoteservices.provider.feedx.transform;

import com.ibm.itim.common.AttributeValues;

/**
 * Converts entry names between the program's namespace and the feed's.
 */
public interface BindingConversion {

    /** The feed's name of the program's name. */
    String convert(String namingCtx, AttributeValues attributes) throws TransformException;

    /** The program's name of the feed's name. */
    String revert(String targetNamingCtx, AttributeValues attributes) throws TransformException;
}
