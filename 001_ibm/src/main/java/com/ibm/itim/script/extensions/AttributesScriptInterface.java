package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ScriptInterface;

import java.util.Map;

/**
 * A host whose scripts read a set of attributes (ATTRIBUTES: lower-case name to AttributeValue).
 */
public interface AttributesScriptInterface extends ScriptInterface {

    Map getAttributes();
}
