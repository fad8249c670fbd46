package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ScriptInterface;

import java.util.Date;

/**
 * A host whose scripts look at a delegation: who delegates to whom, who asked, and for how long.
 */
public interface DelegateScriptInterface extends ScriptInterface {

    Object getDelegatee();

    Object getDelegator();

    Object getRequester();

    Date getStartDate();

    Date getEndDate();
}
