package com.ibm.itim.ui.api;

/** An e-mail address of a PeopleTools account, from its string form "type|address|primary" (type a number, primary true/false). */
public class PeopleToolsEmail {

	private final int emailType;

	private final String emailAddress;

	private final boolean primary;

	PeopleToolsEmail(String formatted) {
		String[] fields = (formatted == null ? "" : formatted).split("\\|", -1);
		emailType = fields[0].trim().length() == 0 ? 0 : Integer.parseInt(fields[0].trim());
		emailAddress = fields.length > 1 && fields[1].length() > 0 ? fields[1] : null;
		primary = fields.length > 2 && Boolean.parseBoolean(fields[2].trim());
	}

	public int getEmailType() {
		return emailType;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public boolean isPrimary() {
		return primary;
	}
}
