package com.ibm.itim.script;

/**
 * What a host component hands its evaluator: each script extension takes from it, through the
 * sub-interface it knows, the objects that it shows to scripts.
 */
public interface ScriptInterface {
}
