/*
 * Gives typed access to the settings of an activity a person handles. Each setting is kept as a
 * string in ActivityDefinition's named properties under a fixed key such as SUBJECT or
 * DEFERRALLIMIT. Booleans and the deferral limit are parsed again on each read.
 */
package com.ibm.itim.workflow.definition;

/**
 * An activity a person completes (approval, request for information, work order, mail): who is
 * notified, with which mail, and how long it may wait.
 */
public class ActivityDefinitionManual extends ActivityDefinition {
	private static final long serialVersionUID = 1L;

	public ActivityDefinitionManual(String id, String type, String description) {
		super(id, type, description);
	}

	public boolean isUseDefaultTemplate() {
		// False when the property is unset or is anything other than "true" in any letter case.
		return getBoolean("USEDEFAULTTEMPLATE");
	}

	public void setUseDefaultTemplate(boolean use) {
		// Stores "false" instead of removing the key, so false and unset read the same but differ
		// in the stored settings.
		setProperty("USEDEFAULTTEMPLATE", String.valueOf(use));
	}

	public String getSubject() {
		return getProperty("SUBJECT");
	}

	public void setSubject(String subject) {
		// A null subject removes the property, so getSubject then returns null.
		setProperty("SUBJECT", subject);
	}

	public String getMessageText() {
		return getProperty("TEXTBODY");
	}

	public void setMessageText(String text) {
		setProperty("TEXTBODY", text);
	}

	public String getMessageHTML() {
		return getProperty("XHTMLBODY");
	}

	public void setMessageHTML(String html) {
		setProperty("XHTMLBODY", html);
	}

	public boolean isGrpEmail() {
		return getBoolean("GROUPEMAIL");
	}

	public void setGrpEmail(boolean grpEmail) {
		setProperty("GROUPEMAIL", String.valueOf(grpEmail));
	}

	public String getGrpEmailTopic() {
		return getProperty("GROUPEMAILTOPIC");
	}

	public void setGrpEmailTopic(String topic) {
		setProperty("GROUPEMAILTOPIC", topic);
	}

	public long getDeferralLimit() {
		// 0 when unset; a stored value that is not a whole number throws NumberFormatException.
		return getLong("DEFERRALLIMIT");
	}

	public void setDeferralLimit(long days) {
		setProperty("DEFERRALLIMIT", String.valueOf(days));
	}

	public String getCue() {
		return getProperty("CUE");
	}

	public void setCue(String cue) {
		setProperty("CUE", cue);
	}

	public boolean isUseNotification() {
		return getBoolean("USENOTIFICATION");
	}

	public void setUseNotification(boolean use) {
		setProperty("USENOTIFICATION", String.valueOf(use));
	}
}
