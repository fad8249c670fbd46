package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;
import java.util.Date;

/** A time in which another user's account (the delegate) does the to-do items of an account. */
public class DelegationSchedule implements Serializable {

	private ITIMAccount delegate;
	private Date start;
	private Date end;
	private DelegationSchedule old;

	DelegationSchedule() {
	}

	public ITIMAccount getDelegateAccount() {
		return delegate;
	}

	public void setDelegateAccount(ITIMAccount delegate) {
		this.delegate = delegate;
	}

	public DistinguishedName getDelegateDN() {
		return delegate.getDN();
	}

	public Date getStartDate() {
		return start;
	}

	public void setStartDate(Date start) {
		this.start = start;
	}

	public Date getEndDate() {
		return end;
	}

	public void setEndDate(Date end) {
		this.end = end;
	}

	/** The schedule this one replaces when added. */
	public void setOldDelegationSchedule(DelegationSchedule old) {
		this.old = old;
	}

	DelegationSchedule getOldDelegationSchedule() {
		return old;
	}

	/** The schedule as kept on the account: "start;end;delegate DN" (times in ms). */
	String value() {
		return start.getTime() + ";" + end.getTime() + ";" + getDelegateDN().getAsString();
	}
}
