package com.ibm.itim.accesscatalog.aci;

import com.ibm.itim.accesscatalog.AccessAssignmentItem;
import com.ibm.itim.accesscatalog.AccessAssignmentItemWithPermissions;
import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Interface providing ACI authorization checks for the access catalog operations
 */
public interface IAccessACICheck {

    /**
     * Check if current user is authorized to view an access catalog item
     * 
     * @param scope
     * @param item
     * @return true if authorized
     * @throws ACIAuthorizationException 
     */
        boolean isAccessItemAuthorized(PersonEntity scope, AccessCatalogItem item)  throws ACIAuthorizationException;

    /**
     * Check if current user is authorized to request an access catalog item
     * 
     * @param requestee
     * @param item
     * @return true if authorized
     * @throws ACIAuthorizationException 
     */
        boolean isAccessRequestAuthorized(PersonEntity requestee, AccessCatalogItem item)  throws ACIAuthorizationException;
    
	/**
	 * Takes only the item, with no person scope, unlike the view and request checks above; true if
	 * authorized.
	 */
	boolean isAccessSearchAuthorized(AccessCatalogItem item)  throws ACIAuthorizationException;
	
	/**
	 * Checks if a create account is allowed
	 * 
	 * @param scope
	 * @param accountProfile
	 * @return true if authorized
	 * @throws ACIAuthorizationException 
	 */
	boolean isCreateAccountAllowed(PersonEntity scope, ServiceEntity accountProfile) 	throws ACIAuthorizationException ;
	
    /**
     * Returns a list of attributes not allowed to be populated for this account 
     * or an empty list if no such attributes exist.
     * 
     * @param scope
     * @param accountProfile
     * @param values
     * @param requestedAttribute
     * @return the disallowed attribute names
     * @throws ACIAuthorizationException 
     */
	Collection <String>  getDisallowedAccountAttributes(PersonEntity scope, ServiceEntity accountProfile, AttributeValues values, String requestedAttribute)  throws ACIAuthorizationException ;
	

	/**
	 * Is view access group for account allowed ? 
	 * 
	 * @param account
	 * @return true if allowed 
	 * @throws ACIAuthorizationException 
	 */
	boolean isViewGroupForAccountAllowed(AccountEntity account) throws ACIAuthorizationException ;
	
	/**
	 * Is view service for account allowed ?
	 * 
	 * @param account
	 * @return true if allowed 
	 * @throws ACIAuthorizationException 
	 */
	boolean isViewServiceForAccountAllowed(AccountEntity account) throws ACIAuthorizationException ;

	/**
	 * This call provides the current user a map containing the operations allowed for each permission.
	 * 
	 * @param aItem
	 * @param permissionSet
	 * @return a map where the key each permission and the corresponding value is the single operation allowed for that permission
	 * @throws ACIAuthorizationException 
	 */
	Map<AccessAssignmentItemWithPermissions.Permission,AccessAssignmentItemWithPermissions.Action > getAssignmentOperationsMap(AccessAssignmentItem aItem, Set<AccessAssignmentItemWithPermissions.Permission>permissionSet) throws ACIAuthorizationException ;

	
	/**
	 * Same requestee and item arguments as isAccessRequestAuthorized, but for revoking; true if
	 * authorized.
	 */
	boolean isRevokeAccessRequestAuthorized(PersonEntity requestee,AccessCatalogItem item) throws ACIAuthorizationException ;

	/**
	 * Item-only check like isAccessSearchAuthorized; true if reading the item's owner attribute is
	 * allowed.
	 */
	boolean isOwnerAttributeReadAllowed(AccessCatalogItem   item)   throws ACIAuthorizationException ;

}
