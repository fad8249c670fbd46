package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.ContainerInfoListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

/** Shows the business unit of the provisioning policy in the clicked row of a results table. */
public class ProvisioningPolicyContainerInfoListener extends ContainerInfoListener {

	public ProvisioningPolicyContainerInfoListener(ItimExtendedTableModel tableModel, String backUrl) {
		super(tableModel, backUrl);
	}

	protected BusinessUnit getBusinessUnit(int row) throws ITIMUIException {
		return ((ProvisioningPolicy) tableModel.get(row)).getBusinessUnit();
	}
}
