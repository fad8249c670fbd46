package com.ibm.itim.common;

import java.util.Date;

/**
 * One earlier password of a credential and the date it was set.
 */
public class HistoricalPassword {
	private final Date changeDate;
	private final byte[] password;

	public HistoricalPassword(Date changeDate, byte[] password) {
		this.changeDate = changeDate;
		this.password = password;
	}

	public Date getChangeDate() {
		return changeDate;
	}

	public byte[] getPassword() {
		return password;
	}
}
