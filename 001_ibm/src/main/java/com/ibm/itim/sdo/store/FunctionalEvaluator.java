package com.ibm.itim.sdo.store;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.sdo.impl.MutableChangeSummary;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Settles which of an import's replacing objects are written: those whose existing directory
 * object is named in the not-to-update list are dropped from the summary.
 */
public class FunctionalEvaluator {

	private final MutableChangeSummary summary;

	private List notToUpdate = new ArrayList();

	public FunctionalEvaluator(MutableChangeSummary summary) {
		this.summary = summary;
	}

	public void setNotToUpdate(List notToUpdate) {
		this.notToUpdate = notToUpdate;
	}

	public void evaluateDependency() {
		for (Iterator it = summary.getDeleted().iterator(); it.hasNext();) {
			DataObject obj = (DataObject) it.next();
			Object dn = summary.getObjectDN(DifferenceOperation.getDataObjectIdentifier(obj, obj.getString("name"),
					obj.getString("type")));
			if (dn != null && notToUpdate.contains(((DistinguishedName) dn).getAsString())) {
				it.remove();
			}
		}
	}
}
