/*
 * Backs the workflow notification settings page. It keeps the WorkflowNotificationProperties, a
 * two-column table model for the templates, and two message boxes, one for errors and one for
 * success. The constructor makes a NotificationPropertiesSubmitListener on this view the submit
 * listener. It also puts the table model, a template-selection listener built on this view, a
 * status listener, both message boxes and the view itself into the session objects map under
 * ID_PREFIX keys. The fields keep the same instances that go into the map, so the getters hand out
 * exactly those objects.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.WorkflowNotificationProperties;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.listener.system.NotificationPropertiesSubmitListener;
import com.ibm.itim.ui.listener.system.NotificationSelectEmailTemplateListener;
import com.ibm.itim.ui.listener.system.NotificationUpdateStatusListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Locale;

/**
 * The workflow notification settings page: escalation limit and reminder interval, and the table of
 * the workflow's notification templates (name, status), each opened or turned on and off from its row.
 */
public class WorkflowNotificationPropertiesView extends AbstractPageView {

	/**
	 * Every session key and field ID here starts with this prefix; for example, ID_TABLE_MODEL is
	 * "id_workflow_notification_properties_table_model".
	 */
	private static final String ID_PREFIX = "id_workflow_notification_properties_";
	public static final String ID = "system_workflow_notification_properties";
	public static final String PAGE_NAME = "id_system_workflow_notification_properties";
	public static final String URL = "/jsp/system/workflow_notification_properties.jsp";
	public static final String ID_TABLE_MODEL = ID_PREFIX + "table_model";
	public static final String ID_SELECT_LISTENER = ID_PREFIX + "select_listener";
	public static final String ID_STATUS_LISTENER = ID_PREFIX + "status_listener";
	public static final String ID_MESSAGE_BOX = ID_PREFIX + "message_box";
	public static final String ID_SUCCESS_MESSAGE_BOX = ID_PREFIX + "success_message_box";

	/**
	 * The order of these keys sets the column order, NAME first and STATUS second.
	 */
	private static final String[] COLUMN_KEYS = { "NAME", "STATUS" };

	private final WorkflowNotificationProperties wfProperties;
	private final ItimExtendedTableModel tableModel;
	private final WMessageBox messageBox;
	private final WMessageBox successMessageBox;

	public WorkflowNotificationPropertiesView(SessionWrapper wrapper, Locale locale,
			WorkflowNotificationProperties wfProperties) {
		super(wrapper, locale);
		this.wfProperties = wfProperties;
		// One localized label per key, so the table gets exactly COLUMN_KEYS.length columns.
		String[] labels = new String[COLUMN_KEYS.length];
		for (int i = 0; i < labels.length; i++)
			labels[i] = NLSUtils.getText(locale, COLUMN_KEYS[i]);
		// The table starts with zero rows, and nothing in this class adds rows.
		tableModel = new ItimExtendedTableModel(labels, 0);
		// The two boxes are separate instances, so error and success messages are kept apart.
		messageBox = new WMessageBox(wrapper.getSession());
		successMessageBox = new WMessageBox(wrapper.getSession());
		setSubmitListener(new NotificationPropertiesSubmitListener(this));
		_sessionObjectsMap.put(ID_TABLE_MODEL, tableModel);
		_sessionObjectsMap.put(ID_SELECT_LISTENER, new NotificationSelectEmailTemplateListener(this));
		// Unlike the other listeners, this one is built without a reference to the view.
		_sessionObjectsMap.put(ID_STATUS_LISTENER, new NotificationUpdateStatusListener());
		_sessionObjectsMap.put(ID_MESSAGE_BOX, messageBox);
		_sessionObjectsMap.put(ID_SUCCESS_MESSAGE_BOX, successMessageBox);
		_sessionObjectsMap.put(ID, this);
		setTitle(JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "CONFIGURE_SYSTEM"),
				JspUtils.getPortfolio(locale, "WORKFLOW_NOTIFICATION_PROPERTIES")));
	}

	public WorkflowNotificationProperties getWfProperties() {
		return wfProperties;
	}

	public ItimExtendedTableModel getTableModelEmailNotificationTemplates() {
		return tableModel;
	}

	public WMessageBox getMessageBox() {
		return messageBox;
	}

	public WMessageBox getSuccessMessageBox() {
		return successMessageBox;
	}

	/**
	 * The escalation limit is entered as three fields (days, hours and minutes), each ID being
	 * ID_PREFIX plus its suffix, for example
	 * "id_workflow_notification_properties_escalation_days".
	 */
	public String getEscalationDaysId() {
		return ID_PREFIX + "escalation_days";
	}

	public String getEscalationHoursId() {
		return ID_PREFIX + "escalation_hours";
	}

	public String getEscalationMinutesId() {
		return ID_PREFIX + "escalation_minutes";
	}

	public String getReminderDaysId() {
		// The reminder interval has only a days field.
		return ID_PREFIX + "reminder_days";
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}
}
