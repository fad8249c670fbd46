package com.ibm.psw.wcc.common;

import com.ibm.psw.wcc.context.IWccContext;

/**
 * Interface implemented by components that use a context.
 */
public interface IWccContextUser {
	
	static final String COPYRIGHT = "Licensed Materials-Property of IBM\n" +
	    "PS for the Web\n" +
	    "(C)Copyright IBM Corp 2000,2006\n" +    
	    "All rights reserved\n" +
	    "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";
	
	/**
	 * Gives this user the context it reads and writes properties in; getContext is the matching
	 * accessor.
	 */
	public void setContext( IWccContext context );
	public IWccContext getContext();
}
