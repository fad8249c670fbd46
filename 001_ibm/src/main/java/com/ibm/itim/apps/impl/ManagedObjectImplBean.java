/*
 * Fetches directory entries for remote managed-object callers and removes the attributes the
 * requesting user may not see. A static table maps each managed-object or manager class name to a
 * search helper, whose lookup or searchByURI method is called through reflection. The getData
 * overloads get the user DN either by verifying an AuthenticationObject with PlatformSigner or
 * straight from the caller, then pass the found entity to getAuthorizedData for filtering. The
 * resolveRelationship overloads follow a named relationship and return only the distinguished
 * names of the related entries, with no filtering. Reflection and data-layer failures are turned
 * into ApplicationException message ids.
 */
package com.ibm.itim.apps.impl;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.pim.CredentialLeaseMO;
import com.ibm.itim.apps.pim.CredentialMO;
import com.ibm.itim.apps.pim.CredentialPoolMO;
import com.ibm.itim.apps.pim.SharedAccessPolicyMO;
import com.ibm.itim.apps.policy.PolicyValueObjectConverter;
import com.ibm.itim.apps.policy.SeparationOfDutyPolicyMO;
import com.ibm.itim.apps.policy.SeparationOfDutyPolicyManager;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.domain.access.GroupSearch;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.dataservices.model.pim.CredentialPoolSearch;
import com.ibm.itim.dataservices.model.pim.CredentialSearch;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch;
import com.ibm.itim.dataservices.model.policy.AccountTemplateSearch;
import com.ibm.itim.dataservices.model.policy.HostSelectionPolicySearch;
import com.ibm.itim.dataservices.model.policy.IdentityPolicySearch;
import com.ibm.itim.dataservices.model.policy.PasswordPolicySearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.dataservices.model.policy.RecertificationPolicySearch;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicySearch;
import com.ibm.itim.dataservices.model.system.SystemRoleSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Keeps no per-call state besides the session context: every call builds its own signer, search
 * and authority objects, so calls share only the static search table.
 */
