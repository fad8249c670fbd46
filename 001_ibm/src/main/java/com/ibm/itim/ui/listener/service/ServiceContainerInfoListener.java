package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.ContainerInfoListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

/** The business unit link of a row of service results: the unit the row's service is in. */
public class ServiceContainerInfoListener extends ContainerInfoListener {

	public ServiceContainerInfoListener(ItimExtendedTableModel tableModel, String backUrl) {
		super(tableModel, backUrl);
	}

	protected BusinessUnit getBusinessUnit(int row) throws ITIMUIException {
		return ((Service) tableModel.get(row)).getBusinessUnit();
	}
}
