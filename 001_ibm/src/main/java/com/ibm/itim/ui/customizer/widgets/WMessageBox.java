package com.ibm.itim.ui.customizer.widgets;

import javax.servlet.http.HttpSession;

/** The console's message box: the library's box, made while a request of the session is handled. */
public class WMessageBox extends com.ibm.psw.wcl.components.message.WMessageBox {

	public WMessageBox(HttpSession session) {
		super(session);
	}
}
