package com.ibm.itim.remoteservices.provider.feedx;

import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchCriteria;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.remoteservices.provider.feedx.transform.AttributeValuesMapping;
import com.ibm.itim.remoteservices.provider.feedx.transform.BindingConversion;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * An implementation of the SPI for the CSV notification service.
 */
class CSVFileProvider implements ServiceProvider {

	/** properties key for notification data file path */
	public static final String FILE_PATH = "com.ibm.itim.csvfeed.filePath";
	/**
	 * Message key for I/O failures. Both search and test use it.
	 */
	private static final String CSV_IOEXCEPTION = "com.ibm.itim.remoteservices.provider.notification.CSV_IOEXCEPTION";

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CSVFileProvider.class);
	private static final SystemLog messageLogger = SystemLog.getInstance();
	private static final String CLASS_NAME = CSVFileProvider.class.getName();

	/** The Service Provider information */
    private ServiceProviderInformation serviceProviderInfo;
    /** The attribute value transform */
    private AttributeValuesMapping attrTransform;
    /** The entity DN transform */
    private BindingConversion bindingTransform;

    /**
     * Get a new instance.
     *
     * @param bindingTransform The entity binding transformation
     * @param attrTransform The attribute value transformation
     * @param info The Service Provider Information
     */
    public CSVFileProvider( BindingConversion bindingTransform,
    		AttributeValuesMapping attrTransform,
    		ServiceProviderInformation info )
    {
    	// Keeps references only. The two transforms are handed unchanged to every CSVSearchResults
    	// this provider creates.
    	this.bindingTransform = bindingTransform;
    	this.attrTransform = attrTransform;
        this.serviceProviderInfo = info;
    }

    //
    // Methods related to post requests:
    //

    /**
     * Add an entity.
     *
     * @param entityClass The object class of the entity
     * @param attributes Object attributes
     * @param requestID The request identifier
     * @return The status of the processed request
     */
    public RequestStatus add(String entityClass, AttributeValues attributes, String requestID) 
    {        
    	// throw UnsupportedOperationException
    	throw new UnsupportedOperationException();
    }

    /** 
     * Modify attributes of an entity.
     *
     * @param entityDN DN of entity
     * @param attributeChangeCollection entity attribute changes
     * @param requestID The request identifier
     * @return The status of the processed request
     */
    public RequestStatus modify(String entityDN, AttributeChanges attributeChangeCollection, String requestID) 
    {    	
    	// throw UnsupportedOperationException
    	throw new UnsupportedOperationException();
    }

    /**
     * Delete an entity.
     *
     * @param entityDN DN of entity to be deleted
     * @param requestID The request identifier
     * @return The status of the processed request
     */
    public RequestStatus delete(String entityDN, String requestID) 
    {    	
    	// throw UnsupportedOperationException
    	throw new UnsupportedOperationException();
    }

    /**
     * Suspend an entity.
     *
     * @param entityDN entity DN
     * @param requestID The request identifier
     * @return The status of the processed request
     */
    public RequestStatus suspend(String entityDN, String requestID) 
    {
    	// throw UnsupportedOperationException
    	throw new UnsupportedOperationException();
    }

    /**
     * Un-suspend an entity.
     *
     * @param entityDN entity DN
     * @param newPassword new entity password to set on un-suspension
     * @param requestID The request identifier
     * @return The status of the processed request
     */
    public RequestStatus restore(String entityDN, byte[] newPassword, String requestID) 
    {    	
    	// throw UnsupportedOperationException
    	throw new UnsupportedOperationException();
    }

    /**
     * Change an entity's password.
     *
     * @param entityDN entity DN
     * @param newPassword new entity password
     * @param requestID The request identifier
     * @return The status of the processed request
     */
    public RequestStatus changePassword(String entityDN, byte[] newPassword, String requestID) 
    {        
    	// throw UnsupportedOperationException
    	throw new UnsupportedOperationException();
    }

    //
    // Methods related to get requests:
    //

    /**
     * Search for entities matching the given criteria.
     *
     * @param searchCriteria search criteria
     * @param requestID The request identifier
     * @return A collection of entities that match the search criteria
     */
    public SearchResults search( SearchCriteria searchCriteria, String requestID) 
    {
    	final String METHOD_NAME = "search";
    	traceLogger.text (Level.DEBUG_MAX, CLASS_NAME, 
 			   METHOD_NAME, searchCriteria.toString() );
    	// A missing FILE_PATH property reaches FileInputStream as null. That raises
    	// NullPointerException, not IOException, so the catch below does not handle it.
    	try {
            // Open up an input stream on the file named in the config properties
    		FileInputStream is = 
    			new FileInputStream (this.serviceProviderInfo.getProperties()
    				.getProperty (FILE_PATH));

    		// Create an input stream reader, converting input from UTF-8 to
    		// UCS-2 on the fly
    		BufferedReader isr = 
    			new BufferedReader (new InputStreamReader (is, "UTF-8"));
    		
    		try {
                // The constructor reads the header row at once, so an I/O error in that first read
                // also lands in the catch below.
                CSVSearchResults results = new CSVSearchResults(bindingTransform, attrTransform, isr);
                // From here on the results object owns the reader and closes it in its own
                // close(). Clearing the local stops the finally block from closing a reader still
                // in use. If construction fails, isr is still set and the reader is closed.
                isr = null;
    			return results;
    		}
    		finally {
    			if (isr != null) {
    				isr.close();
    			}
    		}
    		
    	} catch (IOException e) {
    		// Log and issue an appropriate status
    		Object[] param = {e.getMessage() };
    		messageLogger.logError (CLASS_NAME, METHOD_NAME,
    				CSV_IOEXCEPTION, param);
    		// An I/O failure does not throw. It returns an empty result set whose status carries
    		// the error.
    		return new FailedSearchResults(getErrorStatus (METHOD_NAME, e));
    	}
    }

    //
    // Other methods in the public API
    //

    /**
     * For a "test connection" operation, check that the repository file is
     * accessible.
     * 
     * @return true if successful.
     * @throws RemoteServicesException 
     */
    public boolean test() throws RemoteServicesException {
    	// Only opens and closes the file, without reading it. An empty or malformed file still
    	// passes.
    	String pathname = this.serviceProviderInfo.getProperties()
    		.getProperty (FILE_PATH);

    	try {
    		FileInputStream is = new FileInputStream (pathname);
    		is.close();
    		// If it works, then we're done.
    		return true;

    	} catch (IOException e) {
    		// If open or close fails, return false
    		traceLogger.text (Level.DEBUG_MIN, CLASS_NAME, 
    			"test", "IOException trying to open file "
    			+ "\"" + pathname + "\" for input: "
    			+ e.getMessage() );
    		Object[] param = {e.getMessage() };
    		messageLogger.logError (CLASS_NAME, "search",
    				CSV_IOEXCEPTION, param);

    		// An I/O failure reports false rather than throwing.
    		return false;
    	}
    }

    /**
     * Verify the given entity's password.
     *
     * @param entityDN An entity's DN
     * @param password user's password
     * @return True if the password is correct
     */
    public boolean verifyPassword(String entityDN, byte[] password) throws RemoteServicesException { 
    	// Always false, whatever the DN or password.
    	traceLogger.text (Level.DEBUG_MIN, CLASS_NAME, 
    		"verifyPassword", "Method not implemented");
        return false;
    }

    /**   
     * Gets the service provider information
     *
     * @return ServiceProviderInformation
     */
    public ServiceProviderInformation getServiceProviderInfo() {
        return this.serviceProviderInfo;
    }

    /**
     * Creates and returns a standard RequestStatus object.
     * @param methodName is the method name where the exception occur
     * @param e is the occurred Exception
     * @return a RequestStatus object
     */
    protected RequestStatus getErrorStatus( String methodName, Exception e ) {
        // Every error status has the same shape: UNSUCCESSFUL with PROCESSING_ERROR. The message
        // id and tokens come from the exception.
        traceLogger.exception ( Level.DEBUG_MIN, CLASS_NAME, methodName, e );
        StandardExceptionParameters params = new StandardExceptionParameters(e);
        RequestStatus status = new RequestStatus ( RequestStatus.UNSUCCESSFUL,
            RequestStatus.PROCESSING_ERROR,
            params.getMessageId(),
            params.getTokens() );
        return status;
    }

}
