package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.ContainerInfoListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

/** Shows the business unit of the group in the clicked row of a results table. */
public class GroupContainerInfoListener extends ContainerInfoListener {

	public GroupContainerInfoListener(ItimExtendedTableModel tableModel, String backUrl) {
		super(tableModel, backUrl);
	}

	protected BusinessUnit getBusinessUnit(int row) throws ITIMUIException {
		return ((Group) tableModel.get(row)).getBusinessUnit();
	}
}
