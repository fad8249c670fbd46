package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.Id;

/** The console's titled layout: the library's, whose title the listeners change as the page changes. */
public class WTitledLayout extends com.ibm.psw.wcl.core.layout.WTitledLayout {

	private String title;

	public WTitledLayout(Id id, String title) {
		super(id, title);
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	private String description;

	/** The text under the title. */
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
		setDirty(true);
	}

	public void setTitle(String title) {
		this.title = title;
		setDirty(true);
	}
}
