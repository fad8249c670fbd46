package com.ibm.psw.cct.config;

import javax.ejb.EJBContext;

/**
 * Implementation of ICctRoleValidator interface for validating user roles in EJBs.
 */
public class CctEJBContextValidator implements ICctRoleValidator
{
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\n" + "PS for the Web\n"
			+ "(C)Copyright Examplesoft Ltd 2000,2006\n" + "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft Ltd";

	/**
	 * Constructor to instantiate this object.
	 */
	public CctEJBContextValidator()
	{
	}

	/**
	 * Constructor to instantiate this object and set the EJB context object.
	 * 
	 * @param context_
	 *            javax.ejb.EJBContext object reference of which this is a wrapper.
	 */
	public CctEJBContextValidator(EJBContext context_)
	{
		this.context_ = context_;
	}

	/**
	 * Performs the isCallerInRole test.
	 * 
	 * @return true if the caller is in the given role.
	 */
	public boolean isUserInRole(String roleName_)
	{
		// Without a context, every role check is false.
		boolean authorized = false;
		if (context_ != null)
		{
			// This is the container's role check for the current EJB caller.
			authorized = context_.isCallerInRole(roleName_);
		}
		return authorized;
	}

	/**
	 * 
	 * @param context_
	 *            javax.ejb.EJBContext object reference of which this is a wrapper.
	 */
	public void setContext(EJBContext context_)
	{
		// May be null, which makes every later role check false.
		this.context_ = context_;
	}

	/**
	 * 
	 * @return The javax.ejb.EJBContext object reference of which this is a wrapper.
	 */
	public EJBContext getContext()
	{
		return context_;
	}

	private EJBContext context_ = null;
}
