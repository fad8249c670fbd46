package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.ldap.filter.CommonEvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.TIMEvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.compare.ComparableFactory;
import com.ibm.itim.dataservices.ldap.filter.compare.TIMComparableFactory;
import com.ibm.itim.dataservices.ldap.filter.LdapFilterInterpreter;
import com.ibm.itim.dataservices.ldap.filter.model.CustomExpression;
import com.ibm.itim.dataservices.ldap.filter.model.FilterEvaluationException;
import com.ibm.itim.dataservices.ldap.filter.model.FilterExpression;
import com.ibm.itim.dataservices.ldap.filter.model.FilterStatement;
import com.ibm.itim.dataservices.ldap.filter.model.FilterSubExpressions;
import com.ibm.itim.dataservices.ldap.filter.parser.LdapFilterRecognitionException;
import com.ibm.itim.dataservices.model.AccessRight;
import com.ibm.itim.dataservices.model.AttributeRight;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelSchema;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.Permission;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.access.GroupEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.dataservices.util.ObjectProfileOperationConfig;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.ldap.util.LdapIdentifier;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Decides class and attribute operations for a system user. ACIs are fetched from the nearest
 * organizational container above the target and filtered by scope, target class and principal. A
 * deny always overrides a grant, and system admins bypass every ACI.
 */
class DefaultAccessAuthorityStrategy implements IAccessAuthorityStrategy {
    private static final String CLASS_NAME = DefaultAccessAuthorityStrategy.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(DefaultAccessAuthorityStrategy.class );
    
    // Principals
    public static String SUPER ="supervisor";
    public static String ADMIN = "administrator";
    public static String SELF = "self";
    public static String SPONSOR = "sponsor";
    public static String ALL = "all";
    public static String SERVICE_OWNER = "service.owner";
    public static String OWNER = "owner";
    public static String EVERYONE = "everyone";
	public static String SERVICE_ACCESS_OWNER = "service.accessowner";
	public static String ACCESS_OWNER="accessowner";
	public static final String OTHERS = "others";

	private static final String SEARCH_CLASSOP = "search";
	private static final char RELATIONSHIP_SEPARATOR='.';
    
    private RelationshipResolver relationshipResolver;
    /**
     * Filled only while null, with the roles of the user being checked and keyed by user DN.
     * init() clears it.
     */
    public Map roleNames = null;
    /**
	 * public constructor
	 * 
	 */
    public DefaultAccessAuthorityStrategy(RelationshipResolver relationshipResolver) {
    	this.relationshipResolver = relationshipResolver;
    }
    /**
	 * public constructor
	 * 
	 */
    public DefaultAccessAuthorityStrategy() {
		this.relationshipResolver = new CachedRelationshipResolver();
	}

    /**
     * Clears the role cache and replaces the resolver, so a reused instance keeps no cached roles
     * or relationships.
     */
    public DefaultAccessAuthorityStrategy init() {
            this.roleNames = null;
            this.relationshipResolver = new CachedRelationshipResolver();
            return this;
    }

    /**
     * @param sysUser
     * @param target
     * @param operation
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    @Override
    public boolean isClassOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity target, String operation)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {

		traceLogger.text(Level.DEBUG_MAX, this, "isClassOperationAllowed", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + target.getDirectoryObject().getName());

        // A system admin is allowed everything without any ACI lookup.
        if (sysUser.isSystemAdmin())
        	return true;
        
        DirectoryObjectEntity parent = relationshipResolver.getParent(target);
    	String targetClass = target.getProfile().getCustomClass();
    	Collection accessRights = getPertinentAccessRights(sysUser,  parent, target, targetClass);

        return isClassOperationGranted(accessRights, operation);
    }

    /**
     * @param sysUser
     * @param parent
     * @param targetClass
     * @param operation
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    public boolean isClassOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass, String operation)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		// Without the flag, every matching deny counts, including those that carry a filter.
		return isClassOperationAllowed(sysUser, parent, targetClass, operation, false);
	}

	/**
     * @param sysUser
     * @param parent
     * @param targetClass
     * @param operation
     * @param ignoreDenyWithFilter
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
	@Override
	public boolean isClassOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass, String operation, boolean ignoreDenyWithFilter)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {

        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationAllowed", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + targetClass + " in " + parent.getDirectoryObject().getName());

        if (sysUser.isSystemAdmin())
            return true;

        Collection accessRights=getPertinentAccessRights(sysUser, parent, targetClass);

        return isClassOperationGranted(accessRights, operation, ignoreDenyWithFilter);
    }

    /**
     * @param accessRights
     * @param operation
     * @return
     */
    private boolean isClassOperationGranted(Collection accessRights, String operation)
    {
    	return isClassOperationGranted(accessRights, operation, false);
    }

