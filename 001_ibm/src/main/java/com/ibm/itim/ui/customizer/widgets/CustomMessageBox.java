package com.ibm.itim.ui.customizer.widgets;

import javax.servlet.http.HttpSession;

/** The message box of a field of a custom form: its messages are keyed to the field that owns it. */
public class CustomMessageBox extends WMessageBox {

	private final String ownerId;

	public CustomMessageBox(HttpSession session, String ownerId) {
		super(session);
		this.ownerId = ownerId;
	}

	/** The ID of the field the box belongs to. */
	public String getOwnerId() {
		return ownerId;
	}
}
