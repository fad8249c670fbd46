package com.ibm.itim.ui.help.servlet;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.help.AbstractHelpCommand;
import com.ibm.itim.ui.help.HelpDisplay;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import javax.servlet.http.HttpServletRequest;

/**
 * Constructing this command is the action. The link's text is the id handed to the assistant when
 * it is already open.
 */
public class TMSLinkSelectedCommand extends AbstractHelpCommand
{
	private static final String copyright = 
		"Example Software Confidential - OCO Source Materials " +
		"(C) COPYRIGHT Example Software Ltd. 2005 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private CommandEvent commandEvent = null;
	private String id = null;
	private HelpDisplay helpDisplay = null;
	
	
	/**
	 * Creates a command  for the TMS link.
	 * @param ce The command event raised by the TMS link
	 * @param helpDisplay The helper that controls the task assistant
	 */
	public TMSLinkSelectedCommand(CommandEvent ce, HelpDisplay helpDisplay) throws ITIMUIException
	{
		commandEvent = ce;
		TriggerContext tc = ce.getTriggerContext();
		HttpServletRequest req = (HttpServletRequest) tc.getRequest();
		
		Object source = ce.getSource();
		if (source instanceof WHyperlink) {
			WHyperlink hyperlink = (WHyperlink)source;
			
			String text = hyperlink.getText();
			
			// When the event source is not a WHyperlink, id stays null and that null is what
			// updateTaskAssistant passes on.
			this.id = text;
		} 
		
		// set instance variables
		this.helpDisplay = helpDisplay;

		// Both fields must be set before this call, because the manager calls back into show or
		// update. A missing session attribute throws NullPointerException.
		HelpCommandManager manager = (HelpCommandManager) req.getSession().getAttribute("command.manager");
		manager.invokeCommand(this);
	}
	
	/**
	 * Method to activate the task assistant.
	 */
	public void activateTaskAssistant() {
		helpDisplay.show();
	}

	/**
	 * Method which does nothing.
	 */
	public void deactivateTaskAssistant() {
	}

	/**
	 * Method to update the content of the task assistant.
	 */
	public void updateTaskAssistant() {
		helpDisplay.update(this.id);
	}
}
