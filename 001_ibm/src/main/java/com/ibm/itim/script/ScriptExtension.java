package com.ibm.itim.script;

import java.util.List;

/**
 * Puts named objects (ContextItem) in the scripts of the host components it is registered for.
 */
public interface ScriptExtension {

    void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException, IllegalArgumentException;

    /**
     * The items, with their objects as they are now; asked before each evaluation.
     */
    List getContextItems();
}
