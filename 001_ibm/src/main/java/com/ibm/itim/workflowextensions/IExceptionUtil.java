/*
 * Declares the two conversions of an extension's failure into a process result, one for each
 * exception type; only the ITIMException form may throw RetryException instead of returning.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.type.ProcessResult;

/**
 * Turns the failures of extensions into their process results.
 */
public interface IExceptionUtil {
	ProcessResult constructResult(ITIMException itime) throws RetryException;

	ProcessResult constructResult(RemoteServicesException rse);
}
