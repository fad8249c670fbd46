package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Answers authorization questions for one system user. It says whether an operation is allowed on
 * a class of entities or on one of their attributes, and which of a set of operations or
 * attributes are allowed. Every query except getAccessRightsFilterAttributes may throw
 * ModelCommunicationException, ObjectNotFoundException or ModelIntegrityException, so callers must
 * handle directory lookup failures. Attribute queries accept only simple attribute names, with no
 * DN attributes or attribute paths.
 */
public interface IAccessAuthorityStrategy {
    /**
    * Determines if a user has rights to perform the given operation on
    * all entities of the same type in the given realm.
    *
    * @param   systemUser  The user whose capabilities are being queried.
    * @param   object  The target of the requested operation
    * @param   operation  The operation to check.
    *
    * @return  <code>true</code> if the user has the rights; <code>
    * false</code> otherwise.
    *
    */
    public abstract boolean isClassOperationAllowed(SystemUserEntity systemUser, DirectoryObjectEntity object, String operation)
    	throws ModelCommunicationException, ObjectNotFoundException,
	ModelIntegrityException;

    /**
    * Determines if a user has rights to perform the given operation on
    * all entities of the given classes in the given realm.
    *
    * @param   systemUser  The user whose capabilities are being queried.
    * @param   object      The target of the requested operation.
    * @param   operation   The operation to check.
    * @param   className   The class of entities to be included in the
    *                      selection.
    * @param   includeSubclasses If <code>true</code> then all subclasses of
    *                      className are included in the selection.
    *
    * @return  <code>true</code> if the user has the rights; <code>
    * false</code> otherwise.
    *
    */
    public abstract boolean isClassOperationAllowed(SystemUserEntity systemUser, DirectoryObjectEntity object, String operation,
    	String className, boolean includeSubclasses)
    	throws ModelCommunicationException, ObjectNotFoundException,
	ModelIntegrityException;

    /**
    * Determines if a user has rights to perform the given operation on
    * a particular attribute of all entities of the same type in the given realm.
    *
    * @param   systemUser  The user whose capabilities are being queried.
    * @param   object  The target of the requested operation
    * @param   attributeName The name of the attribute to be tested
    * @param   operation  The operation to check.
    *
    * @return  <code>true</code> if the user has the rights; <code>
    * false</code> otherwise.
    *
    */
    public abstract boolean isAttributeOperationAllowed(SystemUserEntity systemUser, DirectoryObjectEntity object,
    	String attributeName, String operation)
    	throws ModelCommunicationException, ObjectNotFoundException,
	ModelIntegrityException;

    /**
    * Determines if a user has rights to perform the given operation on
    * a particular attribute of all entities of the given class in the given realm.
    *
    * @param   systemUser  The user whose capabilities are being queried.
    * @param   object  The target of the requested operation
    * @param   attributeName The name of the attribute to be tested
    * @param   operation  The operation to check.
    * @param   className The class of entities to be included in the selection.
    *
    * @return  <code>true</code> if the user has the rights; <code>
    * false</code> otherwise.
    *
    */
    public abstract boolean isAttributeOperationAllowed(SystemUserEntity systemUser, DirectoryObjectEntity object,
    	String attributeName, String operation, String className)
    	throws ModelCommunicationException, ObjectNotFoundException,
	ModelIntegrityException;

    /**
    * Determines the subset of the given operations that are allowed on
    * all entities of the same type in the given realm.
    *
    * @param   systemUser  The user whose capabilities are being queried.
    * @param   object  The target of the requested operation
    * @param   target  The entity the operations apply to
    * @param   operations The operations to be tested
    *
    * @return  A collection of the allowed operations.
    *
    */
    public abstract Collection<String> getOperationsAllowedForClass(SystemUserEntity systemUser, DirectoryObjectEntity object,
    	DirectoryObjectEntity target, Collection<String> operations)
    	throws ModelCommunicationException, ObjectNotFoundException,
	ModelIntegrityException;

    /**
    * Determines the subset of operations that are allowed on
    * all entities of the specified class in the given realm.
    *
    * @param   systemUser  The user whose capabilities are being queried.
    * @param   object  The target of the requested operation
    * @param   className the name of the class of entities
    *
    * @return  A collection of the allowed operations.
    *
    */
    public abstract Collection<String> getOperationsAllowedForClass(SystemUserEntity systemUser, DirectoryObjectEntity object,
    	String className)
    	throws ModelCommunicationException, ObjectNotFoundException,
	ModelIntegrityException;

    /**
    * Determines the operations that are allowed on the
    * specified attributes of all entities of the same type in the given realm.
    *
    * @param   systemUser  The user whose capabilities are being queried.
    * @param   object  The target of the requested operation
    * @param   target  The entity the attributes belong to
    * @param   attrSet The names of the attributes to be tested. These must be simple
    *                  attributes; that is, no DN attributes and no attribute paths
    *
    */
    public abstract Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity systemUser, DirectoryObjectEntity object,
    	DirectoryObjectEntity target, Collection<String> attrSet)
    	throws ModelCommunicationException, ObjectNotFoundException,
	ModelIntegrityException;

    /**
    * Determines the operations that are allowed on the
    * given attributes of all entities of the given classes in the given realm.
    *
    * @param   systemUser  The user whose capabilities are being queried.
    * @param   object      The target of the requested operation.
    * @param   className   The class of entities to be included in the
    *                      selection.
    * @param   includeSubclasses If true then all subclasses of
    *                      className are included in the selection.
    * @param    attrSet The names of the attributes to be tested. These must be simple
    *                      attributes; that is, no DN attributes and no attribute paths
    *
    */
    public abstract Map<String, String> getOperationsAllowedForAttributes(SystemUserEntity systemUser, DirectoryObjectEntity object,
    	String className, boolean includeSubclasses, Collection<String> attrSet)
    	throws ModelCommunicationException, ObjectNotFoundException,
	ModelIntegrityException;
    /**
     * Determines whether an operation is possible on the objects of the
     * specified entity class in the target container.
     */
    public abstract boolean isClassOperationPossible(SystemUserEntity systemUser,
                                                     DirectoryObjectEntity targetContainer,
                                                     String entityClass,
                                                     String operation)
    	throws ModelCommunicationException, ObjectNotFoundException,
	ModelIntegrityException;

    /**
     * Returns a set of attribute names that appear in an access rights filter.
     *
     * @param attrSet set of attribute names to look for in filter
     * @param entity the DirectoryObjectEntity to test against
     *
     * @return set of attribute names found in permission
     */
    public abstract Set<String> getAccessRightsFilterAttributes(HashSet<String> attrSet, DirectoryObjectEntity entity);
    
}
