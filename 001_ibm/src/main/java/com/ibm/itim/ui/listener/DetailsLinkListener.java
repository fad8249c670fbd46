package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;

/**
 * A link in a table's rows to the details of the row's item: the task the table belongs to, the
 * page the details go back to and the table's model, which holds the rows' items.
 */
public abstract class DetailsLinkListener extends ITIMListener {

	protected String taskGroupKey;

	protected String taskNameKey;

	protected String prevUrl;

	protected DefaultExtendedTableModel tableModel;

	public DetailsLinkListener(String taskGroupKey, String taskNameKey, String prevUrl, DefaultExtendedTableModel tableModel) {
		this(AbstractITIMManagerFactory.getFactory(), taskGroupKey, taskNameKey, prevUrl, tableModel);
	}

	public DetailsLinkListener(AbstractITIMManagerFactory modelFactory, String taskGroupKey, String taskNameKey, String prevUrl,
			DefaultExtendedTableModel tableModel) {
		super(modelFactory);
		this.taskGroupKey = taskGroupKey;
		this.taskNameKey = taskNameKey;
		this.prevUrl = prevUrl;
		this.tableModel = tableModel;
	}
}
