package com.ibm.wps.wpx.list.repository;

/**
 * 
 * API to List Access Control Service 
 * 
 *
 */
public interface ListAccessManager 
{
	/**
	 * Add role to a list.
	 * 
	 * @param listGUID
	 * @param listRole
	 * @param groupId
	 */
	public void addRole(String listGUID, int listRole, String groupId);
	
	/**
	 * Remove role from a list.
	 *
	 * @param listGUID
	 * @param groupId
	 */
	public void removeRole(String listGUID, String groupId);
	
}
