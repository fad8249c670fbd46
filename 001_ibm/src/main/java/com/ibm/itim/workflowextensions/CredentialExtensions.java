package com.ibm.itim.workflowextensions;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.pim.CredentialLeaseManagerImpl;
import com.ibm.itim.apps.pim.CredentialManagerImpl;
import com.ibm.itim.apps.pim.GlobalCredentialSettingManagerImpl;
import com.ibm.itim.apps.provisioning.PasswordRuleException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.dataservices.model.pim.CredentialFactory;
import com.ibm.itim.dataservices.model.pim.CredentialLease;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseFactory;
import com.ibm.itim.dataservices.model.pim.CSVBatchLoadForSAStore;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.orchestration.AbstractOrchestrationContext;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.Orchestrator;
import com.ibm.itim.orchestration.workflow.WorkflowOrchestrationContext;
import com.ibm.itim.pim.credstore.CredentialException;
import com.ibm.itim.pim.credstore.SecretDataProvider;
import com.ibm.itim.pim.credstore.SecretDataProviderFactory;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.util.PasswordHelper;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.util.csv.impl.ParserImpl;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.ProcessManager;
import com.ibm.itim.workflow.model.WorkflowProcessEntity;
import com.ibm.itim.workflow.model.type.ProcessResult;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Vector;

/**
 * Workflow extension methods for credential vault, lease and account password operations. Each
 * public workflow method turns an ITIMException into a ProcessResult through ExceptionUtil rather
 * than throwing it. The context must be set first, through the constructor or setContext, because
 * most methods call ctx.
 */
public class CredentialExtensions {
	
	private ExecutionContext ctx = null;

	/**
	 * Default constructor.
	 * 
	 */
	public CredentialExtensions() {
		super();
	}
	/**
	 * Constructor with ExecutionContext object.
	 *
	 */
	public CredentialExtensions(ExecutionContext ctx) {
		super();
		setContext(ctx);
	}	

	/**
	 * Sets the ExecutionContext object
	 * 
	 * @param ctx
	 */
	public void setContext(ExecutionContext ctx) {
		this.ctx = ctx;
	}
	
	/**
	 * Adds a credential to the vault.
	 * @param credential Credential object.
	 * @return ProcessResult object.
	 * @throws RetryException for retry
	 */
	public ProcessResult addToVault(Credential credential, Account account, String password, String isChangePwd) throws RetryException {

		try	{
			int resultStatus = 2;
			String resultSummary = "SS";
			String resultDetail = null;
			OrganizationalContainerEntity containerEntity = null;
			
			/*
			 * Get the credential's parent container from the credential object. 
			 */
			AttributeValue parentDN = credential.getAttribute("erparent");
			// A credential without an erparent attribute leaves containerEntity null, and null is
			// what the manager receives.
			if(parentDN != null){
				containerEntity = getOrgContainerEntity(new DistinguishedName(parentDN.getString()));
			}
			
			// The account is the subject when one is given; otherwise the credential is the
			// subject.
			if(account!=null) {
				ctx.setSubjectData(account);
			} else {
				ctx.setSubjectData(credential);
			}
			// The password parameter arrives encrypted and is decrypted before it reaches the
			// manager.
			String decryptPassword = this.getDecryptedPassword(password);
			
			// The manager's returned status becomes this activity's result status.
			resultStatus = new CredentialManagerImpl().addCredentialToVault(getOrchestrationContext(null), credential, containerEntity, account, decryptPassword, isChangePwd);
			
			return new ProcessResult(resultStatus, resultSummary, resultDetail, null);

		} catch(ITIMException e) {
			return ExceptionUtil.constructResult(e);
		}
	}
	