    /**
     * @param sysUser
     * @param target
     * @param attributeName
     * @param operation
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    @Override
    public boolean isAttributeOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity target, String attributeName, String operation)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {

        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationAllowed", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + target.getDirectoryObject().getName() + " for " + attributeName);

        if (sysUser.isSystemAdmin())
            return true;

        DirectoryObjectEntity parent = relationshipResolver.getParent(target);
        String targetClass = target.getProfile().getCustomClass();
        
		Collection accessRights = getPertinentAccessRights(sysUser,  parent, target, targetClass);
		DistinguishedName tenantDN = getTenantDN(parent);
		// With no pertinent rights, no attribute operation is granted and the schema is not
		// consulted.
		if (accessRights != null && ! accessRights.isEmpty())
		{
			Collection aRights = new HashSet(accessRights.size());
			try {
				// If expansion throws, aRights stays the empty set made above, so the check
				// returns false.
				aRights = expandWildcardAttributeRights(tenantDN, targetClass, accessRights);
			} catch (Exception e) {
	        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "combineFullAttributeRightsMap", e);
			}
			return isAttributeOperationGranted(aRights, attributeName, operation);
		}
		else
			return false;       
    }

    /**
     * @param sysUser
     * @param parent
     * @param targetClass
     * @param attributeName
     * @param operation
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    @Override
    public boolean isAttributeOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass, String attributeName, String operation)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {

        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationAllowed", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + targetClass + " for " + attributeName);

        if (sysUser.isSystemAdmin())
            return true;

		Collection accessRights=getPertinentAccessRights(sysUser, parent, targetClass);
		DistinguishedName tenantDN = getTenantDN(parent);
        Collection aRights = new HashSet(accessRights.size());
        try {
			// If expansion throws, aRights stays empty and the check returns false.
			aRights = expandWildcardAttributeRights(tenantDN, targetClass, accessRights);
		} catch (Exception e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "combineFullAttributeRightsMap", e);
		}
        return isAttributeOperationGranted(aRights, attributeName, operation);
    }

    /**
     * Compute the class operations allowed on an ACI-controlled item.
     *
     * @param sysUser the actor attempting the perform the operation
     * @param target the item on which the operation will be performed
     * @param aciFilterAttributes collects the attributes referenced in the filters of the
     * applicable ACIs; may be null
     * 
     * @return The collection of the operations allowed on the target class.
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    public Collection getOperationsAllowedForClass(SystemUserEntity sysUser, DirectoryObjectEntity target, Collection aciFilterAttributes)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
    	// Log the input data.
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForClass", "Checking " + sysUser.getDirectoryObject().getName() + " allowed class ops on " + target.getDirectoryObject().getName());
        String targetClass = target.getProfile().getCustomClass();
        // A system admin gets every operation configured for the target's category in the target's
        // tenant.
        if (sysUser.isSystemAdmin()) {
			// a system admin gets all the operations on the target class
			DistinguishedName tenantDN = getTenantDN(target.getParentDN());
			return getAllOperationsForClass(tenantDN, targetClass);
        }
        
        DirectoryObjectEntity parent = relationshipResolver.getParent(target);
        
		Collection accessRights=getPertinentAccessRights(sysUser, parent, target, targetClass, aciFilterAttributes);

        Collection result = getOperationsGranted(accessRights);
        
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForClass", "Class ops allowed " + result);

        return result;
    }

    /**
     * Compute the class operations allowed on an item under the given parent.
     *
     * @param sysUser the actor attempting the perform the operation
     * @param parent the directory structure parent under which the target may reside.
     * @param target the item on which the operation will be performed.
     * @param aciFilterAttributes collects the attributes referenced in the filters of the
     * applicable ACIs; may be null
     * 
     * @return a collection of the operations allowed on the target class
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    @Override
    public Collection getOperationsAllowedForClass(SystemUserEntity sysUser, DirectoryObjectEntity parent, DirectoryObjectEntity target, Collection aciFilterAttributes)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
    	// Log the input data.
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForClass", "Checking " + sysUser.getDirectoryObject().getName() + " allowed class ops on " + target.getDirectoryObject().getName());
        String targetClass = target.getProfile().getCustomClass();
        if (sysUser.isSystemAdmin()) {
			// a system admin gets all the operations on the target class
			DistinguishedName tenantDN = getTenantDN(target.getParentDN());
			return getAllOperationsForClass(tenantDN, targetClass);
        }
		Collection accessRights=getPertinentAccessRights(sysUser, parent, target, targetClass, aciFilterAttributes);
        
        Collection result = getOperationsGranted(accessRights);

        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForClass", "Class ops allowed " + result);

        return result;
    }

    /**
     * @param sysUser
     * @param parent
     * @param targetClass
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    @Override
    public Collection getOperationsAllowedForClass(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        // Log the input data.
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForClass", "Checking " + sysUser.getDirectoryObject().getName() + " allowed class ops on " + targetClass);

		if (sysUser.isSystemAdmin()) {
			// a system admin gets all the operations on the target class
			DistinguishedName tenantDN = getTenantDN(parent);
			return getAllOperationsForClass(tenantDN, targetClass);
        }

		Collection accessRights=getPertinentAccessRights(sysUser, parent, targetClass);
        
        Collection result = getOperationsGranted(accessRights);

        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForClass", "Class ops granted " + result);

        return result;
    }

    /**
     * Compute the attribute operations allowed on an ACI-controlled item.
     *
     * @param sysUser the actor attempting the perform the operation
     * @param target the item on which the operation will be performed.
     * @return The map of attribute names to granted operations
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
	public Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity sysUser, DirectoryObjectEntity target) throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException 
	{
		// no filter attributes are collected
		return getOperationsAllowedForAttributes(sysUser, target, (Collection) null);
	}

    /**
     * Compute the attribute operations allowed on an ACI-controlled item.
     *
     * @param sysUser the actor attempting the perform the operation
     * @param target the item on which the operation will be performed.
     * @param aciFilterAttributes collects the attributes referenced in the filters of the
     * applicable ACIs; may be null
     * 
     * @return The map of granted attribute operations
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    public Map getOperationsAllowedForAttributes(SystemUserEntity sysUser, DirectoryObjectEntity target, Collection aciFilterAttributes) throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {

		DirectoryObjectEntity parent = relationshipResolver.getParent(target);

		Map result = getOperationsAllowedForAttributes(sysUser, parent, target, aciFilterAttributes);

		return result;
    }

    /**
     * Compute the attribute operations allowed on an item under the given parent.
     *
     * @param sysUser the actor attempting the perform the operation
     * @param parent the entry containing the item on which the operation will be performed.
     * @param target the item on which the operation will be performed.
     * @param aciFilterAttributes collects the attributes referenced in the filters of the
     * applicable ACIs; may be null
     * @return The map of granted attribute operations
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    @Override
    public Map getOperationsAllowedForAttributes(SystemUserEntity sysUser, DirectoryObjectEntity parent, DirectoryObjectEntity target, Collection aciFilterAttributes)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {

        Map result = new HashMap(10);

        // Log the input data.
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Checking " + sysUser.getDirectoryObject().getName() + " allowed attribute rights on " + target.getDirectoryObject().getName());

        String targetClass = target.getProfile().getCustomClass();
        DistinguishedName tenantDN = getTenantDN(parent);
    	if (sysUser.isSystemAdmin()) {
            // a system admin gets all the rights on the target class
    		result = getAllAttributeOperations(tenantDN, targetClass);

			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);

			return result;
        }
	    
  		Collection accessRights=getPertinentAccessRights(sysUser, parent, target, targetClass, aciFilterAttributes);

		result = getOperationsAllowedForAttributes(tenantDN, targetClass, accessRights, false);

		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);

		return result;
    }

    /**
     * @param sysUser
     * @param parent
     * @param targetClass
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    public Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
				return getOperationsAllowedForAttributes(sysUser, parent, targetClass, false);
	}

	/**
     * @param sysUser
     * @param parent
     * @param targetClass
     * @param ignoreAttrDenyWithFilter
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
	public Map getOperationsAllowedForAttributes(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass, boolean ignoreAttrDenyWithFilter)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        Map result = new HashMap(10);

		// Log the input data.
		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Checking " + sysUser.getDirectoryObject().getName() + " allowed attribute rights on " + targetClass);

		DistinguishedName tenantDN = getTenantDN(parent);

		if (sysUser.isSystemAdmin()) {
            // a system admin gets all the rights on the target class
			result = getAllAttributeOperations(tenantDN, targetClass);

			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);

			return result;
        }
	    
		Collection accessRights=getPertinentAccessRights(sysUser, parent, targetClass);

		result = getOperationsAllowedForAttributes(tenantDN, targetClass, accessRights, ignoreAttrDenyWithFilter);

		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);

		return result;
    }

    /**
     * @param sysUser
     * @param parents
     * @param targetClass
     * @param ignoreAttrDenyWithFilter
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    public Map getOperationsAllowedForAttributes(SystemUserEntity sysUser, Collection<DirectoryObjectEntity> parents, String targetClass, boolean ignoreAttrDenyWithFilter)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        Map result = new HashMap(10);

		// Log the input data.
    	if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Checking " + sysUser.getDirectoryObject().getName() + " allowed attribute rights on " + targetClass);
    	}

		// With several parents, the tenant comes from the system user rather than from a parent.
		DistinguishedName tenantDN = sysUser.getDirectoryObject().getTenantDN();

		if (sysUser.isSystemAdmin()) {
            // a system admin gets all the rights on the target class
			result = getAllAttributeOperations(tenantDN, targetClass);

        	if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
        		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);
        	}

			return result;
        }
	    
		// Rights from all parents are pooled, and duplicates are allowed. Grant and deny reduction
		// is set-based, so a duplicate changes nothing.
		Collection accessRights = new Vector();
		for (DirectoryObjectEntity parent : parents) {
			accessRights.addAll(getPertinentAccessRights(sysUser, parent, targetClass));
		}

		result = getOperationsAllowedForAttributes(tenantDN, targetClass, accessRights, ignoreAttrDenyWithFilter);

    	if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);
    	}

		return result;
    }

	/**
     * @param sysUser
     * @param parent
     * @param targetClass
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
	public Collection getPertinentAccessRights(SystemUserEntity sysUser,DirectoryObjectEntity parent, String targetClass)throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		Collection accessRights = getPertinentAccessRights(sysUser, parent, null, targetClass); 
		return accessRights;
	}

	/**
     * @param sysUser
     * @param parentContainer
     * @param targetClasses
     * @param operation
     * @return
     * @throws ModelCommunicationException
     * @throws ModelIntegrityException
     * @throws ObjectNotFoundException
     */
	public Map isClassOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity parentContainer, Set targetClasses, String operation)throws ModelCommunicationException, ModelIntegrityException, ObjectNotFoundException {
		return isClassOperationAllowed(sysUser, parentContainer, targetClasses, operation, false);
	}

	/**
     * @param sysUser
     * @param parent
     * @param targetClasses
     * @param operation
     * @param ignoreDenyWithFilter
     * @return
     * @throws ModelCommunicationException
     * @throws ModelIntegrityException
     * @throws ObjectNotFoundException
     */
	public Map isClassOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity parent, Set targetClasses, String operation, boolean ignoreDenyWithFilter)throws ModelCommunicationException, ModelIntegrityException, ObjectNotFoundException {
		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationAllowed", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + targetClasses + " in " + parent.getDirectoryObject().getName());

		Map result = new HashMap();

		// For a system admin, every requested class maps to true without any ACI lookup.
		if (sysUser != null && sysUser.isSystemAdmin() && targetClasses != null) {
			// iff the system user is a system admin, then the user gets all the
			// rights on the corresponding class(s)
			Iterator classIter = targetClasses.iterator();
			while (classIter.hasNext()) {
				String targetClass = (String) classIter.next();
				result.put(targetClass, new Boolean(true));
			}
			return result;
		}

		DirectoryObjectEntity relatableObject = null;
		DirectoryObjectEntity immediateParent = parent; 

		// Same handling as in getPertinentAccessRights. A person or service parent becomes the
		// relatable object, and ACIs are read from its own parent.
		if ((parent instanceof PersonEntity) || (parent instanceof ServiceEntity)) {
			relatableObject = parent;
			try {
				immediateParent = relationshipResolver.getParent(parent);
				parent = immediateParent; 
			} catch (Throwable th) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isClassOperationAllowed", th);
			}
		}

		Collection rights = new HashSet();


		if (roleNames == null) {
			roleNames = getSystemRoleNames(sysUser);
		}

		DistinguishedName tenantDN = sysUser.getDirectoryObject().getTenantDN();
		ArrayList aciClasses = new ArrayList(2);
		ModelSchema ms = new ModelSchema();
		// Each requested class contributes its lowercased name and, when a profile is found, the
		// lowercased model class of its category. Profile errors are ignored, so that class uses
		// only its own name.
		for (Iterator it = targetClasses.iterator(); it.hasNext();) {
			String targetClass = String.valueOf(it.next());
			aciClasses.add(LdapIdentifier.toLowerCase(targetClass));
			try {
				ObjectProfile objectProfile;
				objectProfile = ProfileLocator.getProfileByClass(tenantDN, targetClass);
            
		        if (objectProfile != null) {
		            targetClass = ms.getModelClass(objectProfile.getCategory());
					aciClasses.add(LdapIdentifier.toLowerCase(targetClass));
		        }
			} catch (Exception e) {
				// no-op
			}
		}
		
		Map parentACLMap = getParentACLMap(parent, aciClasses);

		for (Iterator iter = targetClasses.iterator(); iter.hasNext();) {
			String targetClass = (String) iter.next();
			rights = filterAccessRights(null, immediateParent, targetClass, sysUser, parentACLMap, relatableObject, null);

			// Classes with no pertinent rights get no entry, so a missing key means no applicable
			// right.
			if (rights.size() > 0) {
				boolean grant = isClassOperationGranted(rights, operation, ignoreDenyWithFilter);
				result.put(targetClass, new Boolean(grant));
				rights.clear();
			}
		}
		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationAllowed", "Result: " + result);
		return result;
	}

	/*
	 * This method will retrieve all the pertinent access rights.
	 */
	private Collection getPertinentAccessRights(SystemUserEntity sysUser, DirectoryObjectEntity parent, DirectoryObjectEntity target, String targetClass) throws ModelCommunicationException, ObjectNotFoundException
	{
		return getPertinentAccessRights(sysUser, parent, target, targetClass, null);
	}

    /**
     * This method will retrieve all the pertinent access rights based on the specified
     * parent directory object and target directory object. In addition to the 
     * scope rights, then rights related via relationship will also be tested.
     * 
     * @param sysUser the system user requesting access rights
     * @param parent The container or parent where this target is located. e.g. ou=users
     * @param target The directory object being retrieved or checked. In case where there are no related
     * 				 rights specified, then the target can be null (e.g. add operation)
     * @param targetClass The target class of the bean being checked
     * @param aciFilterAttributes collects the attributes referenced in the filters of the
     * applicable ACIs; may be null
     * @return the collection of access rights
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     */
	private Collection getPertinentAccessRights(SystemUserEntity sysUser, DirectoryObjectEntity parent, DirectoryObjectEntity target, String targetClass, Collection aciFilterAttributes) throws ModelCommunicationException, ObjectNotFoundException 
	{
		Collection result = new HashSet();
		DirectoryObjectEntity relatableObject = null;
		DirectoryObjectEntity immediateParent = parent; 

		// When the parent is a person or service, it becomes the relatable object for relationship
		// principals and ACIs are read from its own parent. If that lookup fails, the original
		// parent is kept.
		if ((parent instanceof PersonEntity) || (parent instanceof ServiceEntity)) {
			relatableObject = parent;
			try {
				immediateParent = relationshipResolver.getParent(parent);
				parent = immediateParent; 
			} catch (Throwable th) {
				traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "getPertinentAccessRights", th);
			}
		} else if ((target != null) && (target instanceof AccountEntity || target instanceof GroupEntity)) {
			try {
				relatableObject = relationshipResolver.getParent(target);
			} catch (Throwable th) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPertinentAccessRights", th);
			}
		}

		if (roleNames == null) {
			roleNames = getSystemRoleNames(sysUser);
		}

		try {
			DistinguishedName tenantDN = sysUser.getDirectoryObject().getTenantDN();
			ArrayList targetClasses = new ArrayList(2);
			targetClasses.add(LdapIdentifier.toLowerCase(targetClass));

			// With a target, every object class of the entry is a candidate ACI target. Without
			// one, as for add, the model class of the profile's category is added instead, so ACIs
			// on either name are fetched.
			if (target != null) {
	            Collection c = target.getDirectoryObject().getObjectClasses();
	            for (Iterator itc = c.iterator(); itc.hasNext();) {
	            	targetClasses.add(LdapIdentifier.toLowerCase(String.valueOf(itc.next())));
	            }
			} else {
				try {
					ObjectProfile op = ProfileLocator.getProfileByClass(tenantDN, targetClass);
					if (op != null) {
						String auxilaryClass = new ModelSchema().getModelClass(op.getCategory());
						targetClasses.add(LdapIdentifier.toLowerCase(auxilaryClass));
					}
				} catch (Exception e) {
					// no-op
				}
					
			}
			
			Map parentACLMap = getParentACLMap(parent, targetClasses);
			
			return filterAccessRights(target, immediateParent, targetClass, sysUser, parentACLMap, relatableObject, aciFilterAttributes);
		}
		catch(Throwable thrown)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPertinentAccessRights", thrown);
		}
		return result;
	}

	private Collection filterAccessRights(DirectoryObjectEntity target, DirectoryObjectEntity immediateParent, String targetClass, SystemUserEntity sysUser, Map parentACLMap, DirectoryObjectEntity relatableObject, Collection aciFilterAttributes) throws ModelCommunicationException, ObjectNotFoundException 
	{
		Collection result = new Vector(0);

		DistinguishedName immediateParentDN = null;

		Vector allParents = new Vector(parentACLMap.size());
		try {
			DirectoryObjectEntity parent = null;
			// For an account, the relatable object becomes its first owner, or null when it has
			// none. The walk starts from the parent of the account's parent.
			if (target != null && target.getDistinguishedName() != null) {
				if (target instanceof AccountEntity) {
					// retrieve the person who owns the account
					Collection owner = relationshipResolver.getRelated(target, "owner");
					if (owner != null && !owner.isEmpty()) {
						relatableObject = (DirectoryObjectEntity)owner.iterator().next();
					} else {
						relatableObject = null;
					}

					parent = relationshipResolver.getParent(relationshipResolver.getParent(target));
				} else {
					parent = relationshipResolver.getParent(target);
				}
			} else {
				parent = immediateParent;
			}

			// Every entity from the start up to, but not including, the nearest
			// OrganizationalContainerEntity becomes a candidate for principal relationships. That
			// container's DN is what "single" scope is compared with. If this walk fails,
			// immediateParentDN stays null and no "single" right matches.
			while (! ( parent instanceof OrganizationalContainerEntity) ) {
				allParents.add(parent);
				parent = relationshipResolver.getParent(parent);
			}
			
			immediateParentDN = parent.getDistinguishedName();
			allParents.addAll(parentACLMap.keySet());
		} catch (ModelCommunicationException mce) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "filterAccessRights", mce);
		} catch (ModelIntegrityException mie) {	
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "filterAccessRights", mie);
		}

		Set keys = parentACLMap.keySet();
		Iterator itContainers = keys.iterator();

		while (itContainers.hasNext()) {
			DirectoryObjectEntity container = (DirectoryObjectEntity) itContainers.next();
			DistinguishedName containerDN1 = container.getDistinguishedName();
			Collection accessRights = (Collection) parentACLMap.get(container);
			Iterator it = accessRights.iterator();

			while (it.hasNext()) {
				AccessRight ar = (AccessRight)it.next();
				String scope= ar.getScope();
				boolean arAdded = false;
	
				// The parentheses bind as ((single and nearest container) or subtree) and target
				// match. A "single" right counts only when it sits on the nearest organizational
				// container. A "subtree" right counts from any container in the map. Any other
				// scope never counts.
				if ((scope.equals("single")
					&& containerDN1.equals(immediateParentDN)
					|| scope.equals("subtree"))
					&& (ar.getTarget().equalsIgnoreCase(targetClass) || sameCategory(container.getDirectoryObject().getTenantDN(), target, targetClass, ar.getTarget()))) {
				
					// Consider the principal just this once
					if (ar.isForAllPrincipals() && isSameOrganization(sysUser,immediateParent)) arAdded = true;
						
					// Now see whether it applies to roles
					Collection roleDns = ar.getRoles();
					if (! arAdded && roleDns != null && roleDns.size() > 0) {
						for (Iterator iRoles = roleDns.iterator(); iRoles.hasNext();) {
							DistinguishedName roleDN = new DistinguishedName((String)iRoles.next());
								 
							// Role DNs from the ACI are compared as DistinguishedName objects with
							// the roles cached under the current user's DN.
							Collection roles = (Collection) roleNames.get(sysUser.getDistinguishedName());
		
							if (roles.contains(roleDN)) {
								arAdded = true;
								// exit this loop
								break;
							}
						}
					}
		
					// Then the principals
					if (! arAdded) {
						Collection principals = ar.getPrincipals(); 
						if (principals != null && principals.size() > 0) {
							// Principals are tried against the target first, then the relatable
							// object, then each collected parent. The first match stops the
							// search.
							if (target != null && isRelatedAsPrincipal(sysUser,target,principals)) {
								arAdded = true;
							} else if (relatableObject != null && isRelatedAsPrincipal(sysUser,relatableObject, targetClass, principals)) {
								arAdded = true;
							} else {
								for (Iterator iter=allParents.iterator(); iter.hasNext();) {
								    DirectoryObjectEntity parent = (DirectoryObjectEntity) iter.next();
									if (isRelatedAsPrincipal(sysUser,parent,targetClass, principals)) {
										arAdded = true;
										break;
									} //if
								} // for
							} //if
						}
					}

					// If matches all criteria of applicability (scope, roles and principal),
					// now need to evaluate LDAP filter, if any.
					if (arAdded) {
						// The filter is evaluated only when there is a concrete target. For
						// class-level checks without one, such as add, an ACI with a filter is
						// kept as if its filter matched. The ignoreDenyWithFilter flags exist for
						// that case.
						if (target != null && ar.getFilter() != null) {
							if (filterIsApplicable(target, ar.getFilter(), aciFilterAttributes)) {
								result.add(ar);							
							}
						}
						else {
							result.add(ar);
						}
						
					}
				}
			}
		}

		return result;
	}

	/**
	 * This method will compare if structural class(derieved from tartet) has the same category 
	 * as the aciTargetClass.
	 * 
	 * @param tenantDN
	 * @param target
	 * @param structuralClass
	 * @param aciTargetClass (NOTE: aciTargetClass is part of ACI. For eg, in an ACI, with target="erPersonItem" , target is "erPersonItem")
	 * @return
	 */
	private boolean sameCategory(DistinguishedName tenantDN, DirectoryObjectEntity target, String structuralClass, String aciTargetClass) {
		ObjectProfile op = null;
		
		if (target != null) {
	        try {
				op = target.getProfile();
			} catch (ModelCommunicationException e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "sameCategory", e);
			} catch (ObjectNotFoundException e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "sameCategory", e);
			}
		}

     	if (op == null && structuralClass != null) {
     		op = ProfileLocator.getProfileByClass(tenantDN, structuralClass);
     	}
     	
        if (aciTargetClass != null && op != null && op.getCategory() != null) {
	     	ObjectProfile aciTargetProfile = ProfileLocator.getProfileByClass(tenantDN, aciTargetClass);
	     	if (aciTargetProfile != null) {
	     		// both not null. Now comparing case insensitive to verify that profiles belong to 
	     		// the same category
	     		if (! op.getCategory().equalsIgnoreCase(aciTargetProfile.getCategory())) return false;
	     	}
        }
        
        if (target == null) {
        	try {
	        	// we are adding an object. Now we have to check if auxilary class of op equals aciTargetClass
	 			String auxilaryClass = new ModelSchema().getModelClass(op.getCategory());
				if (! auxilaryClass.equalsIgnoreCase(aciTargetClass)) return false;
				else return true;
				
        	} catch (NullPointerException npe) {
            	traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "sameCategory", npe);
    			return false;	// no matching profile,  hence return false
        	}
        }
        
        Collection oc = target.getDirectoryObject().getObjectClasses();
        Iterator it = oc.iterator();
        Collection objectClasses = new ArrayList();
        while (it.hasNext()) {
        	String objectClass =  (String) it.next();
        	objectClasses.add(LdapIdentifier.toLowerCase(objectClass));
        }

 		if (objectClasses.contains(LdapIdentifier.toLowerCase(aciTargetClass))) return true;
		
 		return false;
	}

	/**
     * Determine if a filter is applicable.
     * @param target the entry being tested
     * @param filter the LDAP search filter
     * @param aciFilterAttributes collects the attributes referenced in the filter; may be null
     * @return a boolean indicating if the filter is applicable (true) or not
     */
    private boolean filterIsApplicable(DirectoryObjectEntity target, String filter, Collection aciFilterAttributes) 
	{
    	// A filter that cannot be parsed or evaluated leaves this false, so the ACI is dropped.
    	boolean isApplicable = false;

    	try {
    		LdapFilterInterpreter interpreter = new LdapFilterInterpreter(filter);
	        CommonEvaluationContext context = new TIMEvaluationContext(target);
	        ComparableFactory factory = new TIMComparableFactory();
	        context.setComparableFactory(factory);

	    	isApplicable = interpreter.match(context);
	    	// Filter attribute names are collected, lowercased, whether or not the filter matched.
	    	// This lets callers learn every attribute that could change the outcome.
	    	if (aciFilterAttributes != null) {
				FilterStatement stmt = interpreter.statement;
		    	if (stmt !=  null) {
		        	Collection names =  stmt.getAttributeNames();
		        	if (names != null) {
		            	Iterator it = names.iterator();
		            	while (it.hasNext()) aciFilterAttributes.add(LdapIdentifier.toLowerCase(String.valueOf(it.next())));
		        	}
		    	}		    		
	    	}

	    	
	    } catch (LdapFilterRecognitionException lfe) {
	    	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "filterIsApplicable", lfe);
	    } catch (FilterEvaluationException lfee) {
	    	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "filterIsApplicable", lfee);
	    }
	    return isApplicable;

    }

	/**
	 * Keeps "single" rights only for the container whose DN is the immediate parent, and keeps all
	 * "subtree" rights. The immediate parent is the target itself when targetIsParent is set, the
	 * parent's parent DN for an account, and otherwise the target's parent DN.
	 */
	private Collection retainScoped(Map parentACLMap, DirectoryObjectEntity target, boolean targetIsParent) {

		Collection result = new Vector(0);

		DistinguishedName immediateParentDN = null;

		try {
			if (targetIsParent)
				immediateParentDN = target.getDistinguishedName();
			else if (target instanceof AccountEntity) {
				immediateParentDN = relationshipResolver.getParent(target).getParentDN();
			}				
			else
				immediateParentDN = target.getParentDN();
		} catch (ModelCommunicationException mce) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "retainScoped", mce);
		} catch (ModelIntegrityException mie) {	
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "retainScoped", mie);
		}

		Set containers = parentACLMap.keySet();
		Iterator itContainers = containers.iterator();

		while (itContainers.hasNext()) {
			DirectoryObjectEntity container = (DirectoryObjectEntity) itContainers.next();
			Collection accessRights = (Collection) parentACLMap.get(container);
			Iterator it = accessRights.iterator();

			while (it.hasNext()) {
				AccessRight ar = (AccessRight)it.next();
				String scope= ar.getScope();

				if (scope.equals("single")) {
					DistinguishedName containerDN1 = container.getDistinguishedName();
					if (containerDN1.equals(immediateParentDN)) result.add(ar);
				}
				else if (scope.equals("subtree"))
					result.add(ar);
			}
		}

		return result;
	}

	/**
	 * This method will check if the target directory object entity is related as
	 * a principal to the system user.
	 * 
	 * @param sysUser
	 * @param entity
	 * @param principals
	 * @return
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 */
	private boolean isRelatedAsPrincipal(SystemUserEntity sysUser,DirectoryObjectEntity entity,Collection principals) 
		throws ModelCommunicationException, ObjectNotFoundException 
	{
		Iterator iPrincipals = principals.iterator();
		boolean result = false;
		while(!result && iPrincipals.hasNext())
		{
			String principal = (String)iPrincipals.next();
			try {
				Collection relationNames=entity.getSupportedRelationships();
				// The participant tested is the system user's owner, not the system user entity
				// itself.
				DirectoryObjectEntity participant=sysUser.getOwner();
				DirectoryObjectEntity currentEntity=entity;  
				// check if relationship filter is two level and not just "owner" or "sponsor".
				int separatorIndex = principal.indexOf(RELATIONSHIP_SEPARATOR);
				if(separatorIndex!=-1){
					// If it is a two level relationship, we get the first level relationship name
					String principalPart1 = principal.substring(0, separatorIndex);
					// Get the second level relationship name
					String principalPart2 = principal.substring(separatorIndex + 1, principal.length());
					
					if (relationNames.contains(principalPart1)) {
						Relationship relationship=relationshipResolver.getRelationship(entity,principalPart1);
						Collection entities=relationship.evaluate();
						// get the related participants 
						Iterator iEntities = entities.iterator();
						while(iEntities.hasNext())
						{
							DirectoryObjectEntity entityLevel2  = (DirectoryObjectEntity)iEntities.next();
							Collection relationNamesLevel2=entityLevel2.getSupportedRelationships();
							if (relationNamesLevel2.contains(principalPart2)) {
								Relationship relationshipLevel2=relationshipResolver.getRelationship(entityLevel2,principalPart2);
								if(relationshipLevel2.doesParticipate(participant))
								{
									result = true;
									// The break leaves the entity loop, and the outer loop ends
									// because result is now true.
									break; // we are done here. we don't need to check further
								}	
							}	
						}
					}
					
				}else{
					// The continue still moves on to the next principal. A name the entity does
					// not support is simply skipped.
					if (!relationNames.contains(principal)) continue;
					Relationship relationship=relationshipResolver.getRelationship(entity,principal);
					// check to see if the system-user is participant of this relationship
					if (!relationship.doesParticipate(participant)) continue; 
					result = true;
				}
				
			} catch (ModelIntegrityException exception) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isRelatedAsPrincipal", exception);
				// An error in a recognized principal that prevents the resolution of the related
				// participants. We try to continue with a next principal
			}
		}
		return result;
	}

	/**
	 * This method will check if the target directory object entity class is related as
	 * a principal to the system user.
	 * 
	 * @param sysUser
	 * @param parent
	 * @param targetClass
	 * @param principals
	 * @return
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 */
	private boolean isRelatedAsPrincipal(SystemUserEntity sysUser,DirectoryObjectEntity parent, String targetClass, Collection principals)
		throws ModelCommunicationException, ObjectNotFoundException 
	{
		// The copy leaves the ACI's own principal collection unchanged. For Group and Account
		// categories the plain "owner" principal is dropped before checking the related object or
		// the parents.
		Collection newPrincipals = new HashSet(principals);
		String category = getCategory(sysUser.getDirectoryObject().getTenantDN(), targetClass);
		if ((category.equals("Group") || category.equals("Account")) && newPrincipals.contains("owner")) {
			newPrincipals.remove("owner");
		}
		return isRelatedAsPrincipal(sysUser, parent, newPrincipals);
	}

	/**
	 * @param tenantDN
	 * @param customClass
	 * @return
	 */
	private String getCategory(DistinguishedName tenantDN, String customClass)
	{
		ObjectProfile profile = ProfileLocator.getProfileByClass(tenantDN, customClass);
		return profile.getCategory();
	}

	/**
	 * @param accessRights
	 * @param operation
	 * @param ignoreDenyWithFilter
	 * @return boolean
	 */
	private boolean isClassOperationGranted(Collection accessRights, String operation, boolean ignoreDenyWithFilter)
	{
		boolean result = false;
		Map applicableACI= new HashMap();

		try
		{
			Iterator iAccessRights =  accessRights.iterator();
			while(iAccessRights.hasNext())
			{
				AccessRight ar = (AccessRight)iAccessRights.next();
				Collection permission = ar.getPermissions();
				Iterator iPermission = permission.iterator();
		
				while(iPermission.hasNext())
				{
					Permission p = (Permission)iPermission.next();
					Collection classRight = p.getClassRights();
					Iterator iClassRight =  classRight.iterator();
					while(iClassRight.hasNext())
					{
						String classOperation = (String)iClassRight.next();
						// Any deny of exactly this operation ends the check with false, whatever
						// other ACIs grant. Operation names are compared case-sensitively.
						if(p.getAction().equals("deny")&& classOperation.equals(operation))
						{
							// With ignoreDenyWithFilter, only denies whose filter is null or blank
							// still count. Denies that carry a filter are skipped.
							if (! ignoreDenyWithFilter || (ar.getFilter() == null || ar.getFilter().trim().length() == 0)) {
    							traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationGranted", "Grant permission to " + operation + " = " + false
    									+ "\n ACI denied permission :" + ar.getName());
    							return false;
						    }
						}
						else if(p.getAction().equals("grant")&& classOperation.equals(operation))
						{
							applicableACI.put(ar.getName(),operation);
							result = true;
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isClassOperationGranted", e);
		}
		
		if (applicableACI.size()> 0 ) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationGranted", "Grant permission to " + operation + " = " + result
					+ "\n ACIs granted permission" + applicableACI);
		} else {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationGranted", "Grant permission to " + operation + " = " + result
					+ " No explicit grant permission in any ACI");			
		}
		return result;
	}

    /**
     * @param accessRights
     * @param attributeName
     * @param operation
     * @return
     */
	private boolean isAttributeOperationGranted(Collection accessRights, String attributeName, String operation) {

        boolean rFlag = false;
        boolean wFlag = false;
		boolean result = false;
		Collection readRightACI = new HashSet();
		Collection writeRightACI = new HashSet();
        Iterator accessRightsIt = accessRights.iterator();
        
		while (accessRightsIt.hasNext()) {
			AccessRight ar = (AccessRight) accessRightsIt.next();
			Collection permission = ar.getPermissions();
			Iterator iPermission = permission.iterator();
			while (iPermission.hasNext()) {
				Permission p = (Permission) iPermission.next();
				Collection attributeRight = p.getAttributeRights();
				Iterator iAttributeRight = attributeRight.iterator();
				if (iAttributeRight.hasNext()) {
					// The if above makes this do-while behave like a plain while loop.
					do {
						AttributeRight attRight = (AttributeRight) iAttributeRight.next();
						String operationString = attRight.getOperations();
						Collection attributes = attRight.getAttributes();
						if (attRight.isForAllAttributes()) {
							// A deny blocks the request when the two share any letter. For example
							// a deny of "w" blocks a request for "rw" even when read is granted
							// elsewhere.
							if (p.getAction().equals("deny")&& intersects(operationString, operation)) {
								traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
										"isAttributeOperationGranted", "Grant permission to " + operation + " " + attributeName + " = " + false
												+ "\n ACI denied operation :" + ar.getName());
								return false;
							} else if (p.getAction().equals("grant")) {
								if (contains(operationString, "r")) {
									readRightACI.add(ar.getName());
									rFlag = true;
								}
								if (contains(operationString, "w")) {
									writeRightACI.add(ar.getName());
									wFlag = true;
								}
							}
						}
						for (Iterator iAttributes = attributes.iterator(); iAttributes.hasNext();) {
							String attribute = (String) iAttributes.next();
							if (p.getAction().equals("deny") && intersects(operationString, operation) && attribute.equalsIgnoreCase(attributeName)) {
								traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
										"isAttributeOperationGranted", " Grant permission to " + operation + " " + attributeName + " = " + false
												+ "\n ACI denied operation :" + ar.getName());
								return false;
						
							} else if (p.getAction().equals("grant")
									&& (attribute.equalsIgnoreCase(attributeName) || attRight.isForAllAttributes())) {
								if (contains(operationString, "r")) {
									readRightACI.add(ar.getName());
									rFlag = true;
								}
								if (contains(operationString, "w")) {
									writeRightACI.add(ar.getName());
									wFlag = true;
								}
							}
						}
					} while (iAttributeRight.hasNext());
				}
			}
		}

		// Only "r", "w" and "rw" can yield true; any other operation string returns false. For
		// "rw" the read and write grants may come from different ACIs.
		if (operation.equals("r")) {
			result = rFlag;
			if(readRightACI.size() > 0 ){
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
						"isAttributeOperationGranted", "ACIs granted read right :" + readRightACI + "\n" + operation + " " + attributeName + " = " + result);
			}
		}
		if (operation.equals("w")) {
			result = wFlag;
			if(writeRightACI.size() > 0 ) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
						"isAttributeOperationGranted", "ACIs granted write right :" + writeRightACI + "\n" + operation + " " + attributeName + " = " + result);
			}
				
		}
		if (operation.equals("rw")) {
			result = rFlag && wFlag;
			if(readRightACI.size() > 0 || writeRightACI.size() > 0){
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
						"isAttributeOperationGranted", "ACIs granted read right :" + readRightACI + "\n ACIs granted write right :"
									+ writeRightACI + "\n" + operation + " " + attributeName + " = " + result);
			}
		}

		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationGranted", "Grant permission to " + operation + " " + attributeName + " = " + result);

		return result;
	}

    /**
     * @param pertinentAccessRights
     * @return
     */
    public Collection getOperationsGranted(Collection pertinentAccessRights) 
	{
		Collection deniedClassRights = new HashSet();
		Collection grantedClassRights = new HashSet();
		Map grantedClassOps= new HashMap();
		Map deniedClassOps= new HashMap();
        
        Iterator accessRightsIt = pertinentAccessRights.iterator();
        while (accessRightsIt.hasNext()) {
			Collection tempDeniedClassOps = new HashSet();
			Collection tempGrantedClassOps = new HashSet();
		    AccessRight aR = (AccessRight) accessRightsIt.next();
            Collection permissions = aR.getPermissions();
            Iterator iPerm = permissions.iterator();
            while (iPerm.hasNext()) {
                Permission p = (Permission) iPerm.next();
                Collection classRights = p.getClassRights();
                Iterator iCR = classRights.iterator();
                while (iCR.hasNext()) {
                    String classOp = (String) iCR.next();
                    if (p.getAction().equals("deny")) {
                        deniedClassRights.add(classOp);
                        tempDeniedClassOps.add(classOp);
		            } else if (p.getAction().equals("grant")) {
                        grantedClassRights.add(classOp);
                        tempGrantedClassOps.add(classOp);
                    }
                }
            }
            if (tempGrantedClassOps.size() > 0 ) {
		  	    grantedClassOps.put(aR.getName(), tempGrantedClassOps);
            }
            if (tempDeniedClassOps.size() > 0 ) {
		  	    deniedClassOps.put(aR.getName(), tempDeniedClassOps);
            }
        }

        // Denies win over grants across all ACIs. For example, if A grants {add, modify} and B
        // denies {modify}, the result is {add}. Filters are not considered here.
        grantedClassRights.removeAll(deniedClassRights);
        
        if (grantedClassOps.size() > 0 || deniedClassOps.size()>0 ) {
		    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsGranted", " ACIs granted ops " + grantedClassOps 
					+ "\n ACIs denied ops "+ deniedClassOps
					+ "\n Class ops allowed " + grantedClassRights);
        }

        return grantedClassRights;
    }
    
	/**
	 * 
	 * @param tenantDN
	 * @param targetClass
	 * @param pertinentAccessRights
	 * @return the set of collection where attributes has to be replaced by actual attribute names in schema
	 */

	private Collection expandWildcardAttributeRights(DistinguishedName tenantDN,String targetClass,Collection pertinentAccessRights)
	{
		// The new set holds the same AccessRight objects, not copies of them.
		Collection accessRights=new HashSet(pertinentAccessRights.size());
		accessRights.addAll(pertinentAccessRights);
		Iterator it = accessRights.iterator();

		while (it.hasNext()) {
			AccessRight aright = (AccessRight) it.next();

			Collection permissions = aright.getPermissions();
			Iterator iPerms = permissions.iterator();
			while (iPerms.hasNext()) {
				Permission p = (Permission) iPerms.next();
				Collection attributeRights = p.getAttributeRights();
				Iterator iatRts = attributeRights.iterator();
				while (iatRts.hasNext()) {
					AttributeRight attRt = (AttributeRight) iatRts.next();
					String ops = attRt.getOperations();
					Collection attributes = attRt.getAttributes();

					if (!attRt.isForAllAttributes()) {
						// An "others" entry adds the target class's structural schema attributes,
						// with the category's model-class attributes excluded. The "others" entry
						// itself stays in the list.
						boolean hasWildcard = attributes.contains(OTHERS);
						if (hasWildcard) {
							Map expandedAttributeRights = getClassSchemaAttributeRightsMap(tenantDN, null, targetClass, ops);
							attRt.getAttributes().addAll(expandedAttributeRights.keySet());
						}	
					} else {
						// For these item classes, explicitly add the class schema
						// attributes to the attributes set.
						if (targetClass.equals("erAccountItem") || targetClass.equals("erServiceItem") || targetClass.equals("erPersonItem")) {
							try {
								LDAPSchema ldapSchema = new LDAPSchema();
								Collection attrs = ldapSchema.getClassSchemaAttributes(targetClass);
								attRt.getAttributes().addAll(attrs);
							} catch (SchemaException se) {
								traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "expandWildcardAttributeRights", se);
							}
						}
					}
				}	
			}
		} // outer for

		return accessRights;
	}
		
	/**
	 * @param tenantDN
	 * @param targetClass
	 * @param pertinentAccessRights
	 * @param ignoreAttrDenyWithFilter 
	 * @return
	 */
	private Map getOperationsAllowedForAttributes(
			DistinguishedName tenantDN, String targetClass,
			Collection pertinentAccessRights, boolean ignoreAttrDenyWithFilter) {
		Map grantedAttributeRights = new HashMap();
		Map deniedAttributeRights = new HashMap();

		Map grantedOperationsOnAttribute = new HashMap();
		Map deniedOperationsOnAttribute = new HashMap();

		boolean rFlag = false;
		boolean wFlag = false;

		Collection accessRights=new HashSet(pertinentAccessRights.size());

		try {
			// If expansion throws, accessRights stays an empty set, so the result is an empty map.
			accessRights = expandWildcardAttributeRights(tenantDN, targetClass, pertinentAccessRights);
    	} catch (Exception e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "combineFullAttributeRightsMap", e);
		}

		Iterator accessRightsIt = accessRights.iterator();
		while (accessRightsIt.hasNext()) {
			Map tempGrantedAttributeRights = new HashMap();
			Map tempDeniedAttributeRights = new HashMap();
			boolean ignoreDeny = false;
			AccessRight aR = (AccessRight) accessRightsIt.next();
			// With the flag set, an ACI that carries a nonblank filter still contributes its
			// grants, but its denies are not recorded at all.
			if (ignoreAttrDenyWithFilter && aR.getFilter() != null && aR.getFilter().trim().length() != 0) {
				ignoreDeny = true;
			}
				
			Collection permissions = aR.getPermissions();
			Iterator iPerms = permissions.iterator();
			while (iPerms.hasNext()) {
				Permission p = (Permission) iPerms.next();
				Collection attributeRights = p.getAttributeRights();
				Iterator iatRts = attributeRights.iterator();
				while (iatRts.hasNext()) {
					AttributeRight attRt = (AttributeRight) iatRts.next();
					String ops = attRt.getOperations();

					if (!attRt.isForAllAttributes()) {
						// iterate over a copy of the attribute set
						Collection attributes = attRt.getAttributes();
						Collection attributesClone = new ArrayList(attributes);							
						
						for (Iterator iats = attributesClone.iterator(); iats.hasNext();) {
							String attName = (String) iats.next();
							String prevOps = (String) grantedAttributeRights.get(attName);

							// prevOps starts from what earlier ACIs left for this attribute, so
							// grants from several ACIs merge. For example "r" from one ACI and "w"
							// from another give "rw".
							if (prevOps == null) prevOps = "";
							
							if (p.getAction().equals("grant")) {
								tempGrantedAttributeRights.put(attName, ops);
								prevOps = combine(prevOps, ops);
							}

							if (p.getAction().equals("deny") && !ignoreDeny) {
								deniedAttributeRights.put(attName, ops);
								tempDeniedAttributeRights.put(attName, ops);
								prevOps = remove(prevOps, ops);
							}
							// A deny recorded by any earlier ACI also trims this grant, so
							// explicit grants and denies give the same result whatever order the
							// ACIs are visited in. Lengths stand for letter counts: prevOps "rw"
							// with denied "w" gives "r"; prevOps "r" with denied "rw" gives "";
							// prevOps "r" with denied "w" keeps "r".
							if (deniedAttributeRights.containsKey(attName)) {
								String denied = (String) deniedAttributeRights.get(attName);
								if (denied.length() > prevOps.length())
									prevOps = "";
								else if (denied.length() < prevOps.length())
									prevOps = remove(prevOps, denied);
								else if (prevOps.length() == denied.length() && prevOps.equals(denied))
									prevOps = "";
							}
							
							if (!prevOps.equals("")) {
								grantedAttributeRights.put(attName, prevOps);
							} else {
								grantedAttributeRights.remove(attName);
							}
						}
					}
					else
					{
						Map tempAllGrantedAttributeRight = new HashMap();
						Map tempAllDeniedAttributeRight = new HashMap();

						// A class-wide deny is spread over every schema attribute of the class and
						// recorded in deniedAttributeRights. Explicit grants from later ACIs are
						// then trimmed by it.
						if (p.getAction().equals("deny")) {
							if (!ignoreDeny)
							{
								combineFullAttributeRightsMap(tenantDN, grantedAttributeRights, targetClass, ops, true,deniedAttributeRights, tempAllDeniedAttributeRight,tempAllGrantedAttributeRight);
								if (ops.equals("r"))
									rFlag = true;
								else if (ops.equals("w"))
									wFlag = true;
								tempDeniedAttributeRights.putAll(tempAllDeniedAttributeRight);
							}
						}
						else if ((ops.equals("r") && !rFlag)
								|| (ops.equals("w"))
								|| (ops.equals("rw")))
						{
							combineFullAttributeRightsMap(tenantDN, grantedAttributeRights,targetClass, ops, false,deniedAttributeRights, tempAllDeniedAttributeRight,tempAllGrantedAttributeRight);
							tempGrantedAttributeRights.putAll(tempAllGrantedAttributeRight);
						}
					}
				}
			}
			
            if (tempGrantedAttributeRights.size() > 0 ) {
            	grantedOperationsOnAttribute.put(aR.getName(), tempGrantedAttributeRights);
            }
            if (tempDeniedAttributeRights.size() > 0 ) {
            	deniedOperationsOnAttribute.put(aR.getName(), tempDeniedAttributeRights);
            }
		}
		
		if (grantedOperationsOnAttribute.size() > 0  || deniedOperationsOnAttribute.size()>0) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes",
            		                                      "ACIs granted ops on attributes" + grantedOperationsOnAttribute
            		                                        + "\nACIs denied ops on attributes" + deniedOperationsOnAttribute
            		                                        + "\nPermissions granted " + grantedAttributeRights);
            
		}
        return grantedAttributeRights;
	}
	
    /**
	 * @param tenantDN
	 * @param aRMap
	 * @param targetClass
	 * @param ops
	 * @param remove
	 */
	private void combineFullAttributeRightsMap(DistinguishedName tenantDN,Map aRMap, String targetClass, String ops, boolean remove) {
		
		try {
			Collection schemaAttributes = getSchemaAttributes(tenantDN, targetClass);
			for (Iterator schemaAttributesIt = schemaAttributes.iterator(); schemaAttributesIt.hasNext();) {
				String aName = (String) schemaAttributesIt.next();
				String preOps = (String) aRMap.get(aName);
				String newops = null;
				// Remove mode only trims attributes that already have an entry. Grant mode puts
				// ops in place of an existing entry. For example, existing "r" with ops "w" leaves
				// "w".
				if (remove) {
					if (preOps != null)
						newops = remove(preOps, ops);
				} else {
					if (preOps != null)
						newops = ops;
					else
						newops = combine(preOps, ops);
				}
					
				if (newops != null && !newops.equals(""))
					aRMap.put(aName, newops);
			}
		} catch (Exception e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "combineFullAttributeRightsMap", e);
		}
	}

    /**
	 * @param tenantDN
	 * @param aRMap
	 * @param targetClass
	 * @param ops
	 * @param remove
	 * @param deniedAttributeRights 
	 * @param tempAllDeniedAttributeRight 
	 * @param tempAllGrantedAttributeRight 
	 */
	private void combineFullAttributeRightsMap(DistinguishedName tenantDN,
			Map aRMap, String targetClass, String ops, boolean remove, 
			Map deniedAttributeRights, Map tempAllDeniedAttributeRight, Map tempAllGrantedAttributeRight) {
		
		try {
			Collection schemaAttributes = getSchemaAttributes(tenantDN, targetClass);
			for (Iterator schemaAttributesIt = schemaAttributes.iterator(); schemaAttributesIt.hasNext();) {
				String aName = (String) schemaAttributesIt.next();
				String preOps = (String) aRMap.get(aName);
				String newops = null;
				// In remove mode, the ops are recorded for this attribute in the temporary deny
				// map. Any existing grant loses those letters.
				if (remove) {
					tempAllDeniedAttributeRight.put(aName, ops);
					if (preOps != null)
						newops = remove(preOps, ops);
					if (deniedAttributeRights.containsKey(aName)) {
						String denied = (String) deniedAttributeRights.get(aName);
						// The denied ops are merged with those already recorded.
						denied = combine(ops, denied);
						if (!denied.equals(""))
							deniedAttributeRights.put(aName, denied);
					} else {
						if ((ops != null) && (!ops.equals(""))) {
							deniedAttributeRights.put(aName, ops);
						} else {
							aRMap.remove(aName);
						}
					}
				} else {
					tempAllGrantedAttributeRight.put(aName, ops);
					if (preOps != null)
						newops = combine(preOps, ops);
					else
						newops = ops;
				}
					
				// A recorded deny trims the result by the same length rule as the
				// explicit-attribute path. For example, grant "rw" against recorded deny "r" gives
				// "w". A null result becomes "" and the attribute is removed.
				if (deniedAttributeRights.containsKey(aName)) {
					String denied = (String) deniedAttributeRights.get(aName);
					if (newops == null)
						newops ="";
					else if (denied.length() > newops.length())
						newops = "";
					else if (denied.length() < newops.length())
						newops = remove(newops, denied);
					else if (newops.length() == denied.length() && newops.equals(denied))
						newops = "";						
				}
				
				if (newops != null && !newops.equals("")) {
					aRMap.put(aName, newops);
				} else {
					aRMap.remove(aName);
				}
			}
		} catch (Exception e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "combineFullAttributeRightsMap", e);
		}
	}
		

	/**
	 * @param tenantDN
	 * @param aRMap 
	 * @param targetClass
	 * @param ops
	 * @return
	 */
	private Map getClassSchemaAttributeRightsMap(DistinguishedName tenantDN, Map aRMap, String targetClass, String ops) {
		if (aRMap == null)
			aRMap = new HashMap();
		try {
			LDAPSchema ldapSchema = new LDAPSchema();
			Collection classSchemaAttributes=ldapSchema.getClassSchemaAttributes(targetClass);
			// Now remove all auxilary class attributes with the classSchema attribute names

			ObjectProfile objectProfile;
			objectProfile = ProfileLocator.getProfileByClass(tenantDN, targetClass);

			// Only SchemaException is caught here. A class with no profile fails with an unchecked
			// exception, which the callers of expandWildcardAttributeRights catch.
			String auxilaryClass = new ModelSchema().getModelClass(objectProfile.getCategory());
			Collection auxSchemaAttributes=ldapSchema.getClassSchemaAttributes(auxilaryClass);
			// now subtract auxillary class attributes from classSchema and see that only structural attributes remain.
			classSchemaAttributes.removeAll(auxSchemaAttributes);

			// Each structural attribute gets ops merged with what the map already holds.
			for (Iterator it = classSchemaAttributes.iterator(); it.hasNext();) {
				String aName = (String) it.next();
				String preOps = (String) aRMap.get(aName);
				String newops = combine(preOps, ops);
				aRMap.put(aName, newops);
			}
		} catch (SchemaException se) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getFullAttributeRightsMap", se);
		}
		
		return aRMap;
	}
	
	/**
	 * Returns the attribute names of the class's profile schema. A schema error gives an empty
	 * set.
	 */
	private Collection getSchemaAttributes(DistinguishedName tenantDN, String targetClass) {
		Collection result = new HashSet();
		try {
			ObjectProfile objectProfile;
			objectProfile = ProfileLocator.getProfileByClass(tenantDN, targetClass);

			String profileName=objectProfile.getName();
			ModelSchema modelSchema = new ModelSchema();
			Collection schemaAttributes = modelSchema
						.getObjectSchemaAttributes(tenantDN, profileName);
			for (Iterator it = schemaAttributes.iterator(); it.hasNext();) {
				SchemaAttribute schemaAtr = (SchemaAttribute) it.next();
				String atrName = schemaAtr.getName();
				result.add(atrName);
			}
		} catch (SchemaException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getSchemaAttributes", e);
		}
		return result;
	}

	
	
    /**
     * @param tenantDN 
     * @param targetClass
     * 
     * @return
     */
    private Collection getAllOperationsForClass(DistinguishedName tenantDN, String targetClass) {
        // Any failure, including a class with no profile, yields an empty set of operations.
        Collection result = new HashSet(0);
        String targetCategory = "";
        
	    try {
      		ObjectProfile profile = ProfileLocator.getProfileByClass(tenantDN, targetClass);
   		    targetCategory = profile.getCategory();
    		result = ObjectProfileOperationConfig.getInstance(tenantDN).getOperationsForACI(targetCategory, null);
  	    } catch (Exception e) {
  	        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAllOperationsForClass", e);
        }
	    
		return result;
    }
    
    /**
     * This will create a collection of attribute opeartions where each attribute will be granted with "rw"
     * 
     * @param tenantDN 
     * 
     * @param targetClass
     * @return
     */
    private Map getAllAttributeOperations(DistinguishedName tenantDN, String targetClass) {
        Map result = new HashMap();
        // A null tenant throws here, before the try, so it reaches the caller instead of being
        // traced.
        tenantDN.toString();
	    try {
	    	// Every schema attribute of the class is granted "rw".
	    	String ops="rw";
			Collection schemaAttributes = getSchemaAttributes(tenantDN, targetClass);
			for (Iterator schemaAttributesIt = schemaAttributes.iterator(); schemaAttributesIt.hasNext();) {
				String aName = (String) schemaAttributesIt.next();

				result.put(aName, ops);
			}
  	    } catch (Exception e) {
  	    	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAllAttributeOperations", e);
        }
	    
		return result;
    }
    
    /**
     * This will retrieve the system user's caller scope role names
     * @param systemUser the user in context
     * @return the list of role names 
     */
	private Map getSystemRoleNames(SystemUserEntity systemUser) {
		// Holds only this user's roles, keyed by user DN. The map is empty when the cache already
		// knows the user.
		Map systemRoleNames = new HashMap();
		
		DistinguishedName dn = systemUser.getDistinguishedName();
		
		if (roleNames == null) {
			Collection roleDNs = ((com.ibm.itim.dataservices.model.system.SystemUser)systemUser.getDirectoryObject()).getRoles();
			systemRoleNames.put(dn,roleDNs);
		}
		else {
			if (! roleNames.containsKey(dn)) {
				Collection roleDNs = ((com.ibm.itim.dataservices.model.system.SystemUser)systemUser.getDirectoryObject()).getRoles();
				systemRoleNames.put(dn,roleDNs);
			}
		}
		
		return systemRoleNames;
	}
	
	/**
	 * @param parent
	 * @return
	 */
	private static DistinguishedName getTenantDN (DirectoryObjectEntity parent) {
		DistinguishedName dn = parent.getDirectoryObject().getDistinguishedName();
		NamingAuthority namer =  DITLayoutManager.getInstance().getLayout().getNamingAuthority();
		// The tenant is derived from the entry's DN by the layout's naming authority.
		DistinguishedName tenantDN = namer.getTenantDN(dn);
		return tenantDN;
	}
	
	/**
	 * @param dn
	 * @return
	 */
	private static DistinguishedName getTenantDN (DistinguishedName dn) {
		NamingAuthority namer =  DITLayoutManager.getInstance().getLayout().getNamingAuthority();
		DistinguishedName tenantDN = namer.getTenantDN(dn);
		return tenantDN;
	}
	
	/**
	 * @param s1
	 * @param s2
	 * @return
	 */
	private static boolean contains(String s1, String s2) {
		// True when every letter of s2 is in s1. For example contains("rw", "r") is true, and an
		// empty s2 is always true.
		char[] ops = s2.toCharArray();
		for (int i = 0; i < ops.length; i++) {
			if (s1.indexOf(ops[i]) == -1)
				return false;
		}
		return true;	
	}
	
	/**
	 * @param s1
	 * @param s2
	 * @return
	 */
	private static boolean intersects(String s1, String s2) {
		// True when s1 and s2 share any letter. For example intersects("r", "rw") is true, and an
		// empty s2 is always false.
		char[] ops = s2.toCharArray();
		for (int i = 0; i < ops.length; i++) {
			if ((s1.indexOf(ops[i]) != -1)) 
				return true;
		}
		return false;	
	}
	
	/**
	 * @param s1
	 * @param s2
	 * @return
	 */
	private static String combine(String s1, String s2) {
		// The result is always in canonical order: combine("w", "r") gives "rw". A null s1
		// concatenates as the text null, which holds neither letter, so combine(null, "r") gives
		// "r".
		String result = "";
		String s = s1+s2;
		if (s.indexOf("r") > -1) result += "r";
		if (s.indexOf("w") > -1) result += "w";
		return result;	
	}

	/**
	 * @param s1
	 * @param s2
	 * @return
	 */
	private static String remove(String s1, String s2) {
		// Keeps the letters of s1 that are not in s2. For example remove("rw", "w") gives "r", and
		// remove("r", "rw") gives "".
		String result = "";
		if ((s1.indexOf("r") > -1) && (s2.indexOf("r") == -1)) result += "r";
		if ((s1.indexOf("w") > -1) && (s2.indexOf("w") == -1)) result += "w";
		return result;	
	}
    
    /**
     * Like isClassOperationGranted, except that denies carrying a nonblank filter are always
     * ignored. The answer is whether the operation could be allowed for some entry.
     */
    private boolean isClassOperationPossible(Collection accessRights, String operation) 
    {
		boolean result = false;
		Map applicableACI= new HashMap();

		try
		{
			Iterator iAccessRights =  accessRights.iterator();
			while(iAccessRights.hasNext())
			{
				AccessRight ar = (AccessRight)iAccessRights.next();
				Collection permission = ar.getPermissions();
				Iterator iPermission = permission.iterator();
		
				while(iPermission.hasNext())
				{
					Permission p = (Permission)iPermission.next();
					Collection classRight = p.getClassRights();
					Iterator iClassRight =  classRight.iterator();
					while(iClassRight.hasNext())
					{
						String classOperation = (String)iClassRight.next();
						if(p.getAction().equals("deny")&& classOperation.equals(operation))
						{
							if (ar.getFilter() == null || ar.getFilter().trim().length() == 0) {
    							traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationPossible", "Grant permission to " + operation + " = " + false
    									+ "\n ACI denied permission :" + ar.getName());
    							return false;
						    }
						}
						else if(p.getAction().equals("grant")&& classOperation.equals(operation))
						{
							result = true;
							applicableACI.put(ar.getName(),classOperation);
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isClassOperationPossible", e);
		}
		
		if (applicableACI.size()> 0 ) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationGranted", "Grant permission to " + operation + " = " + result
					+ "\n ACIs granted permission " + applicableACI);
		} else {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationPossible", "Grant permission to " + operation + " = " + result
					+ " No explicit grant permission in any ACI");			
		}

		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationPossible", "Grant permission to " + operation + " = " + result);
		}
		return result;
    }

	/**
	 * Checks whether the operation may be possible on the target class; denies that
	 * carry a filter are ignored.
	 *
	 * @param sysUser
	 * @param parent
	 * @param targetClass
	 * @param operation
	 * @return
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 * @throws ModelIntegrityException
	 */
	@Override
	public boolean isClassOperationPossible(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass, String operation) throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {

		if (sysUser.isSystemAdmin())
			return true;

		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationPossible", 
					"Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + targetClass + " in " + parent.getDirectoryObject().getName());
		}

		Collection accessRights=getPertinentAccessRights(sysUser, parent, targetClass);

		return(isClassOperationPossible(accessRights, operation));
	}

	private Map getParentACLMap(DirectoryObjectEntity parent, Collection targetClasses) throws ModelIntegrityException, ModelCommunicationException
	{
		DirectoryObjectEntity resolvedParent = parent;
		// The walk includes the parent itself. ACIs always come from the nearest
		// OrganizationalContainerEntity at or above it.
		while (!(resolvedParent instanceof OrganizationalContainerEntity)) {
			resolvedParent = relationshipResolver.getParent(resolvedParent);
		}

		return AccessControlList.getInstance().getAccessRights(resolvedParent, targetClasses);
	}
	
	/**
     * This method compares the organization of the system user and the
     * organization of the parent target.
     * 
     * @param sysUser
     * @param parent
     * @return true if they are from the same organization or false if otherwise.
     */
    protected boolean isSameOrganization(SystemUserEntity sysUser,DirectoryObjectEntity parent)
    {
        try {
            OrganizationEntity orgEntity = sysUser.getOwner().getOrganization();
            
            // Compares the DN of the user's owner's organization with the first OrganizationEntity
            // at or above parent. Any model error gives false.
            while (! (parent instanceof OrganizationEntity)) {
                parent = relationshipResolver.getParent(parent);
            }
            return orgEntity.getDistinguishedName().equals(parent.getDistinguishedName());
            
        } catch (ModelCommunicationException mce) {   
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isSameorganization", mce);
        } catch (ModelIntegrityException mie) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isSameorganization", mie);
		} 
         
        return false;
        
    }

	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.authorization.IAccessAuthorityStrategy#getOperationsAllowedForAttributes(com.ibm.itim.dataservices.model.system.SystemUserEntity, com.ibm.itim.dataservices.model.DirectoryObjectEntity, java.lang.String, boolean, java.util.Collection)
	 */
	@Override
	public Map<String, String> getOperationsAllowedForAttributes(
			SystemUserEntity sysUser, DirectoryObjectEntity parent,
			String targetClass, boolean ignoreAttrDenyWithFilter, Collection<String> aciFilterAttributes) throws ModelCommunicationException,
			ObjectNotFoundException, ModelIntegrityException {
        // Log the input data.
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Checking " + sysUser.getDirectoryObject().getName() + " allowed attribute rights on " + targetClass);

		Map<String, String> result = new HashMap<String, String>(10);

		DistinguishedName tenantDN = getTenantDN(parent);

		if (sysUser.isSystemAdmin()) {
            // a system admin gets all the rights on the target class
    		result = getAllAttributeOperations(tenantDN, targetClass);

			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);

			return result;
        }
	    // No target is passed, so ACIs that carry a filter are kept unevaluated. Only their filter
	    // attributes are collected.
	    Collection<AccessRight> accessRights=getPertinentAccessRights(sysUser, parent, (DirectoryObjectEntity)null, targetClass, aciFilterAttributes);

		result = getOperationsAllowedForAttributes(tenantDN, targetClass, accessRights, false);

		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);

		return result; 
	}

    /*
	 * This method finds all attribute names used in the filters of the ACIs
	 * for the given target classes.
	 * @param targetClasses The target class names
	 * @param target The target bean
	 * @return Set The list of attributes
	 */
	@Override
	public Set<String> getAccessRightsFilterAttributes(HashSet<String> targetClasses, DirectoryObjectEntity target) 
	{
		Set<String> filterAttr = new HashSet<String>();
		try
		{
			// The target itself is the start of the walk to its container.
			Map parentACLMap = getParentACLMap(target, targetClasses);
			Set keys = parentACLMap.keySet();
			Iterator itContainers = keys.iterator();

			while (itContainers.hasNext()) {
				DirectoryObjectEntity container = (DirectoryObjectEntity) itContainers.next();
				container.getDistinguishedName();
				Collection accessRights = (Collection) parentACLMap.get(container);
				Iterator it = accessRights.iterator();

				while (it.hasNext()) 
				{
					AccessRight ar = (AccessRight)it.next();
					String filter = ar.getFilter();
					if (filter != null)
					{
						try
						{
                            // Only top-level sub-expressions are read, and custom expressions are
                            // skipped. Names are kept as written, not lowercased. Scope and
                            // principals are not checked.
                            LdapFilterInterpreter interpreter = new LdapFilterInterpreter(filter);
     					    FilterSubExpressions temp = interpreter.statement.getExpressions();
     					    
     					    for (int i=0; i < temp.size(); i++) 
     					    {
     					        FilterExpression filterExp = temp.get(i);
     					        if (! (filterExp instanceof CustomExpression) ) filterAttr.add(filterExp.name);
     					    }
                        }
						catch (LdapFilterRecognitionException e) 
						{
							traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccessRightsFilterAttributes", e);
						}
					}
				}	
			}	
		}
		catch (ModelIntegrityException mie) {	
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccessRightsFilterAttributes", mie);
		}
		catch (ModelCommunicationException mce)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccessRightsFilterAttributes", mce);
		}

		return filterAttr;
	}

	/**
	 * Unlike the overload without a target, the target takes part in principal relationships and
	 * filter evaluation.
	 */
	public boolean isClassOperationAllowed(SystemUserEntity sysUser,
			DirectoryObjectEntity parent, DirectoryObjectEntity target, String targetClass, String operation, boolean ignoreDenyWithFilter) throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationAllowed", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + targetClass + " in " + parent.getDirectoryObject().getName());

        if (sysUser.isSystemAdmin())
            return true;

        Collection accessRights = getPertinentAccessRights(sysUser, parent, target, targetClass);

        return isClassOperationGranted(accessRights, operation, ignoreDenyWithFilter);
}
		
	}
