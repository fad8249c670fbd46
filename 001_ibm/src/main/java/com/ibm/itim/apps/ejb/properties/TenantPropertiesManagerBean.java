package com.ibm.itim.apps.ejb.properties;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthenticationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.eventmodel.SystemConfigEventInfo;
import com.ibm.itim.authentication.AuthenticationFailedException;
import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.itim.authentication.Credentials;
import com.ibm.itim.authentication.system.SystemAuthenticationAuthority;
import com.ibm.itim.authorization.EnroleAuthorizationException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.common.formModel.TextUtility;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.db.GlobalSettingDAO;
import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelModificationException;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountCategory;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.NotificationTemplate;
import com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl;
import com.ibm.itim.dataservices.model.domain.Organization;
import com.ibm.itim.dataservices.model.domain.OwnershipType;
import com.ibm.itim.dataservices.model.domain.OwnershipTypeConfiguration;
import com.ibm.itim.dataservices.model.domain.POConfiguration;
import com.ibm.itim.dataservices.model.domain.WorkflowConfiguration;
import com.ibm.itim.dataservices.model.domain.access.AccessType;
import com.ibm.itim.dataservices.model.domain.access.AccessTypeConfiguration;
import com.ibm.itim.dataservices.model.domain.access.AccountHelper;
import com.ibm.itim.dataservices.model.domain.access.GroupSearch;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.mail.postoffice.PostOffice;
import com.ibm.itim.mail.postoffice.PostOfficeConfigException;
import com.ibm.itim.util.I18NMessage;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.workflow.reminder.Reminder;
import com.ibm.itim.workflow.reminder.ReminderException;
import com.ibm.itim.workflow.reminder.ReminderSegmentFactory;
import com.ibm.itim.workflow.xttl.ManualActivitySegmentFactory;
import com.ibm.itim.xttl.TemplateDocument;
import com.ibm.itim.xttl.TemplateParser;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.DefaultSegmentFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;

import javax.ejb.EJBException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;

/**
 * Holds no tenant or user state between calls: each call receives its tenant, either as a DN or id
 * argument or from the token. The only instance field is the shared system message logger.
 */
public class TenantPropertiesManagerBean extends StatelessSessionBeanBase
{
    
    private static final long serialVersionUID = 1257509619572964029L;

    private static final String CLASS_NAME = TenantPropertiesManagerBean.class.getName();

    /**
     * Shared trace logger. traceMin and traceException write to it only when DEBUG_MIN is
     * loggable, but many catch blocks call exception() on it directly.
     */
    private static PDLogger traceLogger = JLogUtil.getTraceLogger("com.ibm.itim.apps.ejb.properties");
    
    /**
     * Used only by the audit helpers, to report an audit event that could not be written.
     */
    private SystemLog messageLogger = SystemLog.getInstance();

    /**
     * Message key thrown by the credential-based isPasswordSynchEnabled when the authenticated
     * system user has a non-zero status.
     */
    private static final String ACCOUNT_NOT_ACTIVE = "com.ibm.itim.authentication.ACCOUNT_NOT_ACTIVE";

    /**
     * Value stored under the authentication type credential when isPasswordSynchEnabled builds its
     * Credentials.
     */
    private static final String CREDENTIALS_TYPE = "enrole.authentication.provider.simple";

    /**
     * Property that getTenantName reads from the ENROLE_PROPERTIES set to supply a tenant id when
     * the caller gives a blank one.
     */
    private static final String DEFAULT_TENANT_PROPERTY = "enrole.defaulttenant.id";

    /**
     * Name of the property set that PropertiesManager reads the default tenant id from.
     */
    private static final String ENROLE_PROPERTIES = "enrole";

    /**
     * Message key thrown when the tenant resolved by id has an inactive directory system.
     */
    private static final String TENANT_NOT_ACTIVE = "com.ibm.itim.authentication.TENANT_NOT_ACTIVE";

    /**
     * Thrown by removeAccessType when a group or a role still references the access type, before
     * any removal is tried.
     */
    private static final String ACCESS_DEFINITION_EXIST_FOR_ACCESS_TYPE = "com.ibm.itim.apps.ejb.properties.ACCESS_DEFINITION_EXIST_FOR_ACCESS_TYPE";

    /**
     * Public key that removeAccessType uses in place of the original message whenever the data
     * layer raises ModelRemoveException.
     */
    public static final String DELETE_ACCESS_TYPE_WITH_DEPENDENCIES_ERROR = "com.ibm.itim.apps.ejb.properties.DELETE_ACCESS_TYPE_WITH_DEPENDENCIES_ERROR";
    
    /**
     * Thrown by addAccessType, with the access type name as its token, when the configuration
     * reports an existing access type that matches.
     */
    private static final String DUPLICATE_ACCESS_TYPE_KEY = "com.ibm.itim.apps.ejb.properties.DUPLICATE_ACCESS_TYPE_KEY";
    
    /**
     * Thrown by addAccessType, with the name as its token, when the configuration's length check
     * fails. That check runs only after the duplicate check passes.
     */
    private static final String COMBINED_ACCESS_TYPE_KEY_LENGTH_EXCEEDED = "com.ibm.itim.apps.ejb.properties.COMBINED_ACCESS_TYPE_KEY_LENGTH_EXCEEDED_ERROR";
    
    /**
     * Thrown by addOwnershipType when any existing ownership type or account category already has
     * the new name.
     */
    private static final String DUPLICATE_OWNERSHIP_TYPE_KEY = "com.ibm.itim.apps.ejb.properties.DUPLICATE_OWNERSHIP_TYPE_KEY";
    
    /**
     * Thrown by addAccountCategory under the same name rule that ownership types follow, with
     * categories and types sharing one namespace.
     */
    private static final String DUPLICATE_CATEGORY_KEY = "com.ibm.itim.apps.ejb.properties.DUPLICATE_ACCOUNTCATEGORY_KEY";

    /**
     * Attribute name used in two places: getAccessTypeNamesStringFromDN matches it as an RDN
     * prefix, and isAccessDefinedInRole uses it as the role search filter attribute and the
     * returned attribute.
     */
    private static final String ATTRIBUTE_ROLE_ACCESSTYPES = "erobjectprofilename";
    
