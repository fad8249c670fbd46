package com.ibm.itim.ui.common;

import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.psw.wcl.core.AContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * A utility class for creating, getting, and destroying a session wrapper object.  
 * Session wrappers are stored in the session keyed by the current task ID and
 * cached as a request attribute.
 */
public class SessionWrapperUtils
{
    private static final String copyright =
        "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 "
        + "The source code for this program is not published or otherwise divested of its trade secrets, "
        + "irrespective of what has been deposited with the U.S. Copyright Office.";
    
	
	/**
	 * The class constructor is intentionally private since there is no need for an instance of this class.
	 */
	private SessionWrapperUtils()
	{
	}
	
	/**
     * Creates a session wrapper object by getting the session associated
     * with this request,setting the cookie string, getting the current
     * task ID, getting any existing session attribute with that task ID,
     * and properly destroying the existing session attribute if present.  
     * Then a new session wrapper is created and set as a session attribute.
     * 
     * @param request the HttpServletRequest object which contains the request from the user.
     * @return the newly created session wrapper associated with request and the current task ID.
	 */
	public static SessionWrapper createSessionWrapper(HttpServletRequest request)
	{
	    // getSession() creates a session if the request has none.
	    HttpSession session = request.getSession();
	    
	    //
	    //  Store the request's cookie string in the session.
	    //
	    ServerCallUtils.setCookieStringToSession(request);
	    
	    //
	    //  The task ID for the current session should uniquely identify the
	    //  session wrapper among many different session wrappers.
	    //
	    String taskId = PSUtils.getCurrentTaskId( session );
	    
	    //
	    //  An existing session wrapper for this task may exist if this is a
	    //  consecutive task.  This session wrapper needs to be destroyed.
	    //
	    SessionWrapper oldWrapper = (SessionWrapper)session.getAttribute( taskId );
	    // The old wrapper is destroyed first so that its attributes and stacked components are
	    // released before its session key is reused.
	    if ( oldWrapper != null )
	    {
	    	oldWrapper.destroy();
	    }
	    
	    //
	    //  Create the new session wrapper and set the session attribute.
	    //
	    SessionWrapper newWrapper = new SessionWrapper( session, taskId );
	    // The task id is both the key of the wrapper in the session and the suffix added to every
	    // attribute name it manages, so one task's attributes do not collide with another's.
	    session.setAttribute( taskId, newWrapper );
	    
	    //
	    //  Cache the wrapper as a request attribute for quick lookup.
	    //
	    request.setAttribute( "session_wrapper", newWrapper );
	    return newWrapper;	    
	}
	
	/**
	 * Creates the session wrapper and calls the overloading create session wrapper take in a HttpServletRequest.
	 * @param context The AContext
	 * @return the newly created session wrapper associated with request and the current task ID.
	 */
	public static SessionWrapper createSessionWrapper( AContext context )
	{
        // This assumes the context's request is an HttpServletRequest, and a ClassCastException is
        // thrown otherwise.
        return createSessionWrapper((HttpServletRequest)context.getRequest());
	}
	
	/**
	 * Returns the session wrapper object by first looking for the session wrapper attribute contained in request.
	 * If that attribute is found and not destroyed then that wrapper is the one we will want to use.
	 * Otherwise the session wrapper is obtained from the session using the current task ID for identification. 
	 * If the session wrapper is still not found or is destroyed, then a new wrapper is created.
	 * 
	 * @param request The HttpServletRequest object which contains the request from the user.
	 * @return the session wrapper object.
	 */
	public static SessionWrapper getSessionWrapper(HttpServletRequest request)
	{
		// The request cache is checked first. A destroyed wrapper found there is ignored and
		// looked up again.
		SessionWrapper sw = (SessionWrapper) request.getAttribute( "session_wrapper" );
		if ( sw == null || sw.isDestroyed())
		{
			HttpSession session = request.getSession();			
			String taskId = PSUtils.getCurrentTaskId( session );
			sw = (SessionWrapper) session.getAttribute( taskId );
			if ( sw == null || sw.isDestroyed())
			{
				// This also stores the new wrapper as the request's "session_wrapper" attribute.
				sw = createSessionWrapper( request );			
			}
			
			// Caching the wrapper lets later calls in the same request skip the task-id lookup.
			request.setAttribute("session_wrapper", sw);

		}
		
		return sw;
	}
	
	/**
	 * Retrieves the session wrapper by extracting back the request out of the context.
	 * @param context The AContext
	 * @return the session wrapper object.
	 */
	public static SessionWrapper getSessionWrapper( AContext context )
	{
		return getSessionWrapper((HttpServletRequest)context.getRequest());
	}
	
	/**
	 * Destroys the session wrapper stored under the current task ID, if any,
	 * and removes it from the session and the request.
	 * 
	 * @param request the HttpServletRequest object which contains the request from the user.
	 */
	public static void destroySessionWrapper( HttpServletRequest request )
	{
    	HttpSession session = request.getSession( );
    	String taskId = PSUtils.getCurrentTaskId( session );
    	// Only the wrapper stored under the current task id is removed. A request-cached wrapper
    	// is removed only when one is found in the session.
    	SessionWrapper wrapper = (SessionWrapper)session.getAttribute( taskId );
    	
    	if ( wrapper != null )
    	{
	    	wrapper.destroy();
	    	session.removeAttribute( taskId );
	    	request.removeAttribute( "session_wrapper" );
    	}	    
	}
	
	/**
	 * Takes the request out of the AContext and returns it to the above method.
	 * @param context The AContext
	 */
	public static void destroySessionWrapper( AContext context )
	{
		destroySessionWrapper ( (HttpServletRequest) context.getRequest() );
	}
	
	/**
	 * Unlike the request overload, this never creates a wrapper. It returns null when none exists
	 * and may return one that is already destroyed.
	 */
	public static SessionWrapper getSessionWrapper( HttpSession session )
	{
	    String taskId = PSUtils.getCurrentTaskId( session );
	    return (SessionWrapper)session.getAttribute( taskId );
	}
	
	/**
	 * Returns the specified session wrapper.    
	 * 
	 * @param request the HttpServletRequest object which contains the request from the user.
	 * @param taskId the unique task id of the session wrapper to return.
	 * 
	 * @return the session wrapper object.
	 */
	public static SessionWrapper getSessionWrapper( HttpServletRequest request, String taskId )
	{
		HttpSession session = request.getSession( );
		// The given task id is used as is, so this can return another task's wrapper, or null.
		SessionWrapper result = (SessionWrapper) session.getAttribute (taskId );
		return result;
	}
}
