package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ScriptInterface;

/**
 * A workflow host whose scripts read the justifications logged for processes and activities.
 */
public interface ProcessLogScriptInterface extends ScriptInterface {
}
