package com.ibm.itim.ui.validator;

import com.ibm.psw.cct.config.ICctRoleValidator;

/**
 * Checks console task roles for a user of the given role (see UISecurity). Task roles in the console
 * configuration are role numbers; a user is in every role whose number is not below his own, so the
 * administrator (1) holds them all.
 */
public class RoleValidator implements ICctRoleValidator {

	private final int userRole;

	public RoleValidator(int userRole) {
		this.userRole = userRole;
	}

	public boolean isUserInRole(String roleName) {
		try {
			return Integer.parseInt(roleName.trim()) >= userRole;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
