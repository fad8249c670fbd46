package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * A participant of an activity at run time, named by its directory name and participant type.
 */
public class ActivityRuntimeParticipant extends RuntimeParticipant {
	private static final long serialVersionUID = 1L;

	public ActivityRuntimeParticipant(DistinguishedName dn, String type) {
		super(dn != null ? dn.toString() : null, type);
		setDistinguishedName(dn);
	}
}
