package com.ibm.itim.workflow.model.type;

/**
 * Groups of process types (the two-letter codes of ProcessInfo.getProcessType()).
 */
public final class ProcessType {
	/** The processes that change a person: UC, the user change. */
	public static final String[] IDENTITY_CHANGE_PROCESS_TYPES = { "UC" };

	private ProcessType() {
	}

	/** Whether the type is one of the group, case ignored; a null type is in no group. */
	public static boolean isMemberOfProcessType(String type, String[] group) {
		for (String t : group)
			if (t.equalsIgnoreCase(type))
				return true;
		return false;
	}
}
