package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.listener.TableSelectAllListener;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.components.table.IExtendedTableModel;
import com.ibm.psw.wcl.core.Id;

import javax.swing.table.TableColumnModel;

/**
 * The console's table of search results and lists: the library's table over the console's models,
 * its select-all box checked while every row is selected (TableSelectAllListener).
 */
public class WTable extends com.ibm.psw.wcl.components.table.WTable {

	public WTable(Id id, IExtendedTableModel model, TableColumnModel columnModel, int rowsPerPage) {
		super(id, model, columnModel, rowsPerPage);
		if (model instanceof DefaultExtendedTableModel) {
			TableSelectAllListener selectAll = new TableSelectAllListener(this);
			((DefaultExtendedTableModel) model).addTableModelListener(selectAll);
			((DefaultExtendedTableModel) model).addListSelectionListener(selectAll);
		}
	}

	private int isSelectableColumn = -1;

	/** The column of the model whose Boolean says whether a row can be selected (-1: every row can). */
	public void setIsSelectableColumn(int column) {
		isSelectableColumn = column;
	}
}
