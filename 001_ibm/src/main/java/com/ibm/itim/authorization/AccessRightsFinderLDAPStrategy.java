package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.AccessRight;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelSchema;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.access.GroupEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.ldap.util.LdapIdentifier;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

class AccessRightsFinderLDAPStrategy extends AbstractAccessRightsFinder {

    private static final String CLASS_NAME = AccessRightsFinderLDAPStrategy.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccessRightsFinderLDAPStrategy.class);

    /**
	 * Sets the RelationshipResolver and uses the default filtered entity matcher.
	 */
	public AccessRightsFinderLDAPStrategy(RelationshipResolver relationshipResolver) {
		super(relationshipResolver, new DefaultAccessRightsFilteredEntityMatcher());
	}

	@Override
	public Collection<AccessRight> getPertinentAccessRights(SystemUserEntity sysUser,
	                                                        DirectoryObjectEntity parent,
	                                                        DirectoryObjectEntity target,
	                                                        String targetClass,
	                                                        Collection<String> aciFilterAttributes) throws
	                                                                                                ModelCommunicationException, ObjectNotFoundException {
		// Every throwable below is logged and swallowed. A failure therefore returns this empty
		// set, or whatever filtering produced, instead of an exception.
		Collection result = new HashSet();
		// If the parent is a PersonItem or ServiceItem, set the immediate parent
		// variable and the parent variable to the parent's parent.  Profile lookup
		// requires a directory object entity from which a direct or indirect parent
		// is an organizational item.
		
		DirectoryObjectEntity relatableObject = null;
		DirectoryObjectEntity immediateParent = parent;
		
		// For a person or service, the entity itself becomes the relatable object. Both the
		// hierarchy start and immediateParent move up one level, so the ACL lookup starts from the
		// entity's parent. If that lookup fails, both keep the given entity.
		if (parent instanceof PersonEntity || parent instanceof ServiceEntity) {
		    // The person or service itself may be related to the requester.
		    relatableObject = parent;
			try {
				immediateParent = relationshipResolver.getParent(parent);
				parent = immediateParent;
			} catch (Throwable th) {
				// The parent may not be resolvable; continue with the given parent.
				traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "getPertinentAccessRights", th);
			}
		} else if (target != null && (target instanceof AccountEntity || target instanceof GroupEntity)) {
		    try { //handle identity policy filters with respect to the resource owner
		        relatableObject = relationshipResolver.getParent(target);
		    } catch (Throwable th) {
		        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPertinentAccessRights", th);
		    }
		}
		
		// The role names are looked up lazily to avoid the expense when the access rights are never used.
		if (roleNames == null) {
		    roleNames = getSystemRoleNames(sysUser);
		}
		
		try {
		    DistinguishedName tenantDN = sysUser.getDirectoryObject().getTenantDN();
		
		    // Collect the classes of the target.
		    // If target is null then get profile using targetClass.
		    Set targetClasses = new HashSet(2);

		    // always include the structural class of the target in question as it must also be framed as acl:class
		    targetClasses.add(LdapIdentifier.toLowerCase(targetClass));

		    if (target != null) {

		        // Add the object classes of the target entity.
		        Collection c = target.getDirectoryObject().getObjectClasses();
		        Iterator itc = c.iterator();
		        while (itc.hasNext()) {
		            // Class names are lowercased so case variants collapse to one entry. The ACL
		            // lookup treats the entries as alternatives.
		            targetClasses.add(LdapIdentifier.toLowerCase(String.valueOf(itc.next())));
		        }
		    } else {
		        // Without a target, obtain the object profile from the target class and add
		        // the model class of its category.
		        try {
		            // If no profile is found or the lookup fails, only the given class is used.
		            ObjectProfile op = ProfileLocator.getProfileByClass(tenantDN, targetClass);
		
		            if (op != null) {
		                String auxilaryClass = new ModelSchema().getModelClass(op.getCategory());
		                targetClasses.add(LdapIdentifier.toLowerCase(auxilaryClass));
		            }
		        } catch (Exception e) {
		            // Cannot get the object profile.
		        }
		    }
		
		    // Locate the map containing the access rights related to the org unit in
		    // the parent's hierarchy. Members of the target Set operate as a OR.
		    Map parentACLMap = getParentACLMap(parent, targetClasses);
		
		    // Evaluate criteria to establish which of the set of access rights are pertinent.
		    // Criteria include:
		    //    context
		    //    target
		    //    target category
		    //    role- principal membership
		    //    relationship- principal membership
		    result = filterAccessRights(target,
		                                immediateParent,
		                                targetClass,
		                                sysUser,
		                                parentACLMap,
		                                relatableObject,
		                                aciFilterAttributes);
		} catch (Throwable thrown) {
		    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPertinentAccessRights", thrown);
		}
		
		return result;
	}

    /**
     * The walk has no depth limit, so the chain above the given entity must reach an
     * OrganizationalContainerEntity.
     */
    private Map getParentACLMap(DirectoryObjectEntity parent, Collection targetClasses) throws ModelIntegrityException,
        ModelCommunicationException
    {
        // search up the tree until an OrganizationalContainerEntity is found
        while (!(parent instanceof OrganizationalContainerEntity)) {
            parent = relationshipResolver.getParent(parent);
        }

        // Locate the map containing the access rights related to the org unit in
        // the parent's hierarchy.
        return AccessControlList.getInstance().getAccessRights(parent, targetClasses);
    }

	/**
	 * Filter Access Rights  based on SystemUserEntity,
	 * and role and principal membership.
	 */
	private Collection filterAccessRights(DirectoryObjectEntity target,
	                                      DirectoryObjectEntity immediateParent,
	                                      String targetClass,
	                                      SystemUserEntity sysUser,
	                                      Map parentACLMap,
	                                      DirectoryObjectEntity relatableObject,
	                                      Collection aciFilterAttributes) throws ModelCommunicationException,
	                                                                             ObjectNotFoundException {

		// A right is returned when it passes the scope and target checks and is granted in one of
		// three ways: all principals within the same organization, a shared role, or a principal
		// relationship. Where a target is given, its filter must also apply.
		Collection result = new Vector(0);
		DistinguishedName immediateParentDN = null;
		Vector allParents = new Vector(parentACLMap.size());

		try {
		    DirectoryObjectEntity parent = null;
		
		    if (target == null) {
		        parent = immediateParent;
		    } else {
		        // For accounts, the first owner replaces any relatable object set by the caller.
		        // An account without an owner leaves none, so only the target and its parents are
		        // checked for principals.
		        if (target instanceof AccountEntity) {
		            // the owner of the account is the object that may be related to the requester
		            Collection owner = relationshipResolver.getRelated(target, "owner");
		            
		            if (owner == null || owner.isEmpty()) {
		                relatableObject = null; //this is an orphaned account
		            } else {
        		        relatableObject = (DirectoryObjectEntity) owner.iterator().next();
		            }

		            // The account's parent is its service, so go up two levels.
		            parent = relationshipResolver.getParent(relationshipResolver.getParent(target));
		        } else {
		            parent = relationshipResolver.getParent(target);
		        }
		    }
		
		    // get all of the parents in the hierarchy in order to get a list of parent dn's
		    while (!(parent instanceof OrganizationalContainerEntity)) {
		        // Collects the entities between the start and the first organizational container.
		        // These, plus the map's containers, are the candidates for relationship
		        // principals.
		        allParents.add(parent);
		
		        parent = relationshipResolver.getParent(parent);
		    }
		    // This is the nearest organizational container, not the DN of immediateParent.
		    // "single" scope is compared against it.
		    immediateParentDN = parent.getDistinguishedName();
	     
		    // add all of the parent entries that have access rights
		    allParents.addAll(parentACLMap.keySet());

		} catch (ModelCommunicationException mce) {
		    // On failure immediateParentDN stays null, so no "single" right can match. allParents
		    // then holds only the entities gathered before the error.
		    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "filterAccessRights", mce);
		} catch (ModelIntegrityException mie) {
		    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "filterAccessRights", mie);
		}

		// Cycle through the organization containers in the pertinent map.
		Collection roles = roleNames.get(sysUser.getDistinguishedName());
		Set keys = parentACLMap.keySet();
		Iterator itContainers = keys.iterator();
		while (itContainers.hasNext()) {
		    DirectoryObjectEntity container = (DirectoryObjectEntity) itContainers.next();
		    DistinguishedName containerDN = container.getDistinguishedName();
		    Collection accessRights = (Collection) parentACLMap.get(container);
		    Iterator it = accessRights.iterator();
		    // Both values depend only on the user, immediateParent and targetClass, not on the
		    // container.
		    boolean isSameOrganization = Utils.isSameOrganization(sysUser, immediateParent, relationshipResolver);
		    String targetCategory = Utils.getCategory(sysUser.getDirectoryObject().getTenantDN(), targetClass);
		
		    // Cycle through the access rights of the container.
		
		    while (it.hasNext()) {
		        // Only consider access rights that are:
		        // (1)  Applicable to the immediate parent of the selected target.
		        // (2)  Applicable to parents within the hierarchy.
		        AccessRight ar = (AccessRight) it.next();
		        String scope = ar.getScope();
		        boolean arAdded = false;
		
		        // A "single" right matches only when its container is the nearest organizational
		        // container above the target, while a "subtree" right matches in any container of
		        // the map. On the target side, the class name must be equal ignoring case, or
		        // sameCategory must hold.
		        if ((((scope.equals("single") && containerDN.equals(immediateParentDN)) || scope.equals("subtree"))) &&
		            ((ar.getTarget().equalsIgnoreCase(targetClass) ||
		                    sameCategory(container.getDirectoryObject ().getTenantDN(),
		                                 target,
		                                 targetClass,
		                                 ar.getTarget())))
		        ) {
		        	
		        	// A right for all principals applies within the same organization.
		        	if (ar.isForAllPrincipals() && isSameOrganization) {
		        		arAdded = true;
		            }
		        	
		        	// Determine if any of the assigned roles is also assigned to the system user.
		        	
					Collection roleDns = ar.getRoles();
					// Roles are held as strings on the right and compared as DistinguishedName
					// against the user's roles.
					if (!arAdded && roleDns != null && roleDns.size() > 0) {
						Iterator iRoles = roleDns.iterator();
						while (iRoles.hasNext()) {
							DistinguishedName roleDN = new DistinguishedName((String) iRoles.next());

							if (roles.contains(roleDN)) {
								arAdded = true;
								break;
							}
						}
					}

		            // no role matched
		            if (!arAdded) {
		                // Now evaluate if the principals are included among those related with the target.
		
		                Collection principals = ar.getPrincipals();
		                // Principals are tried against the target, then the relatable object, then
		                // each collected parent and container, stopping at the first hit. Only the
		                // check against the target keeps "owner" for the Group and Account
		                // categories.
		                if ((principals != null && principals.size() > 0)) {                    
		                    if ((target != null) && principalRelationshipMatcher.isRelatedAsPrincipal(sysUser, target, principals)) {
		                        arAdded = true;
		                    } else if ((relatableObject != null) && principalRelationshipMatcher.isRelatedAsPrincipal(
		                    		sysUser, relatableObject, targetCategory, principals)) {
		                        arAdded = true;
		                    } else {
		                        Iterator iter = allParents.iterator();
		                        while (iter.hasNext()) {
		                            DirectoryObjectEntity parent = (DirectoryObjectEntity) iter.next();
		                            if (principalRelationshipMatcher.isRelatedAsPrincipal(sysUser, parent, targetCategory, principals)) {
		                                arAdded = true;
		                                break;
		                            }
		                        }                    
		                    }
		                }
		            }
		
		            if (arAdded) {
		                // Without a target or a filter, the right is kept as soon as it is
		                // granted. filterMatcher holds state, so its target is set before every
		                // check.
		                if (target == null || (ar.getFilter() == null)) {
		                    result.add(ar);
		                } else {
		                    filterMatcher.setTarget(target);
		
		                    if (filterMatcher.isFilterApplicable(ar.getFilter(), aciFilterAttributes)) {
		                        result.add(ar);
		                    }
		                }
		            }
		        }
		    }
		}
		return result;
	}

