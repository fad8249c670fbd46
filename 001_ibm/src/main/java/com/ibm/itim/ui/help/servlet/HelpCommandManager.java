package com.ibm.itim.ui.help.servlet;

import com.ibm.itim.ui.help.AbstractHelpCommand;

import java.util.logging.Logger;

/**
 * Class that manages the activation/deactivation of the task assistant.  This class serves as a bridge between the 
 * help command classes and the helper class that controls the task assistant.
 */

public class HelpCommandManager 
{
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
	private static final Logger LOGGER = Logger.getLogger(HelpCommandManager.class.getPackage()
			.getName());

	/**
	 * Per-instance state. Each command looks up the instance stored in the session under
	 * "command.manager", so the open or closed state is per session.
	 */
	private boolean isActivated = false;
	
//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC METHODS
//
//////////////////////////////////////////////////////////////////////////////

	/**
	 * Invokes the supplied command.  This method directs other methods to turn on/force update/turn off of the task assistant.
	 */
	public void invokeCommand(AbstractHelpCommand command)
	{
		// The help selection toggles the state. A message link may open the assistant; the other
		// commands read the state but never change it.
		if (command instanceof HelpSelectedCommand)
		{
			if (isActivated)  // deactivate task assistant
			{
				LOGGER.finest("Closing task assistant");
				command.deactivateTaskAssistant();
				isActivated = false;
			}
			else
			{
				LOGGER.finest("Opening task assistant");
				command.activateTaskAssistant();
				isActivated = true;
			}
		}
		else if (command instanceof PageChangeCommand)
		{
			if (isActivated)
			{
				LOGGER.finest("Switching pages");
				command.updateTaskAssistant();
			}
		}
		else if (command instanceof TaskSwitchCommand)
		{
			// On a task switch the assistant is re-shown or hidden to match the current state.
			if (isActivated)
			{
				LOGGER.finest("Switching tasks - help currently activated");
				command.activateTaskAssistant();
			}
			else
			{
				LOGGER.finest("Switching tasks - help currently deactivated");
				command.deactivateTaskAssistant();
			}
		}
		else if(command instanceof TMSLinkSelectedCommand) 
		{
			// A message link opens the assistant even when it is closed, and records it as open.
			if (isActivated) {
				LOGGER.finest("updating task assistant on tms link click");
				command.updateTaskAssistant();
			} else {
				LOGGER.finest("launching help from tms link");
				command.activateTaskAssistant();
				isActivated = true;
			}
		}
	}	
}
