/*
 * Builds the values a new-password notification template reads for one account. The constructor
 * first loads the account's user id, owner, service, profile and whether its vaulted credential
 * hides passwords. It then applies the notify-password flag it shares with the new-account
 * context. With the flag on, the password is decrypted and shown unless hidden. With the flag off,
 * it is masked and, unless hidden, stored as a retrieval transaction under a new or given id. The
 * getters return the stored results.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.dataservices.model.pim.CredentialSetting;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.mail.workflow.TemplateWorkflowNewPasswordContext;
import com.ibm.itim.passworddelivery.PasswordTransactionManager;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.workflow.util.ModelObjectHelper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import javax.naming.NamingException;

public class TemplateWorkflowNewPasswordRuntimeContext extends
		WorkflowNewPasswordRuntimeContext implements
		TemplateWorkflowNewPasswordContext {
    private static final PDLogger TRC = JLogUtil.getTraceLogger(TemplateWorkflowNewPasswordRuntimeContext.class);
	private String accountUserId = "[undefined]";
	private String accountPassword = "[undefined]";
	private String accountOwnerName = "[undefined]";
	private String accountServiceName = "[undefined]";
	private String accountServiceProfileName = "[undefined]";
	
	private String transactionId = "0";
	private int passwordExpirePeriod = 0;
	private String baseUrl = "[undefined]";
	/**
	 * Set only by initializeAccountData, when the credential is in the vault and has settings;
	 * otherwise, including on lookup failure, it stays false.
	 */
	private boolean isHidePasswordAccount = false;
    
    public TemplateWorkflowNewPasswordRuntimeContext(
			                      ExecutionContext ctx,
                                  DistinguishedName accountDn,
		                          byte[] newPassword, Long tranId) {
    	
    	super(ctx,accountDn, newPassword);
    	boolean isSendPwd = TemplateWorkflowNewAccountRuntimeContext.getNotifyPasswordFlag();
    	this.baseUrl = TemplateWorkflowNewAccountRuntimeContext.getBaseUrl();
        // Must run before the branches below, because they read isHidePasswordAccount.
        initializeAccountData(accountDn);
        if(isSendPwd) { 
        	// A hidden-password credential is masked even when the notify flag allows sending
        	// passwords, and no decryption is done.
        	if(isHidePasswordAccount) {
        		this.accountPassword = TemplateWorkflowNewAccountRuntimeContext.EMPTY_PASSWORD;
        		newPassword = TemplateWorkflowNewAccountRuntimeContext.EMPTY_PASSWORD.getBytes();
        	}else {        		
	   			EncryptionManager e = EncryptionManager.getInstance(); 
				// Uses the same context string as the new-account context: the account DN followed
				// by ":erpassword".
				newPassword = e.decrypt(newPassword, accountDn + ":" + "erpassword"); 
		        try {
					this.accountPassword = new String(newPassword, "UTF-8");
				} 
		        catch (UnsupportedEncodingException e1) {
					// On a decoding failure the exception is only traced, and accountPassword
					// keeps "[undefined]".
					TRC.exception(Level.DEBUG_MIN, this, "TemplateWorkflowNewPasswordRuntimeContext", e1);
				}
        	}
		} 
        else {
        	try {
        		// Hidden-password accounts get no transaction, so transactionId stays "0" and
        		// passwordExpirePeriod stays 0.
        		if(!isHidePasswordAccount) {
	   				long id = 0;
					// A tranId of 0 lets the manager allocate the id. A nonzero id such as 17 is
					// passed through, so transactionId becomes "17".
					if(tranId.longValue() == 0) {			
						id = PasswordTransactionManager.getInstance().createTransaction(
                                      accountDn, 
                                      new String(newPassword, "UTF-8"), 
                                      ctx.getProcessId(),
                                      ctx.getActivityId());
			        				this.transactionId = Long.toString(id);
					}else {
						PasswordTransactionManager.getInstance().createTransaction(
                                      accountDn, 
                                      new String(newPassword, "UTF-8"), 
                                      ctx.getProcessId(),
                                      ctx.getActivityId(),tranId);
						this.transactionId = Long.toString(tranId);
					}
					// The expiry period comes from the account's tenant, or 0 when that lookup
					// fails.
					this.passwordExpirePeriod = TemplateWorkflowNewAccountRuntimeContext.getPasswordRetrievalExpirationPeriod(accountDn);
				}
			} 
        	catch (UnsupportedEncodingException e) {
        		TRC.exception(Level.DEBUG_MIN, this, "TemplateWorkflowNewPasswordRuntimeContext", e);
			}
			catch (SQLException e) {
				TRC.exception(Level.DEBUG_MIN, this, "TemplateWorkflowNewPasswordRuntimeContext", e);
			}
			catch (NamingException e) {
				TRC.exception(Level.DEBUG_MIN, this, "TemplateWorkflowNewPasswordRuntimeContext", e);
			}
			// Set after the try block, so the password is masked whether or not the transaction
			// was created.
			this.accountPassword = TemplateWorkflowNewAccountRuntimeContext.EMPTY_PASSWORD;
			newPassword = TemplateWorkflowNewAccountRuntimeContext.EMPTY_PASSWORD.getBytes();
        }
    }

	/**
	 * The fields are set in order. A lookup exception stops the remaining assignments, so values
	 * set earlier stay and the later fields keep their placeholders.
	 */
	private void initializeAccountData(DistinguishedName dn) {
		AccountEntity accountEntity;
		try {
			accountEntity = ModelObjectHelper.getAccount(dn);
			
			this.accountUserId = accountEntity.getDirectoryObject().getName();
			this.accountOwnerName = accountEntity.getOwner().getDirectoryObject().getName();
			this.accountServiceName = accountEntity.getService().getDirectoryObject().getName();
			this.accountServiceProfileName = accountEntity.getService().getDirectoryObject().getProfileName();
			if(accountEntity.isCredentialInVault()) {
                CredentialEntity credEntity = accountEntity.getCredential();
                if(credEntity != null) {
                	Credential cred = (Credential)credEntity.getDirectoryObject();
                	CredentialSetting credSettings = cred.getCredentialSetting();
                	if(credSettings != null)
                	{
                		isHidePasswordAccount = credSettings.isHidePasswordEnable();
                	}
                }
			}
		} catch (ModelIntegrityException e) {
			TRC.exception(Level.DEBUG_MIN, this, "initAccountOwnerName", e);
		} catch (ModelCommunicationException e) {
			TRC.exception(Level.DEBUG_MIN, this, "initAccountOwnerName", e);
		} catch (ObjectNotFoundException e) {
			TRC.exception(Level.DEBUG_MIN, this, "initAccountOwnerName", e);
		}
	}

	@Override
	public String getAccountUserId() {
		return this.accountUserId;
	}

	@Override
	public String getAccountServiceName() {
		return this.accountServiceName;
	}

	@Override
	public String getAccountServiceProfileName() {
		return this.accountServiceProfileName;
	}

	@Override
	public String getAccountPassword() {
		return this.accountPassword;
	}

	@Override
	public String getAccountOwnerName() {
		return this.accountOwnerName;
	}

	@Override
	public String getTransactionId() {
		return this.transactionId;
	}

	@Override
	public int getPasswordExpirePeriod() {
		return this.passwordExpirePeriod;
	}

	@Override
	public String getPasswordRetrievalUrl() {
		// Appends the transaction id to the shared base URL, giving "0" as the id when no
		// transaction was made.
		return this.baseUrl + this.transactionId;
	}

}
