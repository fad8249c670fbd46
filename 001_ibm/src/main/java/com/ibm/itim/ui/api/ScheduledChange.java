package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/** A change the console asks for at a date: made now when the date is unset or past, else at the date. */
abstract class ScheduledChange {

	private static final Logger LOGGER = Logger.getLogger(ScheduledChange.class.getName());

	private static final Timer SCHEDULER = new Timer("ScheduledChange", true);

	abstract void run() throws Exception;

	/** The console account that asked for the change (the caller as it was scheduled), null for the system. */
	private com.ibm.itim.dataservices.model.system.SystemUserEntity user;

	final void schedule(Date date) throws ITIMUIException {
		try {
			user = DirectoryObject.caller();
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		if (date == null || !date.after(new Date())) {
			try {
				run();
			} catch (ITIMUIException e) {
				throw e;
			} catch (Exception e) {
				throw DirectoryObject.failure(e);
			}
			return;
		}
		SCHEDULER.schedule(new TimerTask() {
			public void run() {
				try {
					ScheduledChange.this.run();
				} catch (Exception e) {
					LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
				}
			}
		}, date);
	}

	/** The requester of the change's requests: the console account that asked for it, else the system. */
	com.ibm.itim.workflow.model.type.WorkflowRequester requester() {
		return user == null ? new com.ibm.itim.workflow.model.type.WorkflowRequester("S", null)
				: new com.ibm.itim.workflow.model.type.WorkflowRequester("U", user.getDirectoryObject().getName(), user.getDistinguishedName());
	}

	/**
	 * Records the change made as a request of the type (a process of the entity request workflow of
	 * itim_directory.ldif, as an account request is one): its subject the entry, its requestee the person it is for (or
	 * none), its requester the one who asked, its comment the justification; View Requests finds it.
	 */
	void record(String type, DirectoryObject subject, DirectoryObject requestee, String justification) throws Exception {
		com.ibm.itim.workflow.model.type.ProcessData data = new com.ibm.itim.workflow.model.type.ProcessData(
				new com.ibm.itim.dataservices.model.domain.DirectorySystemSearch().lookupDefault().getDistinguishedName(),
				"00000000000000000013", type + " " + subject.entity.getDirectoryObject().getName(), justification, null,
				java.util.Arrays.asList(subject.entity.getDirectoryObject(), requestee == null ? null : requestee.entity.getDirectoryObject()));
		data.setProcessType(type);
		new com.ibm.itim.workflow.admin.ejb.ProcessManagerBean().createProcess(requester(), data, null);
	}
}