	/**
	 * Adds the credentials of a shared access bulk load to the vault, then removes the load's rows
	 * (they hold passwords). The load's header row names the credential attribute of each column;
	 * erpassword is the password kept in the vault, erparent the business unit (the tenant's first
	 * organization when the row has none). Each row goes in as addToVault does, with no account.
	 */
	public ProcessResult addBulkLoadToVault(String loadId) throws RetryException {
		try {
			CSVBatchLoadForSAStore store = new CSVBatchLoadForSAStore();
			java.io.Reader data = store.readCSVBatchLoadDataFromDataSource(loadId);
			int added = 0;
			if (data != null) {
				ParserImpl parser = new ParserImpl(data);
				java.util.List<String> header = parser.getNextRecord();
				for (java.util.List<String> row = parser.getNextRecord(); header != null && row != null; row = parser.getNextRecord()) {
					Credential credential = new Credential();
					credential.setUseGlobalSettings(true);
					String password = null;
					for (int i = 0; i < row.size(); i++) {
						String name = header.get(i).trim().toLowerCase(), value = row.get(i).replace("\"\"", "\"");
						if (name.equals("erpassword")) {
							password = value;
						} else if (value.length() > 0) {
							credential.setAttribute(new AttributeValue(name, value));
						}
					}
					if (credential.getAttribute(Credential.CRED_ATTR_NAME) == null) {
						continue;
					}
					AttributeValue parentDN = credential.getAttribute("erparent");
					OrganizationalContainerEntity containerEntity = getOrgContainerEntity(parentDN != null
							? new DistinguishedName(parentDN.getString())
							: new OrganizationalContainerSearch().getRootContainers(ctx.getProcessInfo().getTenantDN()).iterator().next());
					ctx.setSubjectData(credential);
					new CredentialManagerImpl().addCredentialToVault(getOrchestrationContext(null), credential, containerEntity, null, password, "false");
					added++;
				}
			}
			store.deleteRow(loadId);
			return new ProcessResult(2, "SS", added + " credentials added to the vault", null);
		} catch (ITIMException e) {
			return ExceptionUtil.constructResult(e);
		} catch (Exception e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			return ExceptionUtil.constructResult(new CredentialException(sep.getMessageId(), sep.getTokens(), e));
		}
	}

	/**
	 * Deletes a credential from the vault.
	 * @param account Account object.
	 * @return ProcessResult object.
	 * @throws RetryException for retry
	 */
	public ProcessResult deleteFromVault(Account account) throws RetryException {

		try	{
			int resultStatus = 2;
			String resultSummary = "SS";
			String resultDetail = null;
			
			// Get the credential model object from account using account directory object
			AccountEntity accountEntity = new AccountEntity(account);
			
			CredentialEntity credentialEntity = accountEntity.getCredential(); 
			
			// An account with no credential is not an error: nothing is deleted and the default
			// result is still returned.
			if(credentialEntity != null){
				new CredentialManagerImpl().deleteCredentialFromVault(credentialEntity);
			}
			
			return new ProcessResult(resultStatus, resultSummary, resultDetail, null);

		} catch(ITIMException e) {
			return ExceptionUtil.constructResult(e);
		}
	}	
	
	
	/**
	 * Resolves the credential, the account (null when the credential has none) and the lessee from
	 * the lease, then delegates to the four-argument checkin.
	 */
	public ProcessResult checkin(CredentialLease credentialLease) throws RetryException {
		try	{
			CredentialLeaseEntity leaseEntity = getLeaseEntity(credentialLease);
			CredentialEntity credentialEntity = leaseEntity.getCredential();
			Credential credential = (Credential) credentialEntity.getDirectoryObject();
			Account account = null;
			AccountEntity accountEntity = credentialEntity.getAccount();
			if(accountEntity != null){
				account = (Account)accountEntity.getDirectoryObject();
			}
			PersonEntity lesseeEntity = leaseEntity.getLessee();
			Person person = (Person)lesseeEntity.getDirectoryObject();
			return checkin(credentialLease, credential, account, person);
		} catch(ITIMException e) {
			return ExceptionUtil.constructResult(e);
		}
	}
	
	public ProcessResult checkin(CredentialLease credentialLease, Credential credential, Account account, Person person) throws RetryException {
		try {
			int resultStatus = 2;
			String resultSummary = "SS";
			String resultDetail = null;
			
			CredentialLeaseEntity leaseEntity = getLeaseEntity(credentialLease);
			AccountEntity accountEntity = null;
			if(account!=null){
				accountEntity = getAccountEntity(account);
			}
			ctx.setSubjectData(credential);
			ctx.setRequesteeData(person);
			boolean isChangePwd = true;
			// A non-null credential-level reset setting takes precedence; the global setting is
			// consulted only when it is null.
			if (credential.getCredentialSetting().isResetPasswordAtCheckin() != null) {
				isChangePwd = credential.getCredentialSetting().isResetPasswordAtCheckin().booleanValue();
			} else {
				isChangePwd = this.getGlobalSettingManager().isResetPasswordAtCheckin();
			}
			String newPassword = null;
				
			// A password reset needs both an account and the reset flag. In that case the lease is
			// marked inactive, a new password is generated and stored encrypted on the account,
			// and changePassword runs with a callback carrying removeLease=true and the lease DN.
			// Otherwise the lease entry is removed here directly, and the status stays at its
			// default.
			if(accountEntity != null && isChangePwd) {
				if(credentialLease.isActive()) {
					setLeaseInactive(credentialLease);
				}
				newPassword = generatePassword(accountEntity, person.getDistinguishedName());
				setPasswordToAccount(account, newPassword);
				ManageCredentialCallback callback = getCredentialCallback(true, credentialLease.getDistinguishedName().getAsString());
				Orchestrator acctOrchestrator = getOrchestrator(accountEntity);
				acctOrchestrator.executeOperation("changePassword", getChgPwdOperationparam(), getOrchestrationContext(callback));
				resultStatus = 1;
			} else {
				leaseEntity.remove();
			}
			return new ProcessResult(resultStatus, resultSummary, resultDetail, null);
		} catch(ITIMException e) {
			return ExceptionUtil.constructResult(e);
		} catch (SQLException e){
        	// The SQLException can only come from the global settings lookup. It is wrapped in a
        	// CredentialException so it reaches the same ExceptionUtil path as the other failures.
        	StandardExceptionParameters sep = new StandardExceptionParameters(e);
        	CredentialException ce = new CredentialException(sep.getMessageId(), sep.getTokens(), e);
            return ExceptionUtil.constructResult(ce);
		}
	}
	
