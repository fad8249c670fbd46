/*
 * Supplies the English text for installer messages as a ListResourceBundle, keyed by the step that
 * raises them, such as installITIM, startStopWAS, startStopIHS and the agentless-adapter and
 * shared-access notices. Several values end in "return code: " with nothing after it, so they read
 * as complete only once a code is appended. Others carry a {0} placeholder in
 * java.text.MessageFormat style, which the bundle itself leaves unfilled.
 */
package com.ibm.I10N;

import java.util.ListResourceBundle;

public class InstallMessages extends ListResourceBundle {
	/**
	 * Each row is a {key, value} pair that ListResourceBundle copies into its lookup table the
	 * first time a key is requested. A null key or value makes that load throw
	 * NullPointerException. Keys are unique here, so no row shadows another. The "\n" joins inside
	 * err7, err10 and err11 put line breaks into the message text itself.
	 */
	static final Object[][] contents = {
		{"installITIM.err1", "At least one argument is required: install, uninstall, start or stop." },
		{"installITIM.err2", "Error in deploying IBM Security Identity Manager with return code: " },
		{"installITIM.err3", "Error in generating plugin configuration with return code: " },
		{"installITIM.err4", "Error in starting IBM Security Identity Manager with return code: " },
		{"installITIM.err5", "Error in stopping IBM Security Identity Manager with return code: " },
		{"installITIM.err6", "Uninstall Application IBM Security Identity Manager returned with return code: " },
		{"installITIM.err7", "Unknown IBM Security Identity Manager Workflow Cluster name, \n"+
							 "or the Workflow Cluster name is not specified: " },
		{"installITIM.err8", "Timeout in deploying IBM Security Identity Manager.  Please check." },
		{"installITIM.err9", "Timeout in removing IBM Security Identity Manager.  Please check." },
		{"installITIM.err10", "The deployment of the IBM Security Identity Manager application onto Websphere Application Server failed.  \n"+
							  "Examine the log file {0} for more information." },
		{"installITIM.err11", "Errors have occurred during the removal of IBM Security Identity Manager from WebSphere application server.  \n"+
						      "Examine the log file {0} for more information." },
		{"installITIM.err12", "Error in deploying IBM Eclipse Help Subsystem with return code: " },
		{"installITIM.err13", "Timeout in deploying IBM Eclipse Help Subsystem.  Please check." },
		{"installITIM.err14", "Timeout in removing IBM Eclipse Help Subsystem.  Please check." },
		{"installITIM.err15", "Uninstall Application IBM Eclipse Help Subsystem returned with return code: " },
		{"startStopWAS.err1", "Two arguments are required: start or stop, and the server name." },
		{"startStopWAS.err2", "Error in starting WebSphere Application Server {0} with return code: " },
		{"startStopWAS.err3", "Error in stopping WebSphere Application Server {0} with return code: " },
		{"startStopWAS.err4", "Timeout in starting WebSphere Application Server {0}.  Please check." },
		{"startStopWAS.err5", "Timeout in stopping WebSphere Application Server {0}.  Please check." },
		{"startStopIHS.err1", "Error in starting IBM HTTP Server with return code: " },
		{"startStopIHS.err2", "Error in stopping IBM HTTP Server with return code: " },
		{"startStopIHS.err3", "Timeout in starting IBM HTTP Server.  Please make sure that IBM HTTP Server is started." },
		{"installAgentlessAdapters.auto.true", "Agentless adapters will be installed.  Adapter profiles are being installed automatically.  See the IBM Security Identity Manager Installation and Configuration Guide for manual steps." },
		{"installAgentlessAdapters.auto.false", "Agentless adapters will not be installed.  Adapter profiles are being installed automatically.  See the IBM Security Identity Manager Installation and Configuration Guide for manual steps." },
		{"installAgentlessAdapters.upgrade.none", "Agentless adapters and profiles are not upgraded here. See the Adapter document for detailed instructions." },
		{"installSharedAccessModule.auto.true", "Shared Access Module will be enabled. See the IBM Security Identity Manager Installation and Configuration Guide for manual steps." },
		{"installSharedAccessModule.auto.false", "Shared Access Module will not be enabled. See the IBM Security Identity Manager Installation and Configuration Guide for manual steps." }
	};

	/**
	 * Returns the shared static array itself rather than a copy. ListResourceBundle calls this
	 * lazily, once, on the first lookup, and then answers getString and getObject from its own
	 * table.
	 */
	public Object [][] getContents() {
		return contents;
	}
}
