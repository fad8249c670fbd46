package com.ibm.itim.mail.postoffice.script;

import com.ibm.itim.script.ScriptInterface;

/** What a post office script sees: the tenant, the topic of the gathered mail, and its messages. */
public interface PostOfficeScriptInterface extends ScriptInterface {

	Object getTenant();

	Object getTopic();

	Object getMessages();
}
