package com.ibm.itim.authorization;

import com.ibm.itim.cache.lru.KeyPrefix;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.Permission;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.ldap.util.LdapIdentifier;

import java.util.Arrays;
import java.util.Collection;

/**
 * Static helper class which handles the creation of composite cache keys used in ACI cache
 * access rights and access permissions calls.
 */
class ACICacheKeyFactory {
	/**
     * Key for the ACI rights collection:
     * Collection class+System User DN+parent DN+target DN+target class+Target attribute list
     * 
     * @param sysUser - the system user (this is the caller)
     * @param parent - the parent entity (may be null)
     * @param target - the target entity (may be null)
     * @param resultClassName - the target class name (may be null)
     * @param targetAttributeNames - the target attributes (may be null)
     * 
     * @return the key to AccessRightList for this ACI cache permission query.
     */
	
    public static ACICacheKey createAccessRightsFinderCacheKey(
            SystemUserEntity sysUser,
            DirectoryObjectEntity parent,
            DirectoryObjectEntity target,
            String resultClassName,
            Collection<String> targetAttributeNames) {

    	// The system user goes both into the ACICacheKey and into the key string. The string
    	// always starts with "java.util.Collection:", whatever the result type.
    	ACICacheKey key = new ACICacheKey(
    			sysUser,
    			KeyPrefix.ACI_ACCESS_RIGHTS, 
             normalizeClass(Collection.class) +
              normalizeEntity(sysUser) + 
              normalizeEntity(parent) + 
              normalizeEntity(target) + 
              normalizeLdapIdentifier(resultClassName) + 
              normalizeAttributeFilterArray(targetAttributeNames));
    	
    	// update the target class
    	// (take it from the target's profile when it was null)
		if (resultClassName == null){
    		resultClassName = getTargetClass(target);
    	}
     	// The profile fallback only sets the target class field. The key string was already built
     	// from the null value.
     	key.setTargetClass(resultClassName);
     	return key;
    }
    
    /**
     * Key for the Permission map: 
     * resultClass+parent DN+target DN+Target attribute list
     * 
     * @param resultClass  - the result class
     * @param systemUser   - the system user
     * @param principal    - the parent entity
     * @param target       - the target
     * @param targetAttrs  - the set of attributes to get ACIs for 
     * 
     * @return the key to the permissions for the system user.
     */
    public static ACICacheKey createAccessPermissionsCacheKey(
           Class<?> resultClass, 
           SystemUserEntity systemUser, 
           DirectoryObjectEntity principal, 
           DirectoryObjectEntity target, 
           Collection<String> targetAttrs) {
    	// Unlike the access-rights key, the system user is not in the key string; it only selects
    	// the per-user map.
    	ACICacheKey key = new ACICacheKey(
    			systemUser,
                KeyPrefix.ACI_PERMISSIONS, 
            	normalizeClass(resultClass) + 
                normalizeEntity(principal) + 
                normalizeEntity(target) +
                normalizeAttributeFilterArray(targetAttrs));
    	// set the keys target class
    	String targetClass = getTargetClass(target);
    	key.setTargetClass(targetClass);
    	return key;
    }
    
    /**
     * Key for the Permission collection: 
     * resultClass+parent DN+target DN+Target memberclass+IgnoreDeny flag boolean
     * 
     * @param resultClass  - the result class
     * @param systemUser   - the system user
     * @param principal    - the parent entity
     * @param target       - the target
     * @param memberClass  - the target class (may be null)
     * @param ignoreDeny   - boolean is true or false
     * 
     * @return the key to the permissions for the system user.
     */
    public static ACICacheKey createAccessPermissionsCacheKey(
        Class<?> resultClass, 
        SystemUserEntity systemUser, 
        DirectoryObjectEntity principal, 
        DirectoryObjectEntity target, 
        String memberClass, 
        boolean ignoreDeny) {
    	// The flag follows with no separator. For example, member class "erperson" with ignoreDeny
    	// true ends the key in ":erpersontrue". Without a member class, "true" follows the target
    	// DN directly.
    	ACICacheKey key = new ACICacheKey(
    			systemUser,
                KeyPrefix.ACI_PERMISSIONS, 
            	normalizeClass(resultClass) + 
                normalizeEntity(principal) + 
                normalizeEntity(target) +
                normalizeLdapIdentifier(memberClass) +
                ignoreDeny); // no delimiter needed since it's a boolean
    	
    	// update the target class
    	// (take it from the target's profile when it was null)
    	if (memberClass == null){
    		memberClass = getTargetClass(target);
    	}
    	// As above, a class read from the profile stays out of the key string.
    	key.setTargetClass(memberClass);
    	return key;
    }
    
