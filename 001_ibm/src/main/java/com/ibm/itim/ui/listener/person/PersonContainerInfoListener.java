package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.ContainerInfoListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

/** Shows the business unit of the person of the clicked row (the table's row objects are people). */
public class PersonContainerInfoListener extends ContainerInfoListener {

	public PersonContainerInfoListener(ItimExtendedTableModel tableModel, String backUrl) {
		super(tableModel, backUrl);
	}

	protected BusinessUnit getBusinessUnit(int row) throws ITIMUIException {
		return ((Person) tableModel.get(row)).getBusinessUnit();
	}
}
