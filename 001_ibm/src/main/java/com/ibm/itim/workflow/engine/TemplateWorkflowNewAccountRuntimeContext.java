/*
 * Builds the values a new-account notification template reads: owner name, user id, service and
 * profile names, password text and a password retrieval transaction. The constructor does every
 * lookup once and stores the results in fields, and the getters only return them. The global
 * notify-password flag picks the delivery mode. When it is on, the password is written into the
 * message unless showPassword is false. When it is off, the password is masked and may instead be
 * stored as a retrieval transaction whose id completes the retrieval URL. The static helpers are
 * also used by the new-password context.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.mail.workflow.TemplateWorkflowNewAccountContext;
import com.ibm.itim.passworddelivery.PasswordTransactionManager;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.util.ISCUtils;
import com.ibm.itim.workflow.util.ModelObjectHelper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import javax.naming.NamingException;

/**
 * This class implements the <code>TemplateWorkflowNewAccountContext</code>
 * interface.
 * @see TemplateWorkflowNewAccountContext
 */
public class TemplateWorkflowNewAccountRuntimeContext extends WorkflowNewAccountRuntimeContext implements
		TemplateWorkflowNewAccountContext {

	private static final String CLASS_NAME = TemplateWorkflowNewAccountRuntimeContext.class.getName();
    private static final PDLogger TRC = JLogUtil.getTraceLogger(TemplateWorkflowNewAccountRuntimeContext.class);

	/**
	 * Each field starts with a placeholder ("[undefined]", "0" or 0) and keeps it when the
	 * matching lookup fails or the branch that sets it is not taken.
	 */
	private String accountOwnerName = "[undefined]";
	private String accountUserId = "[undefined]";
	private String accountServiceName = "[undefined]";
	private String accountServiceProfileName = "[undefined]";
	private String accountPassword = "[undefined]";
	private String transactionId = "0";
	private int passwordExpirePeriod = 0;
	private String baseUrl = "[undefined]";
	
	/**
	 * Mask text used wherever the password must not appear in a message; the new-password context
	 * uses it too.
	 */
	final static String EMPTY_PASSWORD = "********";

    /**
     * Constructs a new <code>TemplateWorkflowNewAccountRuntimeContext</code>
     * object.
     *
     * @param userDistinguishedName The DN of the user whose account was created.
     * @param accountDistinguishedName The DN of the new account.
     * @param accountData The properties of the new account.
     * @param serviceDistinguishedName The DN of the service on which the account resides.
     */
	public TemplateWorkflowNewAccountRuntimeContext(
	                         ExecutionContext ctx,
	                         DistinguishedName userDistinguishedName,
	                         DistinguishedName accountDistinguishedName,
	                         Account accountData,
	                         DistinguishedName serviceDistinguishedName,boolean showPassword, boolean isNewAccountNotification) {
		
		super(ctx, userDistinguishedName, accountDistinguishedName,accountData, serviceDistinguishedName,showPassword,isNewAccountNotification);
		
		// Read from properties on every construction; it decides between sending the password in
		// the message and masked delivery with a retrieval transaction.
		boolean isSendPwd = getNotifyPasswordFlag();
		byte[] passwordBytes = null;
		// Stored before any transaction is made so that getPasswordRetrievalUrl can later append
		// the transaction id.
		this.baseUrl = getBaseUrl();

		this.accountUserId = initAccountUserId(getAccountData());
		this.accountOwnerName = initAccountOwner(userDistinguishedName);
		this.initAccountServiceNameAndProfileName(serviceDistinguishedName);
		passwordBytes = this.initPasswordBytes(getAccountData());
        
		if(isSendPwd) { 
			try { 
				// Only new-account notifications decrypt the stored value, using the account DN
				// followed by ":erpassword" as the context string; otherwise the bytes are used as
				// read.
				if(isNewAccountNotification) {
					EncryptionManager e = EncryptionManager.getInstance(); 
					passwordBytes = e.decrypt(passwordBytes, accountDistinguishedName + ":" + "erpassword"); 
				}
				// A false showPassword masks the password even when the global flag allows sending
				// it.
				if(!showPassword) {
					this.accountPassword = EMPTY_PASSWORD;					
				}else {
					this.accountPassword = (passwordBytes == null) ? EMPTY_PASSWORD : new String(passwordBytes, "UTF-8"); 
				}
			} 
			catch (UnsupportedEncodingException e) {
				// On a decoding failure the exception is only traced, and accountPassword keeps
				// "[undefined]".
				TRC.exception(Level.DEBUG_MIN, this, "TemplateWorkflowNewAccountRuntimeContext", e);
			}
		} 
		else {
			try {
				long id = 0;
				if(showPassword) {
					// A missing erpassword attribute gives a zero-length array, so no transaction
					// is created, transactionId becomes "0" and passwordExpirePeriod stays 0.
					if(passwordBytes != null && passwordBytes.length > 0) {
						id = PasswordTransactionManager.getInstance().createTransaction(
                              getAccountDN(),
                              new String(passwordBytes, "UTF-8"), 
                              ctx.getProcessId(),
                              ctx.getActivityId());
					
					    	this.passwordExpirePeriod = getPasswordRetrievalExpirationPeriod(getAccountDN());
					}
				}
				
				this.transactionId = Long.toString(id);
		        
			}
			catch (UnsupportedEncodingException e) {
				TRC.exception(Level.DEBUG_MIN, this, "TemplateWorkflowNewAccountRuntimeContext", e);
			} catch (SQLException e) {
				TRC.exception(Level.DEBUG_MIN, this, "TemplateWorkflowNewAccountRuntimeContext", e);
			} catch (NamingException e) {
				TRC.exception(Level.DEBUG_MIN, this, "TemplateWorkflowNewAccountRuntimeContext", e);
			}
			// Set after the try block, so the password is masked even when creating the
			// transaction threw.
			this.accountPassword = EMPTY_PASSWORD;
		}
	}
	
	/**
	 * Returns the bytes of the first attribute named "erpassword", matched case-insensitively, or
	 * a zero-length array when there is no match.
	 */
	private byte[] initPasswordBytes(Collection accountData) {
		AttributeValue attributeValue;
		Iterator iterator = accountData.iterator();
		byte[] passwordValue = null;
		while (iterator.hasNext()) {
			attributeValue = (AttributeValue) iterator.next();
			if ("erpassword".equalsIgnoreCase(attributeValue.getName())) {
				passwordValue = attributeValue.getBytes();
				return passwordValue;
			}
		}
		passwordValue = new byte[0];
		return passwordValue;
	}

	/**
	 * Scans the attributes the same way for "eruid" and returns the first match's string value, or
	 * "[undefined]" when none matches.
	 */
	private String initAccountUserId(Collection accountData) {
		AttributeValue attributeValue;
		Iterator iterator = accountData.iterator();
		String userValue = null;
		
		while (iterator.hasNext()) {
			attributeValue = (AttributeValue) iterator.next();
			
			if ("eruid".equalsIgnoreCase(attributeValue.getName())) {
				userValue = attributeValue.getValueString();
				return userValue;
			}
		}
		return "[undefined]";
	}

	/**
	 * A null DN or a failed service lookup leaves both the service name and the profile name at
	 * their placeholders.
	 */
	private void initAccountServiceNameAndProfileName(DistinguishedName dn) {
		DirectoryObject service = null;
		if (dn != null) {
			try {
				service = ModelObjectHelper.getService(dn).getDirectoryObject();
				this.accountServiceName = service.getName();
				this.accountServiceProfileName = service.getProfileName();
			} catch (ModelCommunicationException e) {
				TRC.exception(Level.DEBUG_MIN, this, "initAccountServiceName", e);
			} catch (ObjectNotFoundException e) {
				TRC.exception(Level.DEBUG_MIN, this, "initAccountServiceName", e);
			}
		}
	}

	/**
	 * Returns the owner's directory name, or "[undefined]" when the DN is null or the lookup
	 * fails.
	 */
	private String initAccountOwner(DistinguishedName dn) {
		if (dn != null) {
			try {
				return ModelObjectHelper.getPerson(dn).getDirectoryObject().getName();
			} catch (ModelCommunicationException e) {
				TRC.exception(Level.DEBUG_MIN, this, "initAccountOwner", e);
			} catch (ObjectNotFoundException e) {
				TRC.exception(Level.DEBUG_MIN, this, "initAccountOwner", e);
			}
		}
		return "[undefined]";
	}
	
	@Override
	public String getAccountOwnerName() {
		return this.accountOwnerName;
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
	public String getTransactionId() {
		return this.transactionId;
	}

	@Override
	public int getPasswordExpirePeriod() {
		return this.passwordExpirePeriod;
	}

	@Override
	public String getPasswordRetrievalUrl() {
		// Depends on baseUrl ending in "transactionid=". Transaction 42 gives a URL ending
		// "transactionid=42", and with no transaction the URL ends in "0".
		return this.baseUrl + this.transactionId;
	}
	
	/**
	 * Trims the mail.baseurl property from the enrole.mail properties and appends one of two
	 * retrieval paths, chosen by whether ISC is enabled. If the properties cannot be read, it
	 * returns "[undefined]".
	 */
	static final String getBaseUrl() {
		try {
			boolean isISCEnabled = ISCUtils.isISCEnabled();
			if (isISCEnabled) {
				return PropertiesManager.gInstance().getProperty(
						"enrole.mail", "mail.baseurl").trim() 
						+ "/itim/ui/password/retrieve?transactionid=";
			} else {
				return PropertiesManager.gInstance().getProperty(
						"enrole.mail", "mail.baseurl").trim() 
						+ "/itim/console/getpassword?transactionid=";
			}
		} catch (FileNotFoundException e) {
            TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getBaseUrl", e);
		} catch (IOException e) {
            TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getBaseUrl", e);
		}
		return "[undefined]";
	}
	
	/**
	 * new Boolean(String) is true only for "true", ignoring case, so a missing or different value
	 * gives false, as does a failure to read the properties.
	 */
	static final boolean getNotifyPasswordFlag() {
		try {
			Boolean notifyPassword = new Boolean(PropertiesManager.gInstance()
					.getProperty("enrole", "enrole.workflow.notifypassword"));
			
			return notifyPassword.booleanValue();
		} catch (FileNotFoundException e) {
            TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getNotifyPasswordFlag", e);
		} catch (IOException e) {
            TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getNotifyPasswordFlag", e);
		}
		return false;
	}
    
    /**
     * Goes from the account to its tenant DN, then to the tenant's directory system, and returns
     * that tenant's expiry period. It returns 0 when the account or tenant lookup fails.
     */
    final static int getPasswordRetrievalExpirationPeriod(DistinguishedName accountDn) {
        
        try {
            AccountEntity accountEntity = 
                ModelObjectHelper.getAccount(accountDn);
            DistinguishedName tenantDN = 
                accountEntity.getDirectoryObject().getTenantDN();
            DirectorySystem tenantInfo = 
                (DirectorySystem)ModelObjectHelper.getTenant(tenantDN).getDirectoryObject();
            return tenantInfo.getPasswordRetrievalExpirationPeriod();
        } 
        catch (ModelCommunicationException e) {
            TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getPasswordRetrievalExpirationPeriod", e);
        } catch (ObjectNotFoundException e) {
            TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getPasswordRetrievalExpirationPeriod", e);
        }
        return 0;
    }
}
