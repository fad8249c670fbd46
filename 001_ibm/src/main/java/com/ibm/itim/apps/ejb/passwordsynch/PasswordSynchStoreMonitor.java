package com.ibm.itim.apps.ejb.passwordsynch;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.LoginHelper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.util.Random;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * Monitors the table PASSWORD_SYNCH in database, looks for expired or unsuccessful records and removes
 * them. This class runs a daemon thread which invokes PasswordSynchStoreManager to perform
 * housekeeping at predefined intervals.
 */
public class PasswordSynchStoreMonitor {

	private static final String CLASS_NAME = PasswordSynchStoreMonitor.class.getName();

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	private static PasswordSynchStoreMonitor theInstance = null;

	private PasswordSynchStoreMonitorThread thread;

	private PasswordSynchStoreMonitor() {
		thread = new PasswordSynchStoreMonitorThread();
	}

	/**
	 * Starts the monitor thread.
	 */
	public static void start() {
		PasswordSynchStoreMonitor.getInstance().startThread();
	}

	/**
	 * Stops the monitor thread.
	 */
	public static void stop() {
		PasswordSynchStoreMonitor.getInstance().stopThread();
	}

	/**
	 * Returns the single instance of this class
	 *
	 * @return the single instance of this class
	 */
	static PasswordSynchStoreMonitor getInstance() {
		if (theInstance == null) {
			synchronized (PasswordSynchStoreMonitor.class) {
				theInstance = new PasswordSynchStoreMonitor();
			}
		}
		return theInstance;
	}

	/**
	 * Starts the thread, meaning, activates the embedded inner class
	 * PasswordSynchStoreMonitorThread.
	 */
	void startThread() {
		// A Thread can be started only once, so a stopped one is replaced.
		if (thread.shouldStop) {
			thread = new PasswordSynchStoreMonitorThread();
		}
		thread.start();
	}

	/**
	 * Stops the thread, meaning, deactivates the embedded inner class
	 * PasswordSynchStoreMonitorThread.
	 */
	void stopThread() {
		// The flag ends the loop if the thread is busy with housekeeping. The interrupt wakes it
		// if it is asleep, and run then returns.
		thread.shouldStop = true;
		thread.interrupt();
	}

	/**
	 * This is called when the garbage collector determines that there are no more references
	 * to the enclosing object.
	 */
	@Override
	public void finalize() {
		// Interrupts a still-running monitor thread, which then returns from run.
		if (thread.isAlive()) {
			thread.interrupt();
		}
	}

	/**
	 * This PasswordSynchStoreMonitorThread looks for expired PasswordSynch records on a predefined
	 * heart beat interval and purges them by using the PasswordSynchStoreManager.
	 */
	private class PasswordSynchStoreMonitorThread extends Thread {

		/**
		 * True when the thread should stop, false otherwise.
		 */
		public volatile boolean shouldStop = false;

		/**
		 * Constructor. Creates a new PasswordSynchStoreMonitorThread.
		 */
		public PasswordSynchStoreMonitorThread() {
			super();
			/**
			 * Daemon thread, doesn't block application exit.
			 */
			setDaemon(true);
		}

		/**
		 * Runs the thread.
		 */
		@Override
		public void run() {

			// This method is called when you issue the statement t.start(),
			// where t is a thread. That causes the virtual machine to start
			// another thread in which to execute t without blocking the
			// current thread.
			final String methodName = "run";

			// default heartbeat for this thread in seconds
			long heartbeat = 3600; // seconds --> 1 hr

			// Housekeeping runs before the first sleep, so a cleanup happens immediately on start.
			while (!shouldStop) {

				PasswordSynchStoreManager manager = null;
				try {
					// login as the system user since this is not a servlet thread
					// but something that is forked.
					LoginHelper.gInstance().loginAsSystemUser();

					// Get the PasswordSynchStoreManager remote interface.
					PasswordSynchStoreManagerHome home = (PasswordSynchStoreManagerHome) EJBFactory.getHome(
							"enroleejb.PasswordSynchStoreManagerHome", PasswordSynchStoreManagerHome.class);
					manager = home.create();

					// Perform the housekeeping operations.
					manager.removeExpired();
					manager.removeUnsuccessful();

				} catch (NamingException e) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
				} catch (RemoteException e) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
				} catch (CreateException e) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
				} finally {
					// The session bean is released on every cycle, whether or not housekeeping
					// succeeded.
					if (manager != null) {
						try {
							manager.remove();
						} catch (RemoteException e) {
							traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
						} catch (RemoveException e) {
							traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
						}
					}
				}

				/**
				 * This try-catch block determines the heartbeat of the PasswordSynchStoreMonitor
				 * thread based on the property
				 * enrole.PasswordSynchStoreMonitor.heartbeat (in hours) and defaults to 1 hour (3600 sec)
				 *
				 */
				try {
					// The property is re-read each cycle, so a change applies from the next sleep.
					// The value is in hours: "2" gives 7200 seconds. Values below 1, non-numeric
					// text, or a removed property keep the previous heartbeat, not necessarily
					// 3600.
					String pwdHeartbeat = PropertiesManager.gInstance().getProperty("enrole",
							"enrole.PasswordSynchStoreMonitor.heartbeat");

					if (pwdHeartbeat != null) {
						Long pwdBeat = new Long(pwdHeartbeat);

						if (pwdBeat.longValue() >= 1) {
							// convert to seconds
							heartbeat = (pwdBeat.longValue() * 3600);
						}
					}

				} catch (Exception e) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Using heart beat value " + heartbeat
							+ " seconds.");
				}

				// create a random delay for the thread so it doesn't pound against other threads.
				// between 0 and 5 seconds.
				Random rnd = new Random();
				// Adds 0 to 4999 ms to spread the runs, so heartbeat 3600 sleeps between 3,600,000
				// and 3,604,999 ms.
				long rnd_delay = rnd.nextInt(5000);

				try {
					/**
					 * The thread sleeps for duration = heartbeat (in milliseconds) + rnd_delay
					 * (in milliseconds).
					 */
					sleep((heartbeat * 1000) + rnd_delay);
				} catch (InterruptedException e) {

					// An interrupt during sleep always ends the thread, whether or not shouldStop
					// was set.
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);

					// Interrupting the thread while it sleeps
					// causes the thread to terminate.
					return;
				}
			}
		}
	}
}
