/*
 * Runs one bulk export. It picks the access bulk-load implementation for the entity type, exports
 * the entries for the given distinguished names as CSV bytes and renders the collected messages in
 * the process locale. Both go into a BulkProcessInfo whose result is SUCCESS, or ABORTED if the
 * process was marked abort. The process record is marked for deletion in a finally block, whether
 * the export returned or threw.
 */
package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.common.BulkProcessResult;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.bulk.BulkProcessStore;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.SQLException;
import java.util.Set;

import javax.naming.NamingException;

public class BulkExport {

	private static final String CLASS_NAME = BulkExport.class.getName();

	private final static PDLogger traceLogger = JLogUtil.getTraceLogger(BulkExport.class);

	public static BulkProcessInfo process(BulkProcessDetails processDetails, AuthenticationObject signedToken) throws ApplicationException {
		BulkProcessInfo processInfo = null;
		try {
			// The process data is expected to be a set of DistinguishedName; the cast is
			// unchecked.
			Set<DistinguishedName> dns = (Set<DistinguishedName>) processDetails.getData();

			// get the bulk load implementation for the entity type
			AccessBulkLoadImpl bulkLoad = null;
			switch (processDetails.getEntityType()) {
			case SERVICE:
				bulkLoad = new ServiceAccessBulkLoadImpl(processDetails.getProcessId());
				break;
			case ROLE:
				bulkLoad = new RoleAccessBulkLoadImpl(processDetails.getProcessId());
				break;
			case GROUP:
				bulkLoad = new GroupAccessBulkLoadImpl(processDetails.getProcessId());
				break;
			default:
				break;
			}
			AccessCSVExporter exporter = new AccessCSVExporter(processDetails.getProcessId());
			byte[] csvData = exporter.exportEntities(bulkLoad.exportAccessBulkEntries(dns, signedToken));
			byte[] messagesData = AccessBulkLoadUtils.getString(bulkLoad.getMessages(), processDetails.getLocale());
			processInfo = new BulkProcessInfo(processDetails.getProcessId());

			BulkProcessResult.Outcome outcome = BulkProcessResult.Outcome.SUCCESS;
			// Abort is checked after the export, so an aborted run still returns the data
			// produced, tagged ABORTED.
			if (isMarkedAbort(processDetails.getProcessId())) {
				outcome = BulkProcessResult.Outcome.ABORTED;
			}
			BulkProcessResult result = new BulkProcessResult(outcome, csvData, messagesData);
			processInfo.setResult(result);
		} finally {
			// Runs on both success and failure; if cleanup throws, that exception replaces
			// whatever the try block threw.
			cleanup(processDetails.getProcessId());
		}

		return processInfo;
	}

	/**
	 * Sends the process manager a fresh BulkProcessInfo holding only the id and the delete mark.
	 */
	private static void cleanup(long processId) throws ApplicationException {
		BulkProcessInfo processInfo = new BulkProcessInfo(processId);
		processInfo.markDelete();
		AccessBulkLoadUtils.getBulkProcessManager().updateProcess(processInfo);
	}

	/**
	 * The final return false is never reached, since traceAndThrowException always throws, but
	 * Java requires a return on that path.
	 */
	private static boolean isMarkedAbort(long processId) throws ApplicationException
	/*	 * This method reads process records and returns if process is marked
	 * abort or not
	 */
	{
		try {
			return BulkProcessStore.readProcess(processId).isMarkedAbort();
		} catch (SQLException e) {
			traceAndThrowException("isMarkedAbort", "Failed to query database. Message: " + e.getMessage(), e);
		} catch (NamingException e) {
			traceAndThrowException("isMarkedAbort", "Failed to connect to database. Message: " + e.getMessage(), e);
		}

		return false;
	}

	/**
	 * Logs the cause at DEBUG_MIN, then throws an ApplicationException built from the message id
	 * and tokens that StandardExceptionParameters derives from the cause.
	 */
	protected static void traceAndThrowException(String methodName, String msg, Exception e) throws ApplicationException {
		traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, msg);
		StandardExceptionParameters sep = new StandardExceptionParameters(e);
		throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
	}

}
