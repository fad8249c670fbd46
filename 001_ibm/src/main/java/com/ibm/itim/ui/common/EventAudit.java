package com.ibm.itim.ui.common;

import java.io.Serializable;
import java.util.Date;

/**
 * One audited piece of information of a request, as its details show it under "Other Information": a
 * justification or an information message of the request's process (its audit trail's JF and IF
 * events), with when it was audited and by whom.
 */
public class EventAudit implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String value;
	private final Date time;
	private final String by;

	public EventAudit(String name, String value, Date time, String by) {
		this.name = name;
		this.value = value;
		this.time = time;
		this.by = by;
	}

	/** What was audited: "justification", or the name of the information. */
	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public Date getTime() {
		return time;
	}

	/** Who gave it (the requester's name), null when the process audited it itself. */
	public String getBy() {
		return by;
	}
}
