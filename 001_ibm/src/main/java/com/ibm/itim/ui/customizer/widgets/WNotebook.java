package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.Id;

/** The console's notebook: the library's notebook of pages, one shown at a time. */
public class WNotebook extends com.ibm.psw.wcl.components.notebook.WNotebook {

	public WNotebook(Id id) {
		super(id);
	}
}
