/*
 * Saves the workflow notification escalation and reminder limits entered on the properties page,
 * then forwards to a success page. commandPerformed runs the base handling and delegates to
 * safeCommandPerformed. An ITIMUIException or NumberFormatException from there becomes a message
 * on the same page, and no forward is set. safeCommandPerformed reads four text fields by ids
 * taken from the view and checks that reminder days do not exceed escalation days. It then writes
 * the parsed numbers into the view's WorkflowNotificationProperties, saves them, and builds a
 * SuccessView whose message arguments are the trimmed strings and whose follow-on tasks are fixed.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.WorkflowNotificationProperties;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.system.WorkflowNotificationPropertiesView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Command listener which saves the submitted workflow notification
 * properties and forwards to the success page.
 *
 */
public class NotificationPropertiesSubmitListener extends ITIMListener
{
	private static Logger		log				= Logger.getLogger(NotificationSelectEmailTemplateListener.class
														.getPackage()
														.getName());

	private static final String	COPYRIGHT		= "Acme Confidential - " + //$NON-NLS-1$
														"OCO Source Materials " + //$NON-NLS-1$
														"(C) COPYRIGHT Acme Ltd. 2006 " + //$NON-NLS-1$
														"The source code for this program is not published " + //$NON-NLS-1$
														"or otherwise divested of its trade " + //$NON-NLS-1$
														"secrets, irrespective of what has been deposited " + //$NON-NLS-1$
														"with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * View given at construction; it supplies the field ids and the properties object that is
	 * changed and saved.
	 */
	private WorkflowNotificationPropertiesView	view			= null;

	public NotificationPropertiesSubmitListener(WorkflowNotificationPropertiesView view)
	{
		this.view = view;
	}

	/**
	 * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);

		try
		{
			// Every failure leaves the user on this page, because setForward is reached only at
			// the end of safeCommandPerformed.
			safeCommandPerformed(ce);
		}
		catch (ITIMUIException e)
		{
			log.log(Level.SEVERE, e.getMessageKey(), e);
			this.addMessageInfoForException(e, locale);
		}
		catch (NumberFormatException e) // a number typed that is none: the page shows why, nothing saved
		{
			this.addMessageInfoForException(new ITIMUIException("FIELD_NOT_NUMERIC"), locale);
		}
	}

	private void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
	{
		WButton submitButton = (WButton) ce.getSource();
		getMessageBox(submitButton).removeAllMessages(); // this OK's message only

		AWPage page = AWInputComponent.findAWPage(submitButton);

		WTextEntry escalationDaysText = (WTextEntry) page.findComponentById(view.getEscalationDaysId());
		WTextEntry escalationHoursText = (WTextEntry) page.findComponentById(view.getEscalationHoursId());
		WTextEntry escalationMinutesText = (WTextEntry) page.findComponentById(view.getEscalationMinutesId());

		WTextEntry reminderDaysText = (WTextEntry) page.findComponentById(view.getReminderDaysId());

		// All values are trimmed. Long.parseLong throws NumberFormatException for empty or
		// non-numeric text, which commandPerformed shows as CTGIMU568E.
		String escalationDays = escalationDaysText.getText().trim();
		String escalationHours = escalationHoursText.getText().trim();
		String escalationMinutes = escalationMinutesText.getText().trim();

		String reminderDays = reminderDaysText.getText().trim();

		// Reminder days must not be greater than escalation days
		if (Long.parseLong(reminderDays) > Long.parseLong(escalationDays))
		{
			// Marks the reminder field with status 2 before the exception reaches
			// commandPerformed.
			reminderDaysText.setStatus(2, true);
			throw new ITIMUIException("ERROR_REMINDER_DAY_GREATER_THAN_ESCALLATION_DAY"); //$NON-NLS-1$
		}
		// All four fields are parsed before the first setter runs, so bad hours or minutes leave
		// the properties object untouched.
		long escalationHoursValue = Long.parseLong(escalationHours);
		long escalationMinutesValue = Long.parseLong(escalationMinutes);
		WorkflowNotificationProperties wfProperties = view.getWfProperties();
		wfProperties.setEscalationLimitDays(Long.parseLong(escalationDays));
		wfProperties.setEscalationLimitHours(escalationHoursValue);
		wfProperties.setEscalationLimitMinutes(escalationMinutesValue);
		wfProperties.setReminderIntervalDays(Long.parseLong(reminderDays));

		// If saving throws ITIMUIException, the setters above have already changed the view's
		// object, and the page shows the error without forwarding.
		wfProperties.saveProperties();

		SuccessView successView = new SuccessView(sessionWrapper, locale, "CONFIGURE_SYSTEM", //$NON-NLS-1$
				"WORKFLOW_NOTIFICATION_PROPERTIES"); //$NON-NLS-1$
		successView.setSuccessMessageKey("WORKFLOW_NOTIFICATION_PROPERTIES"); //$NON-NLS-1$
		// The arguments are the trimmed strings as typed, not the parsed numbers, so "007" appears
		// exactly as entered.
		successView
				.setSuccessMessageArgs(new String[]
				{
					escalationDays,
					escalationHours,
					escalationMinutes,
					reminderDays,
				});

		/*
		 * other tasks
		 */
		LinkedHashMap otherTaskMap = new LinkedHashMap();
		// LinkedHashMap keeps the insertion order of these three tasks when they are handed to the
		// success view.
		otherTaskMap.put("CONFIGURE_SYSTEM-POST_OFFICE_CONFIG", "CONFIGURE_POSTOFFICE"); //$NON-NLS-1$ //$NON-NLS-2$
		otherTaskMap.put("CONFIGURE_SYSTEM-WORKFLOW_NOTIFICATION_PROPERTIES", "SET_GLOBAL_SYSTEM_PROPERTIES"); //$NON-NLS-1$ //$NON-NLS-2$
		otherTaskMap.put("DESIGN_WORKFLOWS-MANAGE_ACCOUNT_REQUEST_WORKFLOWS", "MANAGE_ACCOUNT_REQUEST_WORKFLOWS"); //$NON-NLS-1$ //$NON-NLS-2$

		successView.addOtherTasks(otherTaskMap);
		successView.set();
		// This is the only place a forward is set, reached only after a successful save.
		super.setForward(ce, successView.getUrl());
	}
}
