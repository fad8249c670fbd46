/*
 * Manages bulk processes through their rows in BulkProcessStore, keyed by process id. A row is
 * created first, an import or export is dispatched by process type, progress is read back from the
 * row, and abort sets a flag on it that running work checks. An info marked for deletion makes
 * updateProcess drop the row instead of writing it. Database and naming failures are logged and
 * rethrown as ApplicationException.
 */
package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.common.BulkProcessProgress;
import com.ibm.itim.dataservices.model.bulk.BulkProcessStore;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.SQLException;

import javax.naming.NamingException;

public class BulkProcessManagerImpl  {

    private static final String CLASS_NAME = BulkProcessManagerImpl.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(BulkProcessManagerImpl.class);

    public void createProcess(BulkProcessDetails processDetails) throws ApplicationException {
        try
        {
        	// Only the process id from the details is carried into the new row.
        	BulkProcessStore.createProcess(new BulkProcessInfo(processDetails.getProcessId()));
        }
        catch (SQLException e)
        {
            traceAndThrowException("cleanup", "Failed to query database. Message: " + e.getMessage(), e);
        }
        catch (NamingException e)
        {
            traceAndThrowException("cleanup", "Failed to connect to database. Message: " + e.getMessage(), e);
        }
    }

    public void updateProcess(BulkProcessInfo processInfo) throws ApplicationException{
        try
        {
			// The delete mark takes precedence: a marked info removes the row, and none of its
			// other fields are written.
			if (processInfo.isMarkedDelete()) {
				BulkProcessStore.deleteRow(processInfo.getProcessId());
			} else {
				BulkProcessStore.updateProcess(processInfo);
			}
        }
        catch (SQLException e)
        {
            traceAndThrowException("cleanup", "Failed to query database. Message: " + e.getMessage(), e);
        }
        catch (NamingException e)
        {
            traceAndThrowException("cleanup", "Failed to connect to database. Message: " + e.getMessage(), e);
        }
    }


    public BulkProcessInfo process (BulkProcessDetails processDetails, AuthenticationObject signedToken) throws ApplicationException {
        BulkProcessInfo processInfo = null;

        // Process types other than IMPORT and EXPORT match no case, and null is returned.
        switch(processDetails.getProcessType())
        {
            case IMPORT:
            {
                processInfo = BulkImport.process(processDetails, signedToken );
                break;
            }
            case EXPORT:
            {
                processInfo = BulkExport.process(processDetails, signedToken );
                break;
            }
        }

        return processInfo;
    }

    public BulkProcessProgress provideProgress (long processId) throws ApplicationException{
        try
        {

			BulkProcessInfo info = BulkProcessStore.readProcess(processId);
			// Returns null when no row exists for the id, for example after an import's cleanup
			// has deleted it.
			return (info != null)? info.getProgress(): null;
        }
        catch (SQLException e)
        {
            traceAndThrowException("cleanup", "Failed to query database. Message: " + e.getMessage(), e);
        }
        catch (NamingException e)
        {
            traceAndThrowException("cleanup", "Failed to connect to database. Message: " + e.getMessage(), e);
        }
        // Reached by no path, because the helper in each catch always throws.
        return null;
    }

    public void abort (long processId) throws ApplicationException {
        try
        {
        	// Writes a fresh info holding only the id and the abort mark; the group loader checks
        	// this flag between entries, and BulkImport reports ABORTED when it is set.
        	BulkProcessInfo info = new BulkProcessInfo(processId);
        	info.markAbort();
			BulkProcessStore.updateProcess(info);
        }
        catch (SQLException e)
        {
            traceAndThrowException("cleanup", "Failed to query database. Message: " + e.getMessage(), e);
        }
        catch (NamingException e)
        {
            traceAndThrowException("cleanup", "Failed to connect to database. Message: " + e.getMessage(), e);
        }
    }

    /**
     * Logs and always throws, so each catch clause that calls it ends the method.
     */
    protected static void traceAndThrowException(String methodName, String msg, Exception e) throws ApplicationException
    {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, msg);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
    }

}
