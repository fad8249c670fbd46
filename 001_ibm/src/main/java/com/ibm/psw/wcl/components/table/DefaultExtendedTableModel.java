package com.ibm.psw.wcl.components.table;

import javax.swing.table.DefaultTableModel;

/** A table model holding its rows of values and its column names. */
public class DefaultExtendedTableModel extends DefaultTableModel
{
	public DefaultExtendedTableModel(Object[][] data, Object[] columnNames)
	{
		super(data, columnNames);
	}
}
