package com.ibm.itim.ui.constants;

/** Constants of the console's credential vault and shared access pages. */
public final class CredentialConstants {

	/** The follow-up task of the success page after shared access policies are deleted: create another. */
	public static final String[][] SA_POLICY_OTHER_TASKS = { { "MANAGE_SAP-CREATE_POLICY", "CREATE" } };

	private CredentialConstants() {
	}
}
