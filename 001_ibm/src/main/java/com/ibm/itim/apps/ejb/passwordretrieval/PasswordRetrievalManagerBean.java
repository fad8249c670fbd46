/*
 * Turns stored password transactions into PasswordRetrievalInfo objects that can be sent to a
 * remote client, and closes a transaction once its password has been picked up.
 * getPasswordRetrievalInfos reads every record for a transaction id and fills in account, owner
 * and service details from the directory. getPasswordRetrievalInfo wraps it and returns one
 * record. completeTransaction first logs the pickup through the workflow ProcessManager and only
 * then deletes the transaction.
 */
package com.ibm.itim.apps.ejb.passwordretrieval;

import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.apps.type.PasswordRetrievalInfo;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.passworddelivery.PasswordTransaction;
import com.ibm.itim.passworddelivery.PasswordTransactionManager;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.naming.NamingException;

/**
 * Stateless session bean: the only state is static constants and the logger, so any pooled
 * instance can serve any call.
 */
public class PasswordRetrievalManagerBean extends StatelessSessionBeanBase {

	private static final long serialVersionUID = 5221928763967580636L;

	/**
	 * Used as the exception message when no records are found, and also for SQL and naming
	 * failures, so callers cannot tell these cases apart.
	 */
	private static final String TRANSACTION_NOT_FOUND = "TRANSACTION_NOT_FOUND";

	private static final String ACCOUNT_NOT_FOUND = "ACCOUNT_NOT_FOUND";

	private static final String CLASS_NAME = PasswordRetrievalManagerBean.class.getName();

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	/**
	 * Retrieves the password retrieval information (Single Transaction).
	 *
	 * @param transId
	 *            transaction id
	 * @return PasswordRetrievalInfo
	 */
	public PasswordRetrievalInfo getPasswordRetrievalInfo(long transId) throws AppProcessingException {
		List<PasswordRetrievalInfo> pInfoList = getPasswordRetrievalInfos(transId);
		// Only the first of possibly several records is returned. An empty list results in
		// AppProcessingException.
		if (pInfoList.isEmpty()) {
			throw new AppProcessingException(TRANSACTION_NOT_FOUND);
		}
		return pInfoList.get(0);
	}

	/**
	 * Builds one info object per transaction record, in the order the manager returns them. If
	 * there are no records, the result is an empty list and no exception is thrown;
	 * getPasswordRetrievalInfo turns that case into TRANSACTION_NOT_FOUND.
	 */
	public List<PasswordRetrievalInfo> getPasswordRetrievalInfos(long transId) throws AppProcessingException {

		List<PasswordTransaction> ptransList = null;
		List<PasswordRetrievalInfo> pInfoList = new ArrayList<PasswordRetrievalInfo>();
		try {

			// Lookup transaction information
			PasswordTransactionManager manager = PasswordTransactionManager.getInstance();
			ptransList = manager.getTransactionInfo(transId);

			for (PasswordTransaction pTrans : ptransList) {
				DistinguishedName accountDN = pTrans.getAccountDN();
				long processID = pTrans.getProcessID();
				String password = pTrans.getEncryptedPwd();

				// Parse/Map transaction object to remote-friendly
				// PasswordRetrievalInfo object
				// Lookup account
				AccountEntity account = new AccountSearch().lookup(accountDN);
				// One unresolvable account DN aborts the whole call, and info objects already
				// built for other records are discarded.
				if (account == null) {
					throw new AppProcessingException(ACCOUNT_NOT_FOUND);
				}

				Account accountData = (Account) account.getDirectoryObject();

				PersonEntity owner = account.getOwner();

				String accountName = accountData.getName();
				String accountAttrName = accountData.getNameAttribute();

				// Lookup account's owner
				Person ownerData = (Person) owner.getDirectoryObject();
				ObjectProfile objectProfile = owner.getProfile();
				// This is the name of the attribute that the owner's profile maps to the shared
				// secret. It is passed along with the secret's value so the client knows which
				// attribute the value belongs to.
				String sharedSecretAttr = objectProfile.getMappedAttribute(Person.PERSON_ATTR_SHAREDSECRET);
				String sharedSecret = ownerData.getSharedSecret();

				// Lookup service details
				Service service = ((Service) account.getService().getDirectoryObject());
				String serviceName = service.getName();
				String serviceDesc = service.getDescription();
				String serviceAttrName = service.getNameAttribute();

				// Construct PasswordRetrievalInfo
				PasswordRetrievalInfo pInfo = null;
				// Every record gets the transaction id that was requested, not an id read from the
				// record. The password is passed in the encrypted form read from the transaction.
				pInfo = new PasswordRetrievalInfo(transId, ownerData.getName(), accountDN, accountName, accountAttrName,
						accountData.getName(), password, processID, pTrans.getActivityID(), sharedSecretAttr,
						sharedSecret, serviceName, serviceDesc, serviceAttrName);
				pInfoList.add(pInfo);
			}

			return pInfoList;

		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPasswordRetrievalInfo", e);
			throw new AppProcessingException(TRANSACTION_NOT_FOUND);
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPasswordRetrievalInfo", e);
			throw new AppProcessingException(TRANSACTION_NOT_FOUND);

		} catch (ModelException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPasswordRetrievalInfo", e);
			// Keeps the exception class in the message, e.g. "[<ModelException class name>]
			// <message>".
			throw new AppProcessingException("[" + e.getClass().getName() + "] " + e.getMessage());
		} catch (RuntimeException e) {
			// Runtime exceptions are logged and rethrown unchanged, so the container still handles
			// them as system exceptions.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPasswordRetrievalInfo", e);
			throw e;
		}
	}

	/**
	 * Complete Transaction after it has been retrieved by clients
	 *
	 * @param transId
	 *            transaction ID
	 * @param ownerName
	 *            Account owner's name
	 * @param processId
	 *            Reference Process ID
	 */
	public void completeTransaction(long transId, String ownerName, long processId, long activityId)
			throws AppProcessingException {

		ProcessManagerHome wManagerHome = null;
		ProcessManager wManager = null;

		try {
			// Looks up the workflow ProcessManager home by its JNDI name and creates a session on
			// each call.
			wManagerHome = (ProcessManagerHome) EJBFactory.getHome("wf_ejb.enroleejb.ProcessManagerHome",
					ProcessManagerHome.class);
			wManager = wManagerHome.create();

			// The pickup is logged before the transaction is removed. If logging fails, the
			// transaction stays in place and can be retrieved again.
			wManager.logPasswordPickUp(ownerName, transId, processId, activityId);

			PasswordTransactionManager manager = PasswordTransactionManager.getInstance();
			// If this delete fails after logging succeeded, the pickup is already recorded but the
			// transaction remains.
			manager.removeTransaction(transId);

		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "completeTransaction", e);
			throw new AppProcessingException(e.getMessage());
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "completeTransaction", e);
			throw new AppProcessingException(e.getMessage());
		} catch (RemoteException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "completeTransaction", e);
			throw new EJBException(e.getMessage());
		} catch (CreateException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "completeTransaction", e);
			throw new EJBException(e.getMessage());
		} catch (RuntimeException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "completeTransaction", e);
			throw e;
		}
	}
}
