/*
 * Applies a "select all" combo box choice to one column of a permissions table. The chosen combo
 * index is mapped to a permission index and then to a permission value, and that value is written
 * into every row of the column given to the constructor.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.viewmodel.security.PermissionOptionsListModel;
import com.ibm.itim.ui.viewmodel.security.PermissionsTableModel;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WComboBox;

public class PermissionOptionsCommandListener extends ITIMListener
{

	
	DefaultExtendedTableModel tableModel = null;
	int columnIndex = 0;
	public PermissionOptionsCommandListener(int columnIndex, PermissionsTableModel tableModel)
	{
		super();
		this.tableModel = tableModel;
		this.columnIndex = columnIndex;
	}
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		WComboBox comboBox = (WComboBox) ce.getSource();
		int selectAllIndex = comboBox.getSelectedIndex();
		int rows = tableModel.getRowCount();
		int permissionIndex = PermissionOptionsListModel.getIndexFromSelectAllIndex(selectAllIndex);
		// A negative mapped index leaves the table unchanged; with zero rows the loop writes
		// nothing.
		if (permissionIndex > -1)
		{
			int permissionVal = PermissionOptionsListModel.getPermissionValueFromIndex(permissionIndex);
			for (int i = 0; i < rows; i++)
			{
				tableModel.setValueAt(new Integer(permissionVal), i, columnIndex);
				
		}
	}

	}
}
