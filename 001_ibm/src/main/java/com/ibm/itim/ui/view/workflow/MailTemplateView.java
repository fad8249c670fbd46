/*
 * Backs the mail template page by holding the template and its status, and by giving the page its
 * address, name and the ids of its fields. The constructor puts this view and a new workflow
 * actions listener into the session object map under fixed keys. The page then reads everything
 * through the getters, and unset hands over to the base class's unSet.
 */
package com.ibm.itim.ui.view.workflow;

import com.ibm.itim.ui.api.MailTemplate;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.workflow.WMActionsListener;
import com.ibm.itim.ui.listener.workflow.helper.WActivityListenerHelper;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/**
 * The page of one mail template (name, subject, text and HTML body). The view is in the session as
 * "view_workflow_mailtemplate_session_id".
 */
public class MailTemplateView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	private final MailTemplate mailTemplate;
	private final int status;

	/** @param status 0 for a new template, 1 for one that is stored */
	public MailTemplateView(SessionWrapper wrapper, Locale locale, MailTemplate mailTemplate, int status) {
		super(wrapper, locale);
		this.mailTemplate = mailTemplate;
		this.status = status;
		_sessionObjectsMap.put("view_workflow_mailtemplate_session_id", this);
		// The listener gets its own helper, built on the same session wrapper as the view.
		_sessionObjectsMap.put("id_workflow_mailtemplate_actions_listener", new WMActionsListener(wrapper,
				new WActivityListenerHelper(wrapper)));
	}

	public String getUrl() {
		return "/jsp/workflow/mailtemplate.jsp";
	}

	public String getPageName() {
		return "page_workflow_mailtemplate";
	}

	public MailTemplate getMailTemplate() {
		return mailTemplate;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * The ids below are the strings the page's fields and message box are known by, so changing
	 * one means changing every place that looks that field up by this string.
	 */
	public String getNameId() {
		return "id_workflow_mailtemplate_name";
	}

	public String getSubjectId() {
		return "id_workflow_mailtemplate_subject";
	}

	public String getBodyId() {
		return "id_workflow_mailtemplate_body";
	}

	public String getHtmlBodyId() {
		return "id_workflow_mailtemplate_htmlbody";
	}

	public String getMessageBoxId() {
		return "id_workflow_mailtemplate_messagebox";
	}

	public void unset() {
		unSet();
	}
}
