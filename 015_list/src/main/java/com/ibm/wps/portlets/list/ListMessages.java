/*
 * Holds the portlet's message codes as shared constants, so code can refer to a message without
 * naming its resource bundle key directly. Each code is built from an identifier, the bundle name,
 * a key and this class's class loader.
 */
package com.ibm.wps.portlets.list;

import com.ibm.wps.util.MessageCode;

/*******************************************************************************
 * ListMessages
 * 
 * This class is used internally inside the portlet as a way to
 * look up the message code within the resource bundle.
 *****************************************************************************/
public final class ListMessages {
	
	/**
	 * The same bundle name is passed to every message code below.
	 */
	private static final String RESOURCE = "com.ibm.wps.portlets.list.ListMessages";

	/**
	 * The private constructor means the class is only used through its static constants.
	 */
	private ListMessages() {
	}
	
	// Message codes
	public final static MessageCode ERROR_FAIL_LOADLIST =
		new MessageCode("APMG0001I", RESOURCE,
			"ERROR_FAIL_LOADLIST", ListMessages.class.getClassLoader());

	/**
	 * All five codes share the identifier "APMG0001I" and differ only in their bundle key.
	 */
	public final static MessageCode ERROR_FAIL_INITLIST =
		new MessageCode("APMG0001I", RESOURCE,
			"ERROR_FAIL_INITLIST", ListMessages.class.getClassLoader());
	
	public final static MessageCode ERROR_FAIL_DELLIST =
		new MessageCode("APMG0001I", RESOURCE,
			"ERROR_FAIL_DELLIST", ListMessages.class.getClassLoader());
	
	public final static MessageCode ERROR_FAIL_SAVELIST =
		new MessageCode("APMG0001I", RESOURCE,
			"ERROR_FAIL_SAVELIST", ListMessages.class.getClassLoader());
			
	public final static MessageCode ERROR_WARN_ACTION =
		new MessageCode("APMG0001I", RESOURCE,
			"ERROR_WARN_ACTION", ListMessages.class.getClassLoader());
}
