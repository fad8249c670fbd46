package com.ibm.psw.wcl.components.table;

import javax.swing.table.TableModel;

/** The model of a WTable: a table model with a selection mode (0 one row, 1 one interval, 2 any rows). */
public interface IExtendedTableModel extends TableModel
{
	public int getSelectionMode();

	/** Whether no row is selected. */
	public boolean isSelectionEmpty();
}
