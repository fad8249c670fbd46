package com.ibm.itim.ui.constants;

/** Constants of the console's service and password policy pages. */
public final class ServiceConstants {

	/** The follow-up tasks of the success page after password policies are created, changed or deleted. */
	public static final String[][] PASSWORD_POLICY_OTHER_TASKS = {
			{ "MANAGE_POLICIES-MANAGE_PASSWORD_POLICIES", "CREATE_A_PASSWORD_POLICY" },
			{ "MANAGE_POLICIES-MANAGE_PASSWORD_POLICIES", "ASSIGN_A_PASSWORD_POLICY" } };

	private ServiceConstants() {
	}
}
