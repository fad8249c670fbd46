package com.ibm.itim.ui.api.pim;

import com.ibm.itim.apps.pim.GlobalCredentialSettingManagerImpl;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.NotificationTemplate;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.NoticeTemplate;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Participant;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;

import javax.servlet.http.HttpSession;

/** The console's access to the vault's default credential settings (kept by the server in the database). */
public class GlobalCredentialSettingManager {

	public GlobalCredentialSetting getGlobalCredentialSettings() throws ITIMUIException {
		try {
			return new GlobalCredentialSettingManagerImpl().getGlobalCredentialSettings();
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** The settings as the configuration page shows them for the tenant. */
	public GlobalCredentialSetting getGlobalCredentialSettingsForConfig() throws ITIMUIException {
		try {
			return new GlobalCredentialSettingManagerImpl().getGlobalCredentialSettingsForConfig(Pim.tenant().first());
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** Stores the settings, set by the session's signed-in user. */
	public void updateGlobalCredentialSettings(HttpSession session, GlobalCredentialSetting settings)
			throws ITIMUIException {
		try {
			new GlobalCredentialSettingManagerImpl().updateGlobalCredentialSettings(Pim.userDN(session),
					Pim.tenant().first(), settings);
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/**
	 * The console's participant of the stored one (its type the participant kind, its name the DN of
	 * the person, role or group, if any); the lease participant (10) when none is stored.
	 */
	public Participant getParticipant(com.ibm.itim.workflow.definition.Participant stored) {
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		String type = stored == null ? null : stored.getType();
		int kind = type == null || type.trim().length() == 0 ? 10 : Integer.parseInt(type.trim());
		String dn = stored == null ? null : stored.getName();
		try {
			if (dn != null && dn.length() > 0) {
				if (kind == 5) {
					return factory.createWorkflowParticipant(null, new Person(new PersonSearch().lookup(new DistinguishedName(dn))), false);
				} else if (kind == 6) {
					return factory.createWorkflowParticipant(null, new OrgRole(new RoleSearch().lookup(new DistinguishedName(dn))), false);
				} else if (kind == 7) {
					return factory.createWorkflowParticipant(null, new Group(new DirectoryObjectSearch().lookup(new DistinguishedName(dn))), false);
				}
			}
		} catch (Exception e) {
			// the person, role or group is no longer stored: the kind alone is shown
		}
		return factory.createWorkflowParticipant(null, kind, false);
	}

	/** The stored participant of the console's one: its kind, and the DN of its person, role or group. */
	public com.ibm.itim.workflow.definition.Participant getStoredParticipant(Participant participant)
			throws ITIMUIException {
		Object target = participant == null ? null : participant.getParticipantObject();
		String dn = target instanceof com.ibm.itim.ui.api.DirectoryObject
				? ((com.ibm.itim.ui.api.DirectoryObject) target).getDN().getAsString() : "";
		return com.ibm.itim.workflow.definition.Participant.create(null, dn, null,
				String.valueOf(participant == null ? 10 : participant.getType()), true);
	}

	public NoticeTemplate getNoticeTemplate(NotificationTemplate template) {
		return AbstractITIMManagerFactory.getFactory().getNoticeTemplate(template);
	}

	/** The lease expiration template (notify only, or notify and check in) as the directory keeps it. */
	public NoticeTemplate getDefaultTemplate(boolean notifyOnly) throws ITIMUIException {
		String name = notifyOnly ? "notifyOnly" : "notify";
		try {
			for (NotificationTemplate t : getGlobalCredentialSettings().getNotificationTemplates()) {
				if (name.equalsIgnoreCase(t.getName())) {
					return getNoticeTemplate(t);
				}
			}
		} catch (RuntimeException e) {
			throw new ITIMUIException("ERROR_GETTING_NOTIFICATION_TEMPLATE", e);
		}
		throw new ITIMUIException("ERROR_GETTING_NOTIFICATION_TEMPLATE");
	}
}