//Return 'true' if the structuralClass or the target entity class is same as the target class associated with the AR.
    private boolean sameCategory(DistinguishedName tenantDN, DirectoryObjectEntity target, String structuralClass, String aciTargetClass) {
        // A category difference between the entity's profile and the right's target class returns
        // false only when both profiles exist. Otherwise the class checks below decide.
        ObjectProfile op = null;

        if (target != null) {
            try {
                op = target.getProfile();
            } catch (ModelCommunicationException e) {
                // Cannot get the object profile.
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "sameCategory", e);
            } catch (ObjectNotFoundException e) {
                // Cannot get the object profile.
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "sameCategory", e);
            }
        }

        // Falls back to the structural class when the entity has no profile or its lookup failed.
        if (op == null && structuralClass != null) {
            op = ProfileLocator.getProfileByClass(tenantDN, structuralClass);
        }

        if (aciTargetClass != null && op != null && op.getCategory() != null) {
            ObjectProfile aciTargetProfile = ProfileLocator.getProfileByClass(tenantDN, aciTargetClass);
            if (aciTargetProfile != null && !op.getCategory().equalsIgnoreCase(aciTargetProfile.getCategory())) {
                return false;
            }
        }

        //Without a target entity, compare the model class of the profile's category with the aciTargetClass.
        //Otherwise the aciTargetClass is compared with the ObjectClasses of the entity below.
        if (target == null) {
            // A missing profile or model class surfaces here as a NullPointerException and means
            // no match.
            try {
                String auxilaryClass = new ModelSchema().getModelClass(op.getCategory());
                if (auxilaryClass.equalsIgnoreCase(aciTargetClass)) {
                    return true;
                } else {
                    return false;
                }
            } catch(NullPointerException npe) {
                traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "sameCategory", npe);
                return false;
            }
        }
        
        // With a target, only its object classes count. For example, a right on "erPersonItem"
        // matches an entity listing "ERPERSONITEM", since both sides are lowercased.
        Collection oc = target.getDirectoryObject().getObjectClasses();
        Iterator it = oc.iterator();
        Collection objectClasses = new ArrayList();

        while (it.hasNext()) {
            String objectClass = (String) it.next();
            objectClasses.add(LdapIdentifier.toLowerCase(objectClass));
        }

        if (objectClasses.contains(LdapIdentifier.toLowerCase(aciTargetClass))) {
            return true;
        }

        return false;
    }
}
