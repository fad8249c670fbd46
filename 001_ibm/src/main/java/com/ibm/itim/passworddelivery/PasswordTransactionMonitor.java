package com.ibm.itim.passworddelivery;

import java.util.Timer;
import java.util.TimerTask;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * Removes the password pickup transactions older than their tenant's expiration period, at start
 * and then every hour (the period is counted in hours).
 */
public class PasswordTransactionMonitor {

	private static final String CLASS_NAME = PasswordTransactionMonitor.class.getName();

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	private static final long PERIOD = 60L * 60 * 1000;

	private static Timer timer;

	public static synchronized void start() {
		if (timer != null) {
			return;
		}
		timer = new Timer("PasswordTransactionMonitor", true);
		timer.schedule(new TimerTask() {
			public void run() {
				try {
					PasswordTransactionManager.getInstance().removeExpiredTransactions();
				} catch (Exception e) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", e);
				}
			}
		}, 0, PERIOD);
	}

	public static synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
