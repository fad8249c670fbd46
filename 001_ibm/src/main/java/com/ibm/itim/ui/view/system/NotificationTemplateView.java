/*
 * Holds one workflow notification template for its page and hands itself to a
 * NotificationTemplateListener, which becomes the submit listener. It also stores itself in the
 * session objects map under ID. The form field IDs are fixed strings built from ID_PREFIX, the
 * same for every instance, and the title ends with the template's name.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.WorkflowNotificationTemplate;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.system.NotificationTemplateListener;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** The page of one notification template of the workflow: its name, subject, text and XHTML bodies. */
public class NotificationTemplateView extends AbstractPageView {

	private static final String ID_PREFIX = "id_notification_template_";
	public static final String ID = "system_notification_template";
	public static final String PAGE_NAME = "id_system_notification_template";
	public static final String URL = "/jsp/system/notification_template.jsp";

	private final WorkflowNotificationTemplate template;

	public NotificationTemplateView(SessionWrapper wrapper, Locale locale, WorkflowNotificationTemplate template) {
		super(wrapper, locale);
		this.template = template;
		setSubmitListener(new NotificationTemplateListener(this));
		_sessionObjectsMap.put(ID, this);
		setTitle(JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "CONFIGURE_SYSTEM"),
				JspUtils.getPortfolio(locale, "WORKFLOW_NOTIFICATION_PROPERTIES"), template.getName()));
	}

	public WorkflowNotificationTemplate getTemplateObject() {
		return template;
	}

	public String getTemplateNameId() {
		// For example, "id_notification_template_" plus "name" gives
		// "id_notification_template_name"; the subject, body and XHTML body IDs follow the same
		// pattern.
		return ID_PREFIX + "name";
	}

	public String getTemplateSubjectId() {
		return ID_PREFIX + "subject";
	}

	public String getTemplateBodyId() {
		return ID_PREFIX + "body";
	}

	public String getTemplateXHTMLBodyId() {
		return ID_PREFIX + "xhtml_body";
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}
}
