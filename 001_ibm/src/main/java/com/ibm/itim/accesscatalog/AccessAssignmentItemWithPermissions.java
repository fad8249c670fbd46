package com.ibm.itim.accesscatalog;

/**
 * An access assignment with what the current user may do to it: for each permission, the one
 * operation allowed (see IAccessACICheck.getAssignmentOperationsMap).
 */
public class AccessAssignmentItemWithPermissions {

	/** What may be done to a held access. */
	public enum Permission { MODIFY, REVOKE }

	/** The operation allowed for a permission. */
	public enum Action { ALLOW, DENY }
}
