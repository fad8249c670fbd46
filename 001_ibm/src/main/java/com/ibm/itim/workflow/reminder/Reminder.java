package com.ibm.itim.workflow.reminder;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.NotificationTemplate;
import com.ibm.itim.dataservices.model.domain.WorkflowConfigurationEntity;
import com.ibm.itim.exception.ITIMException;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The to-do reminder settings and the notification templates of each tenant, cached: a tenant's
 * templates and settings are read from its workflow configuration the first time they are needed,
 * and kept up to date by the set methods when they are changed.
 */
public class Reminder {
	/** The trace logger of ReminderEntryExit, which sets it when this class is loaded. */
	private static com.ibm.log.PDLogger __TRC;

	static {
		ReminderEntryExit.ajc$interFieldInit$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC();
	}

	public static com.ibm.log.PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	public static void ajc$set$__TRC(com.ibm.log.PDLogger trc) {
		__TRC = trc;
	}

	private static final Reminder INSTANCE = new Reminder();

	/** Per tenant DN: its templates by name. */
	private final Map<String, Map<String, NotificationTemplate>> templates = new ConcurrentHashMap<String, Map<String, NotificationTemplate>>();
	private final Map<String, Boolean> enabled = new ConcurrentHashMap<String, Boolean>();
	private final Map<String, Integer> intervals = new ConcurrentHashMap<String, Integer>();

	public static Reminder getInstance() {
		return INSTANCE;
	}

	public void setEnabled(String tenantDN, boolean enabled) throws ReminderException {
		load(tenantDN);
		this.enabled.put(tenantDN, enabled);
	}

	public void setInterval(String tenantDN, int interval) throws ReminderException {
		load(tenantDN);
		intervals.put(tenantDN, interval);
	}

	public void setTemplate(String name, String tenantDN, NotificationTemplate template) throws ReminderException {
		load(tenantDN).put(name, template);
	}

	/** The tenant's template of that name, or null when it has none. */
	public NotificationTemplate getTemplate(String name, String tenantDN) throws ReminderException {
		return load(tenantDN).get(name);
	}

	private synchronized Map<String, NotificationTemplate> load(String tenantDN) throws ReminderException {
		Map<String, NotificationTemplate> map = templates.get(tenantDN);
		if (map != null)
			return map;
		map = new ConcurrentHashMap<String, NotificationTemplate>();
		try {
			WorkflowConfigurationEntity config = new DirectorySystemSearch().lookup(new DistinguishedName(tenantDN))
					.getWorkflowConfigurationEntity();
			for (Iterator it = config.getNotificationTemplates().iterator(); it.hasNext();) {
				NotificationTemplate t = (NotificationTemplate) it.next();
				map.put(t.getName(), t);
			}
			if (config.getConfiguration() != null) {
				enabled.put(tenantDN, config.getConfiguration().isEnabled());
				intervals.put(tenantDN, config.getConfiguration().getReminderInterval());
			}
		} catch (ITIMException e) {
			throw new ReminderException(e.getMessageId(), e.getTokens(), e);
		}
		templates.put(tenantDN, map);
		return map;
	}
}
