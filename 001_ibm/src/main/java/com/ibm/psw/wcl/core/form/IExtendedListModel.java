package com.ibm.psw.wcl.core.form;

import javax.swing.ListModel;

/** The items of a choice (combo box, radio buttons, selection box) and which of them are selected. */
public interface IExtendedListModel extends ListModel
{
	/** The first selected item, or -1. */
	int getMinSelectionIndex();

	/** The last selected item, or -1. */
	int getMaxSelectionIndex();
}
