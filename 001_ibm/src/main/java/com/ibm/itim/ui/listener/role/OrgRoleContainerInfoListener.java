package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.ContainerInfoListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

/** Shows the business unit of the role in the clicked row of a results table. */
public class OrgRoleContainerInfoListener extends ContainerInfoListener {

	public OrgRoleContainerInfoListener(ItimExtendedTableModel tableModel, String backUrl) {
		super(tableModel, backUrl);
	}

	protected BusinessUnit getBusinessUnit(int row) throws ITIMUIException {
		return ((OrgRole) tableModel.get(row)).getBusinessUnit();
	}
}
