/*
 * Implements RepositoryLogger on top of a LogMgr. Each call, errors included, is written as a
 * trace debug message and only when debug tracing is on. A null LogMgr turns every call into a
 * no-op.
 */
package com.ibm.wkplc.listadapter;

import com.ibm.workplace.util.logging.LogMgr;
import com.ibm.wps.wpx.repository.RepositoryLogger;

public class ListRepositoryLogger implements RepositoryLogger {

	private LogMgr _c_logger;
	
	public ListRepositoryLogger(LogMgr logMgr) {
		_c_logger = logMgr;
	}

	public boolean isDebugOn() {
		
		return(_c_logger != null && _c_logger.isTraceDebugEnabled());
	}

	public void debug(String className, String methodName, String msg) {
		if (isDebugOn()) {
			_c_logger.traceDebug(className, methodName, msg);
		}
	}

	public void exception(String className, String methodName,
			Exception ex) {
		if (isDebugOn()) {
			_c_logger.traceDebug(className, methodName, "Exception ", ex);
		}		
	}

	public void exception(String className, String methodName, String msg,
			Exception ex) {
		if (isDebugOn()) {
			_c_logger.traceDebug(className, methodName, "Exception: " + msg, ex);
		}		
	}

	/**
	 * Errors get no separate log level; they appear only as debug trace with an "Error: " prefix.
	 */
	public void error(String className, String methodName, String msg) {
		if (isDebugOn()) {
			_c_logger.traceDebug(className, methodName, "Error: " + msg);
		}		
	}

}
