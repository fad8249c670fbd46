package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;

/**
 * Who a workflow activity goes to: a kind of participant (1 administrator, 2 service owner, 3
 * access owner, 4 supervisor, 5 a person, 6 an organizational role, 7 a group, 8 the requestee,
 * ...) and, for 5 to 7, the person, role or group itself.
 */
public class Participant implements Serializable {

	private int type;
	private final DirectoryObject participantObject;

	Participant(int type, DirectoryObject participantObject, boolean escalation) {
		this.type = type;
		this.participantObject = participantObject;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/** The person, role or group; ITIMUIException PARTICIPANT_NOT_FOUND when it is no longer stored. */
	public Object getParticipantObject() throws ITIMUIException {
		if (participantObject != null) {
			try {
				participantObject.refresh();
			} catch (ITIMUIException e) {
				throw new ITIMUIException("PARTICIPANT_NOT_FOUND", e);
			}
		}
		return participantObject;
	}

	public boolean isParticipantNotFound(ITIMUIException e) {
		return "PARTICIPANT_NOT_FOUND".equals(e.getMessageKey());
	}

	/** The participant as a service keeps it: "type;dn" (no dn for the kinds without an object). */
	String format() {
		return type + ";" + (participantObject == null ? "" : participantObject.getId());
	}


	private static final String[] KIND_KEYS = { "NONE", "ADMINISTRATOR", "SERVICE_OWNER", "ACCESS_OWNER",
			"SUPERVISOR", "WFL_APPROVER_USER", "WFL_APPROVER_ORG_ROLE", "WFL_APPROVER_GROUP",
			"PARTICIPANT_ACCOUNT_OWNER", "NONE", "PARTICIPANT_ACCOUNT_OWNER" };

	/** The name of the person, role or group, else the kind of participant. */
	public String getDisplayName(java.util.Locale locale) {
		return getDisplayName(locale, false);
	}

	/** As getDisplayName(locale); with nameOnly, a participant without a person, role or group gives "". */
	public String getDisplayName(java.util.Locale locale, boolean nameOnly) {
		if (participantObject != null) {
			return participantObject.getName();
		}
		return nameOnly ? "" : com.ibm.itim.ui.resources.NLSUtils.getText(locale,
				type >= 0 && type < KIND_KEYS.length ? KIND_KEYS[type] : "NONE");
	}
}
