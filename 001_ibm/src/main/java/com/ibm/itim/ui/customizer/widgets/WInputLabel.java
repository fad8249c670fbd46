package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.markup.WTextComponent;

/** The label of a group of inputs, marked as the inputs are (required, in error). */
public class WInputLabel extends WTextComponent {

	private int status_;

	public WInputLabel() {
		super(null);
	}

	/** Turns the status (AWInputComponent.REQUIRED, ERROR) on or off, as input components do. */
	public void setStatus(int status, boolean on) {
		status_ = on ? status : (status_ == status ? 0 : status_);
	}

	public int getStatus() {
		return status_;
	}
}
