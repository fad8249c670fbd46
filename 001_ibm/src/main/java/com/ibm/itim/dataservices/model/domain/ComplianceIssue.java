package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A way an account breaks policy (an erComplianceIssue entry below the account): the attribute change that would
 * mend it, kept as the attribute's name (erattributename), the modification action (ercomplianceaction, a
 * javax.naming.directory.DirContext code) and the values (ercompliancevalue).
 */
public class ComplianceIssue extends DirectoryObject {

	public ComplianceIssue(DirectoryObject entry) {
		super(entry);
	}

	/** The change that mends the issue. */
	public AttributeChangeOperation getOperation() {
		AttributeValue name = getAttribute("erattributename");
		AttributeValue action = getAttribute("ercomplianceaction");
		AttributeValue values = getAttribute("ercompliancevalue");
		AttributeChangeOperation op = new AttributeChangeOperation();
		op.setModificationAction(action == null ? 0 : Integer.parseInt(action.getString().trim()));
		op.setChangeData(Collections.singletonList(new AttributeValue(name == null ? null : name.getString(),
				values == null ? new ArrayList<Object>() : new ArrayList<Object>(values.getValues()))));
		return op;
	}
}
