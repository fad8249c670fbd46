package com.ibm.itim.ui.message;

import com.ibm.psw.wcl.components.message.MessageInfo;

import java.util.Locale;

/** A message of the console for its message boxes: a key of the bundle or, when translated is set, its text. */
public class ITIMMessageInfo extends MessageInfo {

	public ITIMMessageInfo(Locale locale, String message, String bundleName, String msgID, int msgType,
			int severity, Object[] variables, boolean translated) {
		super(locale, message, bundleName, msgID, msgType, severity, variables, translated);
	}
}
