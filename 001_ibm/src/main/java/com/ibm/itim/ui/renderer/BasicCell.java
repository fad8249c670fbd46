package com.ibm.itim.ui.renderer;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.cell.AWCell;

/** A cell with no content of its own: the cell renderer puts the components it shows in it. */
public class BasicCell extends AWCell {

	public BasicCell() {
		super(Id.NONE);
	}
}
