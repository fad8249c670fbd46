package com.ibm.itim.ui.common;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * @class TaskUtils
 * 
 * This class has util methods which are commonly used among all tasks.
 * 
 */
public class TaskUtils
{

	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2004, 2009 "
		+ "The source code for this program is not published or otherwise divested of its trade secrets, "
		+ "irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Set the SuccessView for a task.
	 * 
	 * @param sessionWrapper
	 *            SessionWrapper
	 * @param locale
	 *            - Locale
	 * @param title
	 *            - title for the page
	 * @param messageKey
	 *            - messageKey
	 * @param tasksListener
	 *            - tasksListener if the user has clicked on any task
	 * @param listenerSessID
	 *            - Map key for the Listener in SessionWrapper
	 * @param relatedTaskKeys
	 *            - OtherTaskKeys
	 */
	public static void setupSuccessPage(SessionWrapper sessionWrapper,
			Locale locale, String title, String messageKey,
			ICommandListener tasksListener, String listenerSessID,
			String[] relatedTaskKeys)
	{
		final SuccessView mySuccessView = new SuccessView (
				sessionWrapper,
				locale,
				null,
				null);
		mySuccessView.setTitle( title );
		mySuccessView.setSuccessMessageKey( messageKey );
		// relatedTaskKeys must not be null. An empty array adds no other-task links.
		int size = relatedTaskKeys.length;
		for (int i=0; i<size; i++)
		{
			// Every related task shares the same listener.
			mySuccessView.addOtherTask (relatedTaskKeys[i], tasksListener);
		}
		mySuccessView.clearPage();
		mySuccessView.set();
		// The listener is stored under listenerSessID plus this wrapper's task id, so it must be
		// read back through the same wrapper.
		sessionWrapper.setAttribute( listenerSessID , tasksListener);
	}
	
	public static void setupConfirmationPage(HttpServletRequest request, String task, ICommandListener callbackYes, ICommandListener callbackNo, String message, String[] params, String yesLabel, String noLabel)
	{
        // A wrapper is created if the request and session hold none.
        SessionWrapper sw = SessionWrapperUtils.getSessionWrapper( request );
        // The attribute names are fixed, so each wrapper holds one confirmation at a time, and a
        // second call overwrites the first.
        sw.setAttribute( "title.confirm.", JspUtils.getArrowed( request, task, JspUtils.getTitle( request, "CONFIRMATION" ) ) );
        // The command ids "yes" and "no" are fixed, and only their labels come from the caller.
        com.ibm.psw.wcl.core.CommandInfo[] ci = new com.ibm.psw.wcl.core.CommandInfo[]
        {
                new com.ibm.psw.wcl.core.CommandInfo( "yes", yesLabel, callbackYes ),
                new com.ibm.psw.wcl.core.CommandInfo( "no", noLabel, callbackNo )
        };

        //
        //  Setup the message info object
        //
        CustomMessageInfo mi = new CustomMessageInfo(
                request.getLocale(), 
                message, 
                UIConfirmationResources.class.getName(), 
                null, 
                2, 
                0, 
                params, 
                ci, 
                false);
        
        mi.setId( "messagebox.confirm" );

        //
        //  Place the module specific data into the session wrapper
        //
        sw.setAttribute( "messageinfo.confirm" , mi );
        
	}
	
	
 	/**
 	 * This version of the method passes "YES" and "NO" in as the confirmation labels.
	 * @param request
	 * @param task
	 * @param callbackYes
	 * @param callbackNo
	 * @param message
	 * @param params
	 */
	public static void setupConfirmationPage(HttpServletRequest request, String task, ICommandListener callbackYes, ICommandListener callbackNo, String message, String[] params)
	{
		// "YES" and "NO" are passed in as the button labels.
		setupConfirmationPage( request, task, callbackYes, callbackNo, message, params, "YES", "NO" );
	}
	
}
