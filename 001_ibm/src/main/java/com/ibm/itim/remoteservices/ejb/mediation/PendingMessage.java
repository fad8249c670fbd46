package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.scheduling.Scheduler;
import com.ibm.itim.workflowextensions.ExtensionMessage;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The message that sends a deferred request (by its id) to its provider again, on the remote
 * pending queue; and the pending request monitor: every minute it sends the deferred requests
 * again and fails the pending ones older than enrole.remoteservices.maxRequestTime minutes; it also
 * runs the services' reconciliations and the report data synchronizations whose schedule is due.
 */
public class PendingMessage extends ExtensionMessage {
	private static final long serialVersionUID = 1L;
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(PendingMessage.class);
	private static final String CLASS_NAME = PendingMessage.class.getName();
	private static final String TIMED_OUT = "com.ibm.itim.remoteservices.ejb.mediation.PendingMessage.REQUEST_TIMED_OUT";
	private static final int MINIMUM_MAX_TIME = 5;
	private static ScheduledExecutorService monitor;
	private static ScheduledFuture<?> schedule;

	private final String providerId;
	private final String requestId;

	public PendingMessage(String providerId, String requestId) {
		this.providerId = providerId;
		this.requestId = requestId;
	}

	public void execute() {
		try {
			RequestRecord record = RequestRecordDAOFactory.getRequestRecordDAO().getRequestRecord(requestId);
			if (record.getType() == RequestRecord.Type.DEFERRED) {
				RequestRecordDAOFactory.getRequestRecordDAO().remove(requestId);
				new AsynchronousCommunicationsProcessor().submit(record);
			}
		} catch (RemoteServicesException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e, providerId + " " + requestId);
		}
	}

	private static String property(String name, String def) {
		try {
			String v = PropertiesManager.gInstance().getProperty("enrole", name);
			return v == null || v.trim().length() == 0 ? def : v.trim();
		} catch (IOException e) {
			return def;
		}
	}

	/** How long (minutes) a request may stay pending. */
	public static int getMaxRequestTime() {
		return Math.max(getMinimumValidMaxTime(), Integer.parseInt(property("enrole.remoteservices.maxRequestTime", "10080")));
	}

	public static int getMinimumValidMaxTime() {
		return MINIMUM_MAX_TIME;
	}

	/** Whether a request its provider fails is kept to be sent again. */
	public static boolean isDeferIfFailed() {
		return Boolean.parseBoolean(property("enrole.remoteservices.deferIfFailed", "false"));
	}

	public static void initialize() throws Exception {
		checkAndSetSchedule();
	}

	/** Starts the monitor unless it runs. */
	public static synchronized void checkAndSetSchedule() {
		if (schedule != null) {
			return;
		}
		if (monitor == null) {
			monitor = Executors.newSingleThreadScheduledExecutor(r -> {
				Thread t = new Thread(r, "pending request monitor");
				t.setDaemon(true);
				return t;
			});
		}
		schedule = monitor.scheduleWithFixedDelay(PendingMessage::check, 1, 1, TimeUnit.MINUTES);
	}

	public static synchronized void reinitializeSchedule(Scheduler scheduler) {
		if (schedule != null) {
			schedule.cancel(false);
			schedule = null;
		}
		checkAndSetSchedule();
	}

	/** Sends the provider's oldest deferred request again. */
	public static void submitNextRequest(String providerID) {
		for (RequestRecord r : RequestRecordDAOFactory.getRequestRecordDAO().findRequests(providerID, RequestRecord.Type.DEFERRED)) {
			new PendingMessage(providerID, r.getId()).send();
			return;
		}
	}

	static void check() {
		AccountEntryHandler.runScheduledReconciliations(new java.util.Date());
		com.ibm.itim.report.data.synchronization.utility.ReportDataSynchronizer.runScheduledSynchronizations(new java.util.Date());
		long oldest = System.currentTimeMillis() - getMaxRequestTime() * 60000L;
		AsynchronousCommunicationsProcessor processor = new AsynchronousCommunicationsProcessor();
		java.util.List<RequestRecord> records;
		try {
			records = RequestRecordDAOFactory.getRequestRecordDAO().getAll();
		} catch (RuntimeException e) {
			// the database can't be read now: the monitor tries again at its next run
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "check", e);
			return;
		}
		for (RequestRecord r : records) {
			try {
				if (r.getType() == RequestRecord.Type.DEFERRED) {
					new PendingMessage(r.getServiceDN().getAsString(), r.getId()).send();
				} else if (r.getRequestTime().getTime() < oldest) {
					processor.processAsynchronusResponse(r.getServiceDN(), r, new RequestStatus(RequestStatus.UNSUCCESSFUL, TIMED_OUT));
				}
			} catch (RemoteServicesException e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "check", e, r.getId());
			}
		}
	}
}
