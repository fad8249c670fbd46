/*
 * A manual activity of type "RFI" whose one extra setting, the text of the information request, is
 * kept in the activity's generic property map under INFOREQUEST; create registers the activity
 * with a process under a given or generated id.
 */
package com.ibm.itim.workflow.definition;

/**
 * A request for information: the participant fills in the data asked for.
 */
public class ActivityDefinitionManualRFI extends ActivityDefinitionManual {
	private static final long serialVersionUID = 1L;

	public ActivityDefinitionManualRFI(String id, String description) {
		super(id, "RFI", description);
	}

	public static ActivityDefinitionManualRFI create(String id, ProcessDefinition pd, String description) {
		// The id from newActivityId is a generated one such as RFI1 when the id passed is null,
		// and addActivity returns the same object it registers.
		return pd.addActivity(new ActivityDefinitionManualRFI(pd.newActivityId(id, "RFI"), description));
	}

	public String getInfoRequest() {
		return getProperty("INFOREQUEST");
	}

	public void setInfoRequest(String text) {
		setProperty("INFOREQUEST", text);
	}
}
