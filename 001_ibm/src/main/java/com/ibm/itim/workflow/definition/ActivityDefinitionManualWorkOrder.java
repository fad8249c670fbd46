package com.ibm.itim.workflow.definition;

/**
 * A work order (kind 0), sent to a participant who does the work by hand, or a mail (kind 1).
 */
public class ActivityDefinitionManualWorkOrder extends ActivityDefinitionManual {
	private static final long serialVersionUID = 1L;

	public ActivityDefinitionManualWorkOrder(String id, String type, String description) {
		super(id, type, description);
	}

	public static ActivityDefinitionManualWorkOrder create(String id, int kind, ProcessDefinition pd) {
		String type = kind == 1 ? "MAIL" : "WORKORDER";
		return pd.addActivity(new ActivityDefinitionManualWorkOrder(pd.newActivityId(id, type), type, null));
	}

	public boolean waitForCompletion() {
		return getBoolean("WAITFORCOMPLETION");
	}

	public void setWaitForCompletion(boolean wait) {
		setProperty("WAITFORCOMPLETION", String.valueOf(wait));
	}
}
