package com.ibm.wps.wpx.list.ac;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.wps.wpx.list.ac.impl.PacListAccessControlImpl;

/**
 * Factory for accessing List ACS objects.
 *
 */
public class ListAccessControlFactory 
{

	/**
	 * @param projectId
	 * @param projectName
	 * @param aenv
	 * @return
	 */
	public static ListAccessControl create(String projectId, String projectName, AuthoringEnvironment aenv)
	{
		// Creates a new access-control object on every call; nothing is cached.
		return new PacListAccessControlImpl(projectId, projectName, aenv);
	}
}
