package com.ibm.itim.ui.renderer;

import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.cell.AWCell;

/**
 * A table cell that shows each row's image button (the row's value); the cell is kept with its
 * table, and its listener hears the buttons.
 */
public class WImageButtonTableCell extends AWCell {

	private ICommandListener listener_;

	public WImageButtonTableCell(ICommandListener listener) {
		super(Id.NONE);
		listener_ = listener;
		setAutoDestroyable(false);
	}

	public ICommandListener getListener() {
		return listener_;
	}
}
