package com.ibm.wps.wpx.list.repository;

import com.ibm.wps.puma.User;

import java.io.Serializable;

/**
 * A list user groups all the folders in his local 
 * folder together under a standard folder.
 *
 */
public class ListUser implements Serializable
{
	
	private String folderName = null;
	
	/**
	 * @param user
	 */
	public ListUser(User user) 
	{
		super();
		// The folder name is fixed at construction; later changes to the user are not reflected.
		folderName = generateFolderName(user);
	}
	/**
	 * @return Returns the folderName.
	 */
	public String getFolderName() {
		return folderName;
	}
	
	private String generateFolderName(User user)
	{
		return user.getName();
	}
}
