package com.ibm.itim.remoteservices.ejb.reconciliation;

import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaException;

/**
 * The attributes a reconciliation takes in when its query names none: every attribute the
 * account class (with its superclasses) may hold, matched without regard to case.
 */
public class AvailableReconciliationAttributes extends ReconciliationAttributes {
	private static final long serialVersionUID = 1L;

	public AvailableReconciliationAttributes(String accountClassName) {
		try {
			for (String name : new LDAPSchema().getClassSchemaAttributes(accountClassName)) {
				add(name.toLowerCase());
			}
			remove("objectclass");
		} catch (SchemaException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public boolean contains(Object name) {
		return name != null && super.contains(name.toString().toLowerCase());
	}
}
