/*
 * Handles the user's help selection. The constructor stores the display helper, then hands itself
 * to the session's HelpCommandManager. For this command the manager toggles its activated flag and
 * calls back into activateTaskAssistant (show) or deactivateTaskAssistant (hide). The manager
 * never calls updateTaskAssistant for this command, so it is empty.
 */
package com.ibm.itim.ui.help.servlet;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.help.AbstractHelpCommand;
import com.ibm.itim.ui.help.HelpDisplay;

import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class HelpSelectedCommand extends AbstractHelpCommand {
//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC FIELDS
//
//////////////////////////////////////////////////////////////////////////////
	
	//
	// COPYRIGHT
	//
	public static final String COPYRIGHT = 
		"Example Software Confidential - OCO Source Materials " +
		"(C) COPYRIGHT Example Software Ltd. 2005 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. Copyright Office.";
	
//////////////////////////////////////////////////////////////////////////////
//
// PRIVATE FIELDS
//
//////////////////////////////////////////////////////////////////////////////

	// LOGGER
	//
	private static final Logger LOGGER = Logger.getLogger(HelpSelectedCommand.class.getPackage()
			.getName());

	/**
	 * Used by the show and hide callbacks that run during construction.
	 */
	private HelpDisplay displayHelper = null;
//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC CONSTRUCTORS
//
//////////////////////////////////////////////////////////////////////////////
	public HelpSelectedCommand(HttpSession session, HelpDisplay displayHelper) throws ITIMUIException
	{
		// Must be assigned before invokeCommand, because the manager calls back into show or hide
		// immediately.
		this.displayHelper = displayHelper;
		// The session must hold a HelpCommandManager under "command.manager"; if it is absent, the
		// next line throws NullPointerException.
		HelpCommandManager manager = (HelpCommandManager)session.getAttribute("command.manager");
		// A second selection in the same session reverses the first, because the manager keeps the
		// open or closed state.
		manager.invokeCommand(this);
	}

//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC METHODS
//
//////////////////////////////////////////////////////////////////////////////
	/**
	 * Method to activate the task assistant.
	 */
	public void activateTaskAssistant() {
		displayHelper.show();
	}

	/**
	 * Method to deactivate the task assistant.
	 */
	public void deactivateTaskAssistant() {
		displayHelper.hide();
	}

	/**
	 * Method which does nothing.
	 */
	public void updateTaskAssistant() {
	}
}
