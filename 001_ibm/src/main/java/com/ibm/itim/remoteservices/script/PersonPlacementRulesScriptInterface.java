package com.ibm.itim.remoteservices.script;

import com.ibm.itim.script.ScriptInterface;

/**
 * What the person placement rules of a feed see: the entry of the feed being placed, as the
 * script's "entry".
 */
public interface PersonPlacementRulesScriptInterface extends ScriptInterface {

    Object getEntry();
}
