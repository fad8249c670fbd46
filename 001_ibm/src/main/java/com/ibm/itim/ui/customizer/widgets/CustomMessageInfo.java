package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.components.message.MessageInfo;

import java.util.Locale;

/**
 * A message of the console's forms and validators for a message box; the console sets its id to
 * the message box (or field) it belongs to.
 */
public class CustomMessageInfo extends MessageInfo {

	public CustomMessageInfo(Locale locale, String message, String bundleName, String msgID, int msgType,
			int severity, Object[] variables, boolean translated) {
		super(locale, message, bundleName, msgID, msgType, severity, variables, translated);
	}

	private com.ibm.psw.wcl.core.CommandInfo[] commands;

	/** A message with buttons: the commands its message box offers. */
	public CustomMessageInfo(Locale locale, String message, String bundleName, String msgID, int msgType,
			int severity, Object[] variables, com.ibm.psw.wcl.core.CommandInfo[] commands, boolean translated) {
		this(locale, message, bundleName, msgID, msgType, severity, variables, translated);
		this.commands = commands;
	}
}
