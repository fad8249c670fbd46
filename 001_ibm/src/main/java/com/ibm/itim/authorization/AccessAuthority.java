package com.ibm.itim.authorization;

import com.ibm.itim.apps.ejb.adhocreport.AttributesPermissions;
import com.ibm.itim.apps.ejb.adhocreport.FilterAttributePermissions;
import com.ibm.itim.apps.ejb.adhocreport.GroupAttributesPermissions;
import com.ibm.itim.dataservices.ldap.filter.LdapFilterInterpreter;
import com.ibm.itim.dataservices.ldap.filter.model.FilterEvaluationException;
import com.ibm.itim.dataservices.ldap.filter.model.FilterStatement;
import com.ibm.itim.dataservices.ldap.filter.parser.LdapFilterRecognitionException;
import com.ibm.itim.dataservices.model.AccessRight;
import com.ibm.itim.dataservices.model.AttributeRight;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.Permission;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.system.SystemRoleEntity;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class provides a service for evaluating the access control information grants/denies
 * given to access an object and/or its attributes, with a given operation.
 */
public class AccessAuthority implements AccessAuthorityConstants {
	/**
	 * Every process*AccessRights method passes this as the class operation. Class-level deny or
	 * grant of "search" is therefore what sets the entry-skip values.
	 */
	private static final String SEARCH_CLASSOP = "search";
	private static final String CLASS_NAME = AccessAuthority.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccessAuthority.class);

	private IAccessAuthorityStrategy authorizationStrategy = null;
	private RelationshipResolver relationshipResolver = null;

	/**
	 * Constructs an AccessAuthority object that uses the given relationship resolver.
	 * 
	 * @param relationshipResolver resolver of parents and children of directory objects.
	 */
	public AccessAuthority(RelationshipResolver relationshipResolver) {
		this.relationshipResolver = relationshipResolver;
		// The strategy is obtained with the resolver, so the resolver must be assigned first.
		this.authorizationStrategy = AccessAuthorityFactory.getInstance().getStrategy(this.relationshipResolver);
	}

	/**
	 * Constructs an AccessAuthority object with a default relationship resolver (a
	 * CachedRelationshipResolver).
	 */
	public AccessAuthority() {
		// The strategy is built around this default resolver, as in the other constructor.
		this.relationshipResolver = new CachedRelationshipResolver();
		this.authorizationStrategy = AccessAuthorityFactory.getInstance().getStrategy(this.relationshipResolver);
	}

	/**
	 * Determines from access rights whether the system user is allowed the specified operation
	 * on the specified directory object.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing authenticated user performing
	 *            the operation to target object.
	 * @param target <code>DirectoryObjectEntity</code> on which operation is being performed.
	 * @param operation String containing name of the operation to be performed on the resource.
	 *            These are explained in the {@link AccessAuthorityConstants} class.
	 * @return true if the operation is allowed on the target; false if not.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 */
	public boolean isClassOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity target,
			String operation) throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.isClassOperationAllowed(sysUser, target, operation);
	}

	/**
	 * Determines from access rights whether the system user is allowed the specified operation
	 * on a given type of target object under the given parent. Deny with Filter ACIs are not
	 * ignored.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing authenticated user performing
	 *            the operation to target object.
	 * @param parent <code>DirectoryObjectEntity</code> on which operation is being performed.
	 * @param targetClass String containing object class of target object.
	 * @param operation String containing name of the operation to be performed.
	 * @return true if the operation is allowed; false if not.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 * @see #isClassOperationAllowed(SystemUserEntity,DirectoryObjectEntity,String)
	 */
	public boolean isClassOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity parent,
			String targetClass, String operation)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.isClassOperationAllowed(sysUser, parent, targetClass, operation, false);
	}

	/**
	 * Determines from access rights whether the system user is allowed the specified operation
	 * on a given type of target object under the given parent.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing authenticated user performing
	 *            the operation to target object.
	 * @param parent <code>DirectoryObjectEntity</code> on which operation is being performed.
	 * @param targetClass String containing object class of target object.
	 * @param operation String containing name of the operation to be performed.
	 * @param ignoreDenyWithFilter if <code>true</code>, Deny with Filter ACIs will be ignored,
	 *            if <code>false</code> they will not be ignored
	 * @return true if the operation is allowed; false if not.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 * @see #isClassOperationAllowed(SystemUserEntity,DirectoryObjectEntity,String)
	 */
	public boolean isClassOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity parent,
			String targetClass, String operation, boolean ignoreDenyWithFilter)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.isClassOperationAllowed(sysUser, parent, targetClass,
				operation, ignoreDenyWithFilter);
	}

	/**
	 * Determines from access rights whether the system user is allowed the specified operation
	 * on an attribute of the specified directory object.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing authenticated user performing
	 *            the operation to target object.
	 * @param target <code>DirectoryObjectEntity</code> on which operation is being performed.
	 * @param attributeName String containing name of attribute on which operation is being
	 *            performed.
	 * @param operation String containing name of the operation. These are explained in the
	 *            {@link AccessAuthorityConstants} class.
	 * @return true if the operation is allowed on the target; false if not.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 * @see #isAttributeOperationAllowed(SystemUserEntity,DirectoryObjectEntity,String,String,String)
	 */
	public boolean isAttributeOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity target,
			String attributeName, String operation)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.isAttributeOperationAllowed(sysUser, target,
				attributeName, operation);
	}

	/**
	 * Determines from access rights whether the system user is allowed the specified operation
	 * on an attribute of a given type of target object under the given parent.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing authenticated user performing
	 *            the operation to target object.
	 * @param parent <code>DirectoryObjectEntity</code> on which operation is being performed.
	 * @param targetClass String containing object class of target object.
	 * @param attributeName String containing name of attribute on which operation is being
	 *            performed.
	 * @param operation String containing name of the operation. These are explained in the
	 *            {@link AccessAuthorityConstants} class.
	 * @return true if the operation is allowed; false if not.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 * @see #isAttributeOperationAllowed(SystemUserEntity,DirectoryObjectEntity,String,String)
	 */
	public boolean isAttributeOperationAllowed(SystemUserEntity sysUser, DirectoryObjectEntity parent,
			String targetClass, String attributeName, String operation)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.isAttributeOperationAllowed(sysUser, parent, targetClass,
				attributeName, operation);
	}

	/**
	 * Returns the operations the system user can perform on the given directory object. The
	 * parent of the target is resolved with the relationship resolver.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> performing the operations on a target
	 *            object.
	 * @param target <code>DirectoryObjectEntity</code> object on which operations are to be
	 *            evaluated.
	 * @param aciFilterAttributes Collection of ACI filter attribute names. May be null.
	 * @return Collection containing the names of the allowed operations.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 */
	public Collection<String> getOperationsAllowedForClass(SystemUserEntity sysUser, DirectoryObjectEntity target,
			Collection<String> aciFilterAttributes)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		// The parent comes from the relationship resolver, so the result depends on what the
		// resolver returns for target.
		DirectoryObjectEntity parent = relationshipResolver.getParent(target);
		return authorizationStrategy.getOperationsAllowedForClass(sysUser, parent, target, aciFilterAttributes);
	}

	/**
	 * Returns the operations the system user can perform on the given directory object under
	 * the specified parent.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> performing the operations on a target
	 *            object.
	 * @param parent <code>DirectoryObjectEntity</code> container in which operations are to be
	 *            evaluated.
	 * @param target <code>DirectoryObjectEntity</code> object on which operations are to be
	 *            evaluated.
	 * @param aciFilterAttributes Collection of ACI filter attribute names. May be null.
	 * @return Collection containing the names of the allowed operations.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 */
	public Collection<String> getOperationsAllowedForClass(SystemUserEntity sysUser, DirectoryObjectEntity parent,
			DirectoryObjectEntity target, Collection<String> aciFilterAttributes)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.getOperationsAllowedForClass(sysUser, parent, target, aciFilterAttributes);
	}

	/**
	 * Returns the operations the system user can perform on a directory object of the given
	 * class under the specified parent.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> performing the operations on a target
	 *            object.
	 * @param parent <code>DirectoryObjectEntity</code> container in which operations are to be
	 *            evaluated.
	 * @param targetClass String object class of the object on which operations are to be
	 *            evaluated.
	 * @return Collection containing the names of the allowed operations.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 */
	public Collection<String> getOperationsAllowedForClass(SystemUserEntity sysUser, DirectoryObjectEntity parent,
			String targetClass)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.getOperationsAllowedForClass(sysUser, parent, targetClass);
	}

	/**
	 * Returns a map keyed by attribute name with the operations the system user can perform on
	 * each attribute of the given directory object. The parent of the target is resolved with
	 * the relationship resolver.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing an user performing the
	 *            operations on a directory object.
	 * @param target <code>DirectoryObjectEntity</code> that the system user is performing the
	 *            operations on.
	 * @return A map keyed by the attribute names with the allowed operations as values.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 */
	public Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity sysUser, DirectoryObjectEntity target)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		// The parent comes from the relationship resolver. No ACI filter attributes are passed.
		DirectoryObjectEntity parent = relationshipResolver.getParent(target);
		// The cast fixes which strategy overload a bare null argument selects.
		return authorizationStrategy.getOperationsAllowedForAttributes(sysUser, parent, target, (Collection<String>) null);
	}

	/**
	 * Returns a map keyed by attribute name with the operations the system user can perform on
	 * each attribute of the given directory object under the given parent.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing an user performing the
	 *            operations on a directory object.
	 * @param parent <code>DirectoryObjectEntity</code> parent of the target.
	 * @param target <code>DirectoryObjectEntity</code> on which operations are to be
	 *            evaluated.
	 * @param aciFilterAttributes Collection of ACI filter attribute names. May be null.
	 * @return A map keyed by the attribute names with the allowed operations as values.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 */
	public Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity sysUser,
			DirectoryObjectEntity parent,
			DirectoryObjectEntity target, Collection<String> aciFilterAttributes)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.getOperationsAllowedForAttributes(sysUser, parent, target, aciFilterAttributes);
	}

	/**
	 * Returns a map keyed by attribute name with the operations the system user can perform on
	 * each attribute of an object of the given class under the given parent. Deny with Filter
	 * ACIs are not ignored.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing an user performing the
	 *            operations on a directory object.
	 * @param parent <code>DirectoryObjectEntity</code> parent of the target.
	 * @param targetClass String object containing name of the object class of the target object.
	 * @return A map keyed by the attribute names with the allowed operations as values.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 */
	public Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity sysUser,
			DirectoryObjectEntity parent,
			String targetClass)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.getOperationsAllowedForAttributes(sysUser, parent, targetClass, false, null);
	}

	/**
	 * Returns a map keyed by attribute name with the operations the system user can perform on
	 * each attribute of an object of the given class under the given parent.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing an user performing the
	 *            operations on a directory object.
	 * @param parent <code>DirectoryObjectEntity</code> parent of the target.
	 * @param targetClass String object containing name of the object class of the target object.
	 * @param ignoreAttrDenyWithFilter if <b>true</b> DENY with Filter ACIs are ignored, if
	 *            <b>false</b> they are not ignored.
	 * @return A map keyed by the attribute names with the allowed operations as values.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 */
	public Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity sysUser,
			DirectoryObjectEntity parent,
			String targetClass,
			boolean ignoreAttrDenyWithFilter)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.getOperationsAllowedForAttributes(sysUser, parent, targetClass,
				ignoreAttrDenyWithFilter, null);
	}

	/**
	 * Returns a map keyed by attribute name with the operations the system user can perform on
	 * each attribute of an object of the given class, merged over all the given parents.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing an user performing the
	 *            operations on a directory object.
	 * @param parents <code>Collection</code> of parents to evaluate.
	 * @param targetClass String object containing name of the object class of the target object.
	 * @param ignoreAttrDenyWithFilter if <b>true</b> DENY with Filter ACIs are ignored, if
	 *            <b>false</b> they are not ignored.
	 * @return A map keyed by the attribute names with the allowed operations as values.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 */
	public Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity sysUser,
			Collection<DirectoryObjectEntity> parents,
			String targetClass,
			boolean ignoreAttrDenyWithFilter)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		Map<String, String> result = new HashMap<String, String>();
		// Results are merged with putAll, so for an attribute found under several parents the map
		// of the last parent iterated wins. Values are not combined. For example, if the first
		// parent gives cn one value and the second another, the second's value is returned. An
		// empty parents collection yields an empty map.
		for (Iterator<DirectoryObjectEntity> it = parents.iterator(); it.hasNext();) {
			DirectoryObjectEntity parent = it.next();
			Map<String, String> authorizedOperations = authorizationStrategy.getOperationsAllowedForAttributes(
					sysUser, parent,
					targetClass,
					ignoreAttrDenyWithFilter,
					null);
			result.putAll(authorizedOperations);
		}
		return result;
	}

	/**
	 * Returns a map containing true or false for each class in the targetClasses set, telling
	 * whether the given operation is allowed on it. Deny with Filter ACIs are not ignored.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> performing the operations on targets
	 *            objects.
	 * @param parent <code>DirectoryObjectEntity</code> parent of the targets.
	 * @param targetClasses A Set containing target class names.
	 * @param operation String object containing the operation name.
	 * @return A map keyed by the class names and the values of the map entries being a Boolean
	 *         object.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ModelIntegrityException if the data model is inconsistent
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 */
	public Map<String, Boolean> isClassOperationAllowed(SystemUserEntity sysUser,
			DirectoryObjectEntity parent,
			Set<String> targetClasses,
			String operation)
			throws ModelCommunicationException, ModelIntegrityException, ObjectNotFoundException {
		return isClassOperationAllowed(sysUser, parent, targetClasses, operation, false);
	}

	/**
	 * Returns a map containing true or false for each class in the targetClasses set, telling
	 * whether the given operation is allowed on it.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> performing the operations on targets
	 *            objects.
	 * @param parent <code>DirectoryObjectEntity</code> parent of the targets.
	 * @param targetClasses A Set containing target class names.
	 * @param operation String object containing the operation name.
	 * @param ignoreDenyWithFilter if <code>true</code>, Deny with Filter ACIs will be
	 *            ignored, if <code>false</code> they will not be ignored.
	 * @return A map keyed by the class names and the values of the map entries being a Boolean
	 *         object.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ModelIntegrityException if the data model is inconsistent
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 */
	public Map<String, Boolean> isClassOperationAllowed(SystemUserEntity sysUser,
			DirectoryObjectEntity parent,
			Set<String> targetClasses,
			String operation,
			boolean ignoreDenyWithFilter)
			throws ModelCommunicationException, ModelIntegrityException, ObjectNotFoundException {
		Map<String, Boolean> result = new HashMap<String, Boolean>();
		for (Iterator<String> it = targetClasses.iterator(); it.hasNext();) {
			// String.valueOf turns a null element into the key "null" instead of failing. An empty
			// set yields an empty map.
			String targetClass = String.valueOf(it.next());
			boolean allowed = authorizationStrategy.isClassOperationAllowed(sysUser, parent,
					targetClass, operation,
					ignoreDenyWithFilter);
			result.put(targetClass, new Boolean(allowed));
		}
		return result;
	}

	/**
	 * Determines from access rights whether the specified operation is possible for an object
	 * of the given class under the given parent.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing authenticated user performing
	 *            the operation.
	 * @param parent <code>DirectoryObjectEntity</code> parent of the target.
	 * @param targetClass String containing object class of the target object.
	 * @param operation String containing name of the operation. These are explained in the
	 *            {@link AccessAuthorityConstants} class.
	 * @return true if the operation is possible; false if not.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 * @see #isClassOperationAllowed(SystemUserEntity,DirectoryObjectEntity,String,String)
	 */
	public boolean isClassOperationPossible(SystemUserEntity sysUser, DirectoryObjectEntity parent,
			String targetClass, String operation)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		return authorizationStrategy.isClassOperationPossible(sysUser, parent, targetClass, operation);
	}

	/**
	 * Returns Collection of AccessRight objects that pertain to the provided target class and
	 * scope (OrganizationalContainerEntity).
	 * 
	 * @param targetClass String target class of the access rights
	 * @param parent Organizational Container used to gather the specified access rights.
	 * @return Collection containing AccessRight objects
	 */
	public Collection<AccessRight> getAccessRights(String targetClass,
			OrganizationalContainerEntity parent) {
		// A new AccessRightsFinder is made on each call, so nothing is kept between calls on this
		// object.
		return new AccessRightsFinder().getAccessRights(targetClass, parent);
	}

	/**
	 * Returns the access rights for multiple targets, keyed by target.
	 * 
	 * @param targets Map of the targets to gather access rights for.
	 * @param parent <code>OrganizationalContainerEntity</code> used to gather the specified
	 *            access rights from.
	 * @return Map of the access rights per target
	 */
	public HashMap<String, Collection<AccessRight>> getAccessRights(HashMap<String, String> targets,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getAccessRights(targets, parent);
	}

	/**
	 * Returns the access rights for all classes of the target class map that apply to the
	 * given role.
	 * 
	 * @param targetClassMap the target classes and attributes
	 * @param parent the scope to search for the access rights
	 * @param role the System Role
	 * @return Collection of the access rights
	 * @see #getSupAccessRights
	 */
	public Collection<AccessRight> getAccessRights(HashMap<String, AttributesPermissions> targetClassMap,
			OrganizationalContainerEntity parent, SystemRoleEntity role) {
		return new AccessRightsFinder().getAccessRights(targetClassMap, parent, role);
	}

	/**
	 * Returns Collection of AccessRight objects that pertain to the provided target class and
	 * scope (OrganizationalContainerEntity) for the given role.
	 * 
	 * @param targetClass String target class of the access rights
	 * @param parent Organizational Container used to gather the specified access rights.
	 * @param role role that user belongs to.
	 * @return Collection containing AccessRight objects
	 */
	public Collection<AccessRight> getAccessRights(String targetClass,
			OrganizationalContainerEntity parent, SystemRoleEntity role) {
		return new AccessRightsFinder().getAccessRights(targetClass, parent, role);
	}

	/**
	 * Returns the access rights for the given target classes, keyed by target class.
	 * 
	 * @param targets Collection of object classes
	 * @param parent container which is the base of the search scope
	 * @return Map of the access rights per target class
	 */
	public HashMap<String, Collection<AccessRight>> getAccessRights(Collection<String> targets,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getAccessRights(targets, parent);
	}

	/**
	 * Returns the supervisor access rights for the classes of the target class map.
	 * 
	 * @param targetClassMap the target classes and attributes
	 * @param parent the scope
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getSupAccessRights(HashMap<String, AttributesPermissions> targetClassMap,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getSupAccessRights(targetClassMap, parent);
	}

	/**
	 * Just like {@link #getSupAccessRights(HashMap, OrganizationalContainerEntity)} but for a
	 * single object class.
	 * 
	 * @param targetClass the object class name
	 * @param parent the scope
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getSupAccessRights(String targetClass, OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getSupAccessRights(targetClass, parent);
	}

	/**
	 * Returns the sponsor access rights for the classes of the target class map.
	 * 
	 * @param targetClassMap the target classes and attributes
	 * @param parent the scope
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getSponsorAccessRights(HashMap<String, AttributesPermissions> targetClassMap,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getSponsorAccessRights(targetClassMap, parent);
	}

	/**
	 * Just like {@link #getSponsorAccessRights(HashMap, OrganizationalContainerEntity)} but for a
	 * single object class.
	 * 
	 * @param targetClass the target class
	 * @param parent the parent entity
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getSponsorAccessRights(String targetClass,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getSponsorAccessRights(targetClass, parent);
	}

	/**
	 * Returns the self access rights for the classes of the target class map.
	 * 
	 * @param targetClassMap the target classes and attributes
	 * @param parent the scope
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getSelfAccessRights(HashMap<String, AttributesPermissions> targetClassMap,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getSelfAccessRights(targetClassMap, parent);
	}

	/**
	 * Just like {@link #getSelfAccessRights(HashMap, OrganizationalContainerEntity)} but for a
	 * single object class.
	 * 
	 * @param targetClass the target class
	 * @param parent the parent entity
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getSelfAccessRights(String targetClass,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getSelfAccessRights(targetClass, parent);
	}

	/**
	 * Returns the service owner access rights for the classes of the target class map.
	 * 
	 * @param targetClassMap the target classes and attributes
	 * @param parent the scope
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getServiceOwnerAccessRights(HashMap<String, AttributesPermissions> targetClassMap,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getServiceOwnerAccessRights(targetClassMap, parent);
	}

	/**
	 * Just like
	 * {@link #getServiceOwnerAccessRights(HashMap, OrganizationalContainerEntity)} but for a
	 * single object class.
	 * 
	 * @param targetClass the target class
	 * @param parent the parent entity
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getServiceOwnerAccessRights(String targetClass,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getServiceOwnerAccessRights(targetClass, parent);
	}

	/**
	 * Returns the everyone access rights for the classes of the target class map.
	 * 
	 * @param targetClassMap the target classes and attributes
	 * @param parent the scope
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getEveryoneAccessRights(HashMap<String, AttributesPermissions> targetClassMap,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getEveryoneAccessRights(targetClassMap, parent);
	}

	/**
	 * Just like {@link #getEveryoneAccessRights(HashMap, OrganizationalContainerEntity)} but for
	 * a single object class.
	 * 
	 * @param targetClass the target class
	 * @param parent the parent entity
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getEveryoneAccessRights(String targetClass,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getEveryoneAccessRights(targetClass, parent);
	}

	/**
	 * Returns the DA access rights for the classes of the target class map.
	 * 
	 * @param targetClassMap the target classes and attributes
	 * @param parent the scope
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getADAccessRights(HashMap<String, AttributesPermissions> targetClassMap,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getADAccessRights(targetClassMap, parent);
	}

	/**
	 * Just like {@link #getADAccessRights(HashMap, OrganizationalContainerEntity)} but for a
	 * single object class.
	 * 
	 * @param targetClass the target class
	 * @param parent the parent entity
	 * @return AccessRight objects
	 */
	public Collection<AccessRight> getADAccessRights(String targetClass,
			OrganizationalContainerEntity parent) {
		return new AccessRightsFinder().getADAccessRights(targetClass, parent);
	}

	/**
	 * Processes the access rights into the group permissions of the given role for each
	 * filter of each target class in the target class map.
	 * 
	 * @param accessRights AccessRight objects relevant to the object classes.
	 * @param attribsArr String array containing the attributes to populate.
	 * @param operation String representing the operation to be evaluated.
	 * @param targetClassMap Map target object class name keyed to AttributesPermissions object
	 *            where the permission information is stored.
	 * @param roleDN DistinguishedName of the role the permissions belong to.
	 */
	public void processAccessRights(Collection<AccessRight> accessRights,
			String[] attribsArr,
			String operation,
			HashMap<String, AttributesPermissions> targetClassMap,
			DistinguishedName roleDN) {
		// Make a fresh Map structure that holds the current group permissions of the role
		// for each filter of each target class.
		Collection<String> coll = targetClassMap.keySet();
		// Phase one copies, per target class and filter, the role's current group permissions into
		// a working map. processAccessRights can then replace entries freely, and targetClassMap
		// is only updated in the final phase.
		HashMap<String, Map<String, GroupAttributesPermissions>> tMap = new HashMap<String, Map<String, GroupAttributesPermissions>>(coll.size());
		Iterator<String> itr = targetClassMap.keySet().iterator();
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			Collection<String> filters = ap.getFilterAttributePermissions().keySet();
			Iterator<String> filtersItr = filters.iterator();
			HashMap<String, GroupAttributesPermissions> filterMap = new HashMap<String, GroupAttributesPermissions>(filters.size());
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				// fap comes from the map's own key set and is dereferenced without a check. A
				// filter key mapped to null in AttributesPermissions would fail here.
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				// Only the existing group permissions for roleDN are needed. If there are none,
				// start with a fresh GroupAttributesPermissions object.
				GroupAttributesPermissions gap = fap.getGroupPermissions(roleDN);
				if (gap == null) {
					// The new object is built from attribsArr. The same array must later go to
					// processAccessRights so that slot indexes line up.
					gap = new GroupAttributesPermissions(attribsArr);
				}
				filterMap.put(filter, gap);
			}
			tMap.put(targetClass, filterMap);
		}
		// parse permissions from access rights into temporary map structure.
		processAccessRights(accessRights, attribsArr, operation, tMap, SEARCH_CLASSOP);
		// Store the processed group permissions back into the AttributesPermissions,
		// creating missing FilterAttributePermissions first.
		itr = targetClassMap.keySet().iterator();
		// The write-back walks tMap's filters rather than the AttributesPermissions' own. That set
		// can include filters that processAccessRights added for access rights whose filter was
		// not yet present.
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			// Phase one put an entry into tMap for every key of targetClassMap, so this lookup is
			// not null.
			HashMap<String, GroupAttributesPermissions> modifiedGapMap = (HashMap<String, GroupAttributesPermissions>) tMap.get(targetClass);
			Collection<String> filters = modifiedGapMap.keySet();
			Iterator<String> filtersItr = filters.iterator();
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				// Get existing FilterAttributePermissions for this filter. If it does not yet exist, a new
				// one will be created.
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				if (fap == null) {
					fap = new FilterAttributePermissions(attribsArr);
					// A filter first seen in the access rights gets a FilterAttributePermissions
					// before the role's permissions are stored in it.
					ap.addFilterAttributePermissions(fap, filter);
				}
				GroupAttributesPermissions gap = modifiedGapMap.get(filter);
				// Only roleDN's group permissions are replaced. Permissions of other roles and the
				// SUP, self, service owner, everyone and DA slots keep their values.
				fap.setGroupPermissions(roleDN, gap);
			}
		}
	}

	/**
	 * Processes the access rights into the SUP permissions for each filter of each target
	 * class in the target class map.
	 * 
	 * @param accessRights AccessRight objects relevant to the object classes.
	 * @param attribsArr String array containing the attributes to populate.
	 * @param operation String representing the operation to be evaluated.
	 * @param targetClassMap Map target object class name keyed to AttributesPermissions object
	 *            where the permission information is stored.
	 */
	public void processSupAccessRights(Collection<AccessRight> accessRights,
			String[] attribsArr,
			String operation,
			HashMap<String, AttributesPermissions> targetClassMap) {
		// Make a fresh Map structure that holds the current SUP permissions for each filter
		// of each target class.
		Collection<String> coll = targetClassMap.keySet();
		// This works in the same three phases as the role-based processAccessRights: copy current
		// SUP permissions, merge access rights, write back. Only the slot read and written
		// differs.
		HashMap<String, Map<String, GroupAttributesPermissions>> tMap = new HashMap<String, Map<String, GroupAttributesPermissions>>(coll.size());
		Iterator<String> itr = targetClassMap.keySet().iterator();
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			Collection<String> filters = ap.getFilterAttributePermissions().keySet();
			Iterator<String> filtersItr = filters.iterator();
			HashMap<String, GroupAttributesPermissions> filterMap = new HashMap<String, GroupAttributesPermissions>(filters.size());
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				// fap comes from the map's own key set and is used without a null check.
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				// Only the existing SUP permissions are needed. If there are none, start with
				// a fresh GroupAttributesPermissions object.
				GroupAttributesPermissions gap = fap.getSupPermissions();
				if (gap == null) {
					gap = new GroupAttributesPermissions(attribsArr);
				}
				filterMap.put(filter, gap);
			}
			tMap.put(targetClass, filterMap);
		}
		// parse SUP permissions from access rights into temporary map structure.
		processAccessRights(accessRights, attribsArr, operation, tMap, SEARCH_CLASSOP);
		// Store the processed SUP permissions back into the AttributesPermissions,
		// creating missing FilterAttributePermissions first.
		itr = targetClassMap.keySet().iterator();
		// Filters added during processing have no FilterAttributePermissions yet and are created
		// below.
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			HashMap<String, GroupAttributesPermissions> modifiedGapMap = (HashMap<String, GroupAttributesPermissions>) tMap.get(targetClass);
			Collection<String> filters = modifiedGapMap.keySet();
			Iterator<String> filtersItr = filters.iterator();
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				// Get existing FilterAttributePermissions for this filter. If it does not yet exist, a new
				// one will be created.
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				if (fap == null) {
					fap = new FilterAttributePermissions(attribsArr);
					ap.addFilterAttributePermissions(fap, filter);
				}
				GroupAttributesPermissions gap = modifiedGapMap.get(filter);
				// Only the SUP slot of each filter is replaced.
				fap.setSupPermissions(gap);
			}
		}
	}

	/**
	 * Processes the access rights into the self permissions for each filter of each target class
	 * in the target class map. It uses the same copy, merge and write-back phases as
	 * processSupAccessRights. attribsArr must be the array the permissions are indexed by.
	 */
	public void processSelfAccessRights(Collection<AccessRight> accessRights,
			String[] attribsArr,
			String operation,
			HashMap<String, AttributesPermissions> targetClassMap) {
		// Make a fresh Map structure that holds the current self permissions for each filter
		// of each target class.
		Collection<String> coll = targetClassMap.keySet();
		HashMap<String, Map<String, GroupAttributesPermissions>> tMap = new HashMap<String, Map<String, GroupAttributesPermissions>>(coll.size());
		Iterator<String> itr = targetClassMap.keySet().iterator();
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			Collection<String> filters = ap.getFilterAttributePermissions().keySet();
			Iterator<String> filtersItr = filters.iterator();
			HashMap<String, GroupAttributesPermissions> filterMap = new HashMap<String, GroupAttributesPermissions>(filters.size());
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				// fap comes from the map's own key set and is used without a null check.
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				GroupAttributesPermissions gap = fap.getSelfPermissions();
				if (gap == null) {
					gap = new GroupAttributesPermissions(attribsArr);
				}
				filterMap.put(filter, gap);
			}
			tMap.put(targetClass, filterMap);
		}
		// parse self permissions from access rights into temporary map structure.
		processAccessRights(accessRights, attribsArr, operation, tMap, SEARCH_CLASSOP);
		// Store the processed self permissions back into the AttributesPermissions,
		// creating missing FilterAttributePermissions first.
		itr = targetClassMap.keySet().iterator();
		// Filters added during processing have no FilterAttributePermissions yet and are created
		// below.
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			HashMap<String, GroupAttributesPermissions> modifiedGapMap = (HashMap<String, GroupAttributesPermissions>) tMap.get(targetClass);
			Collection<String> filters = modifiedGapMap.keySet();
			Iterator<String> filtersItr = filters.iterator();
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				// Get existing FilterAttributePermissions for this filter. If it does not yet exist, a new
				// one will be created.
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				if (fap == null) {
					fap = new FilterAttributePermissions(attribsArr);
					ap.addFilterAttributePermissions(fap, filter);
				}
				GroupAttributesPermissions gap = modifiedGapMap.get(filter);
				// Only the self slot of each filter is replaced.
				fap.setSelfPermissions(gap);
			}
		}
	}

	/**
	 * Processes the access rights into the service owner permissions for each filter of each
	 * target class in the target class map.
	 * 
	 * @param accessRights AccessRight objects relevant to the object classes.
	 * @param attribsArr String array containing the attributes to populate.
	 * @param operation String representing the operation to be evaluated.
	 * @param targetClassMap Map target object class name keyed to AttributesPermissions object
	 *            where the permission information is stored.
	 */
	public void processServiceOwnerAccessRights(Collection<AccessRight> accessRights,
			String[] attribsArr,
			String operation,
			HashMap<String, AttributesPermissions> targetClassMap) {
		// Make a fresh Map structure that holds the current SERVICEOWNER permissions for each
		// filter of each target class.
		Collection<String> coll = targetClassMap.keySet();
		// This follows the same three phases as processSupAccessRights, for the service owner
		// slot.
		HashMap<String, Map<String, GroupAttributesPermissions>> tMap = new HashMap<String, Map<String, GroupAttributesPermissions>>(coll.size());
		Iterator<String> itr = targetClassMap.keySet().iterator();
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			Collection<String> filters = ap.getFilterAttributePermissions().keySet();
			Iterator<String> filtersItr = filters.iterator();
			HashMap<String, GroupAttributesPermissions> filterMap = new HashMap<String, GroupAttributesPermissions>(filters.size());
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				// Only the existing SERVICEOWNER permissions are needed. If there are none,
				// start with a fresh GroupAttributesPermissions object.
				GroupAttributesPermissions gap = fap.getServiceOwnerPermissions();
				if (gap == null) {
					gap = new GroupAttributesPermissions(attribsArr);
				}
				filterMap.put(filter, gap);
			}
			tMap.put(targetClass, filterMap);
		}
		// parse SERVICEOWNER permissions from access rights into temporary map structure.
		processAccessRights(accessRights, attribsArr, operation, tMap, SEARCH_CLASSOP);
		// Store the processed SERVICEOWNER permissions back into the AttributesPermissions,
		// creating missing FilterAttributePermissions first.
		itr = targetClassMap.keySet().iterator();
		// Filters added during processing have no FilterAttributePermissions yet and are created
		// below.
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			HashMap<String, GroupAttributesPermissions> modifiedGapMap = (HashMap<String, GroupAttributesPermissions>) tMap.get(targetClass);
			Collection<String> filters = modifiedGapMap.keySet();
			Iterator<String> filtersItr = filters.iterator();
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				// Get existing FilterAttributePermissions for this filter. If it does not yet exist, a new
				// one will be created.
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				if (fap == null) {
					fap = new FilterAttributePermissions(attribsArr);
					ap.addFilterAttributePermissions(fap, filter);
				}
				GroupAttributesPermissions gap = modifiedGapMap.get(filter);
				// Only the service owner slot of each filter is replaced.
				fap.setServiceOwnerPermissions(gap);
			}
		}
	}

	/**
	 * Processes the access rights into the everyone permissions for each filter of each
	 * target class in the target class map.
	 * 
	 * @param accessRights AccessRight objects relevant to the object classes.
	 * @param attribsArr String array containing the attributes to populate.
	 * @param operation String representing the operation to be evaluated.
	 * @param targetClassMap Map target object class name keyed to AttributesPermissions object
	 *            where the permission information is stored.
	 */
	public void processEveryoneAccessRights(Collection<AccessRight> accessRights,
			String[] attribsArr,
			String operation,
			HashMap<String, AttributesPermissions> targetClassMap) {
		// Make a fresh Map structure that holds the current EVERYONE permissions for each
		// filter of each target class.
		Collection<String> coll = targetClassMap.keySet();
		// This follows the same three phases as processSupAccessRights, for the everyone slot.
		HashMap<String, Map<String, GroupAttributesPermissions>> tMap = new HashMap<String, Map<String, GroupAttributesPermissions>>(coll.size());
		Iterator<String> itr = targetClassMap.keySet().iterator();
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			Collection<String> filters = ap.getFilterAttributePermissions().keySet();
			Iterator<String> filtersItr = filters.iterator();
			HashMap<String, GroupAttributesPermissions> filterMap = new HashMap<String, GroupAttributesPermissions>(filters.size());
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				// Only the existing EVERYONE permissions are needed. If there are none, start
				// with a fresh GroupAttributesPermissions object.
				GroupAttributesPermissions gap = fap.getEveryonePermissions();
				if (gap == null) {
					gap = new GroupAttributesPermissions(attribsArr);
				}
				filterMap.put(filter, gap);
			}
			tMap.put(targetClass, filterMap);
		}
		// parse EVERYONE permissions from access rights into temporary map structure.
		processAccessRights(accessRights, attribsArr, operation, tMap, SEARCH_CLASSOP);
		// Store the processed EVERYONE permissions back into the AttributesPermissions,
		// creating missing FilterAttributePermissions first.
		itr = targetClassMap.keySet().iterator();
		// Filters added during processing have no FilterAttributePermissions yet and are created
		// below.
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			HashMap<String, GroupAttributesPermissions> modifiedGapMap = (HashMap<String, GroupAttributesPermissions>) tMap.get(targetClass);
			Collection<String> filters = modifiedGapMap.keySet();
			Iterator<String> filtersItr = filters.iterator();
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				// Get existing FilterAttributePermissions for this filter. If it does not yet exist, a new
				// one will be created.
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				if (fap == null) {
					fap = new FilterAttributePermissions(attribsArr);
					ap.addFilterAttributePermissions(fap, filter);
				}
				GroupAttributesPermissions gap = modifiedGapMap.get(filter);
				// Only the everyone slot of each filter is replaced.
				fap.setEveryonePermissions(gap);
			}
		}
	}

	/**
	 * Processes the access rights into the DA permissions for each filter of each target
	 * class in the target class map.
	 * 
	 * @param accessRights AccessRight objects relevant to the object classes.
	 * @param attribsArr String array containing the attributes to populate.
	 * @param operation String representing the operation to be evaluated.
	 * @param targetClassMap Map target object class name keyed to AttributesPermissions object
	 *            where the permission information is stored.
	 */
	public void processADAccessRights(Collection<AccessRight> accessRights,
			String[] attribsArr,
			String operation,
			HashMap<String, AttributesPermissions> targetClassMap) {
		// Make a fresh Map structure that holds the current DA permissions for each filter
		// of each target class.
		Collection<String> coll = targetClassMap.keySet();
		// This follows the same three phases as processSupAccessRights, for the DA slot.
		HashMap<String, Map<String, GroupAttributesPermissions>> tMap = new HashMap<String, Map<String, GroupAttributesPermissions>>(coll.size());
		Iterator<String> itr = targetClassMap.keySet().iterator();
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			Collection<String> filters = ap.getFilterAttributePermissions().keySet();
			Iterator<String> filtersItr = filters.iterator();
			HashMap<String, GroupAttributesPermissions> filterMap = new HashMap<String, GroupAttributesPermissions>(filters.size());
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				// Only the existing DA permissions are needed. If there are none, start with
				// a fresh GroupAttributesPermissions object.
				GroupAttributesPermissions gap = fap.getDAPermissions();
				if (gap == null) {
					gap = new GroupAttributesPermissions(attribsArr);
				}
				filterMap.put(filter, gap);
			}
			tMap.put(targetClass, filterMap);
		}
		// parse DA permissions from access rights into temporary map structure.
		processAccessRights(accessRights, attribsArr, operation, tMap, SEARCH_CLASSOP);
		// Store the processed DA permissions back into the AttributesPermissions,
		// creating missing FilterAttributePermissions first.
		itr = targetClassMap.keySet().iterator();
		// Filters added during processing have no FilterAttributePermissions yet and are created
		// below.
		while (itr.hasNext()) {
			String targetClass = itr.next();
			AttributesPermissions ap = targetClassMap.get(targetClass);
			HashMap<String, GroupAttributesPermissions> modifiedGapMap = (HashMap<String, GroupAttributesPermissions>) tMap.get(targetClass);
			Collection<String> filters = modifiedGapMap.keySet();
			Iterator<String> filtersItr = filters.iterator();
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				// Get existing FilterAttributePermissions for this filter. If it does not yet exist, a new
				// one will be created.
				FilterAttributePermissions fap = (FilterAttributePermissions) ap.getFilterAttributePermissions(filter);
				if (fap == null) {
					fap = new FilterAttributePermissions(attribsArr);
					ap.addFilterAttributePermissions(fap, filter);
				}
				GroupAttributesPermissions gap = modifiedGapMap.get(filter);
				// Only the DA slot of each filter is replaced.
				fap.setDAPermissions(gap);
			}
		}
	}

	/**
	 * Parses a Collection of AccessRight objects into the map structure of
	 * GroupAttributesPermissions, keyed by target class and then by filter. Access rights whose
	 * filter is missing or "(objectclass=*)" are stored under the key "ALL".
	 * 
	 * @param accessRights AccessRight objects to parse.
	 * @param attribs String array containing the attributes to populate.
	 * @param operation String representing the attribute operation to be evaluated.
	 * @param tMap Map of target class to a map of filter to GroupAttributesPermissions.
	 * @param classOperation class operation checked against the class rights.
	 */
	public void processAccessRights(Collection<AccessRight> accessRights,
			String[] attribs,
			String operation,
			HashMap<String, Map<String, GroupAttributesPermissions>> tMap,
			String classOperation) {
		String thisMethod = "processAccessRights";
		// Replace each filter's permissions with a new GroupAttributesPermissions based on
		// the existing one.
		Iterator<String> itr = tMap.keySet().iterator();
		// This first pass only swaps values for existing keys. Access rights are applied in the
		// second pass, in the iteration order of accessRights. Because deny writes 3 and grant
		// only ORs in 1, deny results do not depend on that order.
		while (itr.hasNext()) {
			String targetClass = itr.next();
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, targetClass);
			HashMap<String, GroupAttributesPermissions> filterMap = (HashMap<String, GroupAttributesPermissions>) tMap.get(targetClass);
			Collection<String> filters = filterMap.keySet();
			Iterator<String> filtersItr = filters.iterator();
			while (filtersItr.hasNext()) {
				String filter = filtersItr.next();
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, filter);
				GroupAttributesPermissions gap = filterMap.get(filter);
				// Every filter entry is swapped for a new object built from attribs and the
				// previous entry before any access right is read. The objects mutated below, and
				// later written back by the process*AccessRights methods, are these new ones. Only
				// put on an existing key is done while iterating, which leaves the HashMap's
				// structure unchanged and keeps the iterator valid. Adding a new key here would
				// break the iteration.
				GroupAttributesPermissions retval = new GroupAttributesPermissions(attribs, gap, 1);
				filterMap.put(filter, retval);
			}
		}
		Iterator<AccessRight> accessRightsIt = accessRights.iterator();
		while (accessRightsIt.hasNext()) {
			AccessRight ar = accessRightsIt.next();
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, ar.getName());
			String arTarget = ar.getTarget();
			// The five target names are compared exactly. Any other target, including one of these
			// in a different case, goes through the per-class branch.
			if (arTarget.equals("erServiceItem") || arTarget.equals("erAccountItem")
					|| arTarget.equals("erPersonItem") || arTarget.equals("erBPPersonItem")
					|| arTarget.equals("erGroupItem"))
			// Access rights on these targets are applied to every mapped target class.
			{
				// Rights on the five shared item targets are applied to every mapped class. For
				// each class, retval is read from and written back to that class's own filter map.
				// One access right can thus change as many entries as there are classes.
				Collection<String> mappedTargets = tMap.keySet();
				Iterator<String> targetIterator = mappedTargets.iterator();
				while (targetIterator.hasNext()) {
					HashMap<String, GroupAttributesPermissions> filterMap = (HashMap<String, GroupAttributesPermissions>) tMap.get(targetIterator.next());
					String arFilter = ar.getFilter();
					GroupAttributesPermissions retval = null;
					// The double negation reads as: filter is null or exactly "(objectclass=*)".
					// Such rights use the "ALL" entry, and any other filter uses the entry keyed
					// by the literal filter text. For example, a null filter and "(objectclass=*)"
					// both land on "ALL". "(objectClass=*)" differs in case and gets its own key.
					if (!(arFilter != null && !arFilter.equals("(objectclass=*)"))) {
						if (filterMap != null) {
							retval = filterMap.get("ALL");
						}
					} else {
						if (filterMap != null) {
							retval = filterMap.get(arFilter);
						}
					}
					if (retval == null) {
						// With no existing entry for this filter, merging starts from an object
						// built only from attribs.
						retval = new GroupAttributesPermissions(attribs);
					}
					Collection<Permission> permission = ar.getPermissions();
					Iterator<Permission> iPermission = permission.iterator();
					// Once a search is explicitly denied, the remaining permissions of this
					// access right are skipped.
					boolean searchExplicitDenial = false;
					while (iPermission.hasNext()) {
						Permission p = iPermission.next();
						Collection<String> classRight = p.getClassRights();
						Iterator<String> iClassRight = classRight.iterator();
						while (iClassRight.hasNext()) {
							String classOp = iClassRight.next();
							// A deny of the class operation overwrites the entry-skip value and
							// every attribute slot of the matching scope with 3. Because a grant
							// only ORs in 1, a slot that holds 3 stays 3 (3 | 1 = 3). So a grant
							// from a later access right on the same filter cannot undo this deny.
							// Setting searchExplicitDenial here ends the whole access right: the
							// attribute rights of this permission and all later permissions are
							// never read.
							if (p.getAction().equals("deny") && classOp.equals(classOperation)) {
								// deny search in Permission is an explicit search denial
								if (ar.getScope().equals("subtree")) {
									retval.skipDBEntryST = 3;
									// The permission arrays are indexed in step with attribs.
									// Every GroupAttributesPermissions in tMap must have been
									// built from the same attribs array, or these loops run past
									// the arrays or leave slots unset.
									for (int i = 0; i < attribs.length; i++) {
										retval.groupPermissionsST[i] = 3;
									}
								} else {
									retval.skipDBEntryS = 3;
									for (int i = 0; i < attribs.length; i++) {
										retval.groupPermissionsS[i] = 3;
									}
								}
								searchExplicitDenial = true;
							} else if (p.getAction().equals("grant") && classOp.equals(classOperation)) {
								traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, "subtree scope search allowed");
								// grant search in permission does not imply read of attributes
								if (ar.getScope().equals("subtree")) {
									// A class-level grant only sets the low bit of the skip value
									// and leaves attribute slots alone. An entry can thus be
									// searchable while all its attributes stay unset, until an
									// attribute right grants "r". With OR, 0 becomes 1 and 3 stays
									// 3, so a deny recorded earlier is kept.
									retval.skipDBEntryST |= 1;
								} else {
									retval.skipDBEntryS |= 1;
								}
							}
						}
						// The break sits after the class-rights loop but before the attribute
						// rights. A permission that denies the class operation therefore
						// contributes nothing through its attribute rights, and later permissions
						// of the same access right are skipped too.
						if (searchExplicitDenial) {
							break;
						}
						Collection<AttributeRight> attributeRight = p.getAttributeRights();
						Iterator<AttributeRight> iAttributeRight = attributeRight.iterator();
						while (iAttributeRight.hasNext()) {
							AttributeRight attRight = iAttributeRight.next();
							String operationString = attRight.getOperations();
							Collection<String> attributes = attRight.getAttributes();
							// In this branch no continue follows the for-all handling, so the
							// attribute list of the same right is also walked below. In the
							// per-class branch the continue at the end of the for-all block skips
							// that list.
							if (attRight.isForAllAttributes()) {
								// for all attributes, an op is declared to apply to all attributes
								if (p.getAction().equals("deny") && Utils.intersects(operationString, operation)) {
									for (int i = 0; i < attribs.length; i++) {
										if (ar.getScope().equals("subtree")) {
											retval.groupPermissionsST[i] = 3;
										} else {
											retval.groupPermissionsS[i] = 3;
										}
									}
								}
								// Grants and denies test different things. A deny applies when
								// Utils.intersects matches the right's operations against the
								// operation argument. A grant applies only when the right's
								// operations contain "r", whatever the operation argument is. A
								// right that grants only "w" therefore never sets a bit here.
								if (p.getAction().equals("grant") && Utils.contains(operationString, "r")) {
									for (int i = 0; i < attribs.length; i++) {
										if (ar.getScope().equals("subtree")) {
											retval.groupPermissionsST[i] |= 1;
										} else {
											retval.groupPermissionsS[i] |= 1;
										}
									}
								}
							}
							Iterator<String> iAttributes = attributes.iterator();
							while (iAttributes.hasNext()) {
								String attribute = iAttributes.next();
								if (p.getAction().equals("deny") && Utils.intersects(operationString, operation)) {
									for (int i = 0; i < attribs.length; i++) {
										// Attribute names are compared with equals, so matching is
										// case-sensitive. A right naming "CN" does not touch a
										// slot for "cn". Slot i of both permission arrays belongs
										// to attribs[i].
										if (attribute.equals(attribs[i])) {
											traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, " @@@ deny @@@ " + ar.getName());
											if (ar.getScope().equals("subtree")) {
												retval.groupPermissionsST[i] = 3;
											} else {
												retval.groupPermissionsS[i] = 3;
											}
										}
									}
								}
								if (p.getAction().equals("grant") && Utils.contains(operationString, "r")) {
									for (int i = 0; i < attribs.length; i++) {
										if (attribute.equals(attribs[i])) {
											if (ar.getScope().equals("subtree")) {
												retval.groupPermissionsST[i] |= 1;
											} else {
												retval.groupPermissionsS[i] |= 1;
											}
										}
									}
								}
							}
						}
					}
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, "putting " + ar.getFilter() + " in tmap");
					String filter = ar.getFilter();
					// This key rule must stay identical to the lookup above. Otherwise the entry a
					// right was merged into and the entry it is stored under drift apart, and the
					// result lands under a key that is never read back.
					if (filter == null || filter.equals("(objectclass=*)")) {
						filter = "ALL";
					}
					if (filterMap != null) {
						if (filterMap.containsKey(filter)) {
							filterMap.remove(filter);
						}
						// A filter that had no entry is added to filterMap here. This is why the
						// write-back loops in the process*AccessRights methods must create a
						// missing FilterAttributePermissions before storing.
						filterMap.put(filter, retval);
					}
				}
			} else {
				// Process as a normal AR
				HashMap<String, GroupAttributesPermissions> filterMap = (HashMap<String, GroupAttributesPermissions>) tMap.get(ar.getTarget());
				String arFilter = ar.getFilter();
				GroupAttributesPermissions retval = null;
				if (!(arFilter != null && !arFilter.equals("(objectclass=*)"))) {
					if (filterMap != null) {
						retval = filterMap.get("ALL");
					}
				} else {
					if (filterMap != null) {
						retval = filterMap.get(arFilter);
					}
				}
				if (retval == null) {
					// With no existing entry for this filter, merging starts from an object built
					// only from attribs.
					retval = new GroupAttributesPermissions(attribs);
				}
				Collection<Permission> permission = ar.getPermissions();
				Iterator<Permission> iPermission = permission.iterator();
				boolean searchExplicitDenial = false;
				while (iPermission.hasNext()) {
					Permission p = iPermission.next();
					Collection<String> classRight = p.getClassRights();
					Iterator<String> iClassRight = classRight.iterator();
					while (iClassRight.hasNext()) {
						String classOp = iClassRight.next();
						// This is the same rule as the shared-target branch. Deny writes 3 into
						// the skip value and all attribute slots of the scope. A grant of the
						// class operation only ORs in 1, so 0 becomes 1 and 3 stays 3. The flag
						// stops all further permissions of this access right, including this
						// permission's own attribute rights.
						if (p.getAction().equals("deny") && classOp.equals(classOperation)) {
							if (ar.getScope().equals("subtree")) {
								retval.skipDBEntryST = 3;
								for (int i = 0; i < attribs.length; i++) {
									retval.groupPermissionsST[i] = 3;
								}
							} else {
								retval.skipDBEntryS = 3;
								for (int i = 0; i < attribs.length; i++) {
									retval.groupPermissionsS[i] = 3;
								}
							}
							searchExplicitDenial = true;
						} else if (p.getAction().equals("grant") && classOp.equals(classOperation)) {
							traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, "subtree scope search allowed");
							if (ar.getScope().equals("subtree")) {
								retval.skipDBEntryST |= 1;
							} else {
								retval.skipDBEntryS |= 1;
							}
						}
					}
					if (searchExplicitDenial) {
						break;
					}
					Collection<AttributeRight> attributeRight = p.getAttributeRights();
					Iterator<AttributeRight> iAttributeRight = attributeRight.iterator();
					while (iAttributeRight.hasNext()) {
						AttributeRight attRight = iAttributeRight.next();
						String operationString = attRight.getOperations();
						Collection<String> attributes = attRight.getAttributes();
						if (attRight.isForAllAttributes()) {
							if (p.getAction().equals("deny") && Utils.intersects(operationString, operation)) {
								for (int i = 0; i < attribs.length; i++) {
									if (ar.getScope().equals("subtree")) {
										retval.groupPermissionsST[i] = 3;
									} else {
										retval.groupPermissionsS[i] = 3;
									}
								}
							}
							if (p.getAction().equals("grant") && Utils.contains(operationString, "r")) {
								for (int i = 0; i < attribs.length; i++) {
									if (ar.getScope().equals("subtree")) {
										retval.groupPermissionsST[i] |= 1;
									} else {
										retval.groupPermissionsS[i] |= 1;
									}
								}
							}
							// A for-all right is fully applied by the two loops above, so its
							// attribute list is not read.
							continue;
						}
						Iterator<String> iAttributes = attributes.iterator();
						while (iAttributes.hasNext()) {
							String attribute = iAttributes.next();
							// "ou" and "l" are treated as the "name" attribute
							if (p.getAction().equals("deny") && Utils.intersects(operationString, operation)) {
								for (int i = 0; i < attribs.length; i++) {
									// The "ou"/"l" to "name" mapping exists only in this per-class
									// branch. Rights on the shared item targets match attribute
									// names exactly.
									if ((attribute.equals("ou") && attribs[i].equals("name")) || (attribute.equals("l") && attribs[i].equals("name")) || attribute.equals(attribs[i])) {
										traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, " @@@ deny @@@ " + ar.getName());
										if (ar.getScope().equals("subtree")) {
											retval.groupPermissionsST[i] = 3;
										} else {
											retval.groupPermissionsS[i] = 3;
										}
									}
								}
							}
							if (p.getAction().equals("grant") && Utils.contains(operationString, "r")) {
								for (int i = 0; i < attribs.length; i++) {
									if ((attribute.equals("ou") && attribs[i].equals("name")) || (attribute.equals("l") && attribs[i].equals("name")) || attribute.equals(attribs[i])) {
										if (ar.getScope().equals("subtree")) {
											retval.groupPermissionsST[i] |= 1;
										} else {
											retval.groupPermissionsS[i] |= 1;
										}
									}
								}
							}
						}
					}
				}
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, "putting " + ar.getFilter() + " in tmap");
				String filter = ar.getFilter();
				// This normalisation mirrors the lookup at the start of this branch, so read and
				// write use the same key.
				if (filter == null || filter.equals("(objectclass=*)")) {
					filter = "ALL";
				}
				// When no map exists for the access right's target, retval is discarded, so rights
				// on unmapped classes have no effect.
				if (filterMap != null) {
					if (filterMap.containsKey(filter)) {
						filterMap.remove(filter);
					}
					filterMap.put(filter, retval);
				}
			}
		}
	}

	/**
	 * Collect ACI information from the given container, or from all ACI containers in its
	 * subtree.
	 * 
	 * @param sue system user
	 * @param baseContainer base container
	 * @param targetClasses target classes of the ACIs
	 * @param subTree <code>true</code> to search the subtree of the base container
	 * @param aciAttributes collects the ACI filter attributes
	 * @param aciPrincipals collects the principals associated with ACIs
	 * @return <code>true</code> if the system user is a member of an ACI group
	 */
	public boolean collectACIInfo(SystemUserEntity sue,
			DirectoryObjectEntity baseContainer,
			Collection<String> targetClasses,
			boolean subTree,
			Collection<String> aciAttributes,
			Collection<String> aciPrincipals) {
		SearchResults sr = null;
		boolean isACIGroupMember = false;
		int numRights = 0;
		String methodName = "collectACIInfo";
		// Get the Roles associated with the User
		SystemUser sysUser = (SystemUser) sue.getDirectoryObject();
		Collection<DistinguishedName> userRoles = sysUser.getRoles();
		// Process any ACI's defined on the baseContainer.
		if (!subTree) {
			// Without subtree, only baseContainer is read, with recurse true, so its ACIs and
			// those of its parents are included. The result depends solely on the marker in
			// aciPrincipals, so it is false whenever aciPrincipals is null.
			numRights += extractContainerACIInfo(baseContainer, targetClasses, userRoles, aciAttributes, aciPrincipals, true);
			traceLogger.text(Level.DEBUG_MID, this, methodName, "Number of Access Rights parsed - " + numRights);
			return (aciPrincipals != null && aciPrincipals.contains(Boolean.valueOf("true")));
		}
		try {
			SearchParameters sp = new SearchParameters();
			sp.setScope(SearchParameters.SUBTREE_SCOPE);
			// Search for containers that have eracl.
			String filter = "(|(objectclass=erOrganizationItem)(objectclass=erLocationItem)(objectclass=erBPOrgItem)(objectclass=erOrgUnitItem)(objectclass=erSecurityDomainItem))";
			// The filter ANDs the five container classes with a presence test on eracl, so only
			// containers that hold ACIs are returned.
			filter = "(&(" + filter + ")(" + "eracl" + "=*))";
			traceLogger.text(Level.DEBUG_MID, this, methodName, "Searching for containers.");
			sr = new DirectoryObjectSearch().fetch(baseContainer.getDistinguishedName(), filter, sp);
			traceLogger.text(Level.DEBUG_MID, this, methodName, "Retrieved all the ACI containers.");
			if (sr != null) {
				SearchResultsIterator resultsIt = sr.iterator();
				DirectoryObjectEntity child = null;
				while (resultsIt.hasNext()) {
					child = (DirectoryObjectEntity) resultsIt.next();
					// recurse is false because the subtree search already reaches each ACI
					// container. Recursing would also pull in parents' ACIs once for every
					// container found.
					numRights += extractContainerACIInfo(child, targetClasses, userRoles, aciAttributes, aciPrincipals, false);
					// No need to check for Principals once a positive result
					// is obtained.
					if (!isACIGroupMember) {
						if (aciPrincipals != null) {
							isACIGroupMember = aciPrincipals.contains(Boolean.valueOf("true"));
							if (isACIGroupMember) {
								// After the first positive result, only the local reference is
								// cleared. Later extract calls then skip principal collection,
								// while the caller's collection keeps the marker and everything
								// added before.
								aciPrincipals = null;
							}
						}
					}
				}
			}
		} catch (ModelCommunicationException e) {
			// Search failures are logged and not rethrown. The method then returns the membership
			// found so far, false if the search failed first. aciAttributes may hold attributes
			// from only some containers.
			traceLogger.exception(Level.DEBUG_MIN, methodName, e.getMessage(), e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, methodName, e.getMessage(), e);
		} catch (PartialResultsException e) {
			traceLogger.exception(Level.DEBUG_MIN, methodName, e.getMessage(), e);
		} finally {
			if (sr != null) {
				try {
					// A failure while closing is ignored so that it cannot replace the result
					// already computed.
					sr.close();
				} catch (Throwable e) {
				}
			}
		}
		traceLogger.text(Level.DEBUG_MID, this, methodName, "Number of Access Rights parsed - " + numRights);
		return isACIGroupMember;
	}

	/**
	 * Method that collects the filter attributes of all the ACIs contained in the given
	 * container
	 * 
	 * @param baseContainer DirectoryObjectEntity
	 * @param targetClasses Collection
	 * @param aciAttributes Collection
	 * @param subTree boolean
	 */
	public void getAllACIFilterAttributes(DirectoryObjectEntity baseContainer,
			Collection targetClasses,
			Collection aciAttributes,
			boolean subTree) {
		SearchResults sr = null;
		int numRights = 0;
		String methodName = "getAllACIFilterAttributes";
		// Process any ACI's defined on the baseContainer.
		if (!subTree) {
			numRights += extractACIFilterAttributes(baseContainer, targetClasses, aciAttributes, true);
			traceLogger.text(Level.DEBUG_MIN, this, methodName, "Number of Access Rights parsed - " + numRights);
			return;
		}
		try {
			SearchParameters sp = new SearchParameters();
			sp.setScope(SearchParameters.SUBTREE_SCOPE);
			// Search for containers that have eracl.
			String filter = "(|(objectclass=erOrganizationItem)(objectclass=erLocationItem)(objectclass=erBPOrgItem)(objectclass=erOrgUnitItem)(objectclass=erSecurityDomainItem))";
			filter = "(&(" + filter + ")(" + "eracl" + "=*))";
			traceLogger.text(Level.DEBUG_MIN, this, methodName, "Searching for containers.");
			// The search and the per-container handling match collectACIInfo, minus principals.
			// Each container found is read without recurse.
			sr = new DirectoryObjectSearch().fetch(baseContainer.getDistinguishedName(), filter, sp);
			traceLogger.text(Level.DEBUG_MIN, this, methodName, "Retrieved all the ACI containers.");
			if (sr != null) {
				SearchResultsIterator resultsIt = sr.iterator();
				DirectoryObjectEntity child = null;
				while (resultsIt.hasNext()) {
					child = (DirectoryObjectEntity) resultsIt.next();
					numRights += extractACIFilterAttributes(child, targetClasses, aciAttributes, false);
				}
			}
		} catch (ModelCommunicationException e) {
			// Failures are only logged, so aciAttributes may be partly filled when the method
			// returns.
			traceLogger.exception(Level.DEBUG_MIN, methodName, e.getMessage(), e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, methodName, e.getMessage(), e);
		} catch (PartialResultsException e) {
			traceLogger.exception(Level.DEBUG_MIN, methodName, e.getMessage(), e);
		} finally {
			if (sr != null) {
				try {
					sr.close();
				} catch (Throwable e) {
				}
			}
		}
		traceLogger.text(Level.DEBUG_MIN, this, methodName, "Number of Access Rights parsed - " + numRights);
	}

	/**
	 * Method that collects the filter attributes from DirectoryObjectEntity object
	 * 
	 * @param container DirectoryObjectEntity
	 * @param targetClasses Collection
	 * @param aciAttributes Collection
	 * @param recurse boolean
	 * @return number of access rights processed
	 */
	private int extractACIFilterAttributes(DirectoryObjectEntity container,
			Collection targetClasses,
			Collection aciAttributes,
			boolean recurse) {
		int numRights = 0;
		AccessControlList instance = AccessControlList.getInstance();
		Collection accessRights = null;
		String methodName = "extractContainerACIInfo";
		// Without recurse, only the container's own ACIs are read. With recurse, the ACIs of the
		// container and its parents are read and flattened.
		if (!recurse) {
			// Process only the container's ACIs
			accessRights = instance.getContainerAccessRights(container, targetClasses);
		} else {
			// Process the container's ACIs and its parents ACIs
			Map m = instance.getAccessRights(container, targetClasses);
			// Rights from every container in the map are merged into one list, so it is lost which
			// container a right came from. The list grows from a capacity of 1 as needed.
			accessRights = new ArrayList(1);
			Iterator it = m.keySet().iterator();
			while (it.hasNext()) {
				accessRights.addAll((Collection) m.get(it.next()));
			}
		}
		if (accessRights != null) {
			AccessRight ar = null;
			Iterator it = accessRights.iterator();
			while (it.hasNext()) {
				ar = (AccessRight) it.next();
				if (aciAttributes != null) {
					// Get the ACI filter's attributes
					String filter = ar.getFilter();
					// Null or blank filters add nothing. A filter that fails to parse is logged at
					// DEBUG_MAX and skipped, but its access right is still counted.
					if (filter != null && filter.trim().length() != 0) {
						try {
							LdapFilterInterpreter interpreter = new LdapFilterInterpreter(filter);
							FilterStatement statement = interpreter.statement;
							if (statement != null) {
								Collection attributes = statement.getAttributeNames();
								if (attributes != null) {
									// Repeats depend on the collection the caller passes: a Set
									// keeps one copy of each name, a List keeps every occurrence.
									aciAttributes.addAll(attributes);
								}
							}
						} catch (LdapFilterRecognitionException e) {
							traceLogger.exception(Level.DEBUG_MAX, methodName, e.getMessage(), e);
						} catch (FilterEvaluationException e) {
							traceLogger.exception(Level.DEBUG_MAX, methodName, e.getMessage(), e);
						}
					}
				}
				// Every access right is counted, whether or not aciAttributes is null.
				++numRights;
			}
		}
		return numRights;
	}

	/**
	 * Method the collects the Filter attributes and principals associated with
	 * DirectoryObjectEntity object
	 * 
	 * @param container DirectoryObjectEntity
	 * @param targetClasses Collection
	 * @param userRoles Collection
	 * @param aciAttributes Collection
	 * @param aciPrincipals Collection
	 * @param recurse boolean
	 * @return number of access rights processed
	 */
	private int extractContainerACIInfo(DirectoryObjectEntity container,
			Collection<String> targetClasses,
			Collection<DistinguishedName> userRoles,
			Collection<String> aciAttributes,
			Collection aciPrincipals,
			boolean recurse) {
		int numRights = 0;
		AccessControlList instance = AccessControlList.getInstance();
		Collection<AccessRight> accessRights = null;
		String methodName = "extractContainerACIInfo";
		if (!recurse) {
			// Process only the container's ACIs
			accessRights = instance.getContainerAccessRights(container, targetClasses);
		} else {
			// Process the container's ACIs and its parents ACIs
			Map<DirectoryObjectEntity, Collection<AccessRight>> m = instance.getAccessRights(container, targetClasses);
			// Rights from every container in the map are merged into one list, losing which
			// container each came from.
			accessRights = new ArrayList<AccessRight>(1);
			Iterator<DirectoryObjectEntity> it = m.keySet().iterator();
			while (it.hasNext()) {
				accessRights.addAll(m.get(it.next()));
			}
		}
		boolean isACIGroupMember = false;
		if (accessRights != null) {
			AccessRight ar = null;
			Iterator<AccessRight> it = accessRights.iterator();
			while (it.hasNext()) {
				ar = it.next();
				if (aciAttributes != null) {
					// Collect ACI filter attributes
					String filter = ar.getFilter();
					// Null or blank filters add nothing. Parse failures are logged and the right
					// is still processed for principals.
					if (filter != null && filter.trim().length() != 0) {
						try {
							LdapFilterInterpreter interpreter = new LdapFilterInterpreter(filter);
							FilterStatement statement = interpreter.statement;
							if (statement != null) {
								Collection<String> attributes = statement.getAttributeNames();
								if (attributes != null) {
									aciAttributes.addAll(attributes);
								}
							}
						} catch (LdapFilterRecognitionException e) {
							traceLogger.exception(Level.DEBUG_MAX, methodName, e.getMessage(), e);
						} catch (FilterEvaluationException e) {
							traceLogger.exception(Level.DEBUG_MAX, methodName, e.getMessage(), e);
						}
					}
				}
				// isACIGroupMember is local to this call. Once set, the remaining rights of this
				// container only add filter attributes and count.
				if (!isACIGroupMember) {
					// Get the ACI associated principals
					if (aciPrincipals != null) {
						if (ar.isForAllPrincipals()) {
							isACIGroupMember = true;
							// A Boolean TRUE marker goes into a raw collection that otherwise
							// receives principal strings. collectACIInfo detects membership by
							// looking for this marker with contains, so code reading aciPrincipals
							// must expect both types.
							aciPrincipals.add(Boolean.valueOf("true"));
							// The continue also bypasses the increment at the end of the loop, so
							// an access right for all principals is left out of the returned
							// count.
							continue;
						} else {
							Collection<String> roleDns = ar.getRoles();
							// Both the right's roles and the user's roles must be non-empty. A
							// user with no roles can only become a member through a right for all
							// principals.
							if (roleDns != null && !roleDns.isEmpty() && userRoles != null && !userRoles.isEmpty()) {
								Iterator<String> roleIt = roleDns.iterator();
								DistinguishedName roleDN = null;
								while (roleIt.hasNext()) {
									// Each role string is turned into a DistinguishedName, so
									// contains relies on DistinguishedName equality with the
									// user's roles. The first match ends the role scan for this
									// right.
									roleDN = new DistinguishedName(roleIt.next());
									if (userRoles.contains(roleDN)) {
										traceLogger.text(Level.DEBUG_MAX, this, methodName, "User is member of ACI group - " + roleDN);
										isACIGroupMember = true;
										aciPrincipals.add(Boolean.valueOf("true"));
										break;
									}
								}
							}
							// A right's principals are added only while no membership has been
							// found. After a role match in this right its principals are not
							// added.
							if (!isACIGroupMember) {
								Collection<String> arPrincipals = ar.getPrincipals();
								if (arPrincipals != null && !arPrincipals.isEmpty()) {
									aciPrincipals.addAll(arPrincipals);
								}
							}
						}
					}
				}
				++numRights;
			}
		}
		return numRights;
	}

	/**
	 * Checks the given permission of the system user on the target.
	 * 
	 * @param sysUser the system user.
	 * @param target the target.
	 * @param permission the permission to check.
	 * @return the result of the permission check
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 * @throws ModelIntegrityException
	 */
	public PermissionCheckResult checkPermission(SystemUserEntity sysUser, DirectoryObjectEntity target,
			Permission permission) throws ModelCommunicationException, ObjectNotFoundException,
			ModelIntegrityException {
		// A new CachedAccessAuthorityStrategy is built on every call. This check does not use this
		// instance's strategy or relationship resolver.
		return new CachedAccessAuthorityStrategy().checkPermission(sysUser, target, permission);
	}

	/**
	 * Checks the given permission of the system user on an object of the given class under
	 * the given parent.
	 * 
	 * @param sysUser the system user.
	 * @param parent the parent.
	 * @param targetClass the target class
	 * @param permission the permission to check.
	 * @param ignoreDenyWithFilter whether Deny with Filter ACIs are ignored
	 * @return the result of the permission check
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 * @throws ModelIntegrityException
	 */
	public PermissionCheckResult checkPermission(SystemUserEntity sysUser,
			DirectoryObjectEntity parent, String targetClass,
			Permission permission, boolean ignoreDenyWithFilter)
			throws ModelCommunicationException, ObjectNotFoundException,
			ModelIntegrityException {
		// A new CachedAccessAuthorityStrategy is built per call, independent of the configured
		// strategy and resolver.
		return new CachedAccessAuthorityStrategy()
				.checkPermission(sysUser, parent,
						targetClass, permission,
						ignoreDenyWithFilter);
	}

	/**
	 * Returns the access rights filter attributes for the specified entity and target classes.
	 * 
	 * @param targetClasses Set of names of the target class of the access rights
	 * @param targetEntity Target Entity
	 * @return Set of filter attribute names
	 */
	public Set<String> getAccessRightsFilterAttributes(HashSet<String> targetClasses, DirectoryObjectEntity targetEntity) {
		// Delegates to the configured strategy. The set is passed as given.
		return authorizationStrategy.getAccessRightsFilterAttributes(targetClasses, targetEntity);
	}

	/**
	 * Determines from access rights whether the system user is allowed the specified operation
	 * on a given target class based on the parent object.
	 * 
	 * @param sysUser <code>SystemUserEntity</code> representing authenticated user performing
	 *            the operation to target object.
	 * @param parent <code>DirectoryObjectEntity</code> parent of the target.
	 * @param target <code>DirectoryObjectEntity</code> the target object.
	 * @param targetClass the object class of the target directory entity
	 * @param operation String containing name of the operation to be performed. These are
	 *            explained in the {@link AccessAuthorityConstants} class.
	 * @param ignoreDenyWithFilter whether Deny with Filter ACIs are ignored.
	 * @return true if the operation is allowed on the target; false if not.
	 * @throws ModelCommunicationException if there is a problem communicating with LDAP
	 * @throws ObjectNotFoundException if a referenced object cannot be found
	 * @throws ModelIntegrityException if the data model is inconsistent
	 * @see #isClassOperationAllowed(SystemUserEntity,DirectoryObjectEntity,java.lang.String)
	 */
	public boolean isClassOperationAllowed(SystemUserEntity sysUser,
			DirectoryObjectEntity parent,
			DirectoryObjectEntity target,
			String targetClass,
			String operation,
			boolean ignoreDenyWithFilter)
			throws ModelCommunicationException, ObjectNotFoundException,
			ModelIntegrityException {
		// Unlike the other isClassOperationAllowed overloads, this one always uses a new
		// DefaultAccessAuthorityStrategy rather than the strategy from AccessAuthorityFactory or
		// this instance's resolver.
		return new DefaultAccessAuthorityStrategy().isClassOperationAllowed(sysUser,
				parent,
				target,
				targetClass,
				operation,
				ignoreDenyWithFilter);
	}
}
