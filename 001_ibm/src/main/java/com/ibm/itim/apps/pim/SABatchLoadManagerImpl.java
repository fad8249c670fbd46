package com.ibm.itim.apps.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.model.CategoryTable;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.model.pim.CSVBatchLoadForSAStore;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.Orchestrator;
import com.ibm.itim.orchestration.UserOrchestrationContext;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.util.csv.BulkLoadEntryException;
import com.ibm.itim.util.csv.BulkLoadParser;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.Date;

import javax.naming.NamingException;

/**
 * Creates orchestration to process batch loads.
 */
public class SABatchLoadManagerImpl {

    private static final String CLASS_NAME = SABatchLoadManagerImpl.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(SABatchLoadManagerImpl.class);

    /**
     * Creates orchestration to process batch load data.
     * 
     * @param userDN - the owner of the submitted orchestration.
     * @param fileData - the batch load data file.
     * @param loadName - the name of the batch load.
     * @param effectiveDate - the schedule date of the orchestration.
     * @return The process id.
     * @throws ApplicationException - exception during the processing.
     */
    public long processBatchLoad(DistinguishedName userDN, byte[] fileData, String loadName, Date effectiveDate)
            throws ApplicationException, SQLException {
        final String methodName = "processBatchLoad";

        // Every catch below rethrows, so the value returned is always the orchestration handle.
        long processId = -1;

        // Validate the headers. Throw exception if there is a problem.
        validateCSVHeaders(fileData);

        // The file data must be written into the database so that it can be passed to the orchestration.
        CSVBatchLoadForSAStore store = new CSVBatchLoadForSAStore();

        // The headers were validated above, before this block, so a file that fails parsing is
        // never written to the store. SQLException from the store is not caught here and reaches
        // the caller unchanged.
        try {
            final String dataStr = new String(fileData, "UTF-8");
            // The length passed is the character count of the decoded string, not the byte count
            // of fileData. These differ for multibyte UTF-8; for example, "é" is 2 bytes but 1
            // character.
            final String loadId = store.writeCSVBatchLoadDataToDataSource(new StringReader(dataStr), dataStr.length());

            // These are positional arguments to the sharedAccessBulkLoad operation, so their order
            // matters.
            Object[] params =
                { loadId, loadName, userDN };

            DITLayoutManager manager = DITLayoutManager.getInstance();
            DITLayout layout = manager.getLayout();
            NamingAuthority namingAuthority = layout.getNamingAuthority();
            // The category, and so the orchestrator, comes from the tenant that owns userDN.
            DistinguishedName tennantDN = namingAuthority.getTenantDN(userDN);
            ObjectProfileCategory globalCategory = CategoryTable.getInstance(tennantDN).getCategory("Global");
            Orchestrator orchestrator = new Orchestrator(globalCategory);
            // effectiveDate sets when the orchestration is scheduled to run.
            UserOrchestrationContext orchestrationCtx = new UserOrchestrationContext(userDN, effectiveDate);

            OperationHandle handle =
                    orchestrator.executeOperation("sharedAccessBulkLoad", params,
                            orchestrationCtx);
            processId = handle.getHandle();
        } catch (NamingException ne) {
            throw traceAndCreateAppException(ne, methodName);
        } catch (ModelIntegrityException mie) {
            throw traceAndCreateAppException(mie, methodName);
        } catch (ObjectNotFoundException onfe) {
            throw traceAndCreateAppException(onfe, methodName);
        } catch (OrchestrationException oe) {
            throw traceAndCreateAppException(oe, methodName);
        } catch (UnsupportedEncodingException uee) {
            throw traceAndCreateAppException(uee, methodName);
        }

        return processId;
    }

    /**
     * Logs the exception and creates an application exception for it.
     * 
     * @param cause - the causing exception.
     * @param methodName - the name of the calling method.
     * @return - the application exception.
     */
    private ApplicationException traceAndCreateAppException(Exception cause, String methodName) {
        StandardExceptionParameters params = new StandardExceptionParameters(cause);

        traceException(methodName, cause, params.getMessage());

        // ObjectNotFoundException is the one cause not chained into the returned exception; it is
        // reported only through its message id and tokens. Every other cause is kept.
        if (cause instanceof ObjectNotFoundException) {
            return new ApplicationException(params.getMessageId(), params.getTokens());
        }

        return new ApplicationException(params.getMessageId(), params.getTokens(), cause);
    }

    private void traceException(String methodName, Exception exception, String additionalInfo) {
        // A null message is logged as an empty string.
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, exception, additionalInfo == null ? ""
                : additionalInfo);
    }

    /**
     * Checks to see if the supplied column headers are valid for a batch load. If not valid an exception is thrown.
     * 
     * @param fileContents - the batch load file data.
     * @throws ApplicationException - the column headers are not valid.
     */
    private void validateCSVHeaders(byte[] fileContents) throws ApplicationException {
        final String methodName = "validateCSVHeaders";

        String fileS = "";

        try {
            // UTF-8 is a charset every Java platform must support, so the catch below is not
            // reached in practice.
            fileS = new String(fileContents, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Reader reader = new StringReader(fileS);

        BulkLoadParser parser = new BulkLoadParser(reader);

        // Rely on the parser to check for valid CSV.
        try {
            parser.parse();
        } catch (IOException e) {
            throw traceAndCreateAppException(e, methodName);
        } catch (BulkLoadEntryException e) {
            throw traceAndCreateAppException(e, methodName);
        } finally {
            // The parser is closed whether parse succeeds or throws.
            parser.close();
        }
    }
}
