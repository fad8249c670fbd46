/*
 * Adds the approval and rejection result codes of an approval activity to the manual activity's
 * settings.
 */
package com.ibm.itim.workflow.definition;

/**
 * An approval: the result code of an approval and of a rejection.
 */
public class ActivityDefinitionManualApproval extends ActivityDefinitionManual {
	private static final long serialVersionUID = 1L;

	public ActivityDefinitionManualApproval(String id, String type, String description) {
		super(id, type, description);
	}

	/**
	 * Always uses type APPROVAL; pd.newActivityId picks the id from the given one and the type,
	 * and pd.addActivity adds the activity to pd and returns it.
	 */
	public static ActivityDefinitionManualApproval create(String id, ProcessDefinition pd, String description) {
		return pd.addActivity(new ActivityDefinitionManualApproval(pd.newActivityId(id, "APPROVAL"), "APPROVAL",
				description));
	}

	/**
	 * Null until a code is set.
	 */
	public String getApprovalCode() {
		return getProperty("APPROVALCODE");
	}

	public void setApprovalCode(String code) {
		setProperty("APPROVALCODE", code);
	}

	public String getRejectionCode() {
		return getProperty("REJECTIONCODE");
	}

	public void setRejectionCode(String code) {
		setProperty("REJECTIONCODE", code);
	}
}
