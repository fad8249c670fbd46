package com.ibm.itim.workflow.script;

import com.ibm.itim.script.ScriptInterface;

/**
 * What a script host gives the e-mail context script extension: the context of the notification
 * being built.
 */
public interface EmailContextScriptInterface extends ScriptInterface {
	Object getEmailContext();
}