	/**
	 * Checks out a credential.
	 * @param credential Credential object
	 * @param credentialLease CredentialLease object
	 * @param account Account object
	 * @return ProcessResult object.
	 * @throws RetryException for retry
	 */
	
	public ProcessResult checkout(Credential credential, CredentialLease credentialLease, Account account, Person lessee) throws RetryException {	
		try	{
			int resultStatus = 2;
			String resultSummary = "SS";
			String resultDetail = null;				
			ctx.setSubjectData(credential);
			
			long timeSubmitted = 0L;
			ProcessManager pMgr = new ProcessManager();
			// The root process is used, not the current one, so the delay covers the whole request
			// from its submission.
			WorkflowProcessEntity wpEntity = pMgr.getProcess(ctx.getProcessInfo().getRootProcessID());			
			timeSubmitted = wpEntity.getValueObject().getTimeStarted().getTime();
			
			// The lease is shifted by the time between request submission and now, and its
			// creation time is set to now. For example, if the request started at 10:00 with
			// expiry 12:00 and this runs at 10:15, the expiry becomes 12:15.
			Calendar cal = Calendar.getInstance();
			long timeNow  = cal.getTime().getTime();			
			long leaseExpTime = credentialLease.getExpirationTime().getTime();
			
			credentialLease.setCreateTime(cal.getTime());
			leaseExpTime += timeNow - timeSubmitted;
			cal.setTimeInMillis(leaseExpTime);
			credentialLease.setExpirationTime(cal.getTime());			
						
			
			DistinguishedName userDN = ctx.getProcessInfo().getRequester().getDistinguishedName();
			SystemUserSearch sysUserSearch = new SystemUserSearch();
			SystemUserEntity userEntity = sysUserSearch.lookup(userDN);
			userEntity.getOwner();
			new CredentialEntity(credential);
			
			CredentialLeaseManagerImpl credentialLeaseManager = new CredentialLeaseManagerImpl();
			// The checkout is recorded against the process requester's DN.
			credentialLeaseManager.checkoutCredential(userDN, credential, account, credentialLease,true);
														
			return new ProcessResult(resultStatus, resultSummary, resultDetail, null);

		} catch(ITIMException e) {
			return ExceptionUtil.constructResult(e);
		}
	}
	
	/**
	 * 
	 * This function deletes a credential model object from directory
	 * 
	 * @param credential
	 * @throws ITIMException
	 */
    public void delete(Credential credential) throws ITIMException {
    	// Dependent policies and leases that refer to the credential are handled before the
    	// credential entry itself is removed.
    	CredentialEntity credentialEntity = new CredentialEntity(credential);
    	CredentialManagerImpl credImpl = new CredentialManagerImpl();
    	credImpl.updateOrRemoveDependentPolicies(credentialEntity.getDistinguishedName());
    	CredentialLeaseManagerImpl leaseImpl = new CredentialLeaseManagerImpl();
    	leaseImpl.removeCredentialLease(credential.getDistinguishedName());
    	credentialEntity.remove();
    }
    
	/**
	 * Connects an Account to a Credential.
	 * @param credential Credential object
	 * @param account Account object
	 * @return ProcessResult object.
	 * @throws RetryException for retry
	 */
	
