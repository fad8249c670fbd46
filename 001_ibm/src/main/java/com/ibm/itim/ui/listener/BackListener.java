package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * Default listener used to handle the Back operation. This listener will 
 * remove the specified string from the session object (if any) and then
 * return control to the specified Url.
 */
public class BackListener extends ITIMListener
{
	private static final String COPYRIGHT = 
		"Acme Software Confidential - OCO Source Materials " +
		"(C) COPYRIGHT Acme Software 2005 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, irrespective of what has been " +
		"deposited with the U.S. Copyright Office.";
	
	// Listen modes
	public static final int MODE_BACK = 0;
	public static final int MODE_POP_BACK = 1;
	public static final int MODE_PUSH_POP_BACK = 2;

	private String _backUrl;          // Url to reenter system
	private String pageToRemove; // String to removed from session obj
	private boolean removeFromSession = false; // flag indicating whether page should be removed from session object or not
	/**
	 * Holds one of the MODE_ constants, 0 to 2.
	 */
	private int _mode;       // Operation #1: MODE_BACK, #2: MODE_POP_BACK, #3: MODE_PUSH_POP_BACK
	
	/**
	 * Defaut constructor - used when no data must be removed from the
	 * session obj.
	 * @param backUrl the Url that operations must return control to
	 */
	public BackListener(String backUrl)
	{
		_backUrl = backUrl;
		_mode = MODE_BACK;
	}
	
	public BackListener(String backUrl, String pageToRemove, boolean remove)
	{
		this(backUrl);
		this.pageToRemove = pageToRemove;
		removeFromSession = remove;
	}

	/**
	 *  Constructor - used when data must be removed from the session 
	 *  obj.
	 *  @param backUrl the Url that operations must return control to
	 *  @param pageToRemove data that must be removed from the session 
	 *  obj.
	 */
	public BackListener(String backUrl, String pageToRemove)
	{
		this(backUrl);
		this.pageToRemove = pageToRemove;
	}

	//
	// Constructor (MODE_POP_BACK)
	//
	public BackListener(String backUrl, SessionWrapper sessionWrapper)
	{
		_backUrl = backUrl;
		_mode = MODE_POP_BACK;
		// The state is pushed as soon as the listener is built; commandPerformed pops it in
		// MODE_POP_BACK.
		sessionWrapper.pushState();
	}

	/**
	 * Constructor 2
	 * @param backUrl the Url that operations must return control to
	 * @param mode mode of operation #1: Back operation (default), #2: MODE_POP_BACK, #3: MODE_PUSH_POP_BACK
	 */
	public BackListener(String backUrl, int mode)
	{
		// Pushes no session state, unlike the SessionWrapper constructor.
		_backUrl = backUrl;
		_mode = mode;
	}

	/**
	 * Allows the back url be set dynamically
	 * @param url
	 */
	public void setBackUrl (String url)
	{
		_backUrl = url;
	}

	/**
	 * Processes the event.
	 * @param ce the command event to processes
	 */
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		
		// Session state is restored before the attribute removal and the forward below.
		if (_mode == MODE_POP_BACK)
		{
			sessionWrapper.popState();
		}
		else if(_mode == MODE_PUSH_POP_BACK)
		{
			sessionWrapper.popAndPushState();
		}
		
		// Remove the request required from the session obj if any
		if (pageToRemove != null)
		{
			// The wrapper attribute is removed when present; the raw session attribute only when
			// the wrapper has none and removal was requested.
			if (sessionWrapper.getAttribute(pageToRemove) != null)
			{
				sessionWrapper.removeAttribute(pageToRemove);
			}
			else if (removeFromSession)
			{
				sessionWrapper.getSession().removeAttribute(pageToRemove);			
			}
		}

		// With no back URL the current task is closed instead of forwarding.
		if (_backUrl != null)
		{
			setForward(ce, _backUrl);
		}
		else closeTask(ce);
	}
}