    /**
     * Key for the Permission collection: 
     * resultClass+DNs of the profiles+Target memberclass+IgnoreDeny flag boolean
     * 
     * @param resultClass  - the result class
     * @param systemUser   - the system user
     * @param profiles     - the parent entities
     * @param memberClass  - the target class
     * @param ignoreDeny   - boolean is true or false
     * 
     * @return the key to the permissions for the system user.
     */
    public static ACICacheKey createAccessPermissionsCacheKey(Class<?> resultClass, 
                        SystemUserEntity systemUser, 
                        Collection<DirectoryObjectEntity> profiles, 
                        String memberClass, 
                        boolean ignoreDeny) {
    	// Profile order matters: the same profiles in another order give a different key.
    	ACICacheKey key = new ACICacheKey(
                        systemUser,
                        KeyPrefix.ACI_PERMISSIONS, 
                        normalizeClass(resultClass) + 
                        normalizeEntities(profiles) + 
                        normalizeLdapIdentifier(memberClass) + 
                        ignoreDeny); // no delimiter needed since it's a boolean
        // A null member class stays null here, since there is no single target to read a profile
        // from.
        key.setTargetClass(memberClass);
        return key;
    }

    /**
     * Key for the Permission map: 
     * resultClass+parent DN+target class+Target attribute list
     * 
     * @param resultClass  - the result class
     * @param systemUser   - the system user
     * @param parent       - the parent entity
     * @param targetClass  - the target class
     * @param targetAttrs  - the set of attributes to get ACIs for
     * 
     * @return the key to the permissions for the system user.
     */
    public static ACICacheKey createAccessPermissionsCacheKey(
            Class<?> resultClass, 
            SystemUserEntity systemUser, 
            DirectoryObjectEntity parent, 
            String targetClass, 
            Collection<String> targetAttrs) {
    	ACICacheKey key = new ACICacheKey(
    			systemUser,
                KeyPrefix.ACI_PERMISSIONS, 
                normalizeClass(resultClass) + 
                normalizeEntity(parent) + 
                normalizeLdapIdentifier(targetClass) +
                normalizeAttributeFilterArray(targetAttrs));
    	// The target class is set as given, even when null; there is no entity to fall back on.
    	key.setTargetClass(targetClass);
    	return key;
    }
    
    /**
     * Key for the Permission map: 
     * resultClass+target DN+target class+attribute+operation
     * 
     * @param resultClass  - the result class
     * @param systemUser   - the system user
     * @param target       - the target
     * @param targetClass  - the class (user or group)
     * @param attr         - the attribute (e.g. cn)
     * @param permission   - the permission (create, delete, write etc.)
     * 
     * @return the key to the permissions for the system user.
     */
    public static ACICacheKey createAccessPermissionsCacheKey(
            Class<?> resultClass, 
            SystemUserEntity systemUser, 
            DirectoryObjectEntity target, 
            String targetClass, 
            String attr, 
            String permission) {
        
    	// The parts run in a fixed order, e.g. target class "erperson", attribute "cn" and
    	// permission "write" end the key in ":erperson:cn:write".
    	ACICacheKey key = new ACICacheKey(
        		systemUser,
                KeyPrefix.ACI_PERMISSIONS, 
                normalizeClass(resultClass) + 
                normalizeEntity(target) + 
                normalizeLdapIdentifier(targetClass) +
                normalizeLdapIdentifier(attr) +
                normalizeLdapIdentifier(permission));
    	
    	// update the target class
    	// (take it from the target's profile when it was null)
    	if (targetClass == null){
    		targetClass = getTargetClass(target);
    	}
    	key.setTargetClass(targetClass);
    	
    	return key;
    }
    

    /**
     * Key for the Permission collection: 
     * resultClass+parent DN+target DN+Target memberclass+operation+IgnoreDeny flag+Target attribute list
     * 
     * @param resultClass  - the result class
     * @param systemUser   - the system user
     * @param principal    - the parent entity
     * @param target       - the target
     * @param memberClass  - the target class (may be null)
     * @param permission   - the permission e.g. write, read, etc.
     * @param ignoreDeny   - boolean is true or false
     * @param targetAttrs  - the set of attributes to get ACIs for
     * 
     * @return the key to the permissions for the system user.
     */
    public static ACICacheKey createAccessPermissionsCacheKey(
        Class<?> resultClass, 
        SystemUserEntity systemUser, 
        DirectoryObjectEntity principal, 
        DirectoryObjectEntity target, 
        String memberClass, 
        String permission, 
        boolean ignoreDeny,
        Collection<String> targetAttrs) {
        
    	// Here the flag does get a ":" separator, e.g. "...:write:true:[cn, sn]".
    	ACICacheKey key = new ACICacheKey(
                    systemUser,
                    KeyPrefix.ACI_PERMISSIONS, 
                    normalizeClass(resultClass) + 
                    normalizeEntity(principal) + 
                    normalizeEntity(target) +
                    normalizeLdapIdentifier(memberClass) +
                    normalizeLdapIdentifier(permission) +
                    ":" + ignoreDeny +
                    normalizeAttributeFilterArray(targetAttrs));
    	
    	// update the target class
    	// (take it from the target's profile when it was null)
    	if (memberClass == null){
    		memberClass = getTargetClass(target);
    	}
    	key.setTargetClass(memberClass);
    	
    	return key;
    }

