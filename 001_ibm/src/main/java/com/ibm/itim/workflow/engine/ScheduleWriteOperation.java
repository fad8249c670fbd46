/*
 * execute hands the message to a daemon Timer that all instances share. Each run sends the message
 * through the MessageSenderLocalHome bean, then schedules itself at the schedule's next time after
 * the one just used. This goes on until getNextTime answers null. refId and refId2 are used here
 * only to build getId.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.messaging.MessageSenderLocalHome;
import com.ibm.itim.scheduling.ScheduledMessage;
import com.ibm.itim.util.EJBFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Puts a scheduled message on the engine scheduler when the transaction completes: the message is
 * sent at each time its schedule gives. The references (for example process and activity) name the
 * schedule entry.
 */
class ScheduleWriteOperation extends WriteOperation {
	private static final PDLogger trace = JLogUtil.getTraceLogger(ScheduleWriteOperation.class);
	/**
	 * A daemon thread does not keep the JVM alive; this single thread runs all the tasks in turn.
	 */
	private static final Timer TIMER = new Timer("workflow scheduler", true);

	private final long refId;
	private final String refId2;

	ScheduleWriteOperation(int operation, ScheduledMessage message, long refId) {
		this(operation, message, refId, null);
	}

	ScheduleWriteOperation(int operation, ScheduledMessage message, long refId, String refId2) {
		super(operation, message);
		this.refId = refId;
		this.refId2 = refId2;
	}

	public void execute() {
		schedule((ScheduledMessage) getDataObj(), null);
	}

	private static void schedule(final ScheduledMessage message, Date lastRun) {
		// A null lastRun asks for the first time; a null answer ends the chain of runs.
		final Date next = message.getSchedule().getNextTime(lastRun);
		if (next == null)
			return;
		TIMER.schedule(new TimerTask() {
			public void run() {
				try {
					((MessageSenderLocalHome) EJBFactory.getLocalHome("java:comp/env/ejb/MessageSenderLocalHome"))
							.create().send(message.getMessage());
				} catch (Exception e) {
					// A failed send is only logged, and the next run is still scheduled.
					trace.exception(Level.ERROR, ScheduleWriteOperation.class.getName(), "run", e);
				}
				schedule(message, next);
			}
		}, next);
	}

	public String getId() {
		// refId 5 with refId2 "a" gives "SCHEDULE.5.a"; with no refId2 it gives "SCHEDULE.5".
		return "SCHEDULE." + refId + (refId2 != null ? "." + refId2 : "");
	}
}
