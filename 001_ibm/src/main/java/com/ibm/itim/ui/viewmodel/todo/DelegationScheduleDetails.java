/*
 * Holds one delegation schedule: who delegates to whom, and from which date to which. It is a
 * serializable value that is set once in the constructor and only read afterwards. The Date fields
 * are stored as passed and returned as stored, so changing such a Date outside changes this object
 * too.
 */
package com.ibm.itim.ui.viewmodel.todo;

import java.io.Serializable;
import java.util.Date;

/** One delegation schedule as the confirmation and result pages list it. */
public class DelegationScheduleDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String delegatorUserId;
	private final String delegatorPerson;
	private final String delegateUserId;
	private final String delegatePerson;
	private final Date startDate;
	private final Date endDate;

	public DelegationScheduleDetails(String delegatorUserId, String delegatorPerson, String delegateUserId,
			String delegatePerson, Date startDate, Date endDate) {
		this.delegatorUserId = delegatorUserId;
		this.delegatorPerson = delegatorPerson;
		this.delegateUserId = delegateUserId;
		this.delegatePerson = delegatePerson;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public String getDelegatorUserId() {
		return delegatorUserId;
	}

	public String getDelegatorPerson() {
		return delegatorPerson;
	}

	public String getDelegateUserId() {
		return delegateUserId;
	}

	public String getDelegatePerson() {
		return delegatePerson;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}
}
