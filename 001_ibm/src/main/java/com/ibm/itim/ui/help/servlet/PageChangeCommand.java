/*
 * Refreshes the task assistant when the page changes. The constructor stores the display helper
 * and passes itself to the session's HelpCommandManager. The manager calls only
 * updateTaskAssistant, and only while the assistant is marked activated. An open assistant is
 * redrawn for the new page and a closed one stays closed. Activate and deactivate are therefore
 * empty.
 */
package com.ibm.itim.ui.help.servlet;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.help.AbstractHelpCommand;
import com.ibm.itim.ui.help.HelpDisplay;

import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class PageChangeCommand extends AbstractHelpCommand {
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
	private static final Logger LOGGER = Logger.getLogger(PageChangeCommand.class.getPackage()
			.getName());

	/**
	 * Read by updateTaskAssistant, which the manager may call before the constructor returns.
	 */
	private HelpDisplay displayHelper = null;

//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC CONSTRUCTORS
//
//////////////////////////////////////////////////////////////////////////////
	public PageChangeCommand(HttpSession session, HelpDisplay displayHelper) throws ITIMUIException
	{
		// Assigned before the manager is invoked so that the update callback has a helper.
		this.displayHelper = displayHelper;
		// Requires a HelpCommandManager in the session under "command.manager"; a missing
		// attribute causes NullPointerException on the next line.
		HelpCommandManager manager = (HelpCommandManager)session.getAttribute("command.manager");
		manager.invokeCommand(this);
	}

//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC METHODS
//
//////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to update the content of the task assistant.
	 */
	public void updateTaskAssistant() {
		// Redraws the assistant using the helper's no-argument update.
		displayHelper.update();
	}

	/**
	 * Method which does nothing.
	 */
	public void activateTaskAssistant() {
	}

	/**
	 * Method which does nothing.
	 */
	public void deactivateTaskAssistant() {
	}
}
