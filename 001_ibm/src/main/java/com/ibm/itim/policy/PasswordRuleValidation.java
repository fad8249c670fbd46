package com.ibm.itim.policy;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.I18NMessage;
import com.ibm.itim.util.PasswordHelper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.passwordrules.provisioning.ProvisioningValidationInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the concrete implementation of an ProvisioningValidationInfo.
 */ 
public class PasswordRuleValidation implements ProvisioningValidationInfo 
{
	/**
	 * Constructs an PasswordRuleValidation object for use in verifying the password policy for
	 * the given account.
	 * @param account the account to use with this object
	 * @param requesterDN the requester of the invocation
	 * @throws ModelCommunicationException if an unrecoverable communication error occurs.
	 * @throws ModelIntegrityException if a requested resource is not found or can not be otherwise made available to the caller.
	 **/
	public PasswordRuleValidation(final AccountEntity account, 
			final DistinguishedName requesterDN)
	throws ModelCommunicationException, ModelIntegrityException 
	{
		// Runs the account constructor first, so its exceptions still propagate; only the
		// requester lookup below is allowed to fail quietly.
		this(account);

		if (null != requesterDN)
		{
			try
			{
				// The stored requester DN is the DN of the person who owns the system user, not
				// the DN passed in. If there is no system user, no owner, or the lookup throws,
				// getRequesterDN() returns null.
				final SystemUserEntity sUserEntity = PasswordHelper.getSystemUserEntity(requesterDN);	
				if (null != sUserEntity)
				{
					final PersonEntity pEntity = sUserEntity.getOwner();
					if (null != pEntity)
					{
						m_requesterDN = pEntity.getDistinguishedName();
					}
				}
			}
			catch (final ModelIntegrityException mie)
			{
				// We'll just continue as we're not going to be able to get the requester DN
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "PasswordRuleValidation", mie);
			}
			catch (final ModelCommunicationException mce)
			{
				// We'll just continue as we're not going to be able to get the requester DN
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "PasswordRuleValidation", mce);
			}
			catch (final ApplicationException ape)
			{
				// We'll just continue as we're not going to be able to get the requester DN
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "PasswordRuleValidation", ape);
			}
		}
	}

	/**
	 * Constructs an PasswordRuleValidation object for use in verifying the password policy for
	 * the given account.
	 * @param account the account to use with this object
	 * @throws ModelCommunicationException if an unrecoverable communication error occurs.
	 * @throws ModelIntegrityException if a requested resource is not found or can not be otherwise made available to the caller.
	 **/
	public PasswordRuleValidation(final AccountEntity account)
	throws ModelCommunicationException, ModelIntegrityException 
	{
		final Account acc = (Account)account.getDirectoryObject();

		// Get the uid and ownershipType from the Account
		m_uid = acc.getUserId();
		m_ownershipType = acc.getOwnershipType();


		// get the historical Passwords and copy them to
		// the arraylist for getPasswordHistory call
		final Collection list = acc.getHistoricalPasswords();
		// The history is copied into a new list, and getPasswordHistory() hands out this copy
		// rather than the account's collection.
		m_passwordlist = new ArrayList(list);

		// when the password was last changed and by whom
		m_lastPswdChanged = acc.getDatePasswordLastChanged();
		
		final AttributeValue av1 = acc.getAttribute("erpasswordlastchangedby");
		// The last-changed-by DN is set only when the attribute has a non-empty value. Otherwise
		// it stays null.
		if ((av1 != null) && (!av1.isValueEmpty())) {
			m_lastPswdChangedBy = new DistinguishedName(av1.getString());
		}  
				

		// From the account, get the owner
		PersonEntity pEntity = null;
		try {
			pEntity = account.getOwner();
		}
		catch (final ObjectNotFoundException onfe) {
			// the owner entry is gone: the account is orphaned
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "PasswordRuleValidation", onfe);
		}

		// An orphaned account cannot be validated, so construction fails here with a localized
		// message that carries the uid. The uid and history are read before this check, but the
		// object is never returned.
		if (pEntity == null) {
			// the account has no owner (orphaned account)
			final String [] userIdArgs = { m_uid };
			final I18NMessage i18NMessage = new I18NMessage("tmsMessages");
			final String msg = i18NMessage.getMessage(ERROR_UPDATING_ORPHANED_ACCOUNT, userIdArgs);
			throw new ModelIntegrityException(msg);
		}

		final Person owner = (Person)pEntity.getDirectoryObject();

		Service service = null;
		try {
			// A missing service is tolerated. SERVICE_ATTRIBUTES is then left out of the context,
			// and getContext("SERVICE_ATTRIBUTES") returns null.
			service = (Service) account.getService().getDirectoryObject();
		}
		catch (final ObjectNotFoundException onfe) {
			// non critical - log it and continue
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "PasswordRuleValidation", onfe);
		}

		m_userName = owner.getName();
		m_userDN   = owner.getDistinguishedName();
		// Sized for the three attribute sets stored under the keys below.
		m_contextData = new HashMap(3);
		m_contextData.put("ACCOUNT_ATTRIBUTES", acc.getAttributes());
		m_contextData.put("OWNER_ATTRIBUTES", owner.getAttributes());
		if (service != null) {
			m_contextData.put("SERVICE_ATTRIBUTES", service.getAttributes());
		}
	}

	/* 
	 * Builds the validation info from a map of prepared values.
	 */
	public PasswordRuleValidation(final HashMap validationAttributes)
	{
		// Values are cast straight from the map, so an entry of the wrong type throws
		// ClassCastException. A missing key leaves the field null. This constructor never sets the
		// ownership type or the password history, so those getters return null.
		m_uid = (String)validationAttributes.get("uid");
		m_userName = (String)validationAttributes.get("name");
		m_userDN = (DistinguishedName)validationAttributes.get("OWNER_DN");

		final DistinguishedName requesterDN = (DistinguishedName)validationAttributes.get("REQUESTER_DN");
		// Resolved the same way as in the account-plus-requester constructor: the requester's
		// owning person, or null on any failure.
		if (null != requesterDN)
		{
			try
			{
				final SystemUserEntity sUserEntity = PasswordHelper.getSystemUserEntity(requesterDN);	
				if (null != sUserEntity)
				{
					final PersonEntity pEntity = sUserEntity.getOwner();
					if (null != pEntity)
					{
						m_requesterDN = pEntity.getDistinguishedName();
					}
				}
			}
			catch (final ModelIntegrityException mie)
			{
				// We'll just continue as we're not going to be able to get the requester DN
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "PasswordRuleValidation", mie);
			}
			catch (final ModelCommunicationException mce)
			{
				// We'll just continue as we're not going to be able to get the requester DN
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "PasswordRuleValidation", mce);
			}
			catch (final ApplicationException ape)
			{
				// We'll just continue as we're not going to be able to get the requester DN
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "PasswordRuleValidation", ape);
			}
		}

		m_lastPswdChanged = (Date)validationAttributes.get("PASSWORD_LAST_CHANGED_DATE");
		final Object lastChangedBy = validationAttributes.get("PASSWORD_LAST_CHANGED_BY");
		if (lastChangedBy != null){
			// Any non-null value is accepted and parsed from its toString() form.
			this.m_lastPswdChangedBy = new DistinguishedName(lastChangedBy.toString());
		} 
		
		// Each attribute set is added only when present, so absent keys and null values both read
		// back as null from getContext.
		m_contextData = new HashMap(3);
		final Object ownerAttributes = validationAttributes.get("OWNER_ATTRIBUTES");
		if (null != ownerAttributes)
		{
			m_contextData.put("OWNER_ATTRIBUTES", ownerAttributes);
		}
		final Object serviceAttributes = validationAttributes.get("SERVICE_ATTRIBUTES");
		if (null != serviceAttributes)
		{
			m_contextData.put("SERVICE_ATTRIBUTES", serviceAttributes);
		}
		final Object accountAttributes = validationAttributes.get("ACCOUNT_ATTRIBUTES");
		if (null != accountAttributes)
		{
			m_contextData.put("ACCOUNT_ATTRIBUTES", accountAttributes);
		}
	}

	/* 
	 * 
	 * @see com.ibm.passwordrules.provisioning.ProvisioningValidationInfo#getContext(java.lang.String)
	 */
	@Override
	public Object getContext(final String key)
	{
		Object result = null;

		// Returns null for any key that was not stored, including a missing service's attributes.
		if (null != m_contextData)
		{
			result = m_contextData.get(key);
		}

		return result;
	}
	
	/* 
	 * 
	 * @see com.ibm.passwordrules.provisioning.ProvisioningValidationInfo#getPasswordHistory()
	 */
	@Override
	public List getPasswordHistory()
	{
		// The internal list is returned, not a copy, so callers share it. It is null when the
		// object was built from a map.
		return m_passwordlist;
	}

	/* 
	 * 
	 * @see com.ibm.passwordrules.provisioning.ProvisioningValidationInfo#getUserID()
	 */
	@Override
	public String getUserID() 
	{
		return m_uid;
	}

	/* 
	 * 
	 * @see com.ibm.passwordrules.provisioning.ProvisioningValidationInfo#getOwnershipType()
	 */
	@Override
	public String getOwnershipType() {
		return m_ownershipType;
	}

	/* 
	 * 
	 * @see com.ibm.passwordrules.provisioning.ProvisioningValidationInfo#getUserName()
	 */
	@Override
	public String getUserName() {
		return m_userName;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.passwordrules.provisioning.ProvisioningValidationInfo#getRequesterDN()
	 */
	@Override
	public DistinguishedName getRequesterDN() {
		return m_requesterDN;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.passwordrules.provisioning.ProvisioningValidationInfo#getUserDN()
	 */
	@Override
	public DistinguishedName getUserDN() {
		return m_userDN;
	}

	
	/* 
	 * (non-Javadoc)
	 * @see com.ibm.passwordrules.provisioning.ProvisioningValidationInfo#getLastPasswordChangedDate
	 */
	@Override
	public Date getLastPasswordChangedDate() {
		return m_lastPswdChanged;
	}

	@Override
	public DistinguishedName getLastPasswordChangedBy() {
		return m_lastPswdChangedBy;
	}

	
	///////////////////////////////////////////////////////////////////////////
	// private data

	private static final String CLASS_NAME = 
		PasswordRuleValidation.class.getName();

	private static final PDLogger traceLogger = 
		JLogUtil.getTraceLogger(PasswordRuleValidation.class);

	/**
	 * Package-visible, unlike the other fields. It is set only by the account constructor.
	 */
	List m_passwordlist = null;
	private String m_userName = null;

	private DistinguishedName m_requesterDN = null;
	private DistinguishedName m_userDN = null;
	
	private String m_uid = null;
	private String m_ownershipType = null;
	private Map    m_contextData = null;

	// when the password was last changed and by whom
	private Date m_lastPswdChanged = null;
	private DistinguishedName m_lastPswdChangedBy = null;

	private static final String ERROR_UPDATING_ORPHANED_ACCOUNT = "com.ibm.itim.remoteservices.ejb.mediation.AccountRequestHandler.ERROR_UPDATING_ORPHANED_ACCOUNT";

}
