package com.ibm.psw.cct.config;

import java.util.EventObject;

/**
 * An event whose source is an ICctTaskInfo and that carries a role name.
 * @see ICctTaskInfo
 */
public class CctTaskInfoEvent extends EventObject{

	/**
	 * source must be non-null because EventObject rejects null. roleName may be null and is
	 * returned as given.
	 */
	public CctTaskInfoEvent(ICctTaskInfo source, String roleName)
	{
		super(source);
		roleName_ = roleName;
	}


	public String getRoleName()
	{
		return roleName_;
	}





	private String roleName_ = null;
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

}
