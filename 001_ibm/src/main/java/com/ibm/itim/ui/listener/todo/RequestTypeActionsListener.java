/*
 * Handles commands from the request type details page. Only the close command is acted on: it
 * removes the stored details page and forwards to the to-do list view.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RequestTypeActionsListener extends ITIMListener
{
    private static Logger log = Logger.getLogger(RequestTypeActionsListener.class.getPackage().getName());

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
		    safeCommandPerformed(ce);
		}
		catch (ITIMUIException e) {
		    // Errors are logged at SEVERE and also shown to the user. Commands other than close
		    // set no forward.
		    log.log(Level.SEVERE, "RequestTypeActionsListener internal error", e);
		    addMessageInfoForException(e, locale);
		}
		
	}
	
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
	{
	    String action = ce.getCommandName();
	    if (action.equals("id_request_type_details_close"))
	        close(ce);
	}
		
	public void close (CommandEvent ce) 
	{
	    sessionWrapper.removeAttribute("id_request_type_details_page");
		setForward(ce, "/jsp/todo/view_list.jsp");
	}
}
