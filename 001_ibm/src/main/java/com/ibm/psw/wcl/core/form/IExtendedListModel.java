package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.AContext;
import javax.swing.ListModel;

/** The items of a choice (combo box, radio buttons, selection box) and which of them are selected. */
public interface IExtendedListModel extends ListModel
{
	/** The first selected item, or -1. */
	int getMinSelectionIndex();

	/** Selects the items from index0 to index1 (only index1 when one item may be selected). */
	void setSelectionInterval(int index0, int index1, AContext context);

	/** The last selected item, or -1. */
	int getMaxSelectionIndex();
}
