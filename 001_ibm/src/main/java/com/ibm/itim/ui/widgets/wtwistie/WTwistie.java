package com.ibm.itim.ui.widgets.wtwistie;

import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/**
 * A section that the user opens and closes: a title with a twistie (an arrow) that, when clicked,
 * shows or hides the components held in it.
 */
public class WTwistie extends WContainer {

	private final CommandSupport commands_ = new CommandSupport(this);

	private String title_;

	private boolean expanded_ = false;

	public WTwistie(Id id, String title) {
		super(id);
		title_ = title;
		commands_.addCommandListener(new WTwistieListener(this));
	}

	public String getTitle() {
		return title_;
	}

	public boolean isExpanded() {
		return expanded_;
	}

	public void expand() {
		expanded_ = true;
		setDirty(true);
	}

	public void collapse() {
		expanded_ = false;
		setDirty(true);
	}
}
