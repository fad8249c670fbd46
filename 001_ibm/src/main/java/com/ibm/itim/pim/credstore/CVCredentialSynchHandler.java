/*
 * Directory synchronization handler whose only effective action is delete, which removes the
 * stored password kept under the DN of the deleted entry. The DN is parsed and lowercased to form
 * the key. The secret store comes from a static, lazily created provider shared by all instances.
 * Store failures arrive as ITIMException and are traced and rethrown as
 * DataSynchronizationException; create, update and the other callbacks do nothing.
 */
package com.ibm.itim.pim.credstore;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.synchservices.DirectoryObjectSynch;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.ldap.util.DN;
import com.ibm.ldap.util.DNParserFactory;
import com.ibm.ldap.util.DNParserInterface;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Properties;

public class CVCredentialSynchHandler implements DirectoryObjectSynch {
	/**
	 * Null until the first delete; a failed factory call leaves it null, so the next call retries.
	 */
	private static SecretDataProvider secretDataProvider = null;
	
	private static final String CLASS_NAME = CVCredentialSynchHandler.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CVCredentialSynchHandler.class);
	
	protected Properties syncProperties;
	
	public CVCredentialSynchHandler()
	{
		syncProperties = new Properties();
	}

	/**
	 * Creation needs no action here, and neither does the ignoreDupKey overload.
	 */
	public void create(ObjectProfile objprofile, String dn,
			AttributeValues attvals) throws DataSynchronizationException {

	}

	public void delete(ObjectProfile objProfile, String dn,
			AttributeValues attrsToDelete) throws DataSynchronizationException 
	{
		final String methodName = "delete";
		try {
			SecretDataProvider dataProvider= getSecretDataProvider();
	        DNParserInterface dnParser = DNParserFactory.getDNParser();   	    
	        DN thisDN = dnParser.createDN(dn);
	        
	        // The key is the parsed DN's string form in lowercase, so a DN whose string form is
	        // "CN=Ann,O=Org" is looked up as "cn=ann,o=org".
	        String this_dn = thisDN.toString().toLowerCase();
	   		dataProvider.removePassword(this_dn);
		} catch (ITIMException ex) {
			throw traceAndCreateDataSynchException(ex, methodName);
		}
		
	}

	public void update(ObjectProfile objprofile, String dn,
			Collection<AttributeChangeOperation> attNameAndOps)
			throws DataSynchronizationException {
	}
	
	/** 
	 * Traces the exception and returns new instance of the DataSynchronizationException, that contains the
	 * messageId and the parameters.
	 * 
	 * @param e Exception to trace
	 * @param methodName Name of the method to use in tracing
	 * @return new instance of the DataSynchronizationException
		
	 */
	private DataSynchronizationException traceAndCreateDataSynchException(
			Exception e, String methodName) {
		final StandardExceptionParameters params = new StandardExceptionParameters(e);
		traceException(methodName, e, params.getMessage());
		return new DataSynchronizationException(params.getMessageId(), params
				.getTokens(), e);
	}
	
	/**
	 * Traces at DEBUG_MIN; a null message is replaced by an empty string.
	 */
	private void traceException(final String methodName, final Exception e, final String additionalInfo) {
		traceLogger.exception(Level.DEBUG_MIN,
				CLASS_NAME,
				methodName,
				e,
				additionalInfo == null ? "" : additionalInfo);
	}
	
	private SecretDataProvider getSecretDataProvider() throws DataSynchronizationException {
		final String methodName = "getSecretDataProvider";
		// The if governs only the try statement; the return below runs on every call and hands
		// back the cached provider.
		if (secretDataProvider == null)
			try {
				SecretDataProviderFactory factory = new SecretDataProviderFactory();
				secretDataProvider = factory.getSecretDataProvider();			} 
			catch (ITIMException ex) {
				throw traceAndCreateDataSynchException(ex, methodName);
			}
			return secretDataProvider;
	}

	/**
	 * Returns the instance's own Properties object, which starts empty; callers see and change
	 * that same object.
	 */
	public Properties getProperties() {
		return syncProperties;
	}
	
	/**
	 * no action 
	 */
	public void closeConnection() {
		//no action
	}

	/**
	 * Always false, so no attribute is reported as needing synchronization.
	 */
	public boolean isSynchAttribute(ObjectProfile objprofile, String dn,
			Collection<AttributeValue> attvals) throws DataSynchronizationException 
	{
		return false;
	}

	public void create(ObjectProfile objProfile, String dn, AttributeValues attributes,
			boolean ignoreDupKey) throws DataSynchronizationException 
	{
		
	}
	
}
