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

	final void schedule(Date date) throws ITIMUIException {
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
}
