package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.WorkflowNotificationTemplate;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.view.system.NotificationTemplateView;
import com.ibm.itim.ui.view.system.WorkflowNotificationPropertiesView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Command listener which opens the notification template page for the
 * email template selected in the workflow notification properties table.
 * 
 */
public class NotificationSelectEmailTemplateListener extends ITIMListener {
	private static Logger log = Logger
			.getLogger(NotificationSelectEmailTemplateListener.class
					.getPackage().getName());

	private static final String COPYRIGHT = "Acme Confidential - " + //$NON-NLS-1$
			"OCO Source Materials " + //$NON-NLS-1$
			"(C) COPYRIGHT Acme Ltd. 2006 " + //$NON-NLS-1$
			"The source code for this program is not published " + //$NON-NLS-1$
			"or otherwise divested of its trade " + //$NON-NLS-1$
			"secrets, irrespective of what has been deposited " + //$NON-NLS-1$
			"with the U.S. Copyright Office."; //$NON-NLS-1$

	private WorkflowNotificationPropertiesView view;

	public NotificationSelectEmailTemplateListener(
			WorkflowNotificationPropertiesView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			this.addMessageInfoForException(e, locale);
		}

		return;

	}

	/**
	 * Reached from a table row link or from a table button. Any other action sets no forward.
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		String forwardUrl = null;
		// For a link, the action is the name of its parent HyperlinkTableCell; otherwise it is the
		// event's command name.
		String action = (ce.getSource() instanceof WHyperlink) ? ((HyperlinkTableCell) ((WHyperlink) ce
				.getSource()).getParent()).getName()
				: ce.getCommandName();

		if ("id_workflow_notification_properties_change".equals(action)) { //$NON-NLS-1$
			ItimExtendedTableModel model = view
					.getTableModelEmailNotificationTemplates();
			// the row index comes from the link description, or else from
			// the table selection
			int requestIndex = 0;
			if (ce.getSource() instanceof WHyperlink) {
				WHyperlink link = (WHyperlink) ce.getSource();
				// The link description must hold the row index as a decimal string.
				requestIndex = Integer.parseInt(link.getDescription());
			} else {
				// Uses the first selected row. An empty selection sets no
				// forward.
				if (model.getSelectedRows().length == 0) {
					return;
				}
				requestIndex = model.getSelectedRows()[0];
			}
			WorkflowNotificationTemplate selectedObject = (WorkflowNotificationTemplate) model
					.get(requestIndex);

			/*
			 * Prepare the template view for the selected template
			 */
			NotificationTemplateView templateView = new NotificationTemplateView(
					sessionWrapper, locale, selectedObject);
			// Clears any template page left in session before the new template is set.
			templateView.clearPage();
			templateView.set();
			forwardUrl = "/jsp/system/notification_template.jsp"; //$NON-NLS-1$
		}

		if (forwardUrl != null) {
			super.setForward(ce, forwardUrl);
		}
	}
}
