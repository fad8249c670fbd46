package com.ibm.itim.workflow.definition;

/**
 * An approval of a package of items, each approved or rejected on its own.
 */
public class ActivityDefinitionManualPackagedApproval extends ActivityDefinitionManualApproval {
	private static final long serialVersionUID = 1L;

	public ActivityDefinitionManualPackagedApproval(String id, String description) {
		super(id, "PACKAGEDAPPROVAL", description);
	}

	public static ActivityDefinitionManualPackagedApproval create(String id, ProcessDefinition pd, String description) {
		return pd.addActivity(new ActivityDefinitionManualPackagedApproval(pd.newActivityId(id, "PACKAGEDAPPROVAL"),
				description));
	}
}
