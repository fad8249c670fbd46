package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflow.model.Participant;

/**
 * A participant an activity was assigned to at run time: its type, directory name and the name
 * (id) shown for it in the audit trail.
 */
public class RuntimeParticipant extends Participant {
	private static final long serialVersionUID = 1L;

	public RuntimeParticipant() {
		super(null, null, null);
	}

	public RuntimeParticipant(String id, String type) {
		super(null, id, type);
	}

	public String getId() {
		return getName();
	}

	public void setId(String id) {
		setName(id);
	}

	@Override
	public void setDistinguishedName(DistinguishedName dn) {
		super.setDistinguishedName(dn);
	}
}
