package com.ibm.itim.remoteservices.ejb.reconciliation;

import java.util.ArrayList;

/** The names of the account attributes a reconciliation query brings back, in order. */
public class ReconciliationAttributes extends ArrayList<String> {

	private static final long serialVersionUID = 1L;

	public void addReconciliationAttribute(String name) {
		add(name);
	}

	public ReconciliationAttributeIterator iterator() {
		return new ReconciliationAttributeIterator(super.iterator());
	}
}