public class ManagedObjectImplBean
implements SessionBean {

    private static final long serialVersionUID = 865696067258789455L;
    /** Logger */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ManagedObjectImplBean.class.getName());
    
    private SessionContext ctx;
    /**
     * Maps a fully qualified managed-object or manager class name to the search instance that
     * serves it; a name with no entry makes every public method throw NO_OBJECT_IMPLEMENTATION.
     * Being static, the instances are shared by all calls on all threads.
     */
    private static Hashtable<String,Object> searchObjects = null;

    static
    {
        // Filled once at class load; 41 is only a sizing hint. The MO and Manager names of one
        // kind map to separate instances of the same search class, while the recertification
        // policy, group entitlement and credential kinds have only an MO key.
        searchObjects = new Hashtable<String,Object>(41);
    	searchObjects.put("com.ibm.itim.apps.policy.ProvisioningPolicyMO", new ProvisioningPolicySearch());
    	searchObjects.put("com.ibm.itim.apps.policy.ProvisioningPolicyManager", new ProvisioningPolicySearch());
    	searchObjects.put("com.ibm.itim.apps.policy.PasswordPolicyMO", new PasswordPolicySearch());
    	searchObjects.put("com.ibm.itim.apps.policy.PasswordPolicyManager", new PasswordPolicySearch());
    	searchObjects.put("com.ibm.itim.apps.policy.IdentityPolicyMO", new IdentityPolicySearch());
    	searchObjects.put("com.ibm.itim.apps.policy.IdentityPolicyManager", new IdentityPolicySearch());
    	searchObjects.put("com.ibm.itim.apps.policy.ServiceSelectionPolicyMO", new HostSelectionPolicySearch());
    	searchObjects.put("com.ibm.itim.apps.policy.ServiceSelectionPolicyManager", new HostSelectionPolicySearch());
    	searchObjects.put("com.ibm.itim.apps.identity.OrganizationalContainerMO", new OrganizationalContainerSearch());
    	searchObjects.put("com.ibm.itim.apps.identity.ContainerManager", new OrganizationalContainerSearch());
    	searchObjects.put("com.ibm.itim.apps.identity.PersonMO", new PersonSearch());
    	searchObjects.put("com.ibm.itim.apps.identity.PersonManager", new PersonSearch());
    	searchObjects.put("com.ibm.itim.apps.provisioning.AccountMO", new com.ibm.itim.dataservices.model.domain.AccountSearch());
    	searchObjects.put("com.ibm.itim.apps.provisioning.AccountManager", new com.ibm.itim.dataservices.model.domain.AccountSearch());
    	searchObjects.put("com.ibm.itim.apps.provisioning.ServiceMO", new ServiceSearch());
    	searchObjects.put("com.ibm.itim.apps.provisioning.ServiceManager", new ServiceSearch());
    	searchObjects.put("com.ibm.itim.apps.identity.RoleMO", new RoleSearch());
    	searchObjects.put("com.ibm.itim.apps.identity.RoleManager", new RoleSearch());
    	searchObjects.put("com.ibm.itim.apps.system.SystemRoleMO", new SystemRoleSearch());
    	searchObjects.put("com.ibm.itim.apps.system.SystemRoleManager", new SystemRoleSearch());
    	searchObjects.put("com.ibm.itim.apps.system.SystemUserMO", new SystemUserSearch());
    	searchObjects.put("com.ibm.itim.apps.system.SystemUserManager", new SystemUserSearch());
    	// This key uses the access-package GroupSearch, while GroupMO and GroupManager below use
    	// the domain-package class of the same simple name.
    	searchObjects.put("com.ibm.itim.apps.provisioning.access.GroupEntitlementMO", new GroupSearch());
    	searchObjects.put("com.ibm.itim.apps.provisioning.GroupMO", new com.ibm.itim.dataservices.model.domain.GroupSearch());
    	searchObjects.put("com.ibm.itim.apps.provisioning.GroupManager", new com.ibm.itim.dataservices.model.domain.GroupSearch());
    	searchObjects.put("com.ibm.itim.apps.policy.AccountTemplateMO", new com.ibm.itim.dataservices.model.policy.AccountTemplateSearch());
    	searchObjects.put("com.ibm.itim.apps.policy.AccountTemplateManager", new com.ibm.itim.dataservices.model.policy.AccountTemplateSearch());
    	searchObjects.put(SeparationOfDutyPolicyMO.class.getName(), new SeparationOfDutyPolicySearch());
    	searchObjects.put(SeparationOfDutyPolicyManager.class.getName(), new SeparationOfDutyPolicySearch());
    	searchObjects.put("com.ibm.itim.apps.policy.RecertificationPolicyMO", new RecertificationPolicySearch());
        searchObjects.put(CredentialMO.class.getName(), new CredentialSearch());
        searchObjects.put(CredentialPoolMO.class.getName(), new CredentialPoolSearch());
        searchObjects.put(SharedAccessPolicyMO.class.getName(), new SharedAccessPolicySearch());
        searchObjects.put(CredentialLeaseMO.class.getName(), new CredentialLeaseSearch());
    }
    
    /**
     * Message ids for ApplicationException: the first reports a reflective call that cannot be
     * made, the second a method that cannot be accessed, the third any lookup failure other than
     * not-found or URI-not-unique, the fourth an unmapped class name.
     */
    private static final String METHOD_INVOCATION_ERROR = "com.ibm.itim.apps.ejb.search.METHOD_INVOCATION_ERROR";
    private static final String METHOD_SECURITY_ERROR = "com.ibm.itim.apps.ejb.search.METHOD_SECURITY_ERROR";
    private static final String DATA_COMM_ERROR = "com.ibm.itim.dataservices.model.DS_COMMUNICATION_ERROR";
    private static final String NO_OBJECT_IMPLEMENTATION = "com.ibm.itim.apps.NO_OBJECT_IMPLEMENTATION";

    /**
     * The lifecycle callbacks are empty; there is nothing to restore or release beyond the static
     * table.
     */
    public void ejbActivate() {}

    public void ejbRemove() {}

    public void ejbPassivate() {}

    public void setSessionContext(SessionContext ctx) {
	    this.ctx = ctx;
	}

    public void ejbCreate() throws CreateException { }

    /**
     * Looks the entry up by DN through the mapped search's lookup method and filters it for the
     * verified user. A provisioning policy comes back as a value object built by
     * PolicyValueObjectConverter rather than as the filtered entry itself.
     */
    public DirectoryObject getData(AuthenticationObject authObj, DistinguishedName dn, String beanClassName) throws ApplicationException
    {
    	DirectoryObject returnObj = null;
        // An unmapped beanClassName fails here, before the token is checked.
        Object searchObject = searchObjects.get(beanClassName);
        if (searchObject == null)
            throw new ApplicationException(NO_OBJECT_IMPLEMENTATION);
        Class searchClass = searchObject.getClass();
        java.lang.reflect.Method lookupMethod = null;
        try
        {
            PlatformSigner signer = new PlatformSigner();
            // The DN returned by verify, not anything else the caller passes, is the identity used
            // for attribute filtering.
            DistinguishedName user = signer.verify(authObj);
            // getDeclaredMethod matches the exact runtime class of dn and only methods declared on
            // the search class itself, so a subclass argument or an inherited lookup ends as
            // METHOD_INVOCATION_ERROR. A null dn throws NullPointerException here, which none of
            // the catch blocks handle.
            lookupMethod = searchClass.getDeclaredMethod("lookup", new Class[] {dn.getClass()});
            // invoke wraps anything thrown by lookup in InvocationTargetException, which the first
            // catch unwraps.
            DirectoryObjectEntity entity = (DirectoryObjectEntity)lookupMethod.invoke(searchObject, new Object[] {dn});
            // An ApplicationException from getAuthorizedData is not caught below and reaches the
            // caller unchanged.
            returnObj = getAuthorizedData(user, entity);
            if (returnObj instanceof ProvisioningPolicy)
            {
            	// The converter receives the already filtered entry.
            	PolicyValueObjectConverter factory = new PolicyValueObjectConverter();
                return factory.createProvisioningPolicyValueObject((ProvisioningPolicy)returnObj);
            }
        }
        catch (InvocationTargetException ite)
        {
            // Only ObjectNotFoundException keeps its own message id, tokens and cause; every other
            // exception thrown by lookup, runtime errors included, becomes DATA_COMM_ERROR.
            Throwable targetException = ite.getTargetException();
            if (targetException instanceof ObjectNotFoundException)
            {
                ObjectNotFoundException oe = (ObjectNotFoundException)targetException;
                throw new ApplicationException(oe.getMessageId(), oe.getTokens(), oe.getCause());
            }
            else
            {
                throw new ApplicationException(DATA_COMM_ERROR);
            }
        }
        catch (IllegalAccessException iae)
        {
            throw new ApplicationException(METHOD_SECURITY_ERROR);
        }
        catch (IllegalArgumentException iaex)
        {
            // Catches an IllegalArgumentException from any step in the try block, not only from
            // invoke.
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
        // Reached for every entry except provisioning policies, which return early above.
        return returnObj;
    }

    /**
     * Same flow as the DN form, but finds the entry by URI within the container at containerDN
     * through searchByURI(OrganizationalContainerEntity, String). A null containerDN passes a null
     * container to searchByURI.
     */
    public DirectoryObject getData(AuthenticationObject authObj, DistinguishedName containerDN, String uri, String beanClassName) throws ApplicationException
    {
        DirectoryObject returnObj = null;
        Object searchObject = searchObjects.get(beanClassName);
        if (searchObject == null)
            throw new ApplicationException(NO_OBJECT_IMPLEMENTATION);
        Class searchClass = searchObject.getClass();
        java.lang.reflect.Method lookupMethod = null;
        try
        {
            PlatformSigner signer = new PlatformSigner();
            DistinguishedName user = signer.verify(authObj);
            // The container is resolved before the method is looked up, so a missing container
            // fails with its own not-found message even when the search class has no searchByURI.
            OrganizationalContainerEntity containerEntity = getOrgContainerEntity(containerDN);
            // The second parameter type comes from uri's runtime class, String; a null uri throws
            // NullPointerException here before any search runs.
            lookupMethod = searchClass.getDeclaredMethod("searchByURI", new Class[] {OrganizationalContainerEntity.class, uri.getClass()});
            DirectoryObjectEntity entity = (DirectoryObjectEntity)lookupMethod.invoke(searchObject, new Object[] {containerEntity, uri});
            returnObj = getAuthorizedData(user, entity);
            if (returnObj instanceof ProvisioningPolicy)
            {
            	PolicyValueObjectConverter factory = new PolicyValueObjectConverter();
                return factory.createProvisioningPolicyValueObject((ProvisioningPolicy)returnObj);
            }
        }
        catch (InvocationTargetException ite)
        {
            Throwable targetException = ite.getTargetException();
            if (targetException instanceof ObjectNotFoundException)
            {
                ObjectNotFoundException oe = (ObjectNotFoundException)targetException;
                throw new ApplicationException(oe.getMessageId(), oe.getTokens(), oe.getCause());
            }
            else if (targetException instanceof URINotUniqueException)
            {
                // A URINotUniqueException keeps its message id, tokens and cause in the same way
                // as not-found.
                URINotUniqueException oe = (URINotUniqueException)targetException;
                throw new ApplicationException(oe.getMessageId(), oe.getTokens(), oe.getCause());
            }
            else
            {
                throw new ApplicationException(DATA_COMM_ERROR);
            }
        }
        catch (IllegalAccessException iae)
        {
            throw new ApplicationException(METHOD_SECURITY_ERROR);
        }
        catch (IllegalArgumentException iaex)
        {
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
        return returnObj;
    }

    /**
     * Verifies the token, looks up the source entry by DN, evaluates the named relationship and
     * returns the distinguished name of each related entity. No attribute filtering is applied,
     * because only DNs are returned.
     */
    public Collection resolveRelationship (AuthenticationObject authObj, DistinguishedName dn, String relationshipName, String beanClassName) throws ApplicationException
    {
        Object searchObject = searchObjects.get(beanClassName);
        if (searchObject == null)
            throw new ApplicationException(NO_OBJECT_IMPLEMENTATION);
        Class searchClass = searchObject.getClass();
        java.lang.reflect.Method lookupMethod = null;
        try
        {
            PlatformSigner signer = new PlatformSigner();
            signer.verify(authObj);
            lookupMethod = searchClass.getDeclaredMethod("lookup", new Class[] {dn.getClass()});
            DirectoryObjectEntity entity = (DirectoryObjectEntity)lookupMethod.invoke(searchObject, new Object[] {dn});
            Relationship rel = entity.getRelationship(relationshipName);
            Collection entities = rel.evaluate();
            // Sized to the evaluated result; an empty relationship yields an empty Vector, not
            // null.
            Collection dns = new Vector<DistinguishedName>(entities.size());
            Iterator iter = entities.iterator();
            while (iter.hasNext())
            {
                // Each element must be a DirectoryObjectEntity; the DNs keep the iteration order
                // of the evaluated collection.
                dns.add(((DirectoryObjectEntity)iter.next()).getDistinguishedName());
            }
            return dns;
        }
        catch (InvocationTargetException ite)
        {
            Throwable targetException = ite.getTargetException();
            if (targetException instanceof ObjectNotFoundException)
            {
                ObjectNotFoundException oe = (ObjectNotFoundException)targetException;
                throw new ApplicationException(oe.getMessageId(), oe.getTokens(), oe.getCause());
            }
            else
            {
                throw new ApplicationException(DATA_COMM_ERROR);
            }
        }
        catch (IllegalAccessException iae)
        {
            throw new ApplicationException(METHOD_SECURITY_ERROR);
        }
        catch (IllegalArgumentException iaex)
        {
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
        catch (ModelException me)
        {
            // A ModelException from the non-reflective steps becomes the message of the
            // ApplicationException and is attached as its cause.
            throw new ApplicationException(me.getMessage(), me);
        }
        catch (InstantiationException ie)
        {
            // An InstantiationException from the non-reflective steps is reported as
            // METHOD_INVOCATION_ERROR.
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
    }

    /**
     * Takes the user DN as given, with no token check, and applies the same lookup and filtering
     * as the token form. Provisioning policies are returned as the filtered entry, not converted
     * to a value object.
     */
    public DirectoryObject getData(DistinguishedName user, DistinguishedName dn, String beanClassName) throws ApplicationException
    {
        DirectoryObject returnObj = null;
        Object searchObject = searchObjects.get(beanClassName);
        if (searchObject == null)
            throw new ApplicationException(NO_OBJECT_IMPLEMENTATION);
        Class searchClass = searchObject.getClass();
        java.lang.reflect.Method lookupMethod = null;
        try
        {
            lookupMethod = searchClass.getDeclaredMethod("lookup", new Class[] {dn.getClass()});
            DirectoryObjectEntity entity = (DirectoryObjectEntity)lookupMethod.invoke(searchObject, new Object[] {dn});
            returnObj = getAuthorizedData(user, entity);
        }
        catch (InvocationTargetException ite)
        {
            Throwable targetException = ite.getTargetException();
            if (targetException instanceof ObjectNotFoundException)
            {
                ObjectNotFoundException oe = (ObjectNotFoundException)targetException;
                throw new ApplicationException(oe.getMessageId(), oe.getTokens(), oe.getCause());
            }
            else
            {
                throw new ApplicationException(DATA_COMM_ERROR);
            }
        }
        catch (IllegalAccessException iae)
        {
            throw new ApplicationException(METHOD_SECURITY_ERROR);
        }
        catch (IllegalArgumentException iaex)
        {
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
        return returnObj;
    }

    /**
     * Same relationship walk and error mapping as the token form, with no token verification and
     * no attribute filtering of the related entries.
     */
    public Collection resolveRelationship (DistinguishedName user, DistinguishedName dn, String relationshipName, String beanClassName) throws ApplicationException
    {
        Object searchObject = searchObjects.get(beanClassName);
        if (searchObject == null)
            throw new ApplicationException(NO_OBJECT_IMPLEMENTATION);
        Class searchClass = searchObject.getClass();
        java.lang.reflect.Method lookupMethod = null;
        try
        {
            lookupMethod = searchClass.getDeclaredMethod("lookup", new Class[] {dn.getClass()});
            DirectoryObjectEntity entity = (DirectoryObjectEntity)lookupMethod.invoke(searchObject, new Object[] {dn});
            Relationship rel = entity.getRelationship(relationshipName);
            Collection entities = rel.evaluate();
            Collection dns = new Vector<DistinguishedName>(entities.size());
            Iterator iter = entities.iterator();
            while (iter.hasNext())
            {
                dns.add(((DirectoryObjectEntity)iter.next()).getDistinguishedName());
            }
            return dns;
        }
        catch (InvocationTargetException ite)
        {
            Throwable targetException = ite.getTargetException();
            if (targetException instanceof ObjectNotFoundException)
            {
                ObjectNotFoundException oe = (ObjectNotFoundException)targetException;
                throw new ApplicationException(oe.getMessageId(), oe.getTokens(), oe.getCause());
            }
            else
            {
                throw new ApplicationException(DATA_COMM_ERROR);
            }
        }
        catch (IllegalAccessException iae)
        {
            throw new ApplicationException(METHOD_SECURITY_ERROR);
        }
        catch (IllegalArgumentException iaex)
        {
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
        catch (ModelException me)
        {
            throw new ApplicationException(me.getMessage(), me);
        }
        catch (InstantiationException ie)
        {
            throw new ApplicationException(METHOD_INVOCATION_ERROR);
        }
    }
    
    /**
     * Filters an entry down to what the user may see. AccessAuthority, given the user's
     * system-user entry and the entity, returns a map keyed by attribute name. Any raw attribute
     * missing from that map is marked unauthorized, and each marked attribute is then removed
     * unless its lower-cased name is on the allow list.
     */
    private DirectoryObject getAuthorizedData(DistinguishedName user, DirectoryObjectEntity entity)
    throws ApplicationException
    {
        // Any ModelException raised in this block becomes an ApplicationException carrying its
        // message and cause.
        try {
            SystemUserEntity userEntity = (new SystemUserSearch()).lookup(user);
            Map authorizedOps = (new AccessAuthority()).getOperationsAllowedForAttributes(userEntity, entity);
            Vector<String> unauthorizedAttrs = new Vector<String>();
            DirectoryObject returnObj = entity.getDirectoryObject();
            AttributeValues values = returnObj.getRawAttributes();
            AttributeValueIterator avIter = values.iterator();
            while (avIter.hasNext()) {
            	AttributeValue value = avIter.next();
                // Only presence in the map counts; the operation string is not inspected, and keys
                // are matched against the attribute name exactly, case included.
                String op = (String)authorizedOps.get(value.getName());
                if (op == null)
                    unauthorizedAttrs.add(value.getName());
            }
            //Check against white list, attributes listed in white list will be returned even if unauthorized
            Vector<String> allowed = new Vector<String>(10);
            // If reading the property fails, the failure is logged at debug level and the allow
            // list stays empty. Every unauthorized attribute is then removed, including owner and
            // eruid on accounts.
            try {
                PropertiesManager propsMgr = PropertiesManager.gInstance();
                String allowedAttribs = propsMgr.getProperty("enrole.hiddenattributes", "allowed");
                if (entity instanceof AccountEntity) {
                    // Accounts always expose the owner and eruid attributes
                    if (allowedAttribs == null || allowedAttribs.length() == 0)
                        allowedAttribs = "owner,eruid";
                    else
                        allowedAttribs = allowedAttribs + ",owner,eruid";
                }
                if (allowedAttribs != null && !allowedAttribs.equals("")) {
                	// Each entry is trimmed and lower-cased, and attribute names are compared
                	// without regard to case. For example, "cn, Mail" yields "cn" and "mail", so
                	// an unauthorized "mail" attribute is kept.
                	StringTokenizer tokenizer = new StringTokenizer(allowedAttribs, ",");
                    // StringTokenizer skips empty tokens from doubled commas, but a token made
                    // only of spaces trims to an empty entry.
                    while (tokenizer.hasMoreTokens())
                        allowed.add(tokenizer.nextToken().trim().toLowerCase(Locale.ROOT));
                }
            } catch (IOException ioe) { traceLogger.exception(Level.DEBUG_MIN, this, "", ioe); }

            // Walks the collected names rather than the live attribute set, so removeAttribute
            // never changes a collection that is being iterated.
            Iterator iter = unauthorizedAttrs.iterator();
            while (iter.hasNext()) {
            	String attr = (String)iter.next();
                // Example: on an account whose authority map lacks "Owner" and "description", with
                // the list "owner,eruid", "Owner" lower-cases to "owner" and is kept, while
                // "description" is removed.
                if (!allowed.contains(attr.toLowerCase(Locale.ROOT))) {
                    returnObj.removeAttribute(attr);
                }
            }
            // Runs after all removals, so what it clears includes them.
            returnObj.clearChanges();
            return returnObj;
        } catch (ModelException me) {
            throw new ApplicationException(me.getMessage(), me);
        }
    }
    
    /**
     * Returns null for a null containerDN without searching. Otherwise it looks up the container,
     * keeping the not-found message id and mapping communication failures to DATA_COMM_ERROR.
     */
    protected OrganizationalContainerEntity getOrgContainerEntity(DistinguishedName containerDN) throws ApplicationException {
    	OrganizationalContainerEntity containerEntity = null;
    	if (containerDN != null) {
    		try {
    			containerEntity = (new OrganizationalContainerSearch()).lookup(containerDN);
    		} catch (ObjectNotFoundException e) {
                throw new ApplicationException(e.getMessageId(), e.getTokens(), e.getCause());
    		} catch (ModelCommunicationException e) {
    			throw new ApplicationException(DATA_COMM_ERROR);
    		}
    	}
    	return containerEntity;
    }
}
