/*
 * Keeps the task assistant's visibility in step with the session state when the user switches
 * tasks. The constructor looks up the session's HelpCommandManager and passes itself to
 * invokeCommand. The manager calls activateTaskAssistant (show) if the assistant is marked
 * activated, otherwise deactivateTaskAssistant (hide). The manager's flag is left unchanged.
 */
package com.ibm.itim.ui.help.servlet;

import com.ibm.itim.ui.help.AbstractHelpCommand;
import com.ibm.itim.ui.help.HelpDisplay;

import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class TaskSwitchCommand extends AbstractHelpCommand {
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
	private static final Logger LOGGER = Logger.getLogger(TaskSwitchCommand.class.getPackage()
			.getName());

	/**
	 * Set before invokeCommand runs the show or hide callback.
	 */
	private HelpDisplay helpDisplay = null;
//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC CONSTRUCTORS
//
//////////////////////////////////////////////////////////////////////////////
	public TaskSwitchCommand(HttpSession session, HelpDisplay helpDisplay)
	{
		// The manager is read first, but it is used only after the helper field is assigned.
		HelpCommandManager manager = (HelpCommandManager)session.getAttribute("command.manager");
		this.helpDisplay = helpDisplay;
		// Either show or hide runs on every task switch, so the new task's display always matches
		// the session state.
		manager.invokeCommand(this);
	}

//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC METHODS
//
//////////////////////////////////////////////////////////////////////////////
	public void activateTaskAssistant() {
		helpDisplay.show();
	}

	public void deactivateTaskAssistant() {
		helpDisplay.hide();
	}

	/**
	 * Empty because the manager never sends an update to this command.
	 */
	public void updateTaskAssistant() {
	}
}
