package com.ibm.itim.workflowextensions;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.util.XMLExceptionUtil;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.type.ProcessResult;

/**
 * Turns the failures of extensions into their process results: a failure ("SF") or a warning
 * ("SW") whose description is the failure's message as XML, to be shown in the user's language.
 */
public class ExceptionUtil {

	public static ProcessResult constructResult(ITIMException itime) throws RetryException {
		return new ProcessResult("SF", XMLExceptionUtil.toXML(itime.getMessageId(), itime.getTokens()), null);
	}

	public static ProcessResult constructResult(RemoteServicesException rse) {
		return new ProcessResult("SF", XMLExceptionUtil.toXML(rse.getMessageId(), rse.getTokens()), null);
	}

	public static ProcessResult constructWarningResult(ITIMException itime) {
		return new ProcessResult("SW", XMLExceptionUtil.toXML(itime.getMessageId(), itime.getTokens()), null);
	}
}
