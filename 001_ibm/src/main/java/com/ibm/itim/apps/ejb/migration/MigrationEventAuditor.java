/*
 * Each public method maps to one MigrationEventInfo action, and all of them go through the single
 * private audit method. That method builds and sends one event naming the signed-on user by id and
 * DN. When the system user can be looked up, the event also names the person who owns it, by name
 * and DN. No event is sent when there is no authentication object or the action is not auditable.
 */
package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.auditing.eventmodel.MigrationEventInfo;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * Audits the start and stop of imports and exports and agent profile installs, with the signed-on
 * user as initiator. A failure to audit is logged; the migration goes on.
 */
public class MigrationEventAuditor {

	private static final PDLogger logger = JLogUtil.getTraceLogger(MigrationEventAuditor.class);

	public void auditStartImportEvent(AuthenticationObject auth) {
		audit(auth, MigrationEventInfo.START_IMPORT);
	}

	public void auditStopImportEvent(AuthenticationObject auth) {
		audit(auth, MigrationEventInfo.STOP_IMPORT);
	}

	public void auditStartExportEvent(AuthenticationObject auth) {
		audit(auth, MigrationEventInfo.START_EXPORT);
	}

	public void auditStopExportEvent(AuthenticationObject auth) {
		audit(auth, MigrationEventInfo.STOP_EXPORT);
	}

	public void auditAgentProfileInstallEvent(AuthenticationObject auth) {
		audit(auth, MigrationEventInfo.AGENT_PROFILE_INSTALL);
	}

	private void audit(AuthenticationObject auth, String action) {
		// Returning on a null auth here means the getUserId and getUserDN calls below never run on
		// null.
		if (auth == null || !AuditLog.isEventAuditable(MigrationEventInfo.EVENT_TYPE, action)) {
			return;
		}
		String actor = auth.getUserId();
		// A missing user DN gives a null actorDN. The lookup below is still attempted with it, and
		// any failure there is caught.
		String actorDN = auth.getUserDN() == null ? null : auth.getUserDN().getAsString();
		String personName = null;
		String personDN = null;
		try {
			SystemUserEntity user = new SystemUserSearch().lookup(auth.getUserDN());
			DirectoryObject person = user.getOwner().getDirectoryObject();
			personName = person.getName();
			personDN = person.getDistinguishedName().getAsString();
		} catch (Exception e) {
			logger.exception(Level.DEBUG_MIN, this, "audit", e);
		}
		MigrationEventInfo event = new MigrationEventInfo();
		if (MigrationEventInfo.START_IMPORT.equals(action)) {
			event.startImportEventInfo(actor, actorDN, personName, personDN);
		} else if (MigrationEventInfo.STOP_IMPORT.equals(action)) {
			event.stopImportEventInfo(actor, actorDN, personName, personDN);
		} else if (MigrationEventInfo.START_EXPORT.equals(action)) {
			event.startExportEventInfo(actor, actorDN, personName, personDN);
		} else if (MigrationEventInfo.STOP_EXPORT.equals(action)) {
			event.stopExportEventInfo(actor, actorDN, personName, personDN);
		} else {
			event.installAgentProfileEventInfo(actor, actorDN, personName, personDN);
		}
		try {
			AuditLog.getInstance().auditEvent(event);
		} catch (AuditingException e) {
			logger.exception(Level.DEBUG_MIN, this, "audit", e);
		}
	}
}
