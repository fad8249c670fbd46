/*
 * Handles the OK and CANCEL commands of the workflow notification template page. commandPerformed
 * delegates to safeCommandPerformed, and an ITIMUIException becomes a page message without a
 * forward. On OK, the trimmed name, subject, text body and XHTML body are copied into the view's
 * WorkflowNotificationTemplate and saved. If the save fails, the field named by the exception's
 * first message variable is marked and only that field's old value is restored. After a successful
 * save, a success message is posted on the properties view when that view is in the session. Both
 * OK and CANCEL then remove this page from the session, unset the view and forward to the
 * properties page.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.WorkflowNotificationTemplate;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.system.NotificationTemplateView;
import com.ibm.itim.ui.view.system.WorkflowNotificationPropertiesView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Command listener which is triggered when the workflow notification
 * template is submitted or cancelled.
 * 
 */
public class NotificationTemplateListener extends ITIMListener {
	private static Logger log = Logger
			.getLogger(NotificationTemplateListener.class.getPackage()
					.getName());

	private static final String COPYRIGHT = "Acme Confidential - " + //$NON-NLS-1$
			"OCO Source Materials " + //$NON-NLS-1$
			"(C) COPYRIGHT Acme Ltd. 2006 " + //$NON-NLS-1$
			"The source code for this program is not published " + //$NON-NLS-1$
			"or otherwise divested of its trade " + //$NON-NLS-1$
			"secrets, irrespective of what has been deposited " + //$NON-NLS-1$
			"with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * Template view given at construction; it supplies the field ids, the template object and the
	 * session page name.
	 */
	private NotificationTemplateView view;

	public NotificationTemplateListener(NotificationTemplateView view) {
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

	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		String forwardUrl = null;
		// Any command name other than OK or CANCEL leaves forwardUrl null, so nothing is removed,
		// unset or forwarded.
		String action = ce.getCommandName();
		// Localized labels used to match the part named in a save error. The comparison below
		// ignores case.
		String SUBJECT = NLSUtils.getText(locale, "WFL_WO_TEMPLATE_SUB"); //$NON-NLS-1$
		String TEXT_BODY = NLSUtils.getText(locale, "WFL_WO_TEMPLATE_TEXT"); //$NON-NLS-1$
		// Local alias of the inherited session wrapper; later code uses both it and
		// this.sessionWrapper, which hold the same object.
		SessionWrapper sessionWrapper = this.sessionWrapper;

		if ("OK".equals(action)) { //$NON-NLS-1$
			WButton submitButton = (WButton) ce.getSource();

			AWPage page = AWInputComponent.findAWPage(submitButton);

			WTextEntry templateNameText = (WTextEntry) page
					.findComponentById(view.getTemplateNameId());
			WTextArea templateSubjectText = (WTextArea) page
					.findComponentById(view.getTemplateSubjectId());
			WTextArea templateBodyText = (WTextArea) page
					.findComponentById(view.getTemplateBodyId());
			WTextArea templateHtmlBodyText = (WTextArea) page
					.findComponentById(view.getTemplateXHTMLBodyId());

			String templateName = templateNameText.getText().trim();
			String newtemplateSubject = templateSubjectText.getText().trim();
			String newtemplateTextBody = templateBodyText.getText().trim();
			String newtemplateXHtmlTextBody = templateHtmlBodyText.getText()
					.trim();

			WorkflowNotificationTemplate template = view.getTemplateObject();

			// Old values are kept so that a rejected part can be put back after a failed save.
			String oldtemplateSubject = template.getSubject();
			String oldtemplateTextBody = template.getBody();
			String oldtemplateXHtmlTextBody = template.getHtmlBody();

			// All four values are set before saving. The name is never restored on failure, and
			// the parts that were not rejected keep their new values.
			template.setName(templateName);
			template.setSubject(newtemplateSubject);
			template.setBody(newtemplateTextBody);
			template.setHtmlBody(newtemplateXHtmlTextBody);

			try {
				template.save();
			} catch (ITIMUIException e) {
				// The first message variable names the failing part: a match with SUBJECT marks
				// the subject, a match with TEXT_BODY marks the text body, and anything else marks
				// the XHTML body. For example, a variable equal to the subject label, ignoring
				// case, sets the subject field to status 2 and restores the old subject.
				if (e.getMessageVariables() != null) {
					if (((String) e.getMessageVariables()[0])
							.equalsIgnoreCase(SUBJECT)) {
						templateSubjectText.setStatus(
								2, true);
						template.setSubject(oldtemplateSubject);
					} else if (((String) e.getMessageVariables()[0])
							.equalsIgnoreCase(TEXT_BODY)) {
						templateBodyText.setStatus(2,
								true);
						template.setBody(oldtemplateTextBody);
					} else {
						templateHtmlBodyText.setStatus(
								2, true);
						template.setHtmlBody(oldtemplateXHtmlTextBody);
					}

				}
				// Rethrown so that commandPerformed logs it and shows it; no forward is set and
				// the page stays.
				throw e;
			}
			WorkflowNotificationPropertiesView wview = (WorkflowNotificationPropertiesView) this.sessionWrapper
					.getAttribute("system_workflow_notification_properties"); //$NON-NLS-1$
			// The success message is added only when the properties view is still stored under
			// this session key; the forward happens either way.
			if (wview != null) {
				WMessageBox meesageBox = wview.getSuccessMessageBox();
				meesageBox.removeAllMessages();
				// The template name is HTML-escaped before it becomes a message argument.
				meesageBox.addMessage(this.getInformationTextBasedOnUpdateStatus(ce
						.getTriggerContext(), NLSUtils
						.escapeHtml(templateName)));
			}
			forwardUrl = "/jsp/system/workflow_notification_properties.jsp"; //$NON-NLS-1$
			// Both branches remove this page from the session before forwarding.
			sessionWrapper.removeAttribute(view.getPageName());
		} else if ("CANCEL".equals(action)) { //$NON-NLS-1$
			sessionWrapper.removeAttribute(view.getPageName());
			forwardUrl = "/jsp/system/workflow_notification_properties.jsp"; //$NON-NLS-1$
		}

		if (forwardUrl != null) {
			// unSet runs only when a forward is set, that is after a successful OK or a CANCEL.
			view.unSet();
			super.setForward(ce, forwardUrl);
		}
	}

	private MessageInfo getInformationTextBasedOnUpdateStatus(
			TriggerContext tc, String templateName) {
		MessageInfo messageInfo = null;

		// Builds the message in the trigger context's locale from the NOTIFICATION_TEMPLATES key
		// in UISuccessResources, with the escaped template name as its only argument.
		messageInfo = new ITIMMessageInfo(tc.getLocale(),
				"NOTIFICATION_TEMPLATES", //$NON-NLS-1$
				UISuccessResources.class.getName(),
				null, 3, 0,
				new Object[]
				{
					templateName
				}, false);

		return messageInfo;
	}
}
