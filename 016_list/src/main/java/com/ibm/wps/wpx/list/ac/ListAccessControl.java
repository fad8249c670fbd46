package com.ibm.wps.wpx.list.ac;

import com.ibm.websphere.wmm.datatype.MemberIdentifier;

/**
 * 
 * API to List Access Control Service 
 * 
 *
 */
public interface ListAccessControl 
{
	/**
	 * Role names accepted by addRole. ListAccessManagerImpl maps its integer roles onto these: 0
	 * reader, 1 author, 2 editor, 3 manager.
	 */
	public static final String ROLE_READER = "READER";
	
	public static final String ROLE_AUTHOR = "AUTHOR";
	
	public static final String ROLE_EDITOR = "EDITOR";

	public static final String ROLE_MANAGER = "MANAGER";
	
	/**
	 * Add a role for a specified user or group (by MemberIdentifier)
	 * 
	 * @param role
	 * @param identifier
	 */
	public void addRole(String role, MemberIdentifier identifier);
	
	/**
	 * Remove all roles from user or group (if user, then revokes 
	 * all roles for this user even if user has been assigned role
	 * as a member of a group).
	 * 
	 * @param identifier
	 */
	public void removeRoles(MemberIdentifier identifier);
	
	/**
	 * Finds and returns MemberIdentifier of user who is an item's
	 * owner.
	 * 
	 * @param itemId
	 * @return
	 */
	public MemberIdentifier getItemOwner(String itemId);
	
	/**
	 * Check if a user can add an item to the list.
	 * @return
	 */
	public boolean canAddItem();
	
	/**
	 * Check is a user can edit an item or not
	 * @param itemId
	 * @return
	 */
	public boolean canEditItem(String itemId);
	
	/**
	 * Checks if user can edit all the items in the list.
	 * @return
	 */
	public boolean canEditAllItems();
	
	/**
	 * Checks if user can read all items or only his.
	 * @return
	 */
	public boolean canReadAllItems();
	
	/**
	 * Checks if user can edit the specified list view or not.
	 * @param viewShared whether or not view is shared
	 * @return
	 */
	public boolean canEditView(boolean viewShared);
}
