/*
 * Handles a command by running the inherited command handling and then closing the current task,
 * and returns one shared instance from getInstance.
 */
package com.ibm.itim.ui.listener;

import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Logger;

public class TaskCloseListener extends ITIMListener
{
	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private static final Logger LOGGER = Logger.getLogger(TaskCloseListener.class.getPackage().getName());
	/**
	 * Created eagerly and shared by every caller of getInstance.
	 */
	private static final TaskCloseListener _instance = new TaskCloseListener();

	/**
	 * Workflow trigger for closing task pages.
	 *
	 * @param ce
	 *            command event
	 */
	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		super.closeTask(ce);
	}

	public static TaskCloseListener getInstance()
	{
		return _instance;
	}
}
