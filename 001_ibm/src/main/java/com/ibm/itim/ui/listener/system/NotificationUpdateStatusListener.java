package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.WorkflowNotificationTemplate;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.system.WorkflowNotificationPropertiesView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used to enable or disable the notification template chosen from the popup menu of the Notification template table.
 *
 */
public class NotificationUpdateStatusListener extends ITIMListener
{
	/**
	 * Regular logging.
	 */
	private static Logger log = Logger.getLogger(NotificationSelectEmailTemplateListener.class.getPackage().getName());

	private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private WorkflowNotificationPropertiesView view;

	public NotificationUpdateStatusListener()
	{
	}

	/**
	 * Processes the command and shows an error message if it fails.
	 *
	 * @param ce
	 *            the command event to process
	 */
	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		try
		{
			// Stored in the field, not just a local, so that addErrorMessage can still reach the
			// view's message box when safeCommandPerformed throws. It is read before the call so
			// it is set even if the call fails early.
			view = (WorkflowNotificationPropertiesView) sessionWrapper.getAttribute("system_workflow_notification_properties");
			safeCommandPerformed(ce);
		}
		catch (ITIMUIException e)
		{
			log.log(Level.SEVERE, e.getMessageKey(), e);
			// If the session holds no view, the error is only logged and nothing is shown on the
			// page.
			addErrorMessage(e, locale);
		}
	}

	/**
	 * The row of the table is selected on which the popup menu action is performed and according to the event the corresponding action is performed.
	 *
	 * @param ce
	 *            the command event to process
	 *
	 *
	 * @throws ITIMUIException
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
	{
		String action = ce.getCommandName();

		WorkflowNotificationPropertiesView view = (WorkflowNotificationPropertiesView) sessionWrapper.getAttribute("system_workflow_notification_properties");

		ItimExtendedTableModel model = view.getTableModelEmailNotificationTemplates();

		WPopupMenu menu = (WPopupMenu) ce.getSource();
		// the row number is set in the description of the Popup menu according to which
		// the corresponding row is picked.
		int requestIndex = Integer.parseInt(menu.getDescription());

		WorkflowNotificationTemplate selectedObject = (WorkflowNotificationTemplate) model.get(requestIndex);

		String status = null;
		boolean flag = true;
		// Any command name other than "ENABLE" disables the template.
		if ("ENABLE".equals(action))
		{
			selectedObject.setEnabled(flag);
			status = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ENABLED");
		}
		else
		{
			flag = false;
			selectedObject.setEnabled(flag);
			status = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "DISABLED");
		}

		// saving is tried and incase of exception the row is not updated.
		try
		{
			selectedObject.save();
		}
		catch (ITIMUIException e)
		{
			// the selectedObject is updated with the previous enabling status
			// incase of save failure occurs
			selectedObject.setEnabled(!flag);
			// Rethrown so commandPerformed logs and displays it. The table row and success message
			// are left unchanged.
			throw e;
		}

		if (view != null)
		{
			WMessageBox meesageBox = view.getSuccessMessageBox();
			// Cleared first so only the latest status change is shown.
			meesageBox.removeAllMessages();
			meesageBox.addMessage(getInformationTextBasedOnStatus(ce.getTriggerContext(), status, selectedObject.getName()));
		}

		// The row selected is set and the corresponding row in the table is rebuild.
		model.removeRow(requestIndex);
		// Removing and reinserting at the same index keeps the row in place. The cells are the
		// name and the localized status, and the template stays attached as the row's object.
		model.insertRow(requestIndex, new Object[] { selectedObject.getName(), status }, selectedObject);
		model.setSelectionInterval(requestIndex, requestIndex, null);

	}

	private MessageInfo getInformationTextBasedOnStatus(TriggerContext tc, String status, String templateName)
	{
		// The template name and then the localized status are passed as message arguments, in that
		// order.
		MessageInfo messageInfo = new ITIMMessageInfo(tc.getLocale(), "NOTIFICATION_TEMPLATE_STATUS_UPDATED", UISuccessResources.class.getName(), null,
				3, 0, new Object[] { templateName, status }, false);
		return messageInfo;
	}

	/**
	 * Adds message info of error
	 *
	 * @param itimException
	 * @param locale
	 */
	private void addErrorMessage(ITIMUIException itimException, Locale locale)
	{
		if (view != null)
		{
			WMessageBox meesageBox = view.getMessageBox();
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo messageInfo = helper.getMessageInfo(itimException);
			MessageInfo causeMessageInfo = helper.getCauseMessageInfo(itimException);
			// Earlier messages are cleared, then the error is shown followed by its cause.
			meesageBox.removeAllMessages();
			meesageBox.addMessage(messageInfo);
			meesageBox.addMessage(causeMessageInfo);
		}

	}
}
