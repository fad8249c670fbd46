package com.ibm.itim.workflowextensions;

import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.scheduling.OneTimeDateSchedule;
import com.ibm.itim.scheduling.ScheduledMessage;
import com.ibm.itim.util.XMLExceptionUtil;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.type.ProcessResult;

import java.util.Date;

/**
 * This class can be used to schedule waiting for a specified date. It schedules
 * a {@link CompleteActivity} message on the engine scheduler. 
 * 
 * <p>
 * Usage:<br>
 * The execution context of the current activity has to be set before
 * scheduling. The method further down returns a <code>ProcessResult</code>
 * that can be used directly in the work flow.
 * </p>
 * 
 */
public class WaitExtension {

	/** the current process activity */
	private ExecutionContext ctx = null;

	/** default constructor */
	public WaitExtension() {
	}

	/**
	 * create the extension for the given context. The context is needed to
	 * uniquely identify the scheduled message.
	 * 
	 * @param ctx
	 *            the current process activity
	 */
	public WaitExtension(ExecutionContext ctx) {
		setContext(ctx);
	}

	/**
	 * Sets the current process activity.
	 * 
	 * @param ctx
	 *            the current process activity
	 */
	public void setContext(ExecutionContext ctx) {
		this.ctx = ctx;
	}

	/**
	 * This does the scheduling. If no date is given or the time left from the
	 * specified timeout to the current time is less then 60 seconds then a
	 * {@link ProcessResult} to continue is returned immediately to the process.
	 * Otherwise, an entry is created on the engine scheduler and a
	 * {@link ProcessResult} with pending is returned immediately. The engine
	 * scheduler will then send a {@link CompleteActivity} message at the
	 * specified timeout date.
	 * 
	 * @param date_object
	 *            the date/time when the schedule should wait for
	 * @return a process result. see main description
	 * @throws RetryException
	 *             if the scheduled message cannot be created
	 */
	public ProcessResult scheduleTimeout(Date date_object) throws RetryException {
		// 60000 ms is one minute. A null date, or one less than a minute ahead (past dates
		// included), continues at once. For example, a date 59 s ahead gives 59000 < 60000 and
		// returns "SW" without scheduling.
		if (date_object == null || date_object.getTime() - new Date().getTime() < 60000) {
			return new ProcessResult("SW",
					XMLExceptionUtil
							.toXML(
									"com.ibm.itim.workflow.ACTIVITY_TIMEOUT_CONTINUE",
									null), null);
		}
		// ctx must be set by this point, through the constructor or setContext. With the default
		// constructor alone it is null here.
		long activityId = ctx.getActivityId();
		long processId = ctx.getProcessId();
		// The scheduled message completes this same activity when the date arrives. Its result is
		// fixed now, not when the message fires.
		MessageObject msg = new CompleteActivity(processId, activityId,
				new ProcessResult(2,
						"SS", "\n\u2620", null));

		ScheduledMessage scheduledMsg = new ScheduledMessage(
				new OneTimeDateSchedule(date_object), msg);
		// The activity id, as a string, is passed with the process id to identify the schedule
		// entry for this activity.
		ctx.createScheduledMessage(scheduledMsg, processId, Long
				.toString(activityId));
		// Returned at once; the activity remains pending until the scheduled CompleteActivity is
		// delivered.
		return new ProcessResult(1,
				"PE", "Scheduled for "
						+ date_object.toString(), null);
	}
}
