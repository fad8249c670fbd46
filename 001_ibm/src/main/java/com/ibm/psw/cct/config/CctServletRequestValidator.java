package com.ibm.psw.cct.config;

import javax.servlet.http.HttpServletRequest;

/**
 * Wraps an HttpServletRequest and turns it into an ICctRoleValidator.
 * @see ICctRoleValidator
 */
public class CctServletRequestValidator implements ICctRoleValidator {

	/**
	 * Creates a new request validator with a null value for its request instance.
	 */
	public CctServletRequestValidator() {
	}




	/**
	 * Creates a new request validator with the given request instance.
	 * If <code>request</code> is null, assume the user does not have any roles.
	 * @param request The request to wrap.  May be null.
	 */
	public CctServletRequestValidator(HttpServletRequest request) {
		// request may be null and can be replaced later with setRequest. Role checks use whichever
		// request is held at the time of the call.
		request_ = request;
	}




	/**
	 * Determine if the user is in a specified role.
	 * @param role The role to check.
	 * @return boolean True if the user is in the prescribed role.
	 * 					False if the user is not in the prescribed role or the request is null.
	 */
	public boolean isUserInRole(String role) {
		boolean result = false;
		
		// With no request, every role check returns false.
		if (request_ != null) {
			result = request_.isUserInRole(role);
		}
		
		return result;
	}




	/**
	 * Set the request instance
	 * @param request The request to wrap.  May be null.
	 */
	public void setRequest(HttpServletRequest request) {
		request_ = request;
	}




	/**
	 * Return the request instance.
	 * @return HttpServletRequest
	 */
	public HttpServletRequest getRequest() {
		return request_;
	}





	private HttpServletRequest request_ = null;
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

}
