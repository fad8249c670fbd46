/*
 * Runs one bulk import of access data: the CSV bytes in the process details are parsed into
 * entries, a loader chosen by entity type applies them, and the parse and import messages are
 * merged and rendered for the requestor's locale. The outcome is read from the process row in
 * BulkProcessStore, where abort sets a flag. That row is deleted through the process manager once
 * the import ends, whether it succeeded or failed.
 */
package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.common.BulkProcessResult;
import com.ibm.itim.dataservices.model.bulk.BulkProcessStore;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.util.csv.access.AccessBulkLoadEntry;
import com.ibm.itim.util.csv.access.AccessBulkLoadException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;

import javax.naming.NamingException;

/**
* Imports the access data of a bulk process from CSV content and applies it to the access entities.
*
*/
public class BulkImport {
    private static final String CLASS_NAME = BulkImport.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(BulkImport.class);

 /**
 * Imports the access data of a bulk process from CSV content and applies it to the access entities.
 *
 * @param processDetails Details of the import process.
 * @param signedToken The signed authentication information of the requestor.
 *
 * @return Information on the processed bulk load, including its outcome and messages
 *
 * @throws ApplicationException if the data cannot be read or imported
 */
    public static BulkProcessInfo process(BulkProcessDetails processDetails, AuthenticationObject signedToken) throws ApplicationException {
        BulkProcessInfo processInfo = null;
        // The process data must hold the raw CSV bytes, since it is cast straight to a byte array.
        byte[] csvData = (byte[])processDetails.getData();
        byte[] messagesData = null;
        AccessCSVImporter csvImporter = new AccessCSVImporter(processDetails.getProcessId());
        try {
            // Problems the importer records rather than throws are read back from it on the next
            // line; the entries that parsed go on to the loader.
            Collection<AccessBulkLoadEntry> records = csvImporter.importEntities(csvData, processDetails.getEntityType(), processDetails.getProcessId());
            Collection<AccessBulkLoadException> parsingMessages = csvImporter.getMessages();

            AccessBulkLoadImpl accessBulkLoad = null;
            // Picks the loader for the entity type; each one is constructed with this process id.
            switch(processDetails.getEntityType())
            {
                case SERVICE:
                    accessBulkLoad = new ServiceAccessBulkLoadImpl(processDetails.getProcessId());
                    break;
                case ROLE:
                    accessBulkLoad = new RoleAccessBulkLoadImpl(processDetails.getProcessId());
                    break;
                case GROUP:
                    accessBulkLoad = new GroupAccessBulkLoadImpl(processDetails.getProcessId());
                    break;
            }
            accessBulkLoad.importAccessBulkLoadEntries(records, signedToken);
            Collection<AccessBulkLoadException> importMessages = accessBulkLoad.getMessages();
            // A HashSet merges both lists, so equal messages collapse into one and the order of
            // lines is not kept; a null or empty list is skipped.
            Collection<AccessBulkLoadException> messages = new HashSet<AccessBulkLoadException>();
            if(parsingMessages != null && ! parsingMessages.isEmpty()){
            	messages.addAll(parsingMessages);
            }
            if(importMessages != null && ! importMessages.isEmpty()){
            	messages.addAll(importMessages);
            }
            messagesData = AccessBulkLoadUtils.getString(messages, processDetails.getLocale());
            processInfo = new BulkProcessInfo(processDetails.getProcessId());
            BulkProcessResult.Outcome outcome = BulkProcessResult.Outcome.SUCCESS;
            // The abort flag is read before the finally block deletes the row, so an aborted run
            // reports ABORTED even though the loader returned normally.
            if(isMarkedAbort(processDetails.getProcessId())){
            	outcome = BulkProcessResult.Outcome.ABORTED;
            }
            BulkProcessResult result = new BulkProcessResult(outcome, null, messagesData);
            processInfo.setResult(result);
        }
        catch(AccessBulkLoadException e)
        {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "process", e, "Failed to import access data.");
            // Import failures keep their own message id and tokens, while I/O failures are
            // translated through StandardExceptionParameters instead.
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        }
        catch (IOException e)
        {
            traceAndThrowException("process", "Failed to read import access data from file. Message: " + e.getMessage(), e);
        }
        finally
        {
        	// Runs on success and on failure alike and removes the process row; if it throws, that
        	// exception replaces any already thrown from the try block.
        	cleanup(processDetails.getProcessId());
        }

        // Only reached after the try completes, because both catch paths always throw.
        return processInfo;
    }
    /**
     * Sends an info marked for deletion to the manager's updateProcess, which deletes the row
     * instead of updating it when that mark is set.
     */
    private static void cleanup(long processId) throws ApplicationException{
    	BulkProcessInfo processInfo = new BulkProcessInfo(processId);
    	processInfo.markDelete();
    	AccessBulkLoadUtils.getBulkProcessManager().updateProcess(processInfo);
    }

    /**
     * Database and naming failures become ApplicationException through the helper, which always
     * throws, so the final false is reached by no path and only satisfies Java's return rule.
     */
    private static boolean isMarkedAbort(long processId) throws ApplicationException {
        try
        {
        	return BulkProcessStore.readProcess(processId).isMarkedAbort();
        }
        catch (SQLException e)
        {
            traceAndThrowException("isMarkedAbort", "Failed to query database. Message: " + e.getMessage(), e);
        }
        catch (NamingException e)
        {
            traceAndThrowException("isMarkedAbort", "Failed to connect to database. Message: " + e.getMessage(), e);
        }
        return false;
    }


    /**
     * Logs at DEBUG_MIN and always throws an ApplicationException whose message id and tokens come
     * from StandardExceptionParameters.
     */
    protected static void traceAndThrowException(String methodName, String msg, Exception e) throws ApplicationException
    {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, msg);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
    }

}
