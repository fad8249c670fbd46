package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.tasklauncher.UserHomeTaskLauncher;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import javax.servlet.http.HttpServletRequest;

/**
 * Command listener that forwards to the user home task.
 *
 */
public class UserHomeListener extends ITIMListener
{

	/**
	 * Launches the user home task and forwards to its URL.
	 *
	 * @param ce
	 *            event
	 */
	@Override
	public void commandPerformed(CommandEvent ce)
	{

		// Base handling runs first. The launcher then receives the inherited session wrapper,
		// locale and model factory.
		super.commandPerformed(ce);

		TriggerContext tc = ce.getTriggerContext();

		UserHomeTaskLauncher homeLauncher = new UserHomeTaskLauncher();

		homeLauncher.setSessionWrapper(super.sessionWrapper);
		homeLauncher.setLocale(super.locale);
		homeLauncher.setModelFactory(super.modelFactory);

		try
		{
			String homeUrl = homeLauncher.processLaunchTask((HttpServletRequest) tc.getRequest(), null);
			super.setForward(ce, homeUrl);
		}
		catch (Exception e)
		{
			// Any failure while launching or forwarding is reported as ERROR_INTERNAL with the
			// original exception as its cause.
			forwardToErrorPage(ce, new ITIMUIException("ERROR_INTERNAL", e));
		}
	}
}