	public ProcessResult connect(Credential credential, Account account, String password, String isChangePwd) throws RetryException {
		
		try	{
			int resultStatus = 2;
			String resultSummary = "SS";
			String resultDetail = null;			
			ctx.setSubjectData(credential);
			CredentialEntity credEntity = this.getCredentialEntity(credential);
			AccountEntity accountEntity  = getAccountEntity(account);
			credEntity.connect(accountEntity);
			//To update the credential on setting Exclusive / Non Exclusive only.
			CredentialManagerImpl credMgrImpl = new CredentialManagerImpl();
			// The entry is updated again only when the credential is explicitly exclusive and
			// carries a password-reset attribute.
			if(credMgrImpl.isCredentialExplicitlySetToExclusive(credential)){
				AttributeValue av = credential.getAttribute(Credential.CRED_ATTR_PASSWORD_RESET);
				if (av != null){
					credEntity.update();
				}
			} 
			String decryptPassword = this.getDecryptedPassword(password);
			
			// Only a case-insensitive "true" requests a change; null or any other value means no
			// change. The callback here carries no lease to remove, and the status becomes 1
			// because the change is handed to the orchestrator.
			if (isChangePwd != null && isChangePwd.equalsIgnoreCase("true")) {
				setPasswordToAccount(account, decryptPassword);
				ManageCredentialCallback callback = getCredentialCallback(false, null);
				Orchestrator acctOrchestrator = getOrchestrator(accountEntity);
				acctOrchestrator.executeOperation("changePassword", getChgPwdOperationparam(), getOrchestrationContext(callback));
				resultStatus = 1;	
			} else if (password != null && password.length() != 0) {
				registerPassword(credEntity.getDistinguishedName().getAsString(), decryptPassword);
			}
			
			return new ProcessResult(resultStatus, resultSummary, resultDetail, null);
		} catch(ITIMException e) {
			return ExceptionUtil.constructResult(e);
		}
	}
	
    /**
	 * 
	 * This function returns a credential entity object for credential model object passed
	 * 
	 * @param cred
	 * @return
	 */
    protected CredentialEntity getCredentialEntity(Credential cred) {
    	return new CredentialEntity(cred);
    }
    
