/*
 * Transactional directory synchronization handler that defers password removal until commit. Each
 * delete only records the DN. Commit obtains a secret data provider from a new factory and removes
 * the password for every recorded DN, while rollback discards them. Pending DNs are per-instance
 * state, so one instance must see the deletes and the commit or rollback of the same transaction.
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
import com.ibm.itim.synchservices.Transactional;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

public class CVCredentialTransactionalSynchHandler implements
		DirectoryObjectSynch, Transactional {

	private static final String CLASS_NAME = CVCredentialTransactionalSynchHandler.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CVCredentialTransactionalSynchHandler.class);
	/**
	 * Holds the last pending DN per instance. DNs of earlier deletes before commit are kept in
	 * m_earlierDNs, so all of them are removed.
	 */
	private String m_credentialDN = null;
	private final List<String> m_earlierDNs = new ArrayList<String>();
	protected Properties syncProperties= null;
	
	public CVCredentialTransactionalSynchHandler()
	{
		syncProperties = new Properties();
	}
	
	public void create(ObjectProfile objProfile, String dn, AttributeValues attributes)
			throws DataSynchronizationException {

	}

	/**
	 * Remembers the DN; the password is removed when the transaction commits.
	 */
	public void delete(ObjectProfile objProfile, String dn, AttributeValues attributes)
			throws DataSynchronizationException {
		// Deleting A and then B before commit leaves A in m_earlierDNs and B as current; commit
		// then removes A, then B. A DN deleted twice is recorded twice and removed twice.
		if (m_credentialDN != null)
			m_earlierDNs.add(m_credentialDN);
		m_credentialDN = dn;
		
	}


	/**
	 * Nothing happens when no delete was recorded. DNs go to the provider exactly as received, and
	 * earlier DNs are removed first, in the order they were deleted.
	 */
	private void delete() throws DataSynchronizationException 
	{
		final String methodName = "delete";
		try {
			if (m_credentialDN != null)
			{
				SecretDataProviderFactory providerfactory = new SecretDataProviderFactory();
				SecretDataProvider provider = providerfactory.getSecretDataProvider();
				for (String earlierDN : m_earlierDNs)
					provider.removePassword(earlierDN);
				provider.removePassword(m_credentialDN);
			}
		} catch (ITIMException ex) {
			throw traceAndCreateDataSynchException(ex, methodName);
		}finally{
			m_credentialDN = null;
			m_earlierDNs.clear();
		}
	}
	
	public void update(ObjectProfile objProfile, String dn,
			Collection<AttributeChangeOperation> attList)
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
	
	private void traceException(final String methodName, final Exception e, final String additionalInfo) {
		traceLogger.exception(Level.DEBUG_MIN,
				CLASS_NAME,
				methodName,
				e,
				additionalInfo == null ? "" : additionalInfo);
	}
	
	/**
	 * No setup is needed; state is gathered by delete calls.
	 */
	public void begin() throws DataSynchronizationException 
	{
		
	}

	public void commit() throws DataSynchronizationException {
		delete();
	}

	public void rollback() throws DataSynchronizationException {
		// Drops all pending DNs without touching the store.
		m_credentialDN = null;
		m_earlierDNs.clear();
	}

	/**
	 * Returns the instance's own, initially empty Properties object.
	 */
	public Properties getProperties() {
		return syncProperties;
	}

	/**
	 * no action 
	 */
	public void closeConnection()
	{
		//no action
	}
	
	/**
	 * Always false; no attribute needs synchronization.
	 */
	public boolean isSynchAttribute(ObjectProfile objProfile, String dn,
			Collection<AttributeValue> attributes) throws DataSynchronizationException {
		return false;
	}

	public void create(ObjectProfile objProfile, String dn, AttributeValues attributes,
			boolean ignoreDupKey) throws DataSynchronizationException {
		
	}

}
