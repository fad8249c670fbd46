package com.ibm.itim.remoteservices.provider.sap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A role of an SAP account, from its string form "name|description|start|end" (as the role search
 * builds it from name and description); the dates are yyyyMMdd, a missing start date is today and
 * a missing end date is none.
 */
public class SAPRole {

	private final String name;

	private final String description;

	private Date startDate;

	private Date endDate;

	public SAPRole(String formatted) {
		String[] fields = (formatted == null ? "" : formatted).split("\\|", -1);
		name = fields[0].length() == 0 ? null : fields[0];
		description = fields.length > 1 && fields[1].length() > 0 ? fields[1] : null;
		Date start = date(fields, 2);
		startDate = start == null ? new Date() : start;
		endDate = date(fields, 3);
	}

	private static Date date(String[] fields, int index) {
		try {
			return index < fields.length && fields[index].length() > 0 ? new SimpleDateFormat("yyyyMMdd").parse(fields[index]) : null;
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a role date: " + fields[index]);
		}
	}

	public String getName() {
		return name;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getDescription() {
		return description;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/** The string form the role was read from, with its dates as they are now. */
	public String toString() {
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		return (name == null ? "" : name) + "|" + (description == null ? "" : description) + "|"
				+ (startDate == null ? "" : f.format(startDate)) + "|" + (endDate == null ? "" : f.format(endDate));
	}
}
