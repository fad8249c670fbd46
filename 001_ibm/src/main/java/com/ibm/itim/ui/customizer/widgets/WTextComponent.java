package com.ibm.itim.ui.customizer.widgets;

/** The console's text component: the library's, empty until its text is set. */
public class WTextComponent extends com.ibm.psw.wcl.core.markup.WTextComponent {

	public WTextComponent() {
		super("");
	}
}
