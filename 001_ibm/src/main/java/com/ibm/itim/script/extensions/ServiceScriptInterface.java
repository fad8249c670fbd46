package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ScriptInterface;

/**
 * A host whose scripts act for a service (service).
 */
public interface ServiceScriptInterface extends ScriptInterface {

    Object getService();
}