    /**
     * Stores the password as UTF-8 bytes under the given credential key.
     */
    protected void registerPassword(String credentialKey,String password) throws ITIMException {
        try {
            SecretDataProvider provider =
                new SecretDataProviderFactory()
                    .getSecretDataProvider();
            provider.registerPassword(
                credentialKey,
                password.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
        	
        }
    }
    
	/**
	 * UTF-8 is a charset every Java platform must support, so the null return through the catch is
	 * not reached in practice.
	 */
	protected byte[] getEncryptedPwd(String password) {
		byte[] encrypted = null;
		try {
			encrypted = EncryptionManager.getInstance().encrypt(password.getBytes("UTF-8"));
		}
		catch(UnsupportedEncodingException e) {
		}
		return encrypted;
	}
	
	protected String getDecryptedPassword(String encryptedText) {
		return EncryptionManager.getInstance().decrypt(encryptedText);
	}
	
	/**
	 * Returns the instance of RemoteServicesAdapter
	 * 
	 * @param ctx
	 * @return
	 */
	protected RemoteServicesAdapter getRemoteServicesAdapter(ExecutionContext ctx) {
		return new RemoteServicesAdapter(ctx);
	}
	
	/**
	 * Returns the account entity
	 * 
	 * @param account
	 * @return
	 */
	protected AccountEntity getAccountEntity(Account account){
		return new AccountEntity(account);
	}
	
	/**
	 * Returns the lease entity
	 * 
	 * @param lease
	 * @return
	 */
	protected CredentialLeaseEntity getLeaseEntity(CredentialLease lease){
		return new CredentialLeaseEntity(lease);
	}
	
	/**
	 * Returns the credential factory
	 * 
	 * @return factory
	 */
	protected CredentialFactory getCredentialFactory() {
		return new CredentialFactory();
	}
	
	/**
	 * Returns the credential call back object
	 * 
	 * @param removeLease boolean for removing lease
	 * @param leaseDN String representation for lease DN
	 * @return
	 */
	protected ManageCredentialCallback getCredentialCallback(boolean removeLease, String leaseDN) {
		return new ManageCredentialCallback(removeLease, leaseDN);
	}
	
	/**
	 * Returns the object of Orchestrator for AccountEntity object
	 * 
	 * @param acctEntity entity of one account
	 * @return orchestor object
	 * @throws OrchestrationException If an error occurs in creating the Orchestrator object
	 */
	protected Orchestrator getOrchestrator(AccountEntity acctEntity) throws OrchestrationException {
		return new Orchestrator(acctEntity);
	}
	
	/**
	 * Returns the object array with values for setting the reconcile and operation Status of the operation before sending the
	 * password change request
	 * 
	 * @return object with reconcile and operation values
	 */
	protected Object[] getChgPwdOperationparam() {
	   // The values are strings and are passed positionally with the changePassword operation, so
	   // their order matters.
	   return new Object[] {"false", "0"};
	}
	
	/**
	 * Sets the specified plainPassword as the new password in account.
	 * 
	 * @param account to change password
	 * @param plainPassword new password to be set
	 */
	protected void setPasswordToAccount(Account account, String plainPassword){
		account.setPassword(getEncryptedPwd(plainPassword));
	}
	
	protected String generatePassword(AccountEntity account, DistinguishedName personDN) throws ApplicationException, PasswordRuleException {
		String password = null;
		// genPassword takes a collection of accounts; here it holds only this one account.
		Collection<AccountEntity> col = new Vector<AccountEntity>(1);
		col.add(account);
	    password = PasswordHelper.genPassword(col, null);
		return password;
	}
	
	/**
	 * Returns the orchestration context
	 * 
	 * @param callbackHandler manage credential callback object can be null
	 * @return orchestration context
	 */
	protected AbstractOrchestrationContext getOrchestrationContext(ManageCredentialCallback callbackHandler) {          
        // Ties the orchestrated operation to the current process and activity IDs. A callback is
        // attached only when one is given.
        WorkflowOrchestrationContext wfCtx = new WorkflowOrchestrationContext(ctx.getProcessId(), ctx.getActivityId(), false, null);
        if (callbackHandler != null) {
        	wfCtx.setCallback(callbackHandler);
        }
        return wfCtx;       
	}
	
	/**
	 * Create the lease for given person 
	 * and returns the lease distinguished name
	 * 
	 * @param personEntity
	 * @param credEntity
	 * @param lease
	 * @return
	 * @throws ModelCommunicationException
	 * @throws ModelCreationException
	 * @throws ApplicationException
	 * @throws ModelIntegrityException
	 * @throws ObjectNotFoundException
	 */
	protected DistinguishedName createLease(PersonEntity personEntity, CredentialEntity credEntity, CredentialLease lease) throws ModelCommunicationException, ModelCreationException, ApplicationException, ModelIntegrityException, ObjectNotFoundException {
		CredentialLeaseFactory leaseFactory = getCredentialLeaseFactory();
		CredentialLeaseEntity leaseEntity = leaseFactory.create(credEntity, personEntity, lease);
		return leaseEntity.getDistinguishedName();
	}

	/**
	 * Returns the credential lease factory object
	 * 
	 * @return
	 */
	protected CredentialLeaseFactory getCredentialLeaseFactory() {
		return new CredentialLeaseFactory();
	}
	
	/**
	 * Sets the lease status to inactive.
	 * 
	 * @param lease
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 */
	protected void setLeaseInactive(CredentialLease lease) throws ModelCommunicationException, ObjectNotFoundException {
		// The stored status is the enum ordinal, so reordering the STATUS constants changes the
		// integer written for INACTIVE. The update writes the change to the directory immediately.
		AttributeValue statusAttr = new AttributeValue(CredentialLease.LEASE_ATTR_STATUS, (Integer) null);
		statusAttr.setSingleValue(new Integer(CredentialLease.STATUS.INACTIVE.ordinal()));
		lease.setAttribute(statusAttr);
		CredentialLeaseEntity entity = new CredentialLeaseEntity(lease);
		entity.update();
	}

	/**
	 * Retrieve the global credential settings
	 * 
	 * @return CredentialSetting
	 * @throws ApplicationException
	 * @throws SQLException
	 */
	protected GlobalCredentialSetting getGlobalSettingManager() throws ApplicationException, SQLException {
		return new GlobalCredentialSettingManagerImpl().getGlobalCredentialSettings();
	}

	protected OrganizationalContainerEntity getOrgContainerEntity(DistinguishedName containerDName) throws ObjectNotFoundException, ModelCommunicationException{
		OrganizationalContainerEntity containerEntity = null;
		try {
			OrganizationalContainerSearch containerSearch = new OrganizationalContainerSearch();
	        containerEntity = containerSearch.lookup(containerDName);
	        containerSearch = null;
     	} catch(ObjectNotFoundException e) {
     		throw e;
        } catch(ModelCommunicationException e) {
        	throw e;
        }
		return containerEntity;
	}	
	
}