    /**
     * Key for the Permission map: 
     * resultClass+tenant DN+target class
     * 
     * The key has no system user, so it is cached in a global entry.
     * 
     * @param resultClass the result class
     * @param tenantDN    the tenant DN
     * @param targetClass the class (user or group)
     * 
     * @return the key to the permissions.
     */
	public static ACICacheKey createAccessPermissionsCacheKey(
			Class<?> resultClass,
			DistinguishedName tenantDN,
			String targetClass) {

		// tenantDN must not be null, since its string form is read. It is lower-cased like an
		// identifier. With no system user, every caller shares this entry.
		ACICacheKey key = new ACICacheKey(
				(SystemUserEntity) null, // do not cache this on a per system user basis
				KeyPrefix.ACI_PERMISSIONS, 
				normalizeClass(resultClass) + 
				normalizeLdapIdentifier(tenantDN.toString()) + 
				normalizeLdapIdentifier(targetClass));

		// update the target class.
		key.setTargetClass(targetClass);
		return key;
	}

    /**
     * Key for the Permission map: 
     * resultClass+entity DN+target class+permission
     * 
     * @param resultClass the result class
     * @param systemUser  the system user (may be null)
     * @param profile     the entity
     * @param targetClass the class (user or group)
     * @param permission  e.g. write, read, etc.
     * 
     * @return the key to the permissions for the system user.
     */
    public static ACICacheKey createAccessPermissionsCacheKey(
            Class<?> resultClass, 
            SystemUserEntity systemUser, 
            DirectoryObjectEntity profile, 
            String targetClass, 
            Permission permission) {
        
    	// The permission part starts with ": ", a colon and a space; see normalizePermission.
    	ACICacheKey key = new ACICacheKey(
        		systemUser,
                KeyPrefix.ACI_PERMISSIONS, 
                normalizeClass(resultClass) + 
                normalizeEntity(profile) + 
                normalizeLdapIdentifier(targetClass) +
                normalizePermission(permission));
    	
    	// update the target class
    	// (take it from the entity's profile when it was null)
    	if (targetClass == null){
    		targetClass = getTargetClass(profile);
    	}
    	key.setTargetClass(targetClass);
    	
    	return key;
    }
    
    /**
     * Key for the Permission map: 
     * resultClass+target DN+target class
     * 
     * @param resultClass  - the result class
     * @param systemUser   - the system user
     * @param target       - the target
     * @param targetClass  - the class (user or group)
     * 
     * @return the key to the permissions for the system user.
     */
    public static ACICacheKey createAccessPermissionsCacheKey(
            Class<?> resultClass, 
            SystemUserEntity systemUser, 
            DirectoryObjectEntity target, 
            String targetClass) {
        
    	ACICacheKey key = new ACICacheKey(
        		systemUser,
                KeyPrefix.ACI_PERMISSIONS, 
                normalizeClass(resultClass) + 
                normalizeEntity(target) + 
                normalizeLdapIdentifier(targetClass));
    	
    	// update the target class
    	// (take it from the target's profile when it was null)
    	if (targetClass == null){
    		targetClass = getTargetClass(target);
    	}
    	key.setTargetClass(targetClass);
    	
    	return key;
    }
    

    /**
     * Converts the class to its name followed by ":".
     * e.g. class: AuthorizationOwner.class converts to "com.ibm.itim.authorization.AuthorizationOwner:"
     * 
     * If the class is null then an empty String is returned.
     */
	private static String normalizeClass(Class<?> resultClass) {
		
		// A null class adds nothing, so the key starts directly with the next part.
		if (resultClass == null) {
    		return "";
    	}
    	
    	String normalized = resultClass.getName() + ":";
    	return normalized;
	}
      	

    /**
     * Concatenates the normalized entities, each followed by ",".
     */
	private static String normalizeEntities(Collection<DirectoryObjectEntity> targetEntities) {
    	
		if (targetEntities == null || targetEntities.size() == 0) {
    		return "";
    	}
        
    	String normalized = "";
    	for (DirectoryObjectEntity entity : targetEntities) {
			// Each entity keeps its own ":" prefix and gets a trailing ",". For example,
			// "cn=A,o=X" and "cn=B,o=X" give ":cn=a,o=x,:cn=b,o=x,".
			normalized = normalized + normalizeEntity(entity) + ",";
		}

    	return normalized;
	}

