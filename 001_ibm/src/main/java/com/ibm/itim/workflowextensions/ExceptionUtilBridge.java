/*
 * Implements IExceptionUtil by forwarding both constructResult overloads to ExceptionUtil's static
 * methods. This lets callers hold an interface instance instead of calling the static methods
 * directly.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.type.ProcessResult;

public class ExceptionUtilBridge implements IExceptionUtil {
	@Override
	public ProcessResult constructResult(ITIMException itime) throws RetryException {
		// A RetryException thrown by ExceptionUtil passes straight through to the caller.
		return ExceptionUtil.constructResult(itime);
	}

	@Override
	public ProcessResult constructResult(RemoteServicesException rse) {
		return ExceptionUtil.constructResult(rse);
	}
}
