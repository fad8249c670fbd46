/*
 * Holds the tenant's workflow notification settings in two places: the escalation limits go
 * straight through the shared SystemProperties object, while the reminder interval is read once
 * from the default directory system's workflow configuration into a field. The getters and setters
 * only touch those two holders. Nothing reaches the directory until saveProperties writes the
 * properties, stores the interval in the workflow configuration and resets the reminder schedule.
 */
package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl;
import com.ibm.itim.dataservices.model.domain.WorkflowConfiguration;
import com.ibm.itim.dataservices.model.domain.WorkflowConfigurationEntity;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.workflow.reminder.Reminder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The workflow notification settings of the tenant: the escalation limit of activities (kept in the
 * tenant's erproperties values) and the interval of to-do reminders in days (its workflow
 * configuration, which also holds the notification templates).
 */
public class WorkflowNotificationProperties implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Escalation setters only change this object; their values are written only when
	 * saveProperties calls update.
	 */
	private final SystemProperties props;
	private long reminderIntervalDays;

	WorkflowNotificationProperties(SystemProperties props) throws ITIMUIException {
		this.props = props;
		try {
			// Read once, at construction, so later changes made elsewhere are not seen;
			// setReminderIntervalDays changes only this field.
			reminderIntervalDays = system().getWorkflowConfigurationEntity().getConfiguration().getReminderInterval();
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	private static DirectorySystemEntity system() throws Exception {
		// Each call looks up the default directory system afresh rather than caching it.
		return new DirectorySystemSearch().lookupDefault();
	}

	/** All the notification templates of the tenant's workflow. */
	public Collection getNotificationTemplates() throws ITIMUIException {
		try {
			List<WorkflowNotificationTemplate> list = new ArrayList<WorkflowNotificationTemplate>();
			// Each element is cast to NotificationTemplateImpl; any other type raises
			// ClassCastException, which the catch turns into the console's exception.
			for (Object o : system().getWorkflowConfigurationEntity().getNotificationTemplates())
				list.add(new WorkflowNotificationTemplate((NotificationTemplateImpl) o));
			return list;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	private long limit(String unit) {
		// The key is built from the unit, so limit("Hours") reads "escalationLimitHours", with 0
		// passed as the fallback.
		return props.intValue(props.getProperty("escalationLimit" + unit), 0);
	}

	public long getEscalationLimitDays() {
		return limit("Days");
	}

	public long getEscalationLimitHours() {
		return limit("Hours");
	}

	public long getEscalationLimitMinutes() {
		return limit("Minutes");
	}

	public void setEscalationLimitDays(long days) {
		props.setProperty("escalationLimitDays", days);
	}

	public void setEscalationLimitHours(long hours) {
		props.setProperty("escalationLimitHours", hours);
	}

	public void setEscalationLimitMinutes(long minutes) {
		props.setProperty("escalationLimitMinutes", minutes);
	}

	public long getReminderIntervalDays() {
		return reminderIntervalDays;
	}

	public void setReminderIntervalDays(long days) {
		reminderIntervalDays = days;
	}

	/** Writes the settings; reminders are sent at the new interval from now on. */
	public void saveProperties() throws ITIMUIException {
		try {
			// Properties are written first, so if this fails the workflow configuration and the
			// reminder schedule stay unchanged.
			props.update();
			DirectorySystemEntity system = system();
			WorkflowConfigurationEntity entity = system.getWorkflowConfigurationEntity();
			WorkflowConfiguration config = entity.getConfiguration();
			// Stored as decimal text, so an interval of 3 days becomes "3".
			config.setAttribute(new AttributeValue("erreminderinterval", String.valueOf(reminderIntervalDays)));
			entity.setConfiguration(config);
			// The reminder interval is keyed by the system's DN string.
			Reminder.getInstance().setInterval(system.getDistinguishedName().getAsString(), (int) reminderIntervalDays);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
