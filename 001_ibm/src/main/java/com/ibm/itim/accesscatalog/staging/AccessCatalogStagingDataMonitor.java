package com.ibm.itim.accesscatalog.staging;

import com.ibm.itim.accesscatalog.staging.dao.AuthorizedAccessCatalogStagingDAO;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Random;

/**
 * Maintains the access catalog staging.
 * This class is a singleton.
 *
 */
public class AccessCatalogStagingDataMonitor
{
	/**
	 * Created once by getInstance() and never reset; start() after stop() runs a new thread.
	 */
	private static AccessCatalogStagingDataMonitor		theInstance	= null;

	private PolicyAnalysisDataMonitorThread	thread		= new PolicyAnalysisDataMonitorThread();

	private static final String			CLASS_NAME	= AccessCatalogStagingDataMonitor.class.getName();
	private static final PDLogger		traceLogger	= JLogUtil.getTraceLogger(CLASS_NAME);

	private AccessCatalogStagingDataMonitor()
	{

	}

	/**
	 * Starts the thread that periodically removes stale staging data.
	 */
	public static void start()
	{
		getInstance().startThread();
	}

	/**
	 * Stops the thread that periodically removes stale staging data.
	 */
	public static void stop()
	{
		getInstance().stopThread();
	}

	//
	// implementation of singleton pattern
	//

	// Lazily creates the single instance.
	static AccessCatalogStagingDataMonitor getInstance()
	{
		// Checked again inside the lock so that two threads racing here create only one instance.
		if ( theInstance == null )
		{
			synchronized ( AccessCatalogStagingDataMonitor.class )
			{
				if ( theInstance == null )
				{
					theInstance = new AccessCatalogStagingDataMonitor();
				}
			}
		}

		return theInstance;
	}

	void startThread()
	{
		// A Thread can be started only once, so a stopped one is replaced.
		if ( thread.shouldStop )
		{
			thread = new PolicyAnalysisDataMonitorThread();
		}
		thread.start();
	}

	void stopThread()
	{
		// The flag is set before the interrupt so that the loop, woken early from its sleep, sees
		// it and exits instead of starting another pass.
		thread.shouldStop = true;
		thread.interrupt();
	}

	@Override
	public void finalize()
	{
		if ( thread.isAlive() )
		{
			thread.interrupt();
		}
	}

	//
	// Daemon thread that deletes stale staging data at the configured
	// cleanup interval until it is asked to stop.
	private class PolicyAnalysisDataMonitorThread extends Thread
	{
		public volatile boolean shouldStop = false;

		/** constructor. */
		public PolicyAnalysisDataMonitorThread()
		{
			// Daemon, so this thread alone does not keep the JVM running.
			setDaemon( true );
		}

		@Override
		public void run()
		{
			while ( shouldStop == false )
			{
				// Catching Throwable keeps the loop alive after any failure; only shouldStop ends
				// it.
				try
				{
					// reap stale staging data
					try
					{
						AuthorizedAccessCatalogStagingDAO staginDAO = new AuthorizedAccessCatalogStagingDAO();
						staginDAO.deleteStaleData();
					}
					catch ( final Exception e )
					{
						traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "run", e );
					}
					// The interval is in minutes. With the default 15 it is 900 seconds, so the
					// sleep lasts between 900000 and 904999 ms.
					long heartbeat = 60L * AuthAccessCatalogStagingHelper.getStagingCleanupInterval();
					Random rnd = new Random();
					// add a random delay of up to 5 seconds to the interval
					int rndSeconds = rnd.nextInt( 5000 );
					try
					{
						sleep( ( heartbeat * 1000 ) + rndSeconds );
					}
					catch ( final InterruptedException e )
					{
						traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "run", e );
					}

				}
				catch ( Throwable r )
				{
					traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "run", r );
				}
			}

			cleanup();

			return;
		}

		private void cleanup()
		{
		}

	}
}
