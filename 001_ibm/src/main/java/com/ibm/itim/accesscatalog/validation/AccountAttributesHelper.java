/*
 * Works out, for one service within a tenant, which attributes a new-account request must carry,
 * which default values and password it starts with, and what rights a requester holds over each
 * attribute of the requestee's account. The constructor loads the tenant's system configuration
 * once and keeps it with the service and a PasswordActions instance, and the later calls read
 * these. Required attributes combine eruid, an erpassword that depends on the configuration, and
 * the other required attributes of the service's account schema class. Defaults come from policy
 * enforcement analysis, and permissions come from access control, with a separate rule for the
 * password. Failures from the model, schema, policy and encryption layers are logged and rethrown
 * as ValidationException with the cause's message id and tokens.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.utils.PasswordActions;
import com.ibm.itim.accesscatalog.utils.SystemConfigHelper;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.account.AccountManagerBean;
import com.ibm.itim.apps.provisioning.PasswordRuleException;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.HostedService;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.access.AccountHelper;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaClass;
import com.ibm.itim.dataservices.schema.SchemaEntryNotFoundException;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.dynanalysis.AccountAuthority;
import com.ibm.itim.policy.dynanalysis.AnalysisError;
import com.ibm.itim.policy.dynanalysis.NewAccountEnforcement;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisException;
import com.ibm.itim.policy.dynanalysis.ProvisionAccount;
import com.ibm.itim.util.EncryptionException;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AccountAttributesHelper {
    
    private static String CLASS_NAME = AccountAttributesHelper.class.getName();
    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(CLASS_NAME);
    
    private DistinguishedName tenantDN = null;
    /**
     * Fetched in the constructor and read by isPasswordRequired and getPasswordPermission for the
     * password sync, edit and show-generated-password switches.
     */
    private DirectorySystem systemConfig = null;
    private ServiceEntity serviceEntity = null;
    private PasswordActions passwordActions = null;

    /**
     * Either lookup failure is logged at DEBUG_MIN and rethrown as a ValidationException built
     * from the cause's message id and tokens.
     */
    public AccountAttributesHelper(DistinguishedName tenantDN, ServiceEntity serviceEntity) throws ValidationException {
        try{
        	this.tenantDN = tenantDN;
        	this.serviceEntity = serviceEntity;
        	this.passwordActions = new PasswordActions();
            SystemConfigHelper configHelper = new SystemConfigHelper(tenantDN);
            DirectorySystem systemConfig = configHelper.getSystemConfig();
            this.systemConfig = systemConfig;
        } catch(ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "Construtor()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
        } catch(ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "Construtor()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
        }
    }

    /**
     * Returns the required names, computed with forSubmit true, that have no non-empty value in
     * acctAttrs. An attribute present with an empty string still counts as missing. Matching is by
     * exact, case-sensitive name, because both sides are plain String sets. Example: required
     * {eruid, erpassword, cn} and acctAttrs eruid="u1", erpassword="" gives {erpassword, cn}.
     */
    public Set<String> getMissingRequiredAttributes(AttributeValues acctAttrs) throws ValidationException {
	    	Set<String> requiredAttributes = getRequiredAttributes(true);

	    	Set<String> acctAttrNames = new HashSet<String>();
	    AttributeValueIterator ite = acctAttrs.iterator();
        while (ite.hasNext()) {
            AttributeValue attr = ite.next();
            if(attr.getString().length() > 0)
            	acctAttrNames.add(attr.getName());
        }
        // Works because getRequiredAttributes hands back a new HashSet, so removing names does not
        // touch any shared set.
        requiredAttributes.removeAll(acctAttrNames);
		   return requiredAttributes;
    }
    
    /**
     * The set always holds eruid, adds erpassword when isPasswordRequired allows it, and then adds
     * the schema's other required attributes. The four lookup failures are each logged and turned
     * into a ValidationException.
     */
    public Set<String> getRequiredAttributes(boolean forSubmit) throws ValidationException {
    	Set<String> requiredAttributes = new HashSet<String>();
        try {
            requiredAttributes.add("eruid");
            if(isPasswordRequired(forSubmit))
            	requiredAttributes.add("erpassword");
            requiredAttributes.addAll(getOtherRequiredAttibutes());
            return requiredAttributes;
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getRequiredAttributes()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getRequiredAttributes()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		} catch (SchemaEntryNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getRequiredAttributes()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		} catch (SchemaException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getRequiredAttributes()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		}
    }

    /**
     * Reads eruid from the policy-derived defaults, so the whole default analysis runs, including
     * password decryption or generation. Returns null when policy supplies no eruid.
     */
    public String getDefaultUID(PersonEntity requestee) throws ValidationException {
    	AttributeValue attr = getAccountDefaults(requestee).get("eruid");
        return attr == null ? null : attr.getString();
    }
    
    /**
     * Runs new-account enforcement analysis for this service and requestee, with a null third
     * argument and the type Individual, and turns the provisioning parameters into defaults. If no
     * provision action comes back, the result is empty.
     */
    public AttributeValues getAccountDefaults(PersonEntity requestee) throws ValidationException {
    	AttributeValues accountDefaultValues = new AttributeValues();
		try {
			NewAccountEnforcement nae = AccountAuthority.analyzeEnforcementForNewAccount(serviceEntity, requestee,
					null,"Individual");
			// An analysis error is thrown at once. It uses the underlying exception's message id
			// and tokens when there is one, and the plain error text otherwise.
			if (nae.isError()) {
				AnalysisError error = nae.getAnalysisError();
				ITIMException e = error.getException();
				String errorMsg = null;
				ValidationException ae = null;
				if (e != null) {
					String errorMsgId = e.getMessageId();
					Object[] tokens = e.getTokens();

					ae = new ValidationException(errorMsgId, tokens, e);
				} else {
					errorMsg = error.getErrorMessage();
					ae = new ValidationException(errorMsg, null);
				}
				throw ae;
			}

			ProvisionAccount pa = nae.getProvisionAction();
			if (pa != null) {
				AttributeValues provisioningParams = pa.getAttributeValues();
				boolean hasPwdParameter = false;
				// Context string passed to decrypt. It grows with each parameter visited, so by
				// the time the password is reached it holds every earlier parameter plus the
				// password's own name and value string.
				String obj_info = "Provision account"; //$NON-NLS-1$
				AttributeValueIterator i = provisioningParams.iterator();
				while (i.hasNext()) {
					AttributeValue provisioningParam = i.next();
					obj_info = obj_info + ":" + provisioningParam.getName() + "-" + provisioningParam.getValueString();
					// The name is matched ignoring case. Policy delivers the password as encrypted
					// bytes, which are decrypted in place so the default the caller receives is
					// plain text.
					if (provisioningParam.getName().equalsIgnoreCase("erpassword")) {
						hasPwdParameter = true;
						byte[] encryptedPwd = provisioningParam.getBytes();
						provisioningParam.setSingleValue(new String(EncryptionManager.getInstance().decrypt(
								encryptedPwd, obj_info)));
			        	accountDefaultValues.put(provisioningParam);
					} else {
			        	accountDefaultValues.put(provisioningParam);
					}
				}
				// A password is generated from the service's rules only when policy supplied none.
				// A null or empty generated value adds nothing.
				if (!hasPwdParameter) {
					String defaultpwd = this.passwordActions.generatePassword(serviceEntity);
					if (defaultpwd != null && defaultpwd.length() > 0)
			        	accountDefaultValues.put(new AttributeValue("erpassword", defaultpwd));
				}
			}
        	return accountDefaultValues;
		} catch(ModelIntegrityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getAccountDefaults()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		} catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getAccountDefaults()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		} catch (PolicyAnalysisException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getAccountDefaults()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		} catch (PasswordRuleException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getAccountDefaults()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		} catch (ApplicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getAccountDefaults()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		} catch (EncryptionException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getAccountDefaults()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		}
    }
    
    /**
     * Maps each attribute of the service's account class to the rights that access control grants
     * the requester over the requestee's account. Values are copied as returned, except
     * erpassword, whose right goes through getPasswordPermission and is dropped when that yields
     * an empty string.
     */
    public AttributeValues getAttrPermissions(SystemUserEntity requester, PersonEntity requestee) 
		throws ValidationException  {
    	AttributeValues attrPermissions = new AttributeValues();
		try
		{
        	Map attributeRights = new AccessAuthority().getOperationsAllowedForAttributes(requester, requestee, getServiceProfile().getAccountClass());
        	Set keySet = attributeRights.keySet();
        	Iterator it = keySet.iterator();
        	while(it.hasNext()){
        		String name = (String) it.next();
        		if(name.equalsIgnoreCase("erpassword")) {
        			// Cast to String because getPasswordPermission compares it against "r", "w"
        			// and "rw".
        			String permission = getPasswordPermission((String)attributeRights.get(name));
        			if(permission != null && permission.length() > 0)
        				attrPermissions.put(new AttributeValue(name, permission));
        		}else {
        			attrPermissions.put(new AttributeValue(name, attributeRights.get(name)));
        		}
        	}
    		return attrPermissions;	
		} catch(ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getAttrPermissions()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		} catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
            		"getAttrPermissions()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		} catch (ModelIntegrityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
            		"getAttrPermissions()", e); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new ValidationException(sep.getMessageId(), sep
                    .getTokens(), e);
		}
	}
    

    public boolean isPasswordRequired(boolean forSubmit) throws ObjectNotFoundException, ModelCommunicationException {
    	// A password has to be supplied only when the system does not synchronise passwords and
    	// the account profile defines a password attribute.
    	return !systemConfig.isPwdSyncAllowed() && getAccountProfile().isPasswordAttributeExist();
    }
    

    /**
     * Removes the profile's mapped names for eruid and erpassword, because getRequiredAttributes
     * adds those itself and adds erpassword only conditionally. Without this step the schema could
     * demand a password that isPasswordRequired waives.
     */
    protected Collection<String> getOtherRequiredAttibutes() throws ModelCommunicationException, ObjectNotFoundException, SchemaEntryNotFoundException, SchemaException {
		Collection<String> requiredAttributesBySchema = getAccountClass().getRequiredAttributes();
    	ObjectProfile acctProfile = getAccountProfile();
    	requiredAttributesBySchema.remove(acctProfile.getMappedAttribute("eruid"));
    	requiredAttributesBySchema.remove(acctProfile.getMappedAttribute("erpassword"));
    	return requiredAttributesBySchema;
    }

    /**
     * Turns an access-control right ("r", "w" or "rw"; anything else grants neither) into "R",
     * "W", "RW" or an empty string. A throwaway Account holding only erservice lets AccountHelper
     * decide whether this service bypasses password synchronisation.
     */
    protected String getPasswordPermission(String aciPermission) {
		Account account = new Account();
		account.addAttribute(new AttributeValue("erservice", serviceEntity.getDistinguishedName()));
		AccountHelper acctHelper = new AccountHelper(account);
		// password is synchronized and no category is excluded: no permission on the account password
	    if(!acctHelper.isBypassPasswordsynch() && systemConfig.isPwdSyncAllowed() &&
	    		new AccountManagerBean().getExcludedCategories().size() == 0)
	    	return "";
	    
    	// Reached when the service bypasses sync, sync is off, or some category is excluded.
    	// Comparisons are case-sensitive, so "RW" grants nothing. Example: "rw" with
    	// show-generated-password off and editing allowed gives read false, write true, and the
    	// result "W".
    	boolean isReadAllowed = aciPermission.equals("r") || aciPermission.equals("rw");				    
    	boolean isWriteAllowed = aciPermission.equals("w") || aciPermission.equals("rw");
    	// Reading also needs the system switch that shows generated passwords.
    	if(!systemConfig.isShowGenPwd())
    		isReadAllowed = false;
    	// Writing also needs the system switch that allows password edits.
    	if(!(systemConfig.isPwdEditAllowed()) || 
    			(!acctHelper.isBypassPasswordsynch() && systemConfig.isPwdSyncAllowed() &&
    			new AccountManagerBean().getExcludedCategories().size() == 0))
    		isWriteAllowed = false;

    	// Read comes before write, so the only possible outputs are "", "R", "W" and "RW".
    	StringBuffer strBuffer = new StringBuffer();				    
    	if (isReadAllowed)
    		strBuffer.append("R");
    	if (isWriteAllowed)
    		strBuffer.append("W");
    	return strBuffer.toString();
	}
    
    /**
     * A hosted service uses its concrete service profile; any other service's profile is cast to
     * ServiceProfile directly.
     */
    protected ServiceProfile getServiceProfile() throws ModelCommunicationException, ObjectNotFoundException {
        if (serviceEntity.getDirectoryObject() instanceof HostedService) {
            return serviceEntity.getConcreteServiceProfile();
        } else {
            return (ServiceProfile) serviceEntity.getProfile();
        }
    }

	/**
	 * Looks up the account profile, within this tenant, by the name the service profile gives.
	 */
	protected ObjectProfile getAccountProfile() throws ObjectNotFoundException, ModelCommunicationException {
        return ProfileLocator.getProfileByName(tenantDN, getServiceProfile().getAccountProfileName());
	}

    /**
     * Schema class for the account object class named by the service profile.
     */
    protected SchemaClass getAccountClass() throws ModelCommunicationException, ObjectNotFoundException, SchemaEntryNotFoundException, SchemaException {
		ServiceProfile sProfile = getServiceProfile();
		return new LDAPSchema().getClassSchema(sProfile.getAccountClass());
    }
    
	/**
	 * Union of the profile's attribute map keys and the schema class attributes. The HashSet
	 * collapses any name that appears in both.
	 */
	protected Collection<String> getAccountAttributes() throws ModelCommunicationException, ObjectNotFoundException, SchemaEntryNotFoundException, SchemaException {
    	Collection<String> attributesBySchema = getAccountClass().getAttributes();
    	Set<String> commonAttributesForAccount = new HashSet<String>(getAccountProfile().getAttributeMap().keySet());
		commonAttributesForAccount.addAll(attributesBySchema);
		return commonAttributesForAccount;
	}
}
