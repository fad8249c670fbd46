/*
 * Runs report data synchronization from the command line and exits with its status code. It first
 * appends a note to SyncData.log naming the trace and message log files taken from the logging
 * properties. It then opens a database connection through DBConnectionMgr and passes it to
 * ReportDataSynchronizer.synchronizeData. The connection is closed whether or not synchronization
 * throws, and the returned code, or 1 on any exception, becomes the process exit status.
 */
package com.ibm.itim.report.data.synchronization.utility;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.File;
import java.io.FileWriter;

public class RunReportDataSync {
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(RunReportDataSync.class);
	private static final String CLASS_NAME = RunReportDataSync.class.getName();

	public static void main(String[] args) {
		final String methodName = "main";
		int returnValue = 1;
		String returnStatus = "ERRORS";

		traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "************* IBM Security Identity Manager Report Data Synchronization Utility Started...");

		try {
			PropertiesManager propertiesManager=  PropertiesManager.gInstance();

			try {               
				//update the data syn log file with trace and msg log file name details
				String loggingDir = propertiesManager.getProperty("enrole.logging", "handler.file.fileDir");
				String traceFile = propertiesManager.getProperty("enrole.logging", "handler.file.trace.fileName");
				String msgFile = propertiesManager.getProperty("enrole.logging", "handler.file.msg.fileName");
				String home_dir = ".";
				// A first argument, if given, replaces the current directory as the folder holding
				// SyncData.log.
				if (args.length != 0) {
					home_dir = args[0];
				}    
				File dataSynclogFile = new File(home_dir+"//SyncData.log");
				if(!dataSynclogFile.exists()) {
					dataSynclogFile.createNewFile();
				}
				// Append mode keeps notes from earlier runs.
				FileWriter fileWriter = new FileWriter(dataSynclogFile, true);
				fileWriter.append("\nIBM Security Identity Manager Report Data Synchronization Utility is writing trace and message information to files "+
						loggingDir+"/"+traceFile+" and "+loggingDir+"/"+msgFile+" respectively.");
				fileWriter.close();

			} catch(Exception e) {
				// Failures while writing this note are only traced and do not stop
				// synchronization.
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, e.getMessage());
			}

			DBConnectionMgr dbConnectionMgr = new DBConnectionMgr(propertiesManager);

			try {
				ReportDataSynchronizer reportDataSynchronizer = new ReportDataSynchronizer(propertiesManager);

				returnValue = reportDataSynchronizer.synchronizeData(dbConnectionMgr.getConnection());
			} finally {
				// Runs even when synchronizeData throws; that exception still reaches the outer
				// catch and sets exit code 1.
				dbConnectionMgr.closeConnection();
			}

		} catch(Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, e.getMessage());
			returnValue = 1;
		}

		// 0 = success, 1 = errors, 2 = warnings
		if (returnValue == 0) {
			returnStatus = "SUCCESS";
		} else if (returnValue == 1) {
			returnStatus = "ERRORS";
		} else if (returnValue == 2) {
			returnStatus = "WARNINGS";
		}

		traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "************* IBM Security Identity Manager Report Data Synchronization completed with " +
				returnStatus + ".");
		// An unlisted code such as 3 matches no branch, so the log keeps "ERRORS" while the
		// process still exits with 3.
		System.exit(returnValue);
	}
}
