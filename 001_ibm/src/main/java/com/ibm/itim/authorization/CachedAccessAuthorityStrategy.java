/*
 * Decides whether a system user may perform class operations and attribute reads or writes on a
 * directory entity, or on a class of entity placed under a given parent. Each check gathers the
 * pertinent access rights through an AccessRightsFinder built on the relationship resolver, then
 * weighs the grant and deny permissions in them, with matching denies overriding grants. Answers
 * go into the cache returned by ACICache.getInstance() under keys from ACICacheKeyFactory; checks
 * tied to an existing entity store them only when shouldUseCache allows. System administrators get
 * full access without evaluation. The entity-based checkPermission also strips denied attributes
 * from the target it is given.
 */
package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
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
import com.ibm.itim.dataservices.model.domain.AccountEntity;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The resolver is the only per-instance state; cached answers live in the cache returned by
 * ACICache.getInstance(), so two instances asked the same question under the same key share one
 * stored result.
 */
class CachedAccessAuthorityStrategy implements IAccessAuthorityStrategy, AccessAuthorityConstants {
    
    private static final String CLASS_NAME = CachedAccessAuthorityStrategy.class.getName();

    /**
     * Most calls that build a message are guarded by isLoggable(DEBUG_MAX), so the string
     * concatenation is skipped when tracing is off.
     */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CachedAccessAuthorityStrategy.class);

    /**
     * Used to find the parent of an existing target and handed to each AccessRightsFinder, so
     * parent lookup and rights gathering go through the same resolver.
     */
    private RelationshipResolver relationshipResolver;

    /**
     * Lets a caller supply its own resolver, for example one that does not cache relationships.
     */
    public CachedAccessAuthorityStrategy(RelationshipResolver relationshipResolver) {
        this.relationshipResolver = relationshipResolver;
    }

    public CachedAccessAuthorityStrategy() {
        // Without an argument, parent lookups go through a CachedRelationshipResolver.
        this.relationshipResolver = new CachedRelationshipResolver();
    }

    /**
     * Evaluates a whole Permission against an existing target. Class rights are checked first, and
     * the result is returned as soon as any of them is refused. Attribute rights are checked only
     * after all class rights pass. Each attribute that is refused and is not in
     * Utils.getAllowedAttributes() is removed from the target's directory object. A cache hit
     * returns before the attribute loop, so on that path the target's attributes are left as they
     * are.
     */
    public PermissionCheckResult checkPermission(SystemUserEntity sysUser, DirectoryObjectEntity target,  Permission permission) throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        // The key stays null when caching is off; the later put runs under the same shouldUseCache
        // test, so it only ever sees a key built here.
        ACICacheKey key = null;
        if (shouldUseCache(target)) {
            // The class slot is null because the target itself supplies its class.
            key = ACICacheKeyFactory.createAccessPermissionsCacheKey(PermissionCheckResult.class, sysUser, target, null, permission);
            Object obj = ACICache.getInstance().get(key);
            if (obj != null)
                return (PermissionCheckResult) obj;
        }

        PermissionCheckResult result = new PermissionCheckResult();

        // For class operations
        Iterator<String> it = permission.getClassRights().iterator();
        // Each class right goes through the three-argument isClassOperationAllowed, which keeps
        // its own per-operation cache entry, so repeated checks of the same right on the same
        // target can hit that entry even when this whole Permission is new.
        while (it.hasNext()) {
            String classOp = it.next();
            boolean check = isClassOperationAllowed(sysUser, target, classOp);
            if (!check) {
                result.getClassOperationPermissions().put(classOp, false);
            } else {
                result.getClassOperationPermissions().put(classOp, true);
            }
        }
        // This early return skips the cache put further down, so a partly refused Permission is
        // never stored here and is worked out again on the next call; its attribute map stays
        // empty.
        if (!result.areAllClassOperationsAllowed())
            return result;

        // For atrribute operations
        if (permission.getAttributeRights() != null && permission.getAttributeRights().size() > 0) {
            // Attributes in this list are reported as permitted and kept on the target even when
            // the ACI check refuses them.
            List<String> allowedAttribs = Utils.getAllowedAttributes();
            Iterator<AttributeRight> arit = permission.getAttributeRights().iterator();

            while (arit.hasNext()) {
                AttributeRight attributeRight = arit.next();
                boolean isForAllAttributes = attributeRight.isForAllAttributes();
                String operation = attributeRight.getOperations();
                if (isForAllAttributes) {
                    // For an all-attributes right, the names come from the attributes the target
                    // currently holds, so rights for attributes it does not carry are not
                    // reported.
                    Collection<String> classAttributes = target.getDirectoryObject().getAttributes().getMap().keySet();
                    Iterator<String> iter = classAttributes.iterator();
                    while (iter.hasNext()) {
                        // Names are lowercased before the check, so the result map is keyed by
                        // lowercase names and the allowed-list lookup compares lowercase names.
                        String attributeName = LdapIdentifier.toLowerCase(iter.next());
                        // Resolves the parent, gathers rights and expands wildcards inside the
                        // called method, and caches each per-attribute answer separately from this
                        // combined result.
                        boolean check = isAttributeOperationAllowed(sysUser, target, attributeName, operation);
                        if (!check) {
                            if (!allowedAttribs.contains(attributeName)) {
                                // Remove attribute from target
                                target.getDirectoryObject().removeAttribute(attributeName);
                                result.getAttributePermissions().put(attributeName, false);
                            } else {
                                result.getAttributePermissions().put(attributeName, true);
                            }
                        } else {
                            result.getAttributePermissions().put(attributeName, true);
                        }
                    }
                } else {
                    // For an explicit attribute list, only the named attributes are checked,
                    // whether or not the target holds them.
                    Iterator<String> ait = attributeRight.getAttributes().iterator();
                    while (ait.hasNext()) {
                        String attributeName = LdapIdentifier.toLowerCase(ait.next());
                        boolean check = isAttributeOperationAllowed(sysUser, target, attributeName, operation);
                        if (!check) {
                            if (!allowedAttribs.contains(attributeName)) {
                                target.getDirectoryObject().removeAttribute(attributeName);
                                result.getAttributePermissions().put(attributeName, false);
                            } else {
                                result.getAttributePermissions().put(attributeName, true);
                            }
                        } else {
                            result.getAttributePermissions().put(attributeName, true);
                        }
                    }
                }
            }
        }

        // Reached only when every class right passed, so only fully class-permitted results are
        // stored.
        if (shouldUseCache(target)) {
            ACICache.getInstance().put(key, result);
        }
        return result;
    }

    /**
     * Same evaluation as the entity version, but for a class that would sit under the given
     * parent, so nothing is stripped and no target is touched. ignoreDenyWithFilter affects the
     * class-right checks only; attribute checks use the parent-and-class
     * isAttributeOperationAllowed, which takes no such flag. Results are cached without a
     * shouldUseCache test because there is no target entity to judge.
     */
    public PermissionCheckResult checkPermission(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass, Permission permission, boolean ignoreDenyWithFilter) throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        ACICacheKey key = null;

        // The key is built from user, parent, class and Permission, so the same Permission under a
        // different parent is a separate entry. The ignoreDenyWithFilter flag is not in this key.
        key = ACICacheKeyFactory.createAccessPermissionsCacheKey(PermissionCheckResult.class, sysUser, parent, targetClass, permission);
        Object obj = ACICache.getInstance().get(key);
        if (obj != null)
            return (PermissionCheckResult) obj;

        PermissionCheckResult result = new PermissionCheckResult();

        // For class operations
        Iterator<String> it = permission.getClassRights().iterator();
        while (it.hasNext()) {
            String classOp = it.next();
            // Deny ACIs with a non-blank filter are skipped here when ignoreDenyWithFilter is
            // true.
            boolean check = isClassOperationAllowed(sysUser, parent, targetClass, classOp, ignoreDenyWithFilter);
            if (!check) {
                result.getClassOperationPermissions().put(classOp, false);
            } else {
                result.getClassOperationPermissions().put(classOp, true);
            }
        }
        // As in the entity version, a refused class right returns before the put, so that answer
        // is not stored.
        if (!result.areAllClassOperationsAllowed())
            return result;

        // For atrribute operations
        if (permission.getAttributeRights() != null && permission.getAttributeRights().size() > 0) {
            // The parent's tenant is used to look up the object profile of the target class.
            DistinguishedName tenantDN = parent.getDirectoryObject().getTenantDN();

            List<String> allowedAttribs = Utils.getAllowedAttributes();
            Iterator<AttributeRight> arit = permission.getAttributeRights().iterator();
            while (arit.hasNext()) {
                AttributeRight attributeRight = arit.next();
                boolean isForAllAttributes = attributeRight.isForAllAttributes();
                String operation = attributeRight.getOperations();
                if (isForAllAttributes) {
                    // With no existing object, the full attribute list for an all-attributes right
                    // comes from the class's object profile in that tenant.
                    ObjectProfile profile = ProfileLocator.getProfileByClass(tenantDN, targetClass);
                    Collection<String> classAttributes = profile.getAttributeMap().keySet();
                    Iterator<String> iter = classAttributes.iterator();

                    while (iter.hasNext()) {
                        String attributeName = LdapIdentifier.toLowerCase(iter.next());
                        boolean check = isAttributeOperationAllowed(sysUser, parent, targetClass, attributeName, operation);
                        if (!check) {
                            if (!allowedAttribs.contains(attributeName)) {
                                // Refused attributes are only recorded as false; there is no
                                // object to remove them from.
                                result.getAttributePermissions().put(attributeName, false);
                            } else {
                                result.getAttributePermissions().put(attributeName, true);
                            }
                        } else {
                            result.getAttributePermissions().put(attributeName, true);
                        }
                    }
                } else {
                    Iterator<String> ait = attributeRight.getAttributes().iterator();
                    while (ait.hasNext()) {
                        String attributeName = LdapIdentifier.toLowerCase(ait.next());
                        boolean check = isAttributeOperationAllowed(sysUser, parent, targetClass, attributeName, operation);
                        if (!check) {
                            if (!allowedAttribs.contains(attributeName)) {
                                result.getAttributePermissions().put(attributeName, false);
                            } else {
                                result.getAttributePermissions().put(attributeName, true);
                            }
                        } else {
                            result.getAttributePermissions().put(attributeName, true);
                        }
                    }
                }
            }
        }
        // Stored for every result that reaches this point, all of which had every class right
        // allowed.
        ACICache.getInstance().put(key, result);
        return result;
    }

    /*
     * @see com.ibm.itim.authorization.IAccessAuthorityStrategy#isClassOperationAllowed(com.ibm.itim.dataservices.model.system.SystemUserEntity, com.ibm.itim.dataservices.model.DirectoryObjectEntity,
     * java.lang.String)
     */
    @Override
    public boolean isClassOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity target, String operation) throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        // Answers one class operation on an existing target. The parent comes from the resolver
        // and the class from the target profile's custom class. Rights are gathered with no ACI
        // filter attributes, and isClassOperationGranted is called with ignoreDenyWithFilter
        // false, so any matching deny refuses the operation even if its ACI has a filter.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, this, "isClassOperationAllowed", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + target.getDirectoryObject().getName());
        }

        // Administrators are answered before any cache lookup, and the answer is never stored.
        if (sysUser.isSystemAdmin()) {
            return true;
        }

        ACICacheKey key = null;
        // Check cache
        if (shouldUseCache(target)) {
            // Keyed by user, target and operation; the parent is not part of the key, since it is
            // derived from the target.
            key = ACICacheKeyFactory.createAccessPermissionsCacheKey(Boolean.class, sysUser, target, operation);
            Object obj = ACICache.getInstance().get(key);
            if (obj != null)
                return ((Boolean) obj).booleanValue();
        }

        // The parent scopes which ACIs apply. Exceptions from the resolver propagate to the
        // caller.
        DirectoryObjectEntity parent = relationshipResolver.getParent(target);
        String targetClass = target.getProfile().getCustomClass();

        Collection<AccessRight> accessRights = getPertinentAccessRights(sysUser, parent, target, targetClass, null);

        // The false flag means a filtered deny still counts as a deny here.
        boolean result = isClassOperationGranted(accessRights, operation, false);

        if (shouldUseCache(target)) {
            ACICache.getInstance().put(key, result);
        }
        return result;
    }

    @Override
    public boolean isClassOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass, String operation, boolean ignoreDenyWithFilter) throws ModelCommunicationException,
            ObjectNotFoundException, ModelIntegrityException {

        // Parent-and-class form of the class check, used when no object exists yet.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationAllowed", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + targetClass + " in "
                    + parent.getDirectoryObject().getName());
        }

        // The target slot is null and the ignoreDenyWithFilter flag is part of the key, so answers
        // with the flag on and off are cached separately. The cache is read before the
        // administrator test and without shouldUseCache, since there is no target to judge.
        ACICacheKey key = ACICacheKeyFactory.createAccessPermissionsCacheKey(Boolean.class, sysUser, parent, (DirectoryObjectEntity) null, targetClass, operation, ignoreDenyWithFilter, null);
        Object obj = ACICache.getInstance().get(key);
        if (obj != null)
            return ((Boolean) obj).booleanValue();

        // Administrator answers are returned without being stored.
        if (sysUser.isSystemAdmin()) {
            return true;
        }

        // A null target and null filter attributes make the finder consider only ACIs reachable
        // from the parent for this class.
        Collection<AccessRight> accessRights = getPertinentAccessRights(sysUser, parent, (DirectoryObjectEntity) null, targetClass, (Collection) null);

        // Example: ACI A grants "add" and ACI B, whose filter is non-blank, denies "add". With the
        // flag false the result is false; with the flag true B is skipped and A makes it true.
        boolean result = isClassOperationGranted(accessRights, operation, ignoreDenyWithFilter);

        ACICache.getInstance().put(key, result);
        return result;
    }

    /*
     * @see com.ibm.itim.authorization.IAccessAuthorityStrategy#isAttributeOperationAllowed(com.ibm.itim.dataservices.model.system.SystemUserEntity, com.ibm.itim.dataservices.model.DirectoryObjectEntity,
     * java.lang.String, java.lang.String)
     */
    @Override
    public boolean isAttributeOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity target, String attributeName, String operation) throws ModelCommunicationException, ObjectNotFoundException,
            ModelIntegrityException {
        // Answers one attribute operation on an existing target. Rights are gathered as for class
        // checks, then expanded so that wildcard attribute lists become concrete names before the
        // attribute match runs.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationAllowed", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on "
                    + target.getDirectoryObject().getName() + " for " + attributeName);
        }

        ACICacheKey key = null;

        // Check cache
        if (shouldUseCache(target)) {
            // The class slot is null; the key is user, target, attribute and operation.
            key = ACICacheKeyFactory.createAccessPermissionsCacheKey(Boolean.class, sysUser, target, null, attributeName, operation);
            Object obj = ACICache.getInstance().get(key);
            if (obj != null)
                return ((Boolean) obj).booleanValue();
        }

        // Here the cache is consulted first, so for an administrator a stored answer, if one
        // exists, wins over this shortcut.
        if (sysUser.isSystemAdmin()) {
            return true;
        }

        DirectoryObjectEntity parent = relationshipResolver.getParent(target);
        String targetClass = target.getProfile().getCustomClass();

        Collection<AccessRight> accessRights = getPertinentAccessRights(sysUser, parent, target, targetClass, null);

        // The tenant is taken from the parent's distinguished name through the naming authority,
        // and the schema lookups during expansion are scoped to it.
        DistinguishedName tenantDN = getTenantDN(parent);

        // With no pertinent rights the answer is false, and it is returned without being stored,
        // so the lookup repeats on the next call.
        if (accessRights != null && !accessRights.isEmpty()) {

            // If the expansion throws, this empty set stays in place and the check below sees no
            // rights, giving false.
            Collection<AccessRight> aRights = new HashSet<AccessRight>(accessRights.size());
            try {
                aRights = expandWildcardAttributeRights(tenantDN, targetClass, accessRights);
            } catch (Exception e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "combineFullAttributeRightsMap", e);
            }

            // Operation "r" needs a read grant, "w" a write grant, and "rw" both; a matching deny
            // among the expanded rights wins outright.
            boolean result = isAttributeOperationGranted(aRights, attributeName, operation);

            // The key is non-null here exactly when this same test held at the lookup above.
            if (shouldUseCache(target))
                ACICache.getInstance().put(key, result);
            return result;
        }
        return false;
    }

    @Override
    public boolean isAttributeOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass, String attributeName, String operation) throws ModelCommunicationException,
            ObjectNotFoundException, ModelIntegrityException {
        // Parent-and-class form of the attribute check, for an object that does not exist yet.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationAllowed", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + targetClass + " for "
                    + attributeName);
        }

        // The parent fills the entity slot of this key, so each parent gets its own entry for the
        // same user, class, attribute and operation.
        ACICacheKey key = ACICacheKeyFactory.createAccessPermissionsCacheKey(Boolean.class, sysUser, parent, targetClass, attributeName, operation);
        Object obj = ACICache.getInstance().get(key);
        if (obj != null)
            return ((Boolean) obj).booleanValue();

        if (sysUser.isSystemAdmin()) {
            return true;
        }

        // Rights are gathered from the parent for the class alone, with no target and no filter
        // attributes.
        Collection<AccessRight> accessRights = getPertinentAccessRights(sysUser, parent, (DirectoryObjectEntity) null, targetClass, (Collection) null);

        // The tenant comes from the parent's distinguished name and scopes the schema lookups in
        // the expansion.
        DistinguishedName tenantDN = getTenantDN(parent);

        // If expansion throws, the empty set makes the answer false, and that false is cached
        // below.
        Collection<AccessRight> aRights = new HashSet<AccessRight>(accessRights.size());
        try {
            aRights = expandWildcardAttributeRights(tenantDN, targetClass, accessRights);
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "combineFullAttributeRightsMap", e);
        }

        boolean result = isAttributeOperationGranted(aRights, attributeName, operation);

        // Stored unconditionally, since there is no target for shouldUseCache to judge.
        ACICache.getInstance().put(key, result);
        return result;
    }

    /*
     * @see com.ibm.itim.authorization.IAccessAuthorityStrategy#getOperationsAllowedForClass(com.ibm.itim.dataservices.model.system.SystemUserEntity, com.ibm.itim.dataservices.model.DirectoryObjectEntity,
     * com.ibm.itim.dataservices.model.DirectoryObjectEntity, java.util.Collection)
     */
    @Override
    public Collection<String> getOperationsAllowedForClass(SystemUserEntity sysUser, DirectoryObjectEntity parent, DirectoryObjectEntity target, Collection<String> aciFilterAttributes)
            throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        // Lists the class operations the user may perform on an existing target. The
        // aciFilterAttributes are passed to the finder and form part of the cache key, so
        // different filter sets give separate answers.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForClass", "Checking " + sysUser.getDirectoryObject().getName() + " allowed class ops on " + target.getDirectoryObject().getName());
        }

        ACICacheKey key = null;

        // Check cache
        if (shouldUseCache(target)) {
            // Keyed by user, parent, target and the filter attribute collection.
            key = ACICacheKeyFactory.createAccessPermissionsCacheKey(Collection.class, sysUser, parent, target, aciFilterAttributes);
            Object obj = ACICache.getInstance().get(key);
            if (obj != null)
                return (Collection) obj;
        }

        // The class is taken from the target's profile, as in the single-operation check.
        String targetClass = target.getProfile().getCustomClass();

        Collection<String> result = null;

        // Administrators receive every operation configured for the class's category; this answer
        // is cached like any other.
        if (sysUser.isSystemAdmin()) {
            // For administrators, the tenant is derived from the target's parent DN through Utils
            // rather than from the parent entity.
            DistinguishedName tenantDN = Utils.getTenantDN(target.getParentDN());
            result = getAllOperationsForClass(tenantDN, targetClass);
            if (shouldUseCache(target))
                ACICache.getInstance().put(key, result);
            return result;
        }

        Collection<AccessRight> accessRights = getPertinentAccessRights(sysUser, parent, target, targetClass, aciFilterAttributes);

        // The result is the union of granted operations minus any operation denied by any
        // pertinent ACI.
        result = getOperationsGranted(accessRights);
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForClass", "Class ops allowed " + result);
        if (shouldUseCache(target))
            ACICache.getInstance().put(key, result);
        return result;
    }

    /*
     * @see com.ibm.itim.authorization.IAccessAuthorityStrategy#getOperationsAllowedForClass(com.ibm.itim.dataservices.model.system.SystemUserEntity, com.ibm.itim.dataservices.model.DirectoryObjectEntity,
     * java.lang.String)
     */
    @Override
    public Collection<String> getOperationsAllowedForClass(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass) throws ModelCommunicationException,
            ObjectNotFoundException, ModelIntegrityException {
        // Parent-and-class form of the operation listing; the cache is used without shouldUseCache
        // because there is no target.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForClass", "Checking " + sysUser.getDirectoryObject().getName() + " allowed class ops on " + targetClass);
        }

        // The target and filter slots are null, so the entry is per user, parent and class.
        ACICacheKey key = ACICacheKeyFactory.createAccessPermissionsCacheKey(Collection.class, sysUser, parent, null, targetClass, null);
        Object obj = ACICache.getInstance().get(key);
        if (obj != null)
            return (Collection) obj;

        Collection<String> result = null;

        // The administrator answer is cached under this user's key and also, inside
        // getAllOperationsForClass, under a key shared by all users.
        if (sysUser.isSystemAdmin()) {
            // Here the tenant comes from the parent entity's own DN.
            DistinguishedName tenantDN = getTenantDN(parent);
            result = getAllOperationsForClass(tenantDN, targetClass);
            ACICache.getInstance().put(key, result);
            return result;
        }

        // Rights are gathered with null filter attributes, unlike the entity-based overload above.
        Collection<AccessRight> accessRights = getPertinentAccessRights(sysUser, parent, (DirectoryObjectEntity) null, targetClass, (Collection) null);

        result = getOperationsGranted(accessRights);
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForClass", "Class ops granted " + result);
        }
        ACICache.getInstance().put(key, result);
        return result;
    }

    @Override
    public Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass, boolean ignoreAttrDenyWithFilter,
            Collection<String> aciFilterAttributes) throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        // Maps each attribute of the class to the operations the user may perform on it under the
        // given parent. When ignoreAttrDenyWithFilter is true, deny permissions in ACIs whose
        // filter is non-blank are skipped.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Checking " + sysUser.getDirectoryObject().getName() + " allowed attribute rights on " + targetClass);
        }

        ACICacheKey key = null;
        // The key includes both the ignore flag and the filter attributes, so each combination is
        // a separate entry.
        key = ACICacheKeyFactory.createAccessPermissionsCacheKey(Map.class, sysUser, parent, null, targetClass, null, ignoreAttrDenyWithFilter, aciFilterAttributes);
        Object obj = ACICache.getInstance().get(key);
        if (obj != null)
            return (Map) obj;

        // This map is replaced on both paths below; it only gives the variable a value.
        Map<String, String> result = new HashMap<String, String>(10);
        DistinguishedName tenantDN = getTenantDN(parent);
        // Administrators get every schema attribute mapped to "rw". That map is cached under a
        // tenant-and-class key inside getAllAttributeOperations, not under this user's key.
        if (sysUser.isSystemAdmin()) {
            result = getAllAttributeOperations(tenantDN, targetClass);
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);
            return result;
        }

        // The filter attributes narrow which ACIs the finder returns.
        Collection<AccessRight> accessRights = getPertinentAccessRights(sysUser, parent, (DirectoryObjectEntity) null, targetClass, aciFilterAttributes);

        // The flag is passed through so the private evaluator can skip filtered denies ACI by ACI.
        result = getOperationsAllowedForAttributes(tenantDN, targetClass, accessRights, ignoreAttrDenyWithFilter);

        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);

        ACICache.getInstance().put(key, result);
        return result;
    }

    @Override
    public Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity sysUser, DirectoryObjectEntity parent, DirectoryObjectEntity target, Collection<String> aciFilterAttributes)
            throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        // Entity form of the attribute-operation map; the class comes from the target's profile
        // and the tenant from the parent, and caching depends on shouldUseCache.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Checking " + sysUser.getDirectoryObject().getName() + " allowed attribute rights on "
                    + target.getDirectoryObject().getName());
        }

        ACICacheKey key = null;

        if (shouldUseCache(target)) {
            // Keyed by user, parent, target and filter attributes; there is no ignore flag in this
            // overload.
            key = ACICacheKeyFactory.createAccessPermissionsCacheKey(Map.class, sysUser, parent, target, aciFilterAttributes);
            Object obj = ACICache.getInstance().get(key);
            if (obj != null)
                return (Map) obj;
        }

        Map<String, String> result = new HashMap<String, String>(10);
        String targetClass = target.getProfile().getCustomClass();
        // The tenant for schema lookups is derived from the parent's DN.
        DistinguishedName tenantDN = getTenantDN(parent);

        // As in the other overload, the administrator map is not stored under this key.
        if (sysUser.isSystemAdmin()) {
            result = getAllAttributeOperations(tenantDN, targetClass);
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);
            return result;
        }

        // The target is passed so the finder can also use ACIs tied to the object itself.
        Collection<AccessRight> accessRights = getPertinentAccessRights(sysUser, parent, target, targetClass, aciFilterAttributes);

        // False means every deny applies, filtered or not.
        result = getOperationsAllowedForAttributes(tenantDN, targetClass, accessRights, false);

        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "Permissions granted " + result);

        if (shouldUseCache(target))
            ACICache.getInstance().put(key, result);
        return result;
    }

    /**
     * Builds a new AccessRightsFinder on each call, sharing this strategy's resolver. A null
     * target asks for class-level rights under the parent; the filter attributes are passed
     * through unchanged.
     */
    private Collection<AccessRight> getPertinentAccessRights(SystemUserEntity sysUser, DirectoryObjectEntity parent, DirectoryObjectEntity target, String targetClass, Collection<String> aciFilterAttributes)
            throws ModelCommunicationException, ObjectNotFoundException {

        AccessRightsFinder arf = new AccessRightsFinder(relationshipResolver);
        return arf.getPertinentAccessRights(sysUser, parent, target, targetClass, aciFilterAttributes);
    }

    /*
     * Determine if the class operation granted by ACIs
     */
    private boolean isClassOperationGranted(Collection<AccessRight> accessRights, String operation, boolean ignoreDenyWithFilter) {
        // The first deny that names the operation and applies returns false at once. A deny
        // applies unless ignoreDenyWithFilter is true and its ACI has a non-blank filter.
        // Otherwise the result is true only if some grant names the operation, so with no matching
        // grant it is false. An exception during the scan is logged and the result reached so far
        // is returned, so a grant seen before the failure still yields true.
        boolean result = false;
        // Collects the names of granting ACIs for the trace message only; it does not affect the
        // result.
        Map applicableACI = new HashMap();        

        try {
            Iterator<AccessRight> iAccessRights = accessRights.iterator();
            while (iAccessRights.hasNext()) {
                AccessRight ar = iAccessRights.next();
                Collection<Permission> permission = ar.getPermissions();
                Iterator<Permission> iPermission = permission.iterator();
                while (iPermission.hasNext()) {
                    Permission p = iPermission.next();
                    Collection<String> classRight = p.getClassRights();
                    Iterator<String> iClassRight = classRight.iterator();
                    while (iClassRight.hasNext()) {
                        String classOperation = iClassRight.next();
                        // Both the action and the operation are compared with exact string
                        // equality.
                        if (p.getAction().equals("deny") && classOperation.equals(operation) 
                            && (!ignoreDenyWithFilter || ar.getFilter() == null || ar.getFilter().trim().length() == 0)) {
                                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationGranted", "Grant permission to " + operation + " = " + false + "\n ACI denied permission : " + ar.getName());
                                return false;
                        } else if (p.getAction().equals("grant") && classOperation.equals(operation)) {
                            // if class operation right found in a grant , permission granted
                            applicableACI.put(ar.getName(), operation);
                            result = true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isClassOperationGranted", e);
        }

        // Only logging follows; the outcome is already fixed in result.
        if (applicableACI.size() > 0) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationGranted", "Grant permission to " + operation + " = " + result + "\n ACIs granted permission" + applicableACI);
        } else {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationGranted", "Grant permission to " + operation + " = " + result + " No explicit grant permission in any ACI");
        }
        return result;
    }

    /*
     * Determines if the attribute operation is granted by ACIs
     */
    private boolean isAttributeOperationGranted(Collection<AccessRight> accessRights, String attributeName, String operation) {
        // rFlag and wFlag record whether any pertinent grant gave read or write that covers the
        // attribute. Any matching deny returns false immediately. At the end, "r" returns rFlag,
        // "w" returns wFlag, "rw" needs both, and any other operation string returns false.
        // Example: ACI X grants "r" on all attributes and ACI Y grants "w" on "mail". Checking
        // "rw" on "mail" sets both flags and returns true; checking "rw" on "cn" leaves wFlag
        // false and returns false.
        boolean rFlag = false;
        boolean wFlag = false;
        boolean result = false;

        // These sets only name granting ACIs in the trace output.
        Collection readRightACI = new HashSet();
        Collection writeRightACI = new HashSet();

        Iterator<AccessRight> accessRightsIt = accessRights.iterator();
        while (accessRightsIt.hasNext()) {
            AccessRight ar = accessRightsIt.next();
            Collection<Permission> permission = ar.getPermissions();
            Iterator<Permission> iPermission = permission.iterator();
            while (iPermission.hasNext()) {
                Permission p = iPermission.next();
                Collection<AttributeRight> attributeRight = p.getAttributeRights();
                Iterator<AttributeRight> iAttributeRight = attributeRight.iterator();
                while (iAttributeRight.hasNext()) {
                    AttributeRight attRight = iAttributeRight.next();
                    String operationString = attRight.getOperations();
                    Collection<String> attributes = attRight.getAttributes();

                    // An all-attributes deny refuses the operation for every attribute, so the
                    // attribute name is not compared here.
                    if (attRight.isForAllAttributes()) {
                        if (p.getAction().equals("deny") && Utils.intersects(operationString, operation)) {
                            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationGranted", "Grant permission to " + operation + " " + attributeName + " = " + false + "\n ACI denied operation :"
                                    + ar.getName());
                            return false;
                        }
                        if (p.getAction().equals("grant")) {
                            // Read and write are detected separately, so a grant whose operations
                            // contain both sets both flags.
                            if (Utils.contains(operationString, "r")) {
                                readRightACI.add(ar.getName());
                                rFlag = true;
                            }
                            if (Utils.contains(operationString, "w")) {
                                writeRightACI.add(ar.getName());
                                wFlag = true;
                            }
                        }
                    }

                    // This loop also runs for all-attributes rights, whose lists may have been
                    // filled in by the expansion; the grant test below accepts any attribute for
                    // them.
                    Iterator<String> iAttributes = attributes.iterator();
                    while (iAttributes.hasNext()) {
                        String attribute = iAttributes.next();
                        // The name match is case-sensitive; callers pass lowercased names, so an
                        // ACI attribute stored in another case does not match here.
                        if (p.getAction().equals("deny") && Utils.intersects(operationString, operation) && attribute.equals(attributeName)) {
                            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationGranted", " Grant permission to " + operation + " " + attributeName + " = " + false + "\n ACI denied operation :"
                                    + ar.getName());
                            return false;
                        }
                        if (p.getAction().equals("grant")  && (attribute.equals(attributeName) || attRight.isForAllAttributes())) {
                            if (Utils.contains(operationString, "r")) {
                                readRightACI.add(ar.getName());
                                rFlag = true;
                            }
                            if (Utils.contains(operationString, "w")) {
                                writeRightACI.add(ar.getName());
                                wFlag = true;
                            }
                        }
                    }
                }
            }
        }

        // Exactly one of the three tests below can match; for any other operation string, result
        // stays false.
        if (operation.equals("r")) {
            result = rFlag;
            if (readRightACI.size() > 0) {
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationGranted", "ACIs granted read right :" + readRightACI + "\n" + operation + " " + attributeName + " = " + result);
            }
        }
        if (operation.equals("w")) {
            result = wFlag;
            if (writeRightACI.size() > 0) {
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationGranted", "ACIs granted write right :" + writeRightACI + "\n" + operation + " " + attributeName + " = " + result);
            }
        }

        if (operation.equals("rw")) {
            result = (rFlag && wFlag);
            if (readRightACI.size() > 0 || writeRightACI.size() > 0) {
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationGranted", "ACIs granted read right :" + readRightACI + "\n ACIs granted write right :" + writeRightACI + "\n"
                        + operation + " " + attributeName + " = " + result);
            }

        }

        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isAttributeOperationGranted", "Grant permission to " + operation + " " + attributeName + " = " + result);
        }
        return result;
    }

    /**
     * @param pertinentAccessRights Access Rights to be examined
     * @return Collection of operations for which the class authority control has the access right.
     */
    private Collection<String> getOperationsGranted(Collection<AccessRight> pertinentAccessRights) {

        // The set of class permissions that are disallowed
        Collection<String> deniedClassRights = new HashSet<String>();
        // The set of class permissions that are allowed.
        Collection<String> grantedClassRights = new HashSet<String>();
        // The per-ACI maps feed only the trace message; the returned set is built from the two
        // flat sets above.
        Map grantedClassOps = new HashMap();
        Map deniedClassOps = new HashMap();
        Iterator<AccessRight> accessRightsIt = pertinentAccessRights.iterator();

        while (accessRightsIt.hasNext()) {
            Collection tempDeniedClassOps = new HashSet();
            Collection tempGrantedClassOps = new HashSet();
            AccessRight aR = accessRightsIt.next();
            Collection<Permission> permissions = aR.getPermissions();
            Iterator<Permission> iPerm = permissions.iterator();

            while (iPerm.hasNext()) {
                Permission p = iPerm.next();
                Collection<String> classRights = p.getClassRights();
                Iterator<String> iCR = classRights.iterator();
                while (iCR.hasNext()) {
                    String classOp = iCR.next();
                    // Actions other than "grant" and "deny" are ignored.
                    if (p.getAction().equals("deny")) {
                        deniedClassRights.add(classOp);
                        tempDeniedClassOps.add(classOp);
                    } else if (p.getAction().equals("grant")) {
                        grantedClassRights.add(classOp);
                        tempGrantedClassOps.add(classOp);
                    }
                }
            }

            if (tempGrantedClassOps.size() > 0)
                grantedClassOps.put(aR.getName(), tempGrantedClassOps);
            if (tempDeniedClassOps.size() > 0)
                deniedClassOps.put(aR.getName(), tempDeniedClassOps);
        }
        // A deny in any ACI removes the operation whatever the order or the ACI's filter. Example:
        // ACI 1 grants {add, modify} and ACI 2 denies {modify}, giving {add}.
        grantedClassRights.removeAll(deniedClassRights);

        if ((grantedClassOps.size() > 0) || (deniedClassOps.size() > 0))
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsGranted", " ACIs granted ops " + grantedClassOps + "\n ACIs denied ops " + deniedClassOps + "\n Class ops allowed "
                    + grantedClassRights);

        return grantedClassRights;
    }

    /**
     * @param pertinentAccessRights
     * @return Access Rights with wildcard attributes replaced with full attribute list
     */
    private Collection<AccessRight> expandWildcardAttributeRights(DistinguishedName tenantDN, String targetClass, Collection<AccessRight> pertinentAccessRights) {
        // The AccessRight references are copied into a new set and that set is returned. For an
        // explicit attribute list containing the literal entry "others", the class's schema
        // attributes are added to the list, excluding those of the model class for the profile's
        // category; the "others" entry stays. For all-attributes rights on the three item classes,
        // all LDAP class schema attributes are added. The additions go into the collections
        // returned by getAttributes() on the rights themselves.
        Collection<AccessRight> accessRights = new HashSet<AccessRight>(pertinentAccessRights.size());
        accessRights.addAll(pertinentAccessRights);
        Iterator<AccessRight> it = accessRights.iterator();
        while (it.hasNext()) {
            AccessRight aright = it.next();
            Collection<Permission> permissions = aright.getPermissions();
            Iterator<Permission> iPerms = permissions.iterator();
            while (iPerms.hasNext()) {
                Permission p = iPerms.next();
                Collection<AttributeRight> attributeRights = p.getAttributeRights();
                Iterator<AttributeRight> iatRts = attributeRights.iterator();

                while (iatRts.hasNext()) {
                    AttributeRight attRt = iatRts.next();
                    String ops = attRt.getOperations();
                    Collection<String> attributes = attRt.getAttributes();

                    if (!attRt.isForAllAttributes()) {
                        boolean hasWildcard = attributes.contains("others");
                        if (hasWildcard) {
                            // A null map makes the helper build a fresh one; only its keys are
                            // used here, and the operation values are ignored.
                            Map<String, String> expandedAttributeRights = getClassSchemaAttributeRightsMap(tenantDN, null, targetClass, ops);
                            attRt.getAttributes().addAll(expandedAttributeRights.keySet());
                        }
                    } else {
                        // Account, service, person items allow setting all class attributes.
                        if (targetClass.equals("erAccountItem") || targetClass.equals("erServiceItem")
                                || targetClass.equals("erPersonItem")) {
                            try {
                                LDAPSchema ldapSchema = new LDAPSchema();
                                Collection<String> attrs = ldapSchema.getClassSchemaAttributes(targetClass);
                                attRt.getAttributes().addAll(attrs);
                            } catch (SchemaException se) {
                                // A schema failure for one right is logged and the expansion goes
                                // on with the next.
                                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "expandWildcardAttributeRights", se);
                            }
                        }
                    }
                }
            }
        }
        return accessRights;
    }

    /**
     * @param tenantDN
     * @param targetClass
     * @return The set of operations for all attributes , for which the operations granted.
     */
    private Map<String, String> getOperationsAllowedForAttributes(DistinguishedName tenantDN, String targetClass, Collection<AccessRight> pertinentAccessRights, boolean ignoreAttrDenyWithFilter) {
        // Map to hold all allowed operations for attribute
        Map<String, String> grantedAttributeRights = new HashMap<String, String>();
        // Map to hold all denied operations for attribute
        Map<String, String> deniedAttributeRights = new HashMap<String, String>();
        // Set of all granted operations on attribute that is used to print
        Map grantedOperationsOnAttribute = new HashMap();
        // Set of all denied operations on attribute that is used to print
        Map deniedOperationsOnAttribute = new HashMap();
        boolean rFlag = false;
        boolean wFlag = false;
        boolean ignoreDeny = false;

        // If the expansion throws, this empty set stays and the returned map is empty.
        Collection<AccessRight> accessRights = new HashSet<AccessRight>(pertinentAccessRights.size());
        try {
            accessRights = expandWildcardAttributeRights(tenantDN, targetClass, pertinentAccessRights);
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "combineFullAttributeRightsMap", e);
        }

        // iterate all applicable access rights and try to determine all allowed operation for a particular attribute
        Iterator<AccessRight> accessRightsIt = accessRights.iterator();
        while (accessRightsIt.hasNext()) {
            Map tempGrantedAttributeRights = new HashMap();
            Map tempDeniedAttributeRights = new HashMap();
            // Reset for each ACI, so a filter on one ACI does not suppress denies in another.
            ignoreDeny = false;

            AccessRight aR = accessRightsIt.next();            
            // When the caller asks for it, denies from an ACI with a non-blank filter are skipped,
            // but that ACI's grants still apply.
            if (ignoreAttrDenyWithFilter && aR.getFilter() != null && aR.getFilter().trim().length() != 0) {
                ignoreDeny = true;
            }

            Collection<Permission> permissions = aR.getPermissions();
            Iterator<Permission> iPerms = permissions.iterator();
            while (iPerms.hasNext()) {
                Permission p = iPerms.next();
                Collection<AttributeRight> attributeRights = p.getAttributeRights();
                Iterator<AttributeRight> iatRts = attributeRights.iterator();

                while (iatRts.hasNext()) {
                    AttributeRight attRt = iatRts.next();
                    String ops = attRt.getOperations();
                    if (!attRt.isForAllAttributes()) {
                        Collection<String> attributes = attRt.getAttributes();
                        Collection<String> attributesClone = new ArrayList(attributes);
                        Iterator<String> iats = attributesClone.iterator();
                        while (iats.hasNext()) {
                            String attName = iats.next();
                            // Starts from the operations already granted to this attribute by
                            // earlier ACIs; with none, it starts from the empty string.
                            String prevOps = grantedAttributeRights.get(attName);
                            if (prevOps == null) {
                                prevOps = "";
                            }

                            if (p.getAction().equals("grant")) {
                                tempGrantedAttributeRights.put(attName, ops);
                                prevOps = Utils.combine(prevOps, ops);
                            }

                            if (p.getAction().equals("deny") && !ignoreDeny) {
                                // Recorded denies persist across ACIs, so they also trim grants
                                // from ACIs that come later in the iteration, whose order follows
                                // the HashSet.
                                deniedAttributeRights.put(attName, ops);
                                tempDeniedAttributeRights.put(attName, ops);
                                prevOps = Utils.remove(prevOps, ops);
                            }

                            // if a particular attribute is denied earlier and granted in this access right
                            // then remove denied operations from granted operation
                            // else remove attribute from grantedAttributeRights
                            if (deniedAttributeRights.containsKey(attName)) {
                                String denied = deniedAttributeRights.get(attName);

                                if (denied.length() > prevOps.length()) {
                                    prevOps = "";
                                } else if (denied.length() < prevOps.length()) {
                                    prevOps = Utils.remove(prevOps, denied);
                                } else if (prevOps.length() == denied.length() && prevOps.equals(denied)) {
                                    prevOps = "";
                                }
                            }

                            // An empty result drops the attribute from the map instead of storing
                            // an empty string.
                            if (!prevOps.equals("")) {
                                grantedAttributeRights.put(attName, prevOps);
                            } else {
                                grantedAttributeRights.remove(attName);
                            }
                        }
                    } else {
                        // These collect what this one right granted or denied across the whole
                        // class, for the per-ACI trace maps.
                        Map tempAllGrantedAttributeRight = new HashMap();
                        Map tempAllDeniedAttributeRight = new HashMap();

                        if (p.getAction().equals("deny")) {
                            // combine full list of attribute names with this all denied operation
                            if (!ignoreDeny) {
                                // Applies the deny to every schema attribute of the class's
                                // profile, and merges it into the recorded denies so later grants
                                // are trimmed too.
                                combineFullAttributeRightsMap(tenantDN, grantedAttributeRights, targetClass, ops, true, deniedAttributeRights, tempAllDeniedAttributeRight, tempAllGrantedAttributeRight);

                                // Only a deny of exactly "r" sets rFlag, which then blocks later
                                // all-attributes grants of "r" in this call; a deny of "rw" sets
                                // neither flag.
                                if (ops.equals("r")) {
                                    rFlag = true;
                                } else if (ops.equals("w")) {
                                    wFlag = true;
                                }
                                tempDeniedAttributeRights.putAll(tempAllDeniedAttributeRight);
                            }
                        } else { // grant
                            // An all-attributes grant is applied for "w", for "rw", and for "r" unless
                            // an earlier all-attributes deny of "r" was seen. Any other operation
                            // string is not applied.
                            if ((ops.equals("r") && !rFlag) || (ops.equals("w")) || (ops.equals("rw"))) {
                                // combine full list of attribute names with this all granted operations
                                combineFullAttributeRightsMap(tenantDN, grantedAttributeRights, targetClass, ops, false, deniedAttributeRights, tempAllDeniedAttributeRight,
                                        tempAllGrantedAttributeRight);

                                tempGrantedAttributeRights.putAll(tempAllGrantedAttributeRight);
                            }
                        }
                    }
                }

            }

            // Only ACIs that actually granted or denied something appear in the trace.
            if (tempGrantedAttributeRights.size() > 0)
                grantedOperationsOnAttribute.put(aR.getName(), tempGrantedAttributeRights);
            if (tempDeniedAttributeRights.size() > 0)
                deniedOperationsOnAttribute.put(aR.getName(), tempDeniedAttributeRights);
        }

        if (grantedOperationsOnAttribute.size() > 0 || deniedOperationsOnAttribute.size() > 0)
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getOperationsAllowedForAttributes", "ACIs granted ops on attributes" + grantedOperationsOnAttribute + "\nACIs denied ops on attributes"
                    + deniedOperationsOnAttribute + "\nPermissions granted " + grantedAttributeRights);

        // Attributes with no operations left are absent from the map rather than mapped to an
        // empty string.
        return grantedAttributeRights;
    }

    /**
     * Combines the operations for all schema attributes of the class into the given map, granting or removing them.
     *
     * @param tenantDN
     * @param aRMap A map whose key-value pair is attribute name and allowed attribute operation.
     * @param targetClass
     */
    private void combineFullAttributeRightsMap(DistinguishedName tenantDN, Map<String, String> aRMap, String targetClass, String ops, boolean remove, Map<String, String> deniedAttributeRights,
            Map tempAllDeniedAttributeRight, Map tempAllGrantedAttributeRight) {
        // Walks every schema attribute of the class's profile. In remove mode it subtracts ops
        // from any earlier grant and merges ops into the recorded denies; in grant mode it merges
        // ops into the earlier grant. The recorded deny is then reconciled by length. Example for
        // remove mode: "cn" was never granted, so newops stays null; its deny is recorded, so
        // newops becomes "" and "cn" is dropped from aRMap. An exception stops the pass partway;
        // it is logged, and the entries already updated stay.
        try {
            Collection<String> schemaAttributes = getSchemaAttributes(tenantDN, targetClass);

            Iterator<String> schemaAttributesIt = schemaAttributes.iterator();

            while (schemaAttributesIt.hasNext()) {
                String aName = schemaAttributesIt.next();
                String preOps = aRMap.get(aName);
                String newops = null;

                if (remove) {
                    // The trace map gets the full denied ops for every schema attribute, whether
                    // or not it had been granted.
                    tempAllDeniedAttributeRight.put(aName, ops);
                    if (preOps != null) {
                        newops = Utils.remove(preOps, ops);
                    }
                    // Remove ops from previously granted operations and combine ops to denied operations
                    if (deniedAttributeRights.containsKey(aName)) {
                        String denied = deniedAttributeRights.get(aName);
                        // Merges the new ops with the earlier deny so the recorded deny only
                        // grows.
                        denied = Utils.combine(ops, denied);
                        // store to deniedAttributeRights map only when there is value
                        if (!denied.equals(""))
                            deniedAttributeRights.put(aName, denied);
                    } else { // if neither of two maps contains the attribute then put the operation in one of those
                        // Only the else branch can remove here; with empty ops nothing is recorded
                        // as denied.
                        if (ops != null && !ops.equals(""))
                            deniedAttributeRights.put(aName, ops);
                        else
                            aRMap.remove(aName);
                    }
                } else {
                    // In grant mode the recorded denies are left unchanged; they are applied in
                    // the reconciliation below.
                    tempAllGrantedAttributeRight.put(aName, ops);
                    // combine ops to grantedAttributesRight map
                    if (preOps != null) {
                        newops = Utils.combine(preOps, ops);

                    } else {
                        // Example for grant mode: with no earlier grant, newops is ops. If ops is
                        // "rw" and the recorded deny is "rw", equal strings clear it and the
                        // attribute is removed.
                        newops = ops;
                    }
                }

                // if a particular attribute is denied earlier and granted in this access right
                // then remove denied operations from granted operation
                // else remove attribute from grantedAttributeRights
                // if denied operation have same length of the granted operation then both of them matches and remove it
                if (deniedAttributeRights.containsKey(aName)) {
                    String denied = deniedAttributeRights.get(aName);
                    // A null here means remove mode with no earlier grant, so nothing is left to
                    // keep.
                    if (newops == null) {
                        newops = "";
                    } else if (denied.length() > newops.length()) {
                        newops = "";
                    } else if (denied.length() < newops.length()) {
                        newops = Utils.remove(newops, denied);
                    } else if (newops.length() == denied.length() && newops.equals(denied)) {
                        newops = "";
                    }
                }

                // A null or empty result is removed rather than stored, which keeps map values
                // non-empty.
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
     * @return Returns a map with attribute names and attribute operations
     */
    private Map<String, String> getClassSchemaAttributeRightsMap(DistinguishedName tenantDN, Map<String, String> aRMap, String targetClass, String ops) {

        // Builds its own map when given null. Attributes of the category's model class are
        // subtracted from the LDAP class attributes, so the expansion covers only the attributes
        // the class adds. Each remaining name is mapped to its existing ops merged with ops.
        if (aRMap == null)
            aRMap = new HashMap<String, String>();

        try {
            LDAPSchema ldapSchema = new LDAPSchema();
            Collection<String> classSchemaAttributes = ldapSchema.getClassSchemaAttributes(targetClass);

            ObjectProfile objectProfile = ProfileLocator.getProfileByClass(tenantDN, targetClass);
            // The model class comes from ModelSchema for the profile's category, and its
            // attributes are the ones subtracted below.
            String auxilaryClass = new ModelSchema().getModelClass(objectProfile.getCategory());
            Collection<String> auxSchemaAttributes = ldapSchema.getClassSchemaAttributes(auxilaryClass);
            classSchemaAttributes.removeAll(auxSchemaAttributes);

            Iterator<String> it = classSchemaAttributes.iterator();
            while (it.hasNext()) {
                String aName = it.next();
                String preOps = aRMap.get(aName);
                String newops = Utils.combine(preOps, ops);
                aRMap.put(aName, newops);
            }
        } catch (SchemaException se) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getFullAttributeRightsMap", se);
        }
        return aRMap;
    }

    /**
     * @param tenantDN
     * @param targetClass
     * @return A collection of names for all attributes for the given class
     */
    private Collection<String> getSchemaAttributes(DistinguishedName tenantDN, String targetClass) {
        // Names come from the model schema of the class's object profile in the tenant, not from
        // the LDAP class schema. A schema failure is logged and leaves the set empty or partial,
        // which callers treat as a class with fewer attributes.
        Collection<String> result = new HashSet<String>();
        try {

            ObjectProfile objectProfile = ProfileLocator.getProfileByClass(tenantDN, targetClass);
            // The model schema is looked up by profile name, so the class is first mapped to its
            // object profile.
            String profileName = objectProfile.getName();
            ModelSchema modelSchema = new ModelSchema();
            Collection<SchemaAttribute> schemaAttributes = modelSchema.getObjectSchemaAttributes(tenantDN, profileName);

            Iterator<SchemaAttribute> it = schemaAttributes.iterator();
            while (it.hasNext()) {
                SchemaAttribute schemaAtr = it.next();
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
     * @return A collection of all operations.
     */
    private Collection<String> getAllOperationsForClass(DistinguishedName tenantDN, String targetClass) {
        // Keyed by tenant and class only, so all administrators share one entry. Any failure is
        // logged, and the empty set is cached too, so it is served until that entry leaves the
        // cache.
        ACICacheKey key = ACICacheKeyFactory.createAccessPermissionsCacheKey(Collection.class, tenantDN, targetClass);
        Object obj = ACICache.getInstance().get(key);
        if (obj != null)
            return (Collection) obj;

        Collection<String> result = new HashSet(0);
        String targetCategory = "";
        try {
            ObjectProfile profile = ProfileLocator.getProfileByClass(tenantDN, targetClass);
            targetCategory = profile.getCategory();
            // The operation list comes from the tenant's ObjectProfileOperationConfig for the
            // class's category; the second argument is null.
            result = ObjectProfileOperationConfig.getInstance(tenantDN).getOperationsForACI(targetCategory, null);
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAllOperationsForClass", e);
        }
        ACICache.getInstance().put(key, result);
        return result;
    }

    /**
     * @param tenantDN
     * @param targetClass
     * @return A map with attribute name as key and full allowed operation as value.
     */
    private Map<String, String> getAllAttributeOperations(DistinguishedName tenantDN, String targetClass) {
        // Every schema attribute maps to "rw"; the map is cached per tenant and class. A failed
        // schema lookup yields an empty map, which is also cached.
        Map<String, String> result = new HashMap<String, String>();
        ACICacheKey key = ACICacheKeyFactory.createAccessPermissionsCacheKey(Map.class, tenantDN, targetClass);
        Object obj = ACICache.getInstance().get(key);
        if (obj != null)
            return (Map) obj;

        try {
            // Read and write together is the full access this class grants to an attribute.
            String ops = "rw";
            Collection<String> schemaAttributes = getSchemaAttributes(tenantDN, targetClass);
            Iterator<String> schemaAttributesIt = schemaAttributes.iterator();

            while (schemaAttributesIt.hasNext()) {
                String aName = schemaAttributesIt.next();
                result.put(aName, ops);
            }
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAllAttributeOperations", e);
        }
        ACICache.getInstance().put(key, result);
        return result;
    }

    /**
     * Maps the parent's DN to its tenant DN through the naming authority of the current DIT
     * layout. The parent and its directory object must be non-null.
     */
    private static DistinguishedName getTenantDN(DirectoryObjectEntity parent) {
        DistinguishedName dn = (DistinguishedName) parent.getDirectoryObject().getDistinguishedName();
        NamingAuthority namer = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
        DistinguishedName tenantDN = namer.getTenantDN(dn);
        return tenantDN;
    }

    /**
     * @param accessRights Access Rights to be examined
     * @return true if some ACI grants the operation and no ACI without a filter denies it.
     */
    private boolean isClassOperationPossible(Collection<AccessRight> accessRights, String operation) {
        // Gives the same outcome as isClassOperationGranted with ignoreDenyWithFilter true: denies
        // from ACIs with a non-blank filter never refuse, and some grant must name the operation.
        boolean result = false;
        Map applicableACI = new HashMap();
        try {
            Iterator<AccessRight> iAccessRights = accessRights.iterator();
            while (iAccessRights.hasNext()) {
                AccessRight ar = iAccessRights.next();
                Collection<Permission> permission = ar.getPermissions();
                Iterator<Permission> iPermission = permission.iterator();
                while (iPermission.hasNext()) {
                    Permission p = iPermission.next();
                    Collection<String> classRight = p.getClassRights();
                    Iterator<String> iClassRight = classRight.iterator();
                    while (iClassRight.hasNext()) {
                        String classOperation = iClassRight.next();
                        // A null or whitespace-only filter is treated as no filter.
                        if (p.getAction().equals("deny") && classOperation.equals(operation) && (ar.getFilter() == null || ar.getFilter().trim().length() == 0)) {
                            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationPossible", "Grant permission to " + operation + " = " + false + "\n ACI denied permission :" + ar.getName());
                            return false;
                        } else if (p.getAction().equals("grant") && classOperation.equals(operation)) {
                            result = true;
                            applicableACI.put(ar.getName(), classOperation);
                        }
                    }
                }
            }
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isClassOperationPossible", e);
        }
        if (applicableACI.size() > 0)
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationGranted", "Grant permission to " + operation + " = " + result + "\n ACIs granted permission " + applicableACI);
        else
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationPossible", "Grant permission to " + operation + " = " + result + " No explicit grant permission in any ACI");

        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationPossible", "Grant permission to " + operation + " = " + result);
        }
        return result;
    }

    /**
     * Determines whether this operation is granted by the effective ACIs. Deny ACIs that carry a filter are ignored; if
     * another deny ACI covers the operation false is returned. Otherwise if some grant exists with the operation required
     * returns true.
     * 
     * @return boolean true if the operation is granted and not denied.
     */
    @Override
    public boolean isClassOperationPossible(SystemUserEntity sysUser, DirectoryObjectEntity parent, String targetClass, String operation) throws ModelCommunicationException,
            ObjectNotFoundException, ModelIntegrityException {

        // No cache is read or written on this path, so each non-administrator call gathers and
        // scans rights again.
        if (sysUser.isSystemAdmin()) {
            return true;
        }
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "isClassOperationPossible", "Checking " + sysUser.getDirectoryObject().getName() + " permission to " + operation + " on " + targetClass + " in "
                    + parent.getDirectoryObject().getName());
        }

        // Rights are gathered for the class under the parent, with no target and no filter
        // attributes.
        Collection<AccessRight> accessRights = getPertinentAccessRights(sysUser, parent, (DirectoryObjectEntity) null, targetClass, (Collection) null);

        return isClassOperationPossible(accessRights, operation);
    }


    /**
     * Returns false whenever the permissions cache is turned off. A null target and any
     * AccountEntity are always cacheable when it is on; any other entity is cacheable only if its
     * distinguished name is non-null, since entities without a DN would otherwise share unreliable
     * keys.
     */
    private boolean shouldUseCache(DirectoryObjectEntity target) {
        if (!AccessAuthorityFactory.usingPermissionsCache()) {
            return false;
        }
        
        if (target != null && !(target instanceof AccountEntity)) {
            return target.getDistinguishedName() != null;
        }
        return true;
    }
    
    @Override
    public Set<String> getAccessRightsFilterAttributes(HashSet<String> targetClasses, DirectoryObjectEntity target) {
        return null;
    }
}
