/*
 * Builds the page that lists mail templates, one row each with name and subject, for a mail
 * activity. The constructor resolves the locale, creates the empty table model and attaches a
 * selection listener that carries the change and delete command ids. It then puts the view, the
 * table and the actions listener into the session map. The caller fills rows through
 * getTableModel() and later gives the target activity through setMailActivityDefinition(). unset()
 * hands off to the inherited unSet().
 */
package com.ibm.itim.ui.view.workflow;

import com.ibm.itim.ui.api.MailActivityDefinition;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.workflow.MAActionsListener;
import com.ibm.itim.ui.listener.workflow.MailTemplateTableSelectListener;
import com.ibm.itim.ui.listener.workflow.helper.WDetailsListenerHelper;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Arrays;
import java.util.Locale;

/**
 * The page that lists the tenant's mail templates (name and subject) for a mail activity: OK copies
 * the selected template into the activity. The view is in the session as
 * "view_workflow_mail_activity_temp_session_id".
 */
public class MailActivityTemplateView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	private final ItimExtendedTableModel tableModel;
	private MailActivityDefinition mailActivity;

	public MailActivityTemplateView(SessionWrapper wrapper, WDetailsListenerHelper detailsHelper, String wfName,
			int status) {
		// The locale helper is static because an instance method cannot be called in the arguments
		// of super(...).
		super(wrapper, locale(wrapper));
		tableModel = new ItimExtendedTableModel(new Object[] { JspUtils.getText(_locale, "NAME"),
				JspUtils.getText(_locale, "SUBJECT") }, 0);
		// The selection listener gets the page name and the two command ids with null action
		// listeners. It is tied to row selection in this table only.
		tableModel.addListSelectionListener(new MailTemplateTableSelectListener(getPageName(), Arrays.asList(
				new CommandInfo("id_workflow_activity_mail_template_change", "CHANGE", null, 2),
				new CommandInfo("id_workflow_activity_mail_template_delete", "DELETE", null, 1))));
		_sessionObjectsMap.put("view_workflow_mail_activity_temp_session_id", this);
		_sessionObjectsMap.put("id_workflow_activity_mail_template_table_model", tableModel);
		_sessionObjectsMap.put("id_workflow_activity_mail_template_actions_listener", new MAActionsListener(wrapper));
	}

	private static Locale locale(SessionWrapper wrapper) {
		Locale l = (Locale) wrapper.getSession().getAttribute("browserLocale");
		// With no "browserLocale" in the session, the JVM default locale is used, so the column
		// headers still resolve to text.
		return l != null ? l : Locale.getDefault();
	}

	public String getUrl() {
		return "/jsp/workflow/mail_activity_template.jsp";
	}

	public String getPageName() {
		return "page_workflow_mail_activity_template";
	}

	/** The mail templates, one row each (name, subject), the template being the row's object. */
	public ItimExtendedTableModel getTableModel() {
		// The same object is stored in the session map, so rows added through it appear on the
		// page without storing it again.
		return tableModel;
	}

	public void setMailActivityDefinition(MailActivityDefinition mailActivity) {
		// The reference is kept as given, with no copy, so later changes to the activity are seen
		// here.
		this.mailActivity = mailActivity;
	}

	public void unset() {
		unSet();
	}
}