    /**
     * Sets the password properties. The session should be performed
     * as System User.
     * 
     * @param tenantDN tenant DN
     * @param dirSystem set the password properties
     */
    public void setProperties(AuthenticationObject signedToken, DistinguishedName tenantDN,
            DirectorySystem dirSystem)
            throws AppProcessingException, EnroleAuthorizationException, AuthorizationException, ApplicationException
    {
        try {
            // The admin check runs before any lookup, so a non-admin or unverifiable caller never
            // reaches the directory. Its exceptions are not among the catch types below and leave
            // as thrown.
            checkAdminAuthorization(signedToken);

            // The tenant entry is looked up by DN. A missing tenant raises
            // ObjectNotFoundException, which the catch below turns into AppProcessingException
            // with the same message id.
            DirectorySystemEntity dirSystemEntity = new DirectorySystemSearch().lookup(tenantDN);
            // The caller's DirectorySystem is written onto the looked-up entity, so the DN
            // argument picks which tenant entry changes.
            dirSystemEntity.update(dirSystem);
            // The audit runs only after update returns, so a failed update is never audited. The
            // audit helper swallows its own errors.
            auditSetPwdPropertiesEvent(signedToken, dirSystemEntity);
        } catch (ObjectNotFoundException e) {
            traceException("setProperties", "", e); //$NON-NLS-1$
            // Only the message id and tokens are carried over, together with the original
            // exception as cause.
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelCommunicationException e) {
            traceException("setProperties", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            // Runtime failures are traced at DEBUG_MIN and rethrown untouched, so they keep their
            // own type.
            traceLogger.exception(Level.DEBUG_MIN, this, "setProperties", e); //$NON-NLS-1$
            throw e;
        }
        
    }
    
    /**
     * Writes a PasswordProperties Modify audit event for the given entity, naming the caller from
     * the token. It never throws.
     */
    private void auditSetPwdPropertiesEvent(AuthenticationObject signedToken, DirectorySystemEntity dirSystemEntity){
        // Declared outside the try so that, if a later step fails, the error log can still name
        // the entity. It stays null when getDirectoryObject itself fails.
        String entityName = null;
        try{          
            entityName = dirSystemEntity.getDirectoryObject().getName();
            // The event is built only when auditing is configured for this category, event type
            // and action. Otherwise the method does nothing.
            if (AuditLog.isEventAuditable("ITIMConfiguration", "PasswordProperties", "Modify"))
            {
                SystemConfigEventInfo configEventInfo = new SystemConfigEventInfo();
                // The directory object's name and the entity's DN identify what changed; the
                // token's user id and DN identify who changed it.
                configEventInfo.setPasswordPropertiesEvent(dirSystemEntity.getDirectoryObject().getName(),
                    dirSystemEntity.getDistinguishedName().toString(), signedToken.getUserId(),
                    signedToken.getUserDN().toString());
                
                AuditLog auditLog = AuditLog.getInstance();
                auditLog.auditEvent(configEventInfo);
            }
        }catch(Exception e){
            // Any failure, including one from the audit log itself, is traced and reported as
            // AUDIT_WITH_ENTITY_ERROR with the event, category and entity name, and is not
            // rethrown.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "auditSetPwdPropertiesEvent", e);
            String event = "Modify PasswordProperties"; //$NON-NLS-1$
            String[] params = {event, "ITIMConfiguration", entityName};
            messageLogger.logError(this, "auditSetPwdPropertiesEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);
        }
    }
    
    /**
     * Gets the system password properties. Session should be performed
     * as System User.
     */
    public DirectorySystem getProperties(AuthenticationObject signedToken, DistinguishedName tenantDN)
            	throws AppProcessingException, EnroleAuthorizationException, AuthorizationException, ApplicationException{
        
        // This check sits outside the try, so a rejected token leaves as ApplicationException
        // without tracing. checkAdminAuthorization verifies the token again before the admin
        // check.
        this.verifyUser(signedToken);
        
        try {
        	checkAdminAuthorization(signedToken);
        		
            DirectorySystemEntity dirSystemEntity = new DirectorySystemSearch().lookup(tenantDN);
            // The entity's directory object is returned cast to DirectorySystem, so the caller
            // gets the same object type that setProperties accepts.
            return (DirectorySystem)dirSystemEntity.getDirectoryObject();
        } catch (ObjectNotFoundException e) {
            traceException("getProperties", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelCommunicationException e) {
            traceException("getProperties", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getProperties", e); //$NON-NLS-1$
            throw e;
        } 
    }
    
    /**
     * Sets the directory system. Session should be performed
     * as System User.
     * 
     * @param dirSystem directory system
     */
    public void setDirectorySystem(AuthenticationObject signedToken, DirectorySystem dirSystem)
            throws AppProcessingException, AuthorizationException, EnroleAuthorizationException, ApplicationException {
        
        try {
        	// setDirectorySystem has no separate verifyUser call; token verification happens
        	// inside checkAdminAuthorization.
        	checkAdminAuthorization(signedToken);
        	
            // No DN lookup happens here. The entity wraps the caller's object, so the tenant
            // written is whichever one that object identifies.
            DirectorySystemEntity dirSystemEntity = new DirectorySystemEntity(dirSystem);
            // The same object that built the entity is passed to update.
            dirSystemEntity.update(dirSystem);
            // The challenge audit takes its tenant id and DN from the token, not from the
            // DirectorySystem that was just written.
            auditSetChallengeConfigEvent(signedToken);
            
        } catch (ObjectNotFoundException e) {
            traceException("setDirectorySystem", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelCommunicationException e) {
            traceException("setDirectorySystem", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "setDirectorySystem", e); //$NON-NLS-1$
            throw e;
        }
    }
    
    /**
     * Writes a ChallengeConfiguration Modify event naming both tenant and user from the token. A
     * failure is logged as AUDIT_WITHOUT_ENTITY_ERROR and not rethrown.
     */
    private void auditSetChallengeConfigEvent(AuthenticationObject signedToken){
        try{           
            if (AuditLog.isEventAuditable("ITIMConfiguration", "ChallengeConfiguration", "Modify"))
            {
                SystemConfigEventInfo configEventInfo = new SystemConfigEventInfo();
                // The tenant acts as the audited entity here, since there is no separate entity
                // argument.
                configEventInfo.setChallengeConfigEvent(signedToken.getTenantId(), signedToken.getTenantDN().toString(),
                    signedToken.getUserId(), signedToken.getUserDN().toString());
                
                AuditLog auditLog = AuditLog.getInstance();
                auditLog.auditEvent(configEventInfo);
            }
        }catch(Exception e){
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "auditSetChallengeConfigEvent", e);
            String event = "Modify ChallengeConfiguration"; //$NON-NLS-1$
            String[] params = {event, "ITIMConfiguration"};
            messageLogger.logError(this, "auditSetChallengeConfigEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITHOUT_ENTITY_ERROR", params);
        }
    }
    
    /**
     * Gets the directory system. Session should be performed
     * as the logged in user.
     * 
     * @param tenantDN tenant DN
     */
    public DirectorySystem getDirectorySystem(AuthenticationObject signedToken, String tenantDN) throws AppProcessingException, AuthorizationException, ApplicationException {

        // Only token verification is done here; there is no admin check, unlike getProperties.
        this.verifyUser(signedToken);
        
        // The tenant comes from the string argument, not from the token. The private overload
        // parses it into a DistinguishedName and wraps lookup failures as AppProcessingException.
        return getDirectorySystem(tenantDN);
    }

    /**
     * Sets the challenges. Session should be performed
     * as the logged in user.
     * 
     * @param tenantDN tenant DN
     * @param adminChallenges collection of admin challenges
     */
    public void setChallenges(AuthenticationObject signedToken, String tenantDN, Collection adminChallenges) throws AppProcessingException, AuthorizationException, ApplicationException {

    	// The token is verified, but the tenant DN written to is the argument, not the token's
    	// tenant.
    	this.verifyUser(signedToken);
    	
    	// The private overload looks up the tenant entity and replaces its challenges with the
    	// given collection.
    	setChallenges(tenantDN, adminChallenges);
    }
    
    /**
     * Gets the challenges. Session should be performed
     * as the logged in user.
     * 
     * @param tenantDN tenant DN
     */
    public Collection getChallenges(AuthenticationObject signedToken, String tenantDN) throws AppProcessingException, AuthorizationException, ApplicationException {
        
    	// Same verification-only pattern as setChallenges; the tenant is the string argument.
    	this.verifyUser(signedToken);
    	
    	return getChallenges(tenantDN);
    }

    public Collection<AccessType> getChildAccessTypes(AuthenticationObject signedToken, AccessType accessType, Locale locale) throws ApplicationException {
        // The child search is rooted at the given access type's own DN, not at the token's tenant.
        this.verifyUser(signedToken);
        // getDn() must be non-null and parseable, because it becomes the DistinguishedName that
        // the child access types are searched under.
        return getChildAccessTypes(new DistinguishedName(accessType.getDn()), locale);
    }

    
    /**
     * Gets access types of this tenant
     */
    public Collection getAccessTypes(AuthenticationObject signedToken, Locale locale) throws ApplicationException {
        this.verifyUser(signedToken);
        // The tenant comes from the token, so a caller can list only its own tenant's access
        // types.
        return getAccessTypes(signedToken.getTenantDN(), locale);
    }
    
    /**
     * add an access type
     */
    public void addAccessType(AuthenticationObject signedToken, AccessType accessType) throws ApplicationException {
        this.verifyUser(signedToken);
        // The duplicate and length checks happen in the private overload, before anything is
        // created.
        addAccessType(signedToken.getTenantDN(), accessType);
    }
    
    /**
     * update an access type
     */
    public void updateAccessType(AuthenticationObject signedToken, AccessType accessType) throws ApplicationException, ObjectNotFoundException {
        this.verifyUser(signedToken);
        // ObjectNotFoundException is declared here because the private overload rethrows it
        // unchanged instead of wrapping it.
        updateAccessType(signedToken.getTenantDN(), accessType);
    }
    
    /**
     * remove an access type
     */
    public void removeAccessType(AuthenticationObject signedToken, AccessType accessType) throws ApplicationException {
        this.verifyUser(signedToken);
        // The private overload refuses removal while any group or role still references the access
        // type.
        removeAccessType(signedToken.getTenantDN(), accessType);
    }
    

    /**
     * remove access types
     * @return a list of the AccessTypes that were not removed
     */
    public List removeAccessTypes(AuthenticationObject signedToken, Collection accessTypes) throws ApplicationException {
        this.verifyUser(signedToken);
        // Returns the access types skipped because groups are defined on them. All others are
        // removed.
        return removeAccessTypes(signedToken.getTenantDN(), accessTypes);
    }
    
    
    /**
     * Gets all types of this tenant
     */
    public Collection getOwnershipTypes(AuthenticationObject signedToken) throws ApplicationException {
        this.verifyUser(signedToken);
        //all ownership types excluding account categories
        return getOwnershipTypes(signedToken.getTenantDN(), false); 
    }
    
    /**
     * Gets all types of this tenant, including categories
     */
    public Collection getOwnershipTypesAndCategories(AuthenticationObject signedToken) throws ApplicationException {
        this.verifyUser(signedToken);
        // true asks for account categories as well as ownership types;
        // getOwnershipTypes(signedToken) passes false.
        return getOwnershipTypes(signedToken.getTenantDN(), true); 
    }
    
    /**
     * add an type
     */
    public void addOwnershipType(AuthenticationObject signedToken, OwnershipType ownershipType) throws ApplicationException {
        this.verifyUser(signedToken);
        // The private overload rejects a name already used by any ownership type or account
        // category of the tenant.
        addOwnershipType(signedToken.getTenantDN(), ownershipType);
    }
    
    /**
     * add an account category
     * @param accountCat
     * @throws ApplicationException
     */
    public void addAccountCategory(AuthenticationObject signedToken, AccountCategory accountCat) throws ApplicationException {
        this.verifyUser(signedToken);
        // Categories share the duplicate-name check with ownership types, so the same name cannot
        // exist in both.
        addAccountCategory(signedToken.getTenantDN(), accountCat);
    }
    
    /**
     * remove a type
     */
    public void removeOwnershipType(AuthenticationObject signedToken, OwnershipType ownershipType) throws ApplicationException {
        this.verifyUser(signedToken);
        // An ownership type that carries a category causes only that category to be removed; see
        // the private overload.
        removeOwnershipType(signedToken.getTenantDN(), ownershipType);
    }
    
    /**
     * @see #removeAccountCategory(DistinguishedName, AccountCategory)
     */
    public void removeAccountCategory(AuthenticationObject signedToken, AccountCategory accountCat) throws ApplicationException {
        this.verifyUser(signedToken);
        // The category is removed directly through the tenant's ownership type configuration.
        removeAccountCategory(signedToken.getTenantDN(), accountCat);
    }
    
    /**
     * remove types
     * @return an empty list
     */
    public List removeOwnershipTypes(AuthenticationObject signedToken, Collection ownershipTypes) throws ApplicationException {
        this.verifyUser(signedToken);
        // The private overload never adds to the list it returns.
        return removeOwnershipTypes(signedToken.getTenantDN(), ownershipTypes);
    }
    
    /**
     * Gets access types of this tenant
     */
    private Collection<AccessType> getAccessTypes(DistinguishedName tenantDN, Locale locale) throws ApplicationException {
        try {
            // A fresh configuration object is built for each call, rooted at the tenant DN;
            // nothing is cached between calls.
            AccessTypeConfiguration accessTypeConfig = new AccessTypeConfiguration(tenantDN);
            // The locale is passed straight through; the configuration decides how it shapes the
            // result.
            return accessTypeConfig.getAccessTypes(locale);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccessTypes", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccessTypes", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccessTypes", e);
            throw e;
        }
    }

    /**
     * Gets only child access types of parent access type
     */
    private Collection<AccessType> getChildAccessTypes(DistinguishedName parentDn, Locale locale) throws ApplicationException {
        try {
            AccessTypeConfiguration accessTypeConfig = new AccessTypeConfiguration(parentDn);
            // Unlike getAccessTypes, this asks only for the access types directly under parentDn.
            // Trace entries for this method are labelled getAccessTypes.
            return accessTypeConfig.searchForChildAccessTypes(locale);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccessTypes", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccessTypes", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccessTypes", e);
            throw e;
        }
    }
    
    
    /**
     * add an access type
     */
    private void addAccessType(DistinguishedName tenantDN, AccessType accessType) throws ApplicationException {
        try {
            AccessTypeConfiguration accessTypeConfig = new AccessTypeConfiguration(tenantDN);
            // The duplicate check is delegated to the configuration, with null as the second
            // argument. A match throws before any length check or write.
            if (accessTypeConfig.isAccessTypeExist(accessType, null))
                throw new ApplicationException(DUPLICATE_ACCESS_TYPE_KEY, new String[]{accessType.getName()});
            
            // Runs only for non-duplicates, so a name that is both a duplicate and too long
            // reports DUPLICATE_ACCESS_TYPE_KEY.
            if (accessTypeConfig.isAccessTypeLengthExceedsLimit(accessType))
                throw new ApplicationException(COMBINED_ACCESS_TYPE_KEY_LENGTH_EXCEEDED, new String[]{accessType.getName()});
            
            // Reached only when both checks pass. Creation failures arrive as
            // ModelCreationException and are rewrapped below.
            accessTypeConfig.addAccessType(accessType);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addAccessType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelCreationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addAccessType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addAccessType", e);
            throw e;
        }
    }
    
    /**
     * update an access type
     */
    private void updateAccessType(DistinguishedName tenantDN, AccessType accessType) throws ApplicationException, ObjectNotFoundException{
        try {
            AccessTypeConfiguration accessTypeConfig = new AccessTypeConfiguration(tenantDN);
            // The configuration updates the existing entry; a missing entry raises
            // ObjectNotFoundException, which the catch below rethrows unwrapped. Trace labels in
            // this method read addAccessType.
            accessTypeConfig.updateAccessType(accessType);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addAccessType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addAccessType", e);
            throw e;
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addAccessType", e);
            throw e;
        }
    }
    
    
    
    /**
     * Check if there is already an access type with the same name.
     */
    private boolean accessTypeWithSameKeyExist(DistinguishedName tenantDN, Collection accessTypes, AccessType accessType) {
        // An empty collection returns false without reading the new name.
        if (accessTypes.isEmpty())
            return false;
        
        Iterator it = accessTypes.iterator();
        String newKey = accessType.getName();
        // Linear scan with case-sensitive String.equals on getName(); the first matching name
        // returns true.
        while(it.hasNext()) {
            String key = ((AccessType)it.next()).getName();
            if (newKey.equals(key))
                return true;
        }
        
        return false;
    }
    
    /**
     * remove an access type
     */
    private void removeAccessType(DistinguishedName tenantDN, AccessType accessType) throws ApplicationException {
        try {
            AccessTypeConfiguration accessTypeConfig = new AccessTypeConfiguration(tenantDN);
            // The DN becomes a colon-joined path of access type names, parent first. For example,
            // erobjectprofilename=c,erobjectprofilename=p,ou=x gives p:c. That path is the key
            // both reference checks search for.
            String accessTypeName = getAccessTypeNamesStringFromDN(accessType.getDn());
            
            // The group check runs first, and the LDAP role search runs only when no group uses
            // the path. A hit in either blocks removal.
            if (new GroupSearch().isAccessDefined(tenantDN, accessTypeName)
                    || isAccessDefinedInRole(tenantDN, accessTypeName)) {
                // Thrown from inside the try; it is none of the caught model exceptions, so it
                // leaves unchanged.
                throw new ApplicationException(ACCESS_DEFINITION_EXIST_FOR_ACCESS_TYPE);
            }

            // Reached only when neither groups nor roles reference the path.
            accessTypeConfig.removeAccessType(accessType);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeAccessType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeAccessType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelRemoveException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeAccessType", e);
            // The original message id is replaced with the dependency error key. The
            // ModelRemoveException is only traced, not attached as cause.
            throw new ApplicationException(DELETE_ACCESS_TYPE_WITH_DEPENDENCIES_ERROR);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeAccessType", e);
            throw e;
        }
    }
    

    /**
     * remove access types
     * @return list of not removed/unallowed AccessTypes for deletion
     */
    private List removeAccessTypes(DistinguishedName tenantDN, Collection accessTypes) throws ApplicationException {
        try {
            // Collects the access types skipped because of group assignments; this list is the
            // method's result.
            List<AccessType> unallowedList = new ArrayList<AccessType>();
            
            AccessTypeConfiguration accessTypeConfig = new AccessTypeConfiguration(tenantDN);
            GroupSearch groupSearch = new GroupSearch();
            
            Iterator ite = accessTypes.iterator();
            while(ite.hasNext()) {
                AccessType accessType = (AccessType)ite.next();
                // Unlike removeAccessType, this checks only groups and uses getName() rather than
                // the DN-derived parent:child path. For example, with [A, B, C] where B has
                // groups, A and C are removed and [B] is returned.
                if(groupSearch.isAccessDefined(tenantDN, accessType.getName()))
                    unallowedList.add(accessType); //add to unallowed list since this accessType has group assignments
                else    
                    accessTypeConfig.removeAccessType( accessType );
            }
            
            // Removal is one at a time with no rollback. If removing a later entry throws, earlier
            // ones stay removed and the exception replaces the list.
            return unallowedList;
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeAccessType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeAccessType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelRemoveException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeAccessType", e);
            // Unlike removeAccessType, a ModelRemoveException here keeps its own message id and
            // tokens.
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeAccessType", e);
            throw e;
        }
    }
    
    
    /**
     * Gets types of this tenant
     */
    private Collection getOwnershipTypes(DistinguishedName tenantDN, boolean withCategories) throws ApplicationException {
        try {
            OwnershipTypeConfiguration ownershipTypeConfig = new OwnershipTypeConfiguration(tenantDN);
            // The flag picks between two configuration queries: with categories for duplicate
            // checks and the combined listing, without for the plain ownership type listing.
            if (withCategories)
                return ownershipTypeConfig.getOwnershipTypesAndCategories();
            else
                return ownershipTypeConfig.getOwnershipTypes();
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getOwnershipTypes", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getOwnershipTypes", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getOwnershipTypes", e);
            throw e;
        }
    }
    
    /**
     * add an ownership type
     */
    private void addOwnershipType(DistinguishedName tenantDN, OwnershipType ownershipType) throws ApplicationException {
        try {
            // Names of ownership types and categories together form the duplicate set. An
            // ApplicationException from this lookup propagates as is.
            Collection ownershipTypes = getOwnershipTypes(tenantDN, true);
            // A name clash throws before a second configuration object is built for the add.
            if (ownershipTypeWithSameKeyExist(tenantDN, ownershipTypes, ownershipType))
                throw new ApplicationException(DUPLICATE_OWNERSHIP_TYPE_KEY, new String[]{ownershipType.getName()});
            
            OwnershipTypeConfiguration ownershipTypeConfig = new OwnershipTypeConfiguration(tenantDN);
            // A creation failure arrives as ModelCreationException and is rewrapped below with its
            // message id.
            ownershipTypeConfig.addOwnershipType(ownershipType);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelCreationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addOwnershipType", e);
            throw e;
        }
    }
    
    /**
     * add an account category
     * @param accountCat
     * @throws ApplicationException
     */
    private void addAccountCategory(DistinguishedName tenantDN, AccountCategory accountCat) throws ApplicationException {
        try {
            // Same combined lookup as addOwnershipType, so a category cannot take the name of an
            // existing ownership type either.
            Collection ownershipTypes = getOwnershipTypes(tenantDN, true);
            if (ownershipTypeWithSameKeyExist(tenantDN, ownershipTypes, accountCat))
                throw new ApplicationException(DUPLICATE_CATEGORY_KEY, new String[]{accountCat.getName()});
            
            OwnershipTypeConfiguration ownershipTypeConfig = new OwnershipTypeConfiguration(tenantDN);
            // Trace entries in this method are labelled addOwnershipType.
            ownershipTypeConfig.addAccountCategory(accountCat);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelCreationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addOwnershipType", e);
            throw e;
        }
    }
    
    /**
     * Check if there is already an ownership type or account category with the same name.
     */
    private boolean ownershipTypeWithSameKeyExist(DistinguishedName tenantDN, Collection ownershipTypes, Object ownershipType) {
        // An empty collection returns false without inspecting the new object.
        if (ownershipTypes.isEmpty())
            return false;
        
        Iterator it = ownershipTypes.iterator();
        // The new object must be an OwnershipType or an AccountCategory; anything else fails the
        // cast in the else branch.
        String newKey = "";
        if (ownershipType instanceof OwnershipType)
            newKey = ((OwnershipType)ownershipType).getName();
        else
            newKey = ((AccountCategory)ownershipType).getName();
        while(it.hasNext()) {
            Object obj = it.next();
            String key = "";
            // Existing entries follow the same rule: every element that is not an OwnershipType is
            // cast to AccountCategory.
            if (obj instanceof OwnershipType)
                key = ((OwnershipType)obj).getName();
            else
                key = ((AccountCategory)obj).getName();
            
            // Case-sensitive exact match. For example, existing [Individual, Admin] and new Admin
            // returns true, while admin returns false.
            if (newKey.equals(key))
                return true;
        }
        
        return false;
    }
    
    /**
     * remove an ownership type
     */
    private void removeOwnershipType(DistinguishedName tenantDN, OwnershipType ownershipType) throws ApplicationException {
        try {
            OwnershipTypeConfiguration ownershipTypeConfig = new OwnershipTypeConfiguration(tenantDN);
            // An ownership type that carries a category is treated as that category: only the
            // category is removed and the ownership type entry is left alone.
            if (ownershipType.getCategory() != null)
                //remove the account category of this ownership type
                ownershipTypeConfig.removeAccountCategory(ownershipType.getCategory());                 
            else
                //remove the ownership type itself
                ownershipTypeConfig.removeOwnershipType(ownershipType);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelRemoveException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw e;
        }
    }
    
    /**
     * remove ownership types
     * @return an empty list
     */
    private List removeOwnershipTypes(DistinguishedName tenantDN, Collection ownershipTypes) throws ApplicationException {
        try {
            // Nothing is ever added to this list; it exists only to be returned.
            List unallowedList = new ArrayList<AccessType>();
            OwnershipTypeConfiguration ownershipTypeConfig = new OwnershipTypeConfiguration(tenantDN);
            Iterator ite = ownershipTypes.iterator();
            while(ite.hasNext()) {
                //could be either OwnershipType or AccountCategory
                Object obj = ite.next(); 
                // The collection may mix OwnershipType and AccountCategory objects, as returned by
                // getOwnershipTypesAndCategories.
                if (obj instanceof OwnershipType){
                    OwnershipType ot = (OwnershipType)obj;
                    // Same rule as removeOwnershipType: without a category the type itself goes,
                    // with one only its category goes.
                    if (ot.getCategory() == null)
                        ownershipTypeConfig.removeOwnershipType(ot) ;
                    else {
                        AccountCategory accountCategory = ot.getCategory(); 
                        ownershipTypeConfig.removeAccountCategory(accountCategory);
                    }
                } else{
                    // Every non-OwnershipType element is cast to AccountCategory; any other
                    // element type ends the loop with ClassCastException.
                    AccountCategory accountCategory = (AccountCategory)obj;
                    ownershipTypeConfig.removeAccountCategory(accountCategory);
                }
            }
            // Removals are one by one. A failure part way through throws and leaves earlier
            // removals in place.
            return unallowedList;
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelRemoveException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw e;
        }
    }
    
    /**
     * remove an account category
     * @param accountCat
     * @throws ApplicationException
     */
    private void removeAccountCategory(DistinguishedName tenantDN, AccountCategory accountCat) throws ApplicationException {
        try {
            OwnershipTypeConfiguration ownershipTypeConfig = new OwnershipTypeConfiguration(tenantDN);
            // Removal is delegated entirely to the configuration. ObjectNotFoundException and
            // ModelRemoveException keep their message ids when rewrapped.
            ownershipTypeConfig.removeAccountCategory(accountCat);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelRemoveException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeOwnershipType", e);
            throw e;
        }
    }
    
    
	/**
     * Is password synch enabled for this tenant. 
     * Session should be performed as the logged in user.
     * 
     * @param tenantDN tenant DN
     */
    public boolean isPasswordSynchEnabled(AuthenticationObject signedToken, String tenantDN) throws AppProcessingException,
            AuthorizationException, ApplicationException {
        
        // No admin check, only token verification; the tenant is the string argument.
        verifyUser(signedToken);
        
        // The private overload reads the pwd-sync flag straight off the tenant's directory system
        // object.
        return isPasswordSynchEnabled(tenantDN);
    }
    
    /**
     * Sets the PO configuration. Session should be performed
     * as system.
     * 
     * @param poConfig
     */
    public void setPOConfiguration(AuthenticationObject signedToken, POConfiguration poConfig) throws AppProcessingException, AuthorizationException {
        
        String tenant = null;
        try {
        	// This runs before the tenant is read. EnroleAuthorizationException becomes
        	// AuthorizationException below, while AppProcessingException from the check is
        	// declared and leaves as is.
        	checkAdminAuthorization(signedToken);

        	// The post office is keyed by tenant id, not by tenant DN.
        	tenant = signedToken.getTenantId();
            PostOffice po = PostOffice.getInstance();                           
            po.setPostOfficeConfig(tenant, poConfig);           
            // The audit runs only after setPostOfficeConfig returns without
            // PostOfficeConfigException.
            auditSetPOPropertiesEvent(signedToken);
        } catch (EnroleAuthorizationException e) {
            traceLogger.text(Level.DEBUG_MAX, this, "setPOConfiguration", "Authorization Check failed: " + e); //$NON-NLS-1$ //$NON-NLS-2$
            // The new AuthorizationException keeps the message id and tokens but not the original
            // exception as cause.
            throw new AuthorizationException(e.getMessageId(), e.getTokens());
        } catch (PostOfficeConfigException e) {
            traceLogger.text(Level.DEBUG_MAX, this, "setPOConfiguration", "Failed to set PO config: " + e); //$NON-NLS-1$ //$NON-NLS-2$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);           
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "setPOConfiguration", e); //$NON-NLS-1$
            throw e;
        }         
    }
    
    /**
     * Writes a PostOfficeProperties Modify event with tenant and user from the token. Errors are
     * logged as AUDIT_WITHOUT_ENTITY_ERROR and swallowed.
     */
    private void auditSetPOPropertiesEvent(AuthenticationObject signedToken) {
        try{           
            if (AuditLog.isEventAuditable("ITIMConfiguration", "PostOfficeProperties", "Modify"))
            {
                SystemConfigEventInfo configEventInfo = new SystemConfigEventInfo();
                configEventInfo.setPostOfficePropertiesEvent(signedToken.getTenantId(), signedToken.getTenantDN().toString(),
                    signedToken.getUserId(), signedToken.getUserDN().toString());
                
                AuditLog auditLog = AuditLog.getInstance();
                auditLog.auditEvent(configEventInfo);
            }
        }catch(Exception e){
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "auditSetPOPropertiesEvent", e);
            String event = "Modify PostOfficeProperties"; //$NON-NLS-1$
            String[] params = {event, "ITIMConfiguration"};
            messageLogger.logError(this, "auditSetPOPropertiesEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITHOUT_ENTITY_ERROR", params);
        }
    }
    
    /**
     * Gets the PO configuration. Session should be performed
     * as system.
     */
    public POConfiguration getPOConfiguration(AuthenticationObject signedToken) throws AppProcessingException, AuthorizationException {

        String tenant = null;
        try {
        	// The same admin gate as the setter guards reading the configuration.
        	checkAdminAuthorization(signedToken);

        	tenant = signedToken.getTenantId();
            POConfiguration config = null;
            PostOffice po = PostOffice.getInstance();
            // Whatever the post office returns for this tenant id, null included, goes back
            // unchanged.
            config = po.getPostOfficeConfig(tenant);
            return config;
        } catch (EnroleAuthorizationException e) {
            traceLogger.text(Level.DEBUG_MAX, this, "getPOConfiguration", "Authorization Check failed: " + e); //$NON-NLS-1$ //$NON-NLS-2$
            throw new AuthorizationException(e.getMessageId(), e.getTokens());
        } catch (PostOfficeConfigException e) {
            traceLogger.text(Level.DEBUG_MAX, this, "getPOConfiguration", "There was a problem getting PO config: " + e); //$NON-NLS-1$ //$NON-NLS-2$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getPOConfiguration", e); //$NON-NLS-1$
            throw e;
        } 
    }
    
    /**
     * Sets the PO notification template. Session should be performed
     * as system.
     */
    public void setPONotificationTemplate(AuthenticationObject signedToken, NotificationTemplate poTemplate) throws AppProcessingException, AuthorizationException {
        
        try {
        	// The admin gate is the same as for setPOConfiguration, but no audit event is written
        	// for template changes.
        	checkAdminAuthorization(signedToken);

        	String tenant = signedToken.getTenantId();
            PostOffice po = PostOffice.getInstance();                           
            // The template is stored per tenant id; a PostOfficeConfigException becomes
            // AppProcessingException below.
            po.setPostOfficeTemplate(tenant, poTemplate);                                          
        } catch (EnroleAuthorizationException e) {
            traceLogger.text(Level.DEBUG_MAX, this, "setPONotificationTemplate", "Authorization Check failed: " + e); //$NON-NLS-1$ //$NON-NLS-2$
            throw new AuthorizationException(e.getMessageId(), e.getTokens());
        } catch (PostOfficeConfigException e) {
            traceLogger.text(Level.DEBUG_MAX, this, "setPONotificationTemplate", "Failed to set PO notification template: " + e); //$NON-NLS-1$ //$NON-NLS-2$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);           
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "setPONotificationTemplate", e); //$NON-NLS-1$
            throw e;
        }         

        
    }
    
    /**
     * Gets the PO notification template. Session should be performed
     * as system.
     */
    public NotificationTemplate getPONotificationTemplate(AuthenticationObject signedToken) throws AppProcessingException, AuthorizationException {

        String tenant = null;
        try {
        	checkAdminAuthorization(signedToken);
        	
        	tenant = signedToken.getTenantId();
            
            PostOffice po = PostOffice.getInstance();
            // Returns the post office's template for this tenant id without further checks.
            return po.getPostOfficeTemplate(tenant);
        } catch (EnroleAuthorizationException e) {
            traceLogger.text(Level.DEBUG_MAX, this, "getPONotificationTemplate", "Authorization Check failed: " + e); //$NON-NLS-1$ //$NON-NLS-2$
            throw new AuthorizationException(e.getMessageId(), e.getTokens());
        } catch (PostOfficeConfigException e) {
            traceLogger.text(Level.DEBUG_MAX, this, "getPONotificationTemplate", "There was a problem getting PO Notification Template: " + e); //$NON-NLS-1$ //$NON-NLS-2$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getPONotificationTemplate", e); //$NON-NLS-1$
            throw e;
        } 
    }
    
    /**
     * Sends test email. Session should be performed
     * as system.
     */
    public void testPONotificationTemplate(AuthenticationObject signedToken, NotificationTemplate template, String emailAddress) throws AppProcessingException, AuthorizationException {

        String tenant = null;
        try {
        	checkAdminAuthorization(signedToken);
        	
        	tenant = signedToken.getTenantId();
            
            PostOffice po = PostOffice.getInstance();
            // Delegates sending to the post office using the given template and address, scoped by
            // the caller's tenant id.
            po.testPostOfficeTemplate(tenant, template, emailAddress);
        } catch (EnroleAuthorizationException e) {
            traceLogger.text(Level.DEBUG_MAX, this, "testPONotificationTemplate", "Authorization Check failed: " + e); //$NON-NLS-1$ //$NON-NLS-2$
            throw new AuthorizationException(e.getMessageId(), e.getTokens());
        } catch (PostOfficeConfigException e) {
            traceLogger.text(Level.DEBUG_MAX, this, "testPONotificationTemplate", "There was a problem getting PO Notification Template: " + e); //$NON-NLS-1$ //$NON-NLS-2$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "testPONotificationTemplate", e); //$NON-NLS-1$
            throw e;
        } 
    }
    
    /**
     * Sets the reminderWF configuration. Session should be performed
     * as the logged in user.
     */
    public void setReminderWFConfig(AuthenticationObject signedToken, WorkflowConfiguration reminderWFConfig) throws AuthorizationException, ApplicationException {
        
        // Token verification happens outside the try, so its ApplicationException is not traced
        // here.
        this.verifyUser(signedToken);
        
        try {
            DistinguishedName tenantDN = signedToken.getTenantDN();

            // A lookup failure arrives as AppProcessingException and is rewrapped by the first
            // catch below, though its trace text speaks of authorization.
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            // The configuration is persisted before the cache is touched. A later
            // ReminderException therefore leaves the stored configuration changed and the cache
            // not updated.
            dirSystemEntity.getWorkflowConfigurationEntity().setConfiguration(reminderWFConfig);
               
            //the Reminder template's enabled flag, if present, takes precedence over the configuration's
            Collection templateCollection = dirSystemEntity.getWorkflowConfigurationEntity().getNotificationTemplates();
            // Starts from the configuration's flag; a template named Reminder overrides it. For
            // example, config enabled with the Reminder template disabled puts false in the cache.
            Boolean enabled = new Boolean( reminderWFConfig.isEnabled() );
            for ( Iterator i = templateCollection.iterator(); i.hasNext(); )
            {
                NotificationTemplate template = (NotificationTemplate)i.next();
                // Exact, case-sensitive name match; the first Reminder template found wins and the
                // loop stops.
                if ("Reminder".equals(template.getName())) {
                    enabled = new Boolean(template.isEnabled());
                    break;
                }
            }
            
            //update the reminder cache
            Reminder reminder = Reminder.getInstance();
            // The reminder cache is keyed by the tenant DN string; both the flag and the interval
            // are refreshed for it.
            reminder.setEnabled(tenantDN.getAsString(), enabled);
            reminder.setInterval(tenantDN.getAsString(), reminderWFConfig.getReminderInterval());
            
            //audit
            auditSetWFNotificationPropEvent(signedToken);
        } catch ( AppProcessingException e ) {
            // The new ApplicationException takes the wrapped exception's cause, not the exception
            // itself.
            traceException("setReminderWFConfig", "Authorization Check failed because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch (ObjectNotFoundException e) {
            traceException("setReminderWFConfig", "Could not find the DirectorySystemEntity because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );            
        } catch (ModelCommunicationException e) {
            traceException("setReminderWFConfig", "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );         
        } catch (ModelModificationException e) {
            traceException("setReminderWFConfig", "Problems writing to the DirectorySystemEntity because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );  
        } catch (ReminderException e) {
            traceException("setReminderWFConfig", "Problem setting cache for To-Do Reminder because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "setReminderWFConfig", e); //$NON-NLS-1$ 
            throw e;
        }               
    }
    
    /**
     * Writes a WorkflowNotificationProperties Modify event with tenant and user from the token.
     * Failures are logged and not rethrown.
     */
    private void auditSetWFNotificationPropEvent(AuthenticationObject signedToken) {
        try{           
            if (AuditLog.isEventAuditable("ITIMConfiguration", "WorkflowNotificationProperties", "Modify"))
            {
                SystemConfigEventInfo configEventInfo = new SystemConfigEventInfo();
                configEventInfo.setWFNotificationPropertiesEvent(signedToken.getTenantId(),
                        signedToken.getTenantDN().toString(), signedToken.getUserId(), signedToken.getUserDN().toString());
                
                AuditLog auditLog = AuditLog.getInstance();
                auditLog.auditEvent(configEventInfo);
            }
        }catch(Exception e){
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "auditSetWFNotificationPropEvent", e);
            String event = "Modify WorkflowNotificationProperties"; //$NON-NLS-1$
            String[] params = {event, "ITIMConfiguration"};
            messageLogger.logError(this, "auditSetWFNotificationPropEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITHOUT_ENTITY_ERROR", params);
        }
    }
    
    /**
     * Gets the reminderWF configuration. Session should be performed
     * as the logged in user.
     */
    public WorkflowConfiguration getReminderWFConfig(AuthenticationObject signedToken) throws AuthorizationException, ApplicationException {
        
        // Read access needs only a verified token, the same as the setter.
        this.verifyUser(signedToken);
        
        try {
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            // Returns the stored configuration object as the workflow configuration entity gives
            // it.
            WorkflowConfiguration reminderWFConfig = dirSystemEntity.getWorkflowConfigurationEntity().getConfiguration();
            return reminderWFConfig;
        } catch ( AppProcessingException e ) {
            // This trace entry is labelled setReminderWFConfig even though it belongs to the
            // getter.
            traceException("setReminderWFConfig", "Authorization Check failed because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch (ObjectNotFoundException e) {
            traceException("getReminderWFConfig", "Could not find the DirectorySystemEntity because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );            
        } catch (ModelCommunicationException e) {
            traceException("getReminderWFConfig", "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getReminderWFConfig", e); //$NON-NLS-1$ 
            throw e;
        }                      
    }
    
    /**
     * Sets the WF notification configuration. Session should be performed
     * as the logged in user.
     */
    public void setWFNotification(AuthenticationObject signedToken, NotificationTemplate template) throws AuthorizationException, ApplicationException {
        
        // Outside the try, so a rejected token leaves as the verifier's ApplicationException.
        this.verifyUser(signedToken);
        try {
            DistinguishedName tenantDN = signedToken.getTenantDN();
            
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            // The template is persisted before the cache is touched, so a ReminderException
            // afterwards leaves the stored template changed.
            dirSystemEntity.getWorkflowConfigurationEntity().setNotificationTemplate(template);
            
            //update the reminder cache
            Reminder reminder = Reminder.getInstance();
            // Only the Reminder template changes the tenant's cached enabled flag; other templates
            // leave it alone.
            if ("Reminder".equals(template.getName())) 
                reminder.setEnabled(tenantDN.getAsString(), template.isEnabled());
            // Every template, Reminder or not, is cached under its name and the tenant DN string.
            reminder.setTemplate(template.getName(), tenantDN.getAsString(), template);
            
            //audit
            auditSetWFNotificationTemplateEvent(signedToken, template);
            
        } catch ( AppProcessingException e ) {
            traceException("setReminderWFConfig", "Authorization Check failed because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch (ObjectNotFoundException e) {
            traceException("setWFNotification", "Could not find the DirectorySystemEntity because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );            
        } catch (ModelCommunicationException e) {
            traceException("setWFNotification", "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );         
        } catch (ModelModificationException e) {
            traceException("setWFNotification", "Problems writing to the DirectorySystemEntity because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() ); 
        } catch (ReminderException e) {
            traceException("setWFNotification", "Problem setting cache for To-Do Reminder because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "setWFNotification", e); //$NON-NLS-1$ 
            throw e;
        }                                    
    }
    
    private void auditSetWFNotificationTemplateEvent(AuthenticationObject signedToken, NotificationTemplate template) {
        // Captured before the audit check so the error log can name the template; it stays null
        // only if getName() itself fails.
        String templateName = null;
        try{
            templateName = template.getName();
            // The event records the template's name and DN, then the token's tenant and user.
            if (AuditLog.isEventAuditable("ITIMConfiguration", "WorkflowNotificationTemplate", "Modify"))
            {
                SystemConfigEventInfo configEventInfo = new SystemConfigEventInfo();
                configEventInfo.setWFNotificationTemplateEvent(template.getName(), template.getDistinguishedName().toString(),
                    signedToken.getTenantId(), signedToken.getTenantDN().toString(), signedToken.getUserId(),
                    signedToken.getUserDN().toString());
                
                AuditLog auditLog = AuditLog.getInstance();
                auditLog.auditEvent(configEventInfo);
            }
        }catch(Exception e){
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "auditSetWFNotificationTemplateEvent", e);
            String event = "Modify WorkflowNotificationTemplate"; //$NON-NLS-1$
            String[] params = {event, "ITIMConfiguration", templateName};
            messageLogger.logError(this, "auditSetWFNotificationTemplateEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);
        }
    }
    
    /**
     * Gets the WF notification configuration. Session should be performed
     * as the logged in user.
     */
    public NotificationTemplate getWFNotification(AuthenticationObject signedToken, String templateName) throws AuthorizationException, ApplicationException {
        try {
            // Unlike the other getters, verification is inside the try, so an ApplicationException
            // subtype from it meets the catches below.
            this.verifyUser(signedToken);
            
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            Collection reminderWFNotifications = dirSystemEntity.getWorkflowConfigurationEntity().getNotificationTemplates();
            for (Iterator i = reminderWFNotifications.iterator(); i.hasNext(); ){
                NotificationTemplate template = (NotificationTemplate)i.next();
                // Exact, case-sensitive match on name; a null templateName raises
                // NullPointerException, which the runtime catch traces and rethrows.
                if (templateName.equals(template.getName())){
                    return template;
                }
            }
            // When no template matches, the failure is traced first and then raised with a plain
            // message that includes the name instead of a message key.
            traceMin("getWFNotification", "Problem finding the Correct Notification Template :" + templateName + ". AppProcessingException about to be thrown"); //$NON-NLS-1$ //$NON-NLS-2$
            throw new ApplicationException("Problem finding the Correct Notification Template :" + templateName); //$NON-NLS-1$
        } catch ( AppProcessingException e ) {
            traceException("getWFNotification", "Authorization Check failed because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch (ObjectNotFoundException e) {
            traceException("getWFNotification", "Could not find the DirectorySystemEntity because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );            
        } catch (ModelCommunicationException e) {
            traceException("getWFNotification", "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getWFNotification", e); //$NON-NLS-1$ 
            throw e;
        }
    }
    
    public void addWFNotification( AuthenticationObject signedToken, NotificationTemplate template ) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "addWFNotification";
        
        this.verifyUser(signedToken);
        try {
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            // The workflow configuration entity creates the new template. ModelCreationException
            // and the other model failures are rewrapped with their causes below.
            dirSystemEntity.getWorkflowConfigurationEntity().addNotificationTemplate(template);     
        } catch ( AppProcessingException e ) {
            traceException(METHOD_NAME, "Authorization Check failed: ", e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelCreationException e ) {
            traceException(METHOD_NAME, "Problems while creating the model entity: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } 
    }
      
    public void deleteWFNotification(AuthenticationObject signedToken, String templateName, int type) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "deleteWFNotification";
        
        this.verifyUser(signedToken);
        try {
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            // The type and the name together pick the template to remove under the tenant's
            // workflow configuration.
            dirSystemEntity.getWorkflowConfigurationEntity().removeNotificationTemplate(type, templateName);     
        } catch ( AppProcessingException e ) {
            traceException(METHOD_NAME, "Authorization Check failed: ", e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelRemoveException e ) {
            traceException(METHOD_NAME, "Problems while removing the model entity:" + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        }       
    }
    
    public NotificationTemplate getTemplateByDN( AuthenticationObject signedToken, DistinguishedName templateDN ) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "getTemplateByDN";
        
        this.verifyUser(signedToken);
        try {
            NotificationTemplateImpl searcher = new NotificationTemplateImpl();
            // The DN is looked up as given; the token's tenant takes no part in finding the
            // template.
            NotificationTemplate resultTemplate = searcher.lookup(templateDN);
            return resultTemplate;
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } 
    }
    
    /**
     * Gets a recertification template by its DN.
     */
    public NotificationTemplate getRecertificationTemplateByDN( AuthenticationObject signedToken, DistinguishedName templateDN ) throws AuthorizationException, ApplicationException {
      final String METHOD_NAME = "getRecertTemplateByDN";
      
      this.verifyUser(signedToken);
      
      try {            
          NotificationTemplateImpl searcher = new NotificationTemplateImpl();
          // Does the same DN lookup as getTemplateByDN; the template type is not checked against
          // isRecertificationTemplate here.
          NotificationTemplate resultTemplate = searcher.lookup(templateDN);
          return resultTemplate;
      } catch ( ObjectNotFoundException e ) {
          traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
          throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
      } catch ( ModelCommunicationException e ) {
          traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
          throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
      } 
    }
    
    public Collection getWFNotificationsByName( AuthenticationObject signedToken, int type, String templateName ) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "getWFNotificationsByName";
        
        this.verifyUser(signedToken);
        try {
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            // The search base is the DN of the tenant's workflow configuration entry, not the
            // tenant DN itself.
            DistinguishedName searchBase = dirSystemEntity.getWorkflowConfigurationEntity().getConfiguration().getDistinguishedName();
            NotificationTemplateImpl searcher = new NotificationTemplateImpl();
            // The type and the name both go to the template search, which returns the matching
            // collection.
            Collection resultTemplates = searcher.searchByName(searchBase, type, templateName);
            return resultTemplates;
        } catch ( AppProcessingException e ) {
            traceException(METHOD_NAME, "Authorization Check failed: ", e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } 
    }
    
    public Collection getWFNotificationsByType( AuthenticationObject signedToken, int type ) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "getWFNotificationsByType";
        
        this.verifyUser(signedToken);
        try {
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            DistinguishedName searchBaseDN = dirSystemEntity.getWorkflowConfigurationEntity().getConfiguration().getDistinguishedName();
            NotificationTemplateImpl searcher = new NotificationTemplateImpl();
            // Same search base as the by-name lookup, with only the type as criterion.
            Collection resultTemplates = searcher.searchByType(searchBaseDN, type);
            return resultTemplates;
        } catch ( AppProcessingException e ) {
            traceException(METHOD_NAME, "Authorization Check failed: ", e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } 
    }
    
    public void addMailNotification( AuthenticationObject signedToken, NotificationTemplate template ) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "addMailNotification";
        
        this.verifyUser(signedToken);
        try {
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            // Mail templates are added through the workflow configuration entity, the same call
            // addWFNotification uses. Delete, modify and get go through the mail template
            // configuration entity.
            dirSystemEntity.getWorkflowConfigurationEntity().addNotificationTemplate(template);                            
        } catch ( AppProcessingException e ) {
            traceException(METHOD_NAME, "Authorization Check failed: ", e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelCreationException e ) {
            traceException(METHOD_NAME, "Problems while creating the model entity: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } 
    }
    
    public void deleteMailNotification(AuthenticationObject signedToken, String templateName) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "deleteMailNotification";   
                    
        this.verifyUser(signedToken);
        try {                        
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);                
            // Removal by name through the tenant's mail template configuration;
            // ModelRemoveException is rewrapped below.
            dirSystemEntity.getMailTemplateConfigurationEntity().removeMailTemplate(templateName);                    
        } catch ( AppProcessingException e ) {
            traceException(METHOD_NAME, "Authorization Check failed: ", e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelRemoveException e ) {
            traceException(METHOD_NAME, "Problems while removing the model entity:" + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        }       
    }
    
    public void deleteMailNotification(AuthenticationObject signedToken, DistinguishedName templateDN) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "deleteMailNotification";        
        
        this.verifyUser(signedToken);
        try {
            DistinguishedName tenantDN = signedToken.getTenantDN();            
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);                
            // The DN overload still loads the token's tenant and removes through that tenant's
            // mail template configuration.
            dirSystemEntity.getMailTemplateConfigurationEntity().removeMailTemplate(templateDN);                    
        } catch ( AppProcessingException e ) {
            traceException(METHOD_NAME, "Authorization Check failed: ", e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelRemoveException e ) {
            traceException(METHOD_NAME, "Problems while removing the model entity:" + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        }       
    }
    
    public void setMailNotification( AuthenticationObject signedToken, NotificationTemplate template ) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "setMailNotification";
        
        this.verifyUser(signedToken);

        try {                        
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);                
            // The mail template configuration modifies an existing template; a write failure
            // arrives as ModelModificationException.
            dirSystemEntity.getMailTemplateConfigurationEntity().modifyMailTemplate(template);                    
        } catch ( AppProcessingException e ) {
            traceException(METHOD_NAME, "Authorization Check failed because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );         
        } catch ( ModelModificationException e ) {
            traceException(METHOD_NAME, "Problems writing to the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() ); 
        } catch ( RuntimeException e ) {
            traceLogger.exception(Level.DEBUG_MIN, this, METHOD_NAME, e); //$NON-NLS-1$ 
            throw e;
        }                                    
    }
    
    public NotificationTemplate getMailNotification( AuthenticationObject signedToken, String templateName ) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "getMailNotification";
        
        this.verifyUser(signedToken);
        try {                
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
                
            // The tenant's mail templates are scanned in order; the first exact, case-sensitive
            // name match is returned.
            Collection mailNotifications = dirSystemEntity.getMailTemplateConfigurationEntity().getMailTemplates();
            for (Iterator i = mailNotifications.iterator(); i.hasNext(); ){

                NotificationTemplate template = (NotificationTemplate)i.next();
                if (templateName.equals(template.getName())){
                    return template;
                }
            }
            // No match ends in an ApplicationException with a fixed message that does not include
            // the name.
            traceMin(METHOD_NAME, "Problem finding the Correct Notification Template.  AppProcessingException about to be thrown"); //$NON-NLS-1$
            throw new ApplicationException("Problem finding the Correct Notification Template"); 
        } catch ( AppProcessingException e ) {
            traceException(METHOD_NAME, "Authorization Check failed because: " + e.getMessage(), e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( RuntimeException e ) {
            // An empty method name goes to the trace here.
            traceLogger.exception(Level.DEBUG_MIN, this, "", e); //$NON-NLS-1$ 
            throw e;
        }
    }
    
    public NotificationTemplate getMailNotification( AuthenticationObject signedToken, DistinguishedName templateDN ) throws AuthorizationException, ApplicationException {
                
        final String METHOD_NAME = "getMailNotification";        
        
        this.verifyUser(signedToken);
        try {
            NotificationTemplateImpl searcher = new NotificationTemplateImpl();
            // A direct DN lookup with no tenant lookup, unlike the by-name overload.
            NotificationTemplate resultTemplate = searcher.lookup(templateDN);
            return resultTemplate;
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( RuntimeException e ) {
            traceLogger.exception(Level.DEBUG_MIN, this, "", e); //$NON-NLS-1$ 
            throw e;
        }
    }
    
    public Collection getMailNotifications( AuthenticationObject signedToken ) throws AuthorizationException, ApplicationException {
        
        final String METHOD_NAME = "getMailNotifications";
        
        this.verifyUser(signedToken);
        try {            
            DistinguishedName tenantDN = signedToken.getTenantDN();
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            
            // The collection comes back exactly as the mail template configuration returns it.
            Collection mailNotifications = dirSystemEntity.getMailTemplateConfigurationEntity().getMailTemplates();
            return mailNotifications;
        } catch ( AppProcessingException e ) {
            traceException(METHOD_NAME, "Authorization Check failed: ", e); //$NON-NLS-1$
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );          
        } catch ( ModelCommunicationException e ) {
            traceException(METHOD_NAME, "Problems communicating with the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } catch ( ObjectNotFoundException e ) {
            traceException(METHOD_NAME, "Could not find the DirectorySystemEntity because: " + e.getMessage(), e);
            throw new ApplicationException( e.getMessageId(), e.getTokens(), e.getCause() );                      
        } 
    }
    
    /**
     * Validates this notification template, ensures syntax is valid
     * @param notificationTemplate
     * @throws ApplicationException The subject or the body was not valid according to the expression syntax.
     */
    public void validateNotificationTemplate(NotificationTemplate notificationTemplate , Locale locale)
    throws ApplicationException
    {
        // No token is taken or verified; this only parses the template's parts.
        final String METHOD_NAME = "validateNotificationTemplate";
        // check template validity
        TemplateParser templateParser = null; 

        // create a special parser for Reminder Template and Manual Activity Templates
        String templateName = notificationTemplate.getName();
        // Parser choice depends only on the exact template name. Reminder gets reminder segments;
        // Compliance and the three ManualActivity names get manual activity segments; every other
        // name gets the default set. A null name fails here with NullPointerException.
        if (templateName.equals("Reminder"))
            templateParser = TemplateParser.newInstance(new ReminderSegmentFactory());
        else if ("Compliance".equals(templateName)
            || "ManualActivityApproval".equals(templateName)
            || "ManualActivityRFI".equals(templateName)
            || "ManualActivityWorkOrder".equals(templateName))           
            templateParser = TemplateParser.newInstance(new ManualActivitySegmentFactory());
        else 
            templateParser = TemplateParser.newInstance(new DefaultSegmentFactory());
        //
        //validate subject template
        //
        try {
            // The parts are checked in the order subject, text body, HTML body. The first parse
            // error throws, and a null part is skipped.
            if (notificationTemplate.getSubject() != null)
                templateParser.validate(new TemplateDocument(notificationTemplate.getSubject(), 0), locale);
        }
        catch (TemplateParseException e) {
             traceException(METHOD_NAME, "Exception occured while parsing the template: " + e.getMessage(), e); //$NON-NLS-1$
            I18NMessage labels = new I18NMessage( locale, "Labels"); //$NON-NLS-1$

            // Error tokens are a localized label for the part, then line, column and the escaped
            // parser message, so the client can point at the failing spot.
            Object tokens[] = {
                                labels.getMessage(locale, "subjectLabel" ), //$NON-NLS-1$ 
                                new Integer(e.getLineNumber()),
                                new Integer(e.getColumnNumber()),
                                TextUtility.escapeSpecialCharacters(e.getMessage(locale))
                                };
            // The exception carries the parse exception's cause rather than the parse exception
            // itself.
            throw new ApplicationException("com.ibm.itim.workflow.reminder.VALIDATION_ERROR", tokens, e.getCause());

        }
        //
        //validate text template
        //
        try {
            // The text body uses the same parser and the same document setting as the subject.
            if (notificationTemplate.getTextBody() != null)
                templateParser.validate(new TemplateDocument(notificationTemplate.getTextBody(), 0), locale);
        }
        catch (TemplateParseException e) {
            traceException(METHOD_NAME, "Exception occured while parsing the template: " + e.getMessage(), e); //$NON-NLS-1$
            I18NMessage labels =  new I18NMessage( locale, "Labels");  //$NON-NLS-1$
            Object tokens[] = {
                                labels.getMessage(locale, "textLabel" ),  //$NON-NLS-1$
                                new Integer(e.getLineNumber()),
                                new Integer(e.getColumnNumber()),
                                TextUtility.escapeSpecialCharacters(e.getMessage(locale))
                                };
            throw new ApplicationException("com.ibm.itim.workflow.reminder.VALIDATION_ERROR", tokens,  e.getCause());
        }

        //
        //validate HTML template
        //
        try {
            // The HTML body is wrapped with a different document setting from the subject and
            // text.
            if (notificationTemplate.getHTMLBody() != null)
                templateParser.validate(new TemplateDocument(notificationTemplate.getHTMLBody(), 1), locale);
        }
        catch (TemplateParseException e) {
            traceException(METHOD_NAME, "Exception occured while parsing the template: " + e.getMessage(), e); //$NON-NLS-1$
            I18NMessage labels =  new I18NMessage( locale, "Labels");  //$NON-NLS-1$
            Object tokens[] = {
                                labels.getMessage(locale, "htmlLabel" ),  //$NON-NLS-1$
                                new Integer(e.getLineNumber()),
                                new Integer(e.getColumnNumber()),
                                TextUtility.escapeSpecialCharacters(e.getMessage(locale))
                                };
            throw new ApplicationException("com.ibm.itim.workflow.reminder.VALIDATION_ERROR", tokens, e.getCause());
        }
    }

    /**
     * Lookup failures come back from getDirectorySystemEntity already wrapped as
     * AppProcessingException, so only runtime failures are handled here.
     */
    private DirectorySystem getDirectorySystem(String tenantDN) throws AppProcessingException {        
        try {
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            DirectorySystem dirSystem = (DirectorySystem)dirSystemEntity.getDirectoryObject();
            return dirSystem;
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getDirectorySystem", e); //$NON-NLS-1$
            throw e;
        }
    }
    
    /**
     * Replaces the tenant's challenges; lookup failures arrive already wrapped, and failures from
     * setChallenges itself are wrapped below.
     */
    private void setChallenges(String tenantDN, Collection challenges) throws AppProcessingException {
        
        try {
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            
            // The collection is handed to the entity as is; what counts as valid challenges is
            // left to it.
            dirSystemEntity.setChallenges(challenges);
        } catch (ObjectNotFoundException e) {
            traceException("setChallenges", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelCommunicationException e) {
            traceException("setChallenges", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "setChallenges", e); //$NON-NLS-1$
            throw e;
        }
    }

    private Collection getChallenges(String tenantDN) throws AppProcessingException {
        
        Collection challenges = null;
        
        try {
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            
            // Returns the entity's challenge collection directly, without copying it here.
            challenges = dirSystemEntity.getChallenges();
            
            return challenges;
        } catch (ObjectNotFoundException e) {
            traceException("getChallenges", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelCommunicationException e) {
            traceException("getChallenges", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getChallenges", e); //$NON-NLS-1$
            throw e;
        }
    }
    
    private boolean isPasswordSynchEnabled(String tenantDN) throws AppProcessingException {
        
        boolean synch = false;
        
        try {
            DirectorySystemEntity dirSystemEntity = getDirectorySystemEntity(tenantDN);
            
            DirectorySystem dirSystem = (DirectorySystem)dirSystemEntity.getDirectoryObject();
            
            // Read straight from the directory system object, with no user or account checks.
            synch = dirSystem.isPwdSyncAllowed();
            
            return synch;
        } catch (RuntimeException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "isPasswordSynchEnabled", e); //$NON-NLS-1$
            throw e;
        }
    }
    
    /**
     * @param userId
     * @param password
     * @param tenantId 
     * @return
     * @throws ApplicationException
     * @throws AppProcessingException
     */
    public boolean isPasswordSynchEnabled(String userId, String password, String tenantId) throws ApplicationException, AppProcessingException{
        
        // The user id is escaped before it goes into the credentials, so filter characters in it
        // are taken literally if it reaches an LDAP search. For example, a*b becomes a\2Ab.
        userId = escapeSpecialCharactersForLdapSearchFilter(userId);

        // The tenant is found by id; a blank id falls back to the configured default tenant
        // through getTenantName.
        DirectorySystemEntity dirSystemEntity = getDirectorySystemEntityByTenantID(tenantId);
        DirectorySystem dirSystem = (DirectorySystem)dirSystemEntity.getDirectoryObject();

        // An inactive tenant is rejected before any authentication is attempted.
        if(!dirSystem.isActive()){
            throw new AuthenticationException(TENANT_NOT_ACTIVE);
        }
        
        // The credentials name the tenant by the DN of the found directory system, not by the id
        // that was passed in.
        String tenantDN = dirSystem.getDistinguishedName().toString();
        
        // Tenant, principal, key and type are set as separate credentials; the type is always
        // CREDENTIALS_TYPE.
        Credentials credentials = new Credentials();
        credentials.setCredential("com.ibm.itim.authentication.tenant", tenantDN);
        credentials.setCredential("com.ibm.itim.authentication.principal", userId);
        credentials.setCredential("com.ibm.itim.authentication.key", password);
        credentials.setCredential("com.ibm.itim.authentication.type", CREDENTIALS_TYPE);

        SystemUser systemUser = null;
        try{
            // Authentication must succeed before the flag is revealed; its checked failures are
            // rewrapped below as AuthenticationException.
            systemUser = SystemAuthenticationAuthority.getInstance().authenticate(credentials);
            SystemUser user = systemUser;
            // Any status other than zero rejects the user even after authentication succeeded;
            // this exception is not caught by the handlers below.
            if(systemUser.getStatus() != 0) {
                throw new AuthenticationException(ACCOUNT_NOT_ACTIVE);
            }
        }catch(AuthenticationFailedException e){
            traceLogger.exception(Level.DEBUG_MIN, this.getClass().getName(), "isPasswordSynchEnabled", e);
            // The failure's message text becomes the new exception's message, with the original
            // kept as cause.
            throw new AuthenticationException(e.getMessage(), e);
        }catch(ConfigurationException ce){
            traceLogger.exception(Level.DEBUG_MIN, this.getClass().getName(), "isPasswordSynchEnabled", ce);
            throw new AuthenticationException(ce.getMessage(), ce);
        }

        // Reached only for an active tenant and an authenticated user with status zero.
        return dirSystem.isPwdSyncAllowed();
    }

    /**
     * Get the tenant name; the configured default tenant stands in when no id is given.
     * 
     * @param tenantID 
     * @return tenant name
     */
    private String getTenantName(String tenantID)
    {
    	// An id that is given is returned untrimmed; only the default tenant value is trimmed.
    	String result = tenantID;
    	String tenantName = null;
        try{
        	// The property is read on every call, even when an id is given, so an IOException
        	// fails the call as EJBException either way.
        	tenantName = PropertiesManager.gInstance().getProperty(ENROLE_PROPERTIES, DEFAULT_TENANT_PROPERTY);
        }catch(IOException ioex){
        	throw new EJBException(ioex);
        }
        // Falls back only when the id is null or whitespace and the default is non-blank. For
        // example, id null and default "  t1 " gives t1; if both are blank, the original id comes
        // back.
        if((result == null || result.trim().equals("")) && tenantName != null && !tenantName.trim().equals(""))
        {
        	result = tenantName.trim();
        }

        return result;
    }
    
    /**
     * Escapes characters in a string so that it can be used as a search filter in an LDAP directory.
     * @param value The string to be escaped for use in an LDAP directory search filter
     * @return A new string with escaped characters to be used in an LDAP directory search filter
     */
    private String escapeSpecialCharactersForLdapSearchFilter( String value )
    {
        // Builds the escaped copy character by character; only the four cases below are changed.
        StringBuffer str = new StringBuffer();
        String escapedValue = "";
        // A null value counts as length 0, so the loop is skipped and an empty string is returned
        // rather than null.
        int len = (value != null) ? value.length() : 0;
        for (int i = 0; i < len; i++) {
            char ch = value.charAt(i);
            // Backslash, asterisk and both parentheses become backslash-hex escapes. For example,
            // (cn*) becomes \28cn\29 with \2A in place of the asterisk: \28cn\2A\29.
            switch (ch) {
                case '\\':
                    str.append("\\5C");
                    break;
    
                case '*':
                    str.append("\\2A");
                    break;
    
                case '(':
                    str.append("\\28");
                    break;    
    
                case ')':
                    str.append("\\29");
                    break;    
    
                default:
                    str.append(ch);
                    break;
                }    
        }
        
        // The buffer is used only for non-empty input, so null and empty input both give an empty
        // string.
        if(len != 0) {
            escapedValue = str.toString();
        }
        return escapedValue;
    }
    
    private DirectorySystemEntity getDirectorySystemEntity(String tenantDN) throws AppProcessingException {
        
        // The string form is parsed into a DistinguishedName and handed to the DN overload for
        // lookup and error wrapping.
        return getDirectorySystemEntity(new DistinguishedName(tenantDN));
    }
    
    private DirectorySystemEntity getDirectorySystemEntityByTenantID(String tenantID) throws AppProcessingException {
        
    	// Resolves a blank id to the configured default tenant before searching.
    	String tenantName = getTenantName(tenantID);
        
        DirectorySystemEntity dirSystemEntity = null;
        
        try {
        	DirectorySystemSearch dirSystemSearch = new DirectorySystemSearch();
            // Searches by tenant name or id rather than by DN; a missing tenant becomes
            // AppProcessingException.
            dirSystemEntity = dirSystemSearch.searchById(tenantName);
        
            return dirSystemEntity;
        
        } catch (ModelCommunicationException e) {
            traceException("getDirectorySystemEntityByTenantID", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceException("getDirectorySystemEntityByTenantID", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        }
    }
    
    private DirectorySystemEntity getDirectorySystemEntity(DistinguishedName tenantDN) throws AppProcessingException {
        
        DirectorySystemEntity dirSystemEntity = null;
        
        try {
            DirectorySystemSearch dirSystemSearch = new DirectorySystemSearch();
            // A direct lookup by DN. Both failure types are wrapped as AppProcessingException,
            // which callers such as the workflow methods catch and rewrap again.
            dirSystemEntity = dirSystemSearch.lookup(tenantDN);
        
            return dirSystemEntity;
        
        } catch (ObjectNotFoundException e) {
            traceException("getDirectorySystemEntity", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelCommunicationException e) {
            traceException("getDirectorySystemEntity", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } 
    }
    
    /**
     * A new signer is created for each call, and any value verify returns is ignored; a rejected
     * token must surface as an exception.
     */
    private void verifyUser(AuthenticationObject signedToken) throws ApplicationException {

        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);
    }
    
    /**
     * Check authorization.
     * 
     * @param ao authentication object
     * @throws AppProcessingException
     * @throws EnroleAuthorizationException
     */
    private void checkAdminAuthorization(AuthenticationObject ao) throws AppProcessingException,
            EnroleAuthorizationException
    {
        try {
            // The token is verified first, so an unverifiable token is reported before any
            // directory lookup.
            this.verifyUser(ao);
            // The user DN is copied into a fresh DistinguishedName through its string form before
            // the system user lookup.
            DistinguishedName sysUserDN = new DistinguishedName(ao.getUserDN().toString());
            SystemUserSearch userSearch = new SystemUserSearch();
            SystemUserEntity sysUserEntity = userSearch.lookup(sysUserDN);
            // Only a system admin passes; any other user causes an EnroleAuthorizationException.
            if(!sysUserEntity.isSystemAdmin()){
                throw new EnroleAuthorizationException();
            }
        } catch (ModelCommunicationException e) {
            traceException("checkAuthorization", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelIntegrityException e) {
            traceException("checkAuthorization", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceException("checkAuthorization", "", e); //$NON-NLS-1$
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        } catch (ApplicationException e) {
            traceException("checkAuthorization", "", e); //$NON-NLS-1$
            // A rejected token from verifyUser is rethrown as AppProcessingException with its
            // message id and tokens, like the model failures above.
            throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
        }
    }

    /**
     * The level check stops the trace call, but the caller has already built the message string.
     */
    private void traceMin(String methodName, String message) {
        if (traceLogger.isLoggable(Level.DEBUG_MIN)) {
            traceLogger.text(Level.DEBUG_MIN, this, methodName, message);
        }
    }

    /**
     * The message is written together with the exception, and only when DEBUG_MIN is enabled.
     */
    private void traceException(String methodName, String message, Exception e) {
        if (traceLogger.isLoggable(Level.DEBUG_MIN)) {
            traceLogger.exception(Level.DEBUG_MIN, this, methodName, e, message);
        }
    }
    
    // recertification template types
    protected boolean isRecertificationTemplate(int templateType) {
        // True only for template types 1, 2, 4, 5 and 6; for example 3 or 0 returns false.
        return 1 == templateType 
        || 2 == templateType
        || 4 == templateType
        || 5 == templateType
        || 6 == templateType;
    }  
    
    /**
     * Converts an access type dn to a string of the access type names delimited by ":",
     * parent first.
     * ex. "erobjectprofilename=child1,erobjectprofilename=parent1,..."  
     * will return "parent1:child1"
     */
    private String getAccessTypeNamesStringFromDN(String dn) {
        // A null DN returns null rather than an empty string; a DN with no matching RDN returns an
        // empty string.
        if (dn == null)
            return null;
        
        String returnVal = "";
        // Splits on every comma and keeps only tokens that start with the attribute name, so other
        // RDNs such as ou=... are skipped.
        StringTokenizer tokenizer = new StringTokenizer(dn, ",");
        String accessTypeDN;
        while (tokenizer.hasMoreTokens()) {
            accessTypeDN = tokenizer.nextToken();
            // The prefix match is case-sensitive and the substring below skips the attribute name
            // plus one character for the equals sign.
            if (accessTypeDN.startsWith(ATTRIBUTE_ROLE_ACCESSTYPES)) {
                int attributeNameLength = ATTRIBUTE_ROLE_ACCESSTYPES.length();
                // Each later match is placed in front, which reverses the DN's child-first order.
                // For example, c then p gives p:c.
                if (returnVal.equals(""))
                    returnVal = accessTypeDN.substring(attributeNameLength + 1);
                else
                    returnVal = accessTypeDN.substring(attributeNameLength + 1) + ":" + returnVal;
            }
        }
        
        return returnVal;
    }
    
    public boolean isAccessDefinedInRole(DistinguishedName tenantDN, String accessType) 
        throws ObjectNotFoundException, ModelCommunicationException{
        
        final String thisMethod = "isAccessDefinedInRole";
        boolean isFound = false;
        Dao ldapDao = null;  
        
        try {
            // The DAO is assigned before anything else can fail, so the finally block closes it on
            // every path once it exists.
            ldapDao = Dao.getInstance();
            DITLayout layout = DITLayoutManager.getInstance().getLayout();      

            String category = "Role";
            // First search: entries directly under the tenant that carry the organization name
            // attribute, with * as the value.
            String filter = FilterFactory.create(Organization.ORG_ATTR_NAME, "*");
            SearchControls cons = new SearchControls();
            String[] attrs = {Organization.ORG_ATTR_NAME};
            cons.setSearchScope(SearchControls.ONELEVEL_SCOPE);
            cons.setReturningAttributes(attrs);

            // Returns DN strings of the organizations; they are cast to String below.
            Collection orgs = ldapDao.searchPK(tenantDN.toString(), filter, cons);        
            Iterator e = orgs.iterator();
            // The filter and controls are reused for the role searches. They are changed only
            // after the organization search has run, so this order matters.
            filter = FilterFactory.create(ATTRIBUTE_ROLE_ACCESSTYPES, accessType);
            String[] attrs1 = {ATTRIBUTE_ROLE_ACCESSTYPES};
            cons.setReturningAttributes(attrs1);
            // Role searches cover the whole subtree of each organization's role container.
            cons.setSearchScope(SearchControls.SUBTREE_SCOPE);

            while (e.hasNext()) {
                 String org_dn = (String) e.next();
                 // The tenant and organization DNs are combined into one context so the DIT layout
                 // can map it to the physical location of Role entries.
                 CompoundDN searchContext = new CompoundDN(tenantDN);
                 searchContext.append(new DistinguishedName(org_dn)); 
                 DistinguishedName searchBase = layout.getPhysicalContext(searchContext, category);
                 // Looks for any role whose erobjectprofilename equals the given access type
                 // string, such as the parent:child path removeAccessType passes.
                 Collection col = ldapDao.searchPK(searchBase.toString(), filter, cons);

                 // A null result means that organization has nothing to check, so the loop moves
                 // on.
                 if (col == null) {
                     continue;
                 }

                 Iterator roles = col.iterator();

                 // The first organization with a match ends the loop; the rest are not searched.
                 if (roles.hasNext()) {
                     isFound = true;
                     break;
                 }
            }
            
            return isFound;

        } catch (NameNotFoundException nef) {
            traceLogger.exception(Level.DEBUG_MIN, this, thisMethod, nef);
            // NameNotFoundException is a NamingException, so its catch must stay above the general
            // NamingException handler. It reports the tenant DN and the explanation.
            Object[] tokens = {tenantDN.toString(), nef.getExplanation()};
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens);
        } catch (LDAPServerException se) {
            traceLogger.exception(Level.DEBUG_MIN, this, thisMethod, se);
            // Server errors become ModelCommunicationException, with parameters built from the
            // root exception.
            StandardExceptionParameters sep = new StandardExceptionParameters(se.getRootException());
            throw new ModelCommunicationException(sep.getMessageId(), sep.getTokens());
        } catch (NamingException ne) {
            traceLogger.exception(Level.DEBUG_MIN, this, thisMethod, ne);
            // Any other naming failure is reported as ObjectNotFoundException, with parameters
            // from the naming exception.
            StandardExceptionParameters sep = new StandardExceptionParameters(ne);
            throw new ObjectNotFoundException(sep.getMessageId(), sep.getTokens());
        } finally {
            // A close failure is only traced, so it never replaces the result or an exception
            // already thrown.
            if(ldapDao != null){
                try {
                    ldapDao.close();
                } catch (Exception e) {
                    traceLogger.exception(Level.DEBUG_MIN, this, e.getMessage(), e);
                }
            }
        }        
    }

    /**
     * Obtain the non audited attributes of the profile.
     * Returns null if the profile name is null.
     * 
     * @param profileName - name of the profile
     * @return attrNames of not audited attributes
     * @throws ApplicationException if problem occurs.
     */
    public Set<String> getNotAuditedAttributes(AuthenticationObject signedToken, String profileName) throws ApplicationException, AuthorizationException {

        // Only the token is verified; no admin check is made for reading these settings.
        this.verifyUser(signedToken);
        GlobalSettingDAO dao = new GlobalSettingDAO();

        // A null profile name returns null without calling the DAO.
        if (profileName != null){
            try {
                return dao.getNotAuditedAttributes(profileName);
            } catch (NamingException e) {
                traceException("getNotAuditedAttributes", "",  e); //$NON-NLS-1$
                StandardExceptionParameters sep = new StandardExceptionParameters(e);
                // Database and naming failures become ApplicationException with parameters derived
                // from the exception, which is kept as cause.
                throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
            } catch (SQLException e) {
                traceException("getNotAuditedAttributes", "",  e); //$NON-NLS-1$
                StandardExceptionParameters sep = new StandardExceptionParameters(e);
                throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
            }
        }
        return null;
    }

    /**
     * For the given profile name, let attributeNames be not audited
     * @param attributeNames
     * @param profileName
     * @throws ApplicationException if problem occurs.
     */
    public void setNotAuditedAttributes(AuthenticationObject signedToken, Set<String> attributeNames, String profileName) 
    throws ApplicationException, AuthorizationException{
        this.verifyUser(signedToken);
        GlobalSettingDAO dao = new GlobalSettingDAO();

        // Null attribute names make the call do nothing; the profile name is passed to the DAO
        // without a null check.
        if(attributeNames != null){
            try {
                dao.setNotAuditedAttributes(profileName, attributeNames);
            } catch (NamingException e) {
                traceException("setNotAuditedAttributes", "",  e); //$NON-NLS-1$
                StandardExceptionParameters sep = new StandardExceptionParameters(e);
                throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
            } catch (SQLException e) {
                traceException("setNotAuditedAttributes", "",  e); //$NON-NLS-1$
                StandardExceptionParameters sep = new StandardExceptionParameters(e);
                throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
            }
        }
    }

    /**
     * @param signedToken
     * @return a collection of the individual ownership types and account categories
     */
    public Collection getSystemAccountCategories(AuthenticationObject signedToken) throws ApplicationException {
    	try {
	        // Goes through the public method, so the token is verified there and a failure is
	        // rewrapped by the catch below.
	        Collection types = getOwnershipTypesAndCategories(signedToken);
	        if (types.isEmpty())
	            return new ArrayList<Object>(0);
	
	        Collection<Object> ownershipTypes = new ArrayList<Object>(types.size());
	        // Each element is taken as an OwnershipType and only individual ones are kept. A type
	        // with a category contributes the category object instead of itself, and
	        // non-individual types contribute nothing.
	        for(Iterator<OwnershipType> it = types.iterator(); it.hasNext();) {
	            OwnershipType ownershipType = it.next();
	            if (ownershipType.isIndividual()) { //only individualOwnershipTypes            
	                if (ownershipType.getCategory() == null)
	                    ownershipTypes.add(ownershipType);
	                else
	                    ownershipTypes.add(ownershipType.getCategory());
	            }
	        }
	
	        return ownershipTypes;
    	}catch(ApplicationException e) {
    		traceException("getSystemAccountCategories()", "", e);
      	  	StandardExceptionParameters sep = new StandardExceptionParameters(e);
      	  	// The error is rewrapped with parameters from StandardExceptionParameters and the
      	  	// original kept as cause.
      	  	throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
    	}
    }
    
    /**
     * Checks whether an account with the given category and service bypasses password synchronization
     * @param accountCategory - the account category, may be null or empty
     * @param serviceDN - the service DN, may be null or empty
     * @return true if account should be ignored from pwdsync, else false
     */
    public boolean isExcludedFromPasswordSynch(AuthenticationObject signedToken, String accountCategory, String serviceDN) throws ApplicationException {
    	  
        // The account is only a carrier for attributes; the check needs just category and service,
        // not a stored account.
        Account account = new Account();
        verifyUser(signedToken);
    
        // Null and empty strings are treated alike: either leaves the attribute unset for the
        // helper.
        if (accountCategory != null && accountCategory.length() > 0)
            account.addAttribute(new AttributeValue("eraccountcategory", accountCategory));
        if (serviceDN != null && serviceDN.length() > 0)
            account.addAttribute(new AttributeValue("erservice", serviceDN));
        
        AccountHelper acHelper = new AccountHelper(account);
        // The decision comes entirely from AccountHelper, which works only from the attributes set
        // above.
        return acHelper.isBypassPasswordsynch();
    }

}
