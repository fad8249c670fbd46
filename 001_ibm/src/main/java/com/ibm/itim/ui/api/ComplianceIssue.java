package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.AccessInfo;

import java.io.Serializable;

/** A way a compliance alert's account breaks policy: an attribute change that would mend it. */
public class ComplianceIssue implements Serializable {
	private static final long serialVersionUID = 1L;

	private final DistinguishedName dn;
	private final AttributeChangeOperation operation;

	ComplianceIssue(DistinguishedName dn, AttributeChangeOperation operation) {
		this.dn = dn;
		this.operation = operation;
	}

	/** The account the issue is on. */
	public DistinguishedName getDistinguishedName() {
		return dn;
	}

	public AttributeChangeOperation getOperation() {
		return operation;
	}

	/** The access the issue's value grants (a value naming an access-enabled entry), or null. */
	public AccessInfo getAccessInfo() {
		if (operation == null || operation.getChangeData() == null)
			return null;
		for (Object o : operation.getChangeData()) {
			DirectoryObject entry = ComplianceAlertTodo.entry(((AttributeValue) o).getValueString());
			if (entry != null && entry.getAttribute("eraccessname") != null)
				return new AccessInfo(entry.getDistinguishedName().getAsString(), null,
						entry.getAttribute("eraccessname").getString(), null, null, 0, null, null, null, null, null);
		}
		return null;
	}
}