    /**
     * Sorts the set of attributes alphabetically and concatenates them to keep cache keys to a
     * minimum.
     */    
	private static String normalizeAttributeFilterArray(Collection<String> aciFilterAttributes) {
    	
		if (aciFilterAttributes == null || aciFilterAttributes.size() == 0) {
    		return "";
    	}

        // sort the attributes and get the lower-cased string format
        Object[] array = aciFilterAttributes.toArray();
        // Sorting makes the key independent of attribute order: {sn, cn} and {cn, sn} both give
        // ":[cn, sn]". Sorting runs before lower-casing, on the strings as given.
        java.util.Arrays.sort(array);
        String normalizedAttributes = LdapIdentifier.toLowerCase(java.util.Arrays.toString(array));

        return ":" + normalizedAttributes;
	}
	
    /**
     * Converts the entity DN to a lower-cased String prefixed with ":".
     * e.g. cn=Person1,o=Org1,c=us converts to ":cn=person1,o=org1,c=us"
     * 
     * New account entities without a DN are keyed on their owner and service.
     */
	private static String normalizeEntity(DirectoryObjectEntity value) {
              
    	if (value == null) {
    		return "";
    	}
    	
    	DistinguishedName dn = value.getDistinguishedName();
    	// Among entities without a DN, only accounts get a key. Anything else throws
    	// UnsupportedOperationException.
    	if (dn == null){
    		if (value instanceof AccountEntity){
    			return normalizeNewAccountEntity((AccountEntity)value);
    		} else {
    			throw new UnsupportedOperationException("With the exception of new acount entity, there is no support cache elements for entities with missing dn:" +
    					value.getDirectoryObject().getName());
    		}
    	}
    	return ":" + dn.toString().toLowerCase();
	}
	

	/**
     * Lower-cases the value.
	 * The value is prefixed with ":" to keep the cache key separated when different String values are
	 * keyed on (e.g. ID of the caller and ID of the entity on which the operation is being performed).
	 */
	private static String normalizeLdapIdentifier(String value) {
		
		if (value == null) {
			return "";
		} 
		
		return ":" + LdapIdentifier.toLowerCase(value);

	}
	
    /**
     * Converts the new account entity to "NewAccount:" followed by the lower-cased owner DN,
     * "_" and the lower-cased service DN. Throws IllegalStateException if they can't be read.
     */
	private static String normalizeNewAccountEntity(AccountEntity value) {
		
    	if (value == null) {
    		return "";
    	}
    	
    	String normalized = "";
    	try {
            DistinguishedName ownerDN = value.getOwner().getDistinguishedName();
            String ownerDNString = ownerDN.toString().toLowerCase();

            String serviceDNString = null;

            DistinguishedName serviceDN = value.getService().getDistinguishedName();
            serviceDNString = serviceDN.toString().toLowerCase();
            
            // No leading ":" here, unlike normalizeEntity. For example, owner "cn=P1,o=Org" and
            // service "erservicename=S,o=Org" give "NewAccount:cn=p1,o=org_erservicename=s,o=org".
            normalized = "NewAccount:" + ownerDNString + "_" + serviceDNString;

		} catch (ModelCommunicationException e) {
			// On a lookup failure no key can be built for the new account.
			throw new IllegalStateException("Cannot build cache key for new account entity", e);
		} catch (ModelIntegrityException e) {
			throw new IllegalStateException("Cannot build cache key for new account entity", e);
		} catch (ObjectNotFoundException e) {
			throw new IllegalStateException("Cannot build cache key for new account entity", e);
		}
		
    	return normalized;
	}
		
	/**
	 * The value is prefixed with ":" to keep the cache key separated when different String values are
	 * keyed on (e.g. ID of the caller and ID of the entity on which the operation is being performed).
	 * 
	 * @param permission - the permission e.g. read, write, etc.
	 * @return the permission for the cache key.
	 */
	private static String normalizePermission(Permission permission) {
		
		if (permission == null) {
			return "";
		}
		
		// The prefix is ": " with a space, unlike the ":" of the other parts.
		return ": " + permission.toString();
	}

	/**
	 * Attempts to get the target type of the directory object entity.
	 * 
	 * @param target
	 * @return the target class defined on the target object profile
	 */
	private static String getTargetClass(DirectoryObjectEntity target) {

		// Returns null when there is no target, no profile, or the profile can't be read. Callers
		// then store a null target class.
		if (target == null){
			return null;
		}
		
		try {
			ObjectProfile objProfile = target.getProfile();
			if (objProfile == null){
				return null;
			}

			return objProfile.getCustomClass();
		} catch (ModelCommunicationException e) {
			e.printStackTrace();
		} catch (ObjectNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

}
