package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;

/** The console's hyperlink: the library's link, as built by the console's views and renderers. */
public class WHyperlink extends com.ibm.psw.wcl.core.markup.WHyperlink {

	public WHyperlink() {
		super();
	}

	public WHyperlink(Id id) {
		super(id);
	}

	public WHyperlink(ICommandListener listener, String text) {
		super(listener, text);
	}
}
