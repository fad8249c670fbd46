/*
 * Wraps a migration process object and the user's HTTP session; each server call builds its
 * authentication object from that session. A process is cancelled either through its own migration
 * manager bean or, for a descriptor, by marking its info CANCELLED and handing it to the status
 * manager bean. Any exception from these calls is passed through failure before it leaves the
 * class.
 */
package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ejb.migration.MigrationProcessDescriptor;
import com.ibm.itim.apps.ejb.migration.MigrationProcessInfo;
import com.ibm.itim.apps.ejb.migration.MigrationProcessStatus;
import com.ibm.itim.apps.ejb.migration.MigrationStatusManagerHome;
import com.ibm.itim.apps.migration.MigrationProcessMO;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.itim.util.EJBFactory;

import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.http.HttpSession;

/**
 * A running export or import: the migration manager bean that runs it (reached through its
 * process object) and the signed-on user's session.
 */
public class MigrationProcess implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, like the session below, so a deserialized copy holds null in both fields.
	 */
	private final transient MigrationProcessMO process;

	private final transient HttpSession session;

	MigrationProcess(MigrationProcessMO process, HttpSession session) {
		this.process = process;
		this.session = session;
	}

	MigrationProcessMO getProcessMO() {
		return process;
	}

	/** Cancels this process. */
	public void cancel() throws ITIMUIException {
		try {
			process.getMigrationManager().cancelOperation(ServerCallUtils.getAuthenticationObject(session));
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Cancels the process of the descriptor: its status becomes CANCELLED, which stops its store. */
	public void cancel(MigrationProcessDescriptor descriptor) throws ITIMUIException {
		cancelProcess(session, descriptor.getProcessInfo());
	}

	/** The conflicts the import's difference found, by key. */
	HashMap getImportConflicts() throws ITIMUIException {
		try {
			return process.getMigrationManager().getImportConflicts(ServerCallUtils.getAuthenticationObject(session));
		} catch (Exception e) {
			throw failure(e);
		}
	}

	static void cancelProcess(HttpSession session, MigrationProcessInfo info) throws ITIMUIException {
		// Set before the bean lookup, so the info stays CANCELLED even when the lookup or call
		// fails.
		info.setStatus(MigrationProcessStatus.CANCELLED);
		try {
			MigrationStatusManagerHome home = (MigrationStatusManagerHome) EJBFactory.getHome(
					"wf_ejb.enroleejb.MigrationStatusManagerHome", MigrationStatusManagerHome.class);
			home.create().cancelProcess(ServerCallUtils.getAuthenticationObject(session), info);
			// The shared status holder is only set once the bean call has returned without an
			// exception.
			com.ibm.itim.apps.ejb.migration.MigrationStatusHolder.getInstance().setStatus(MigrationProcessStatus.CANCELLED);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	static ITIMUIException failure(Exception e) {
		// An ITIMUIException is rethrown as it is; anything else, such as a RemoteException, is
		// wrapped under the key ERROR_INTERNAL.
		return e instanceof ITIMUIException ? (ITIMUIException) e : new ITIMUIException("ERROR_INTERNAL", e);
	}
}
