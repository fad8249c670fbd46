package com.ibm.itim.script.extensions.model;

import com.ibm.itim.script.ScriptInterface;

/**
 * A host whose scripts search and create directory objects: the tenant's root DN, the container the
 * script acts in and the service profile it acts for (each may be null).
 */
public interface ModelScriptInterface extends ScriptInterface {

    Object getRootDN();

    Object getLogicalContext();

    String getServiceProfileContext();
}
