package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;

import java.util.EventObject;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * TableSelectAllListener.java
 * 
 * This listener is designed to check the select all checkbox in the table
 * header based on whether all or some of the checkboxes in the rows are
 * selected
 */
public class TableSelectAllListener implements TableModelListener,
		IExtendedListSelectionListener {
	/**
	 * copyright statement.
	 */
	private static final String copyright = "Confidential Source Materials (C) COPYRIGHT Example Corp.";

	private WTable table_;

	/**
	 * 
	 * constructor.
	 * 
	 * @param table WTable
	 */
	public TableSelectAllListener(WTable table) {

		table_ = table;

	}

	/**
	 * Shared by both listener interfaces. The event source must be a DefaultExtendedTableModel.
	 */
	private void changed(EventObject e) {

		DefaultExtendedTableModel tableModel = (DefaultExtendedTableModel) e
				.getSource();

		int selectedRows = tableModel.getSelectedRowCount();

		int selectableRows = table_.getSelectableRowCount();

		// Checked only when every selectable row is selected. With 3 selectable rows, 3 selected
		// checks the box and 2 unchecks it. An empty table or empty selection always unchecks it.
		if (table_.getRowCount() > 0 && selectedRows > 0 &&
				selectedRows == selectableRows) {
			table_.getSelectAllBox().setChecked(true);
		}
		/* Otherwise the select all box is left unchecked */
		else {
			table_.getSelectAllBox().setChecked(false);
		}
	}

	/**
	 * @param e TableModelEvent
	 * @see javax.swing.event.TableModelListener#tableChanged(javax.swing.event.TableModelEvent)
	 */
	public void tableChanged(TableModelEvent e) {

		// Changes to the table's rows recompute the box the same way as selection changes.
		changed(e);
	}

	/**
	 * @param e ExtendedListSelectionEvent
	 * @see com.ibm.psw.wcl.core.IExtendedListSelectionListener#valueChanged(com.ibm.psw.wcl.core.ExtendedListSelectionEvent)
	 */
	public void valueChanged(ExtendedListSelectionEvent e) {

		changed(e);
	}
}
