/*
 * Answers whether a requester may read one attribute of a directory entry by delegating to
 * AccessAuthority with the fixed operation code "r". The requester is set once by a constructor,
 * either given directly or looked up by DN through SystemUserSearch, and is then used together
 * with a single AccessAuthority for every check. The overload that takes a DN string first
 * resolves the target through getTargetEntity, which chooses a person or account lookup based on
 * the obligation type. Each caught model exception is logged at DEBUG_MIN and turned into null or
 * false, so callers see a denial instead of an exception.
 */
package com.ibm.itim.auditing;

import com.ibm.itim.accesscatalog.AccessRequestSubmit.Request.Operation.IObligationData.Type;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class ObligationACICheck {

	private static final String CLASS_NAME = ObligationACICheck.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger( CLASS_NAME );
	/**
	 * Stays null when the DN constructor's lookup fails; it is still passed unchanged to every
	 * AccessAuthority call.
	 */
	private SystemUserEntity requester = null;
	private AccessAuthority accessAuthority = null;



	public SystemUserEntity getRequester() {
		return requester;
	}

	public void setRequester(SystemUserEntity requester) {
		this.requester = requester;
	}

	public ObligationACICheck( SystemUserEntity requester ) {
		setRequester( requester );
		accessAuthority = new AccessAuthority();
	}

	/**
	 * A failed requester lookup does not throw here: the constructor completes and leaves
	 * requester null.
	 */
	public ObligationACICheck( DistinguishedName requesterDN )  {
		SystemUserEntity requester = getRequesterEntity( requesterDN );
		this.requester = requester;
		accessAuthority = new AccessAuthority();
	}

	/**
	 * This overload adds a custom class name, so the check goes through the container entity
	 * rather than a resolved target.
	 */
	public boolean isAttributeReadOperationAllowed(Type obligationType, DirectoryObjectEntity containerEntity, String customClass, String attributeName) {
		try {
			boolean result = accessAuthority.isAttributeOperationAllowed( requester, containerEntity, customClass, attributeName, "r" );
			return result;
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		} catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		}
		
		// Reached only after a caught exception, so any lookup or communication failure reads as
		// "not allowed".
		return false;
	}

	/**
	 * Use this overload when the target entity is already loaded, to avoid the lookup done by the
	 * DN-string variant.
	 */
	public boolean isAttributeReadOperationAllowed(Type obligationType, DirectoryObjectEntity targetEntity, String attributeName) {
		try {
			return accessAuthority.isAttributeOperationAllowed( requester, targetEntity, attributeName, "r" );
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		} catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		}
		return false;
	}

	public boolean isAttributeReadOperationAllowed(Type obligationType, String targetDN, String attributeName) {
		// May be null, either for an obligation type other than person or account modification or
		// when the lookup failed; it is passed on unchanged.
		DirectoryObjectEntity targetEntity = getTargetEntity( obligationType, targetDN );
		try {
			return accessAuthority.isAttributeOperationAllowed( requester, targetEntity, attributeName, "r" );
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		} catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		}
		return false;
	}

	/**
	 * MODIFY_PERSON leads to a person search and MODIFY_ACCOUNT to an account search; any other
	 * type, including null, returns null without any lookup, because the constant's equals call is
	 * false for null.
	 */
	protected DirectoryObjectEntity getTargetEntity(Type obligationType, String targetDN) {
		if (Type.MODIFY_PERSON.equals(obligationType)) {
			return getPersonEntity( targetDN );
		} else if (Type.MODIFY_ACCOUNT.equals(obligationType)) {
			return getAccountEntity( targetDN );
		}
		return null;
	}


	private DirectoryObjectEntity getAccountEntity(String accountDN) {
		try {
			AccountSearch accountSearch = new AccountSearch();
			// The string is wrapped in a DistinguishedName before the lookup; a missing account
			// ends in the ObjectNotFoundException branch and a null result.
			AccountEntity account = accountSearch.lookup( new DistinguishedName(accountDN) );
			return account;
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		}
		return null;
	}

	private DirectoryObjectEntity getPersonEntity(String personDN) {
		try {
			PersonSearch personSearch = new PersonSearch();
			// Same pattern as the account lookup, but through PersonSearch, so an account DN
			// passed here is not resolved as an account.
			PersonEntity person = personSearch.lookup( new DistinguishedName(personDN) );
			return person;
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		}
		return null;
	}

	/**
	 * Catches only communication and not-found failures; the caller receives null and stores it as
	 * the requester.
	 */
	private SystemUserEntity getRequesterEntity(DistinguishedName requesterDN) {
		try {
			SystemUserSearch systemUserSearch = new SystemUserSearch();
			SystemUserEntity requester = systemUserSearch.lookup(requesterDN);
			return requester;
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, e.getLocalizedMessage(), e);
		}
		return null;
	}

}
