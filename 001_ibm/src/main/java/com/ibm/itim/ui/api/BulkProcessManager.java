package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;
import com.ibm.itim.bulk.BulkProcessManagerImpl;
import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.common.BulkProcessProgress;
import com.ibm.itim.ui.exception.ITIMUIException;

import javax.security.auth.Subject;
import javax.servlet.http.HttpSession;

/**
 * The console's bulk access import and export: starts a process as the session's signed-in user,
 * gives its progress and aborts it (the server's BulkProcessManagerImpl does the work).
 */
public class BulkProcessManager {

	private final HttpSession session;

	private final BulkProcessManagerImpl manager = new BulkProcessManagerImpl();

	BulkProcessManager(HttpSession session) {
		this.session = session;
	}

	public void createProcess(BulkProcessDetails processDetails) throws ITIMUIException {
		try {
			manager.createProcess(processDetails);
		} catch (ApplicationException e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Runs the import or export to its end and gives its outcome. */
	public BulkProcessInfo process(BulkProcessDetails processDetails) throws ITIMUIException {
		PlatformPrincipal principal = PlatformPrincipal.getPrincipal((Subject) session.getAttribute(ItimSystem.SUBJECT));
		if (principal == null) {
			throw new ITIMUIException("ERROR_INTERNAL");
		}
		try {
			return manager.process(processDetails, principal.getAuthenticationObject());
		} catch (ApplicationException e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The progress of the process, null once it has ended. */
	public BulkProcessProgress provideProgress(long processId) throws ITIMUIException {
		try {
			return manager.provideProgress(processId);
		} catch (ApplicationException e) {
			throw DirectoryObject.failure(e);
		}
	}

	public void abort(long processId) throws ITIMUIException {
		try {
			manager.abort(processId);
		} catch (ApplicationException e) {
			throw DirectoryObject.failure(e);
		}
	}
}
