/*
 * Caches business unit names by identifier so that objects sharing a unit don't each fetch it
 * again. Each overload reads an id from its object, looks it up in one shared LRU map and, on a
 * miss, loads the unit, or the policy container for provisioning policies, and stores its name
 * under that id. The BusinessUnit overload instead resolves the parent's name, keyed by the parent
 * id, and caches an empty string when there is no parent. Because all overloads share one map, the
 * same id reached through a Person or a Service returns the same cached name. clear empties the
 * map.
 */
package com.ibm.itim.ui.common;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.IdentityPolicy;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSelectionPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.util.LRUHashMap;

/**
 * Cross-page business unit resolution. 
 *
 */
public class BusinessUnitNameResolution {
    /**
     * Maps business unit id to name; the bound and eviction order come from LRUHashMap, and an
     * evicted id is simply fetched again on its next lookup.
     */
    protected LRUHashMap identifierToNameMap = new LRUHashMap();

    /**
     * @param service
     * @return
     * @throws ITIMUIException
     */
    public String resolveBusinessUnitName(final Service service)
    throws ITIMUIException {
        String serviceBusinessUnitId = service.getBusinessUnitId();

        String businessUnitName = get(serviceBusinessUnitId);
        // A null from the cache means a miss; if a unit's name is itself null it is stored as
        // null, so that id is fetched again on every call.
        if (businessUnitName == null) {
            businessUnitName = service.getBusinessUnit().getName();
            put(serviceBusinessUnitId, businessUnitName);
        }

        return businessUnitName;
    }

    /**
     * @param person
     * @return
     * @throws ITIMUIException
     */
    public String resolveBusinessUnitName(final Person person)
    throws ITIMUIException {
        String personBusinessUnitId = person.getBusinessUnitId();

        String businessUnitName = get(personBusinessUnitId);
        if (businessUnitName == null) {
            businessUnitName = person.getBusinessUnit().getName();
            put(personBusinessUnitId, businessUnitName);
        }

        return businessUnitName;
    }

    /**
     * @param role
     * @return
     * @throws ITIMUIException
     */
    public String resolveBusinessUnitName(final OrgRole role)
    throws ITIMUIException {
        String roleBusinessUnitId = role.getBusinessUnitId();

        String businessUnitName = get(roleBusinessUnitId);
        if (businessUnitName == null) {
            businessUnitName = role.getBusinessUnit().getName();
            put(roleBusinessUnitId, businessUnitName);
        }

        return businessUnitName;
    }

    /**
     * @param group
     * @return
     * @throws ITIMUIException
     */
    public String resolveBusinessUnitName(final Group group)
    throws ITIMUIException {
        String groupBusinessUnitId = group.getBusinessUnitId();

        String businessUnitName = get(groupBusinessUnitId);
        if (businessUnitName == null) {
            businessUnitName = group.getBusinessUnit().getName();
            put(groupBusinessUnitId, businessUnitName);
        }

        return businessUnitName;
    }

    /**
     * @param provisioningPolicy
     * @return
     * @throws ITIMUIException
     */
    public String resolveBusinessUnitName(final ProvisioningPolicy provisioningPolicy)
    throws ITIMUIException {
        // Uses the policy container's id and name rather than a business unit's; since the key
        // space is shared, a container id equal to some unit id returns whatever name is cached
        // for that id.
        String businessUnitId = provisioningPolicy.getPolicyContainerId();

        String businessUnitName = get(businessUnitId);
        if (businessUnitName == null) {
            businessUnitName = provisioningPolicy.getPolicyContainer().getName();
            put(businessUnitId, businessUnitName);
        }

        return businessUnitName;
    }

    /**
     * @param identityPolicy
     * @return
     * @throws ITIMUIException
     */
    public String resolveBusinessUnitName(final IdentityPolicy identityPolicy)
    throws ITIMUIException {
        String businessUnitId = identityPolicy.getBusinessUnitId();

        String businessUnitName = get(businessUnitId);
        if (businessUnitName == null) {
            businessUnitName = identityPolicy.getBusinessUnit().getName();
            put(businessUnitId, businessUnitName);
        }

        return businessUnitName;
    }

    /**
     * @param serviceSelectionPolicy
     * @return
     * @throws ITIMUIException
     */
    public String resolveBusinessUnitName(final ServiceSelectionPolicy serviceSelectionPolicy)
    throws ITIMUIException {
        String businessUnitId = serviceSelectionPolicy.getBusinessUnitId();

        String businessUnitName = get(businessUnitId);
        if (businessUnitName == null) {
            businessUnitName = serviceSelectionPolicy.getBusinessUnit().getName();
            put(businessUnitId, businessUnitName);
        }

        return businessUnitName;
    }

    /**
     * @param passwordPolicy
     * @return
     * @throws ITIMUIException
     */
    public String resolveBusinessUnitName(final PasswordPolicy passwordPolicy)
    throws ITIMUIException {
        String businessUnitId = passwordPolicy.getBusinessUnitId();

        String businessUnitName = get(businessUnitId);
        if (businessUnitName == null) {
            businessUnitName = passwordPolicy.getBusinessUnit().getName();
            put(businessUnitId, businessUnitName);
        }

        return businessUnitName;
    }

    /**
     * @param entitlementWorkflowDefinition
     * @return
     * @throws ITIMUIException
     */
    public String resolveBusinessUnitName(final EntitlementWorkflowDefinition entitlementWorkflowDefinition)
    throws ITIMUIException {
        String businessUnitId = entitlementWorkflowDefinition.getBusinessUnitId();

        String businessUnitName = get(businessUnitId);
        if (businessUnitName == null) {
            businessUnitName = entitlementWorkflowDefinition.getBusinessUnit().getName();
            put(businessUnitId, businessUnitName);
        }

        return businessUnitName;
    }

    /**
     * Names cached before a change to a unit stay in use until this call or until LRU eviction.
     */
    public void clear() {
        identifierToNameMap.clear();
    }

    /**
     * @param businessUnitId
     * @return
     */
    private String get(String businessUnitId) {
        return (String) identifierToNameMap.get(businessUnitId);
    }

    /**
     * @param businessUnitId
     * @param businessUnitName
     */
    private void put(String businessUnitId, String businessUnitName) {
        identifierToNameMap.put(businessUnitId, businessUnitName);
    }

    /**
     * Resolves the name of the provided business unit's parent business unit.
     *
     * @param businessUnit The business unit to retrieve the parent name
     * @return The parent business unit name
     * @throws ITIMUIException
     */
    public String resolveBusinessUnitName (final BusinessUnit businessUnit) throws ITIMUIException {
        // The key is the parent's id, not the unit's own, so a parent already cached through
        // another overload, say a Person in that unit, returns its name without loading the
        // parent.
        String businessUnitParentId = businessUnit.getParentBusinessUnitId();

        String businessUnitName = get(businessUnitParentId);
        if (businessUnitName == null) {
        	// Starts empty so that a unit with no parent caches and returns "" instead of null,
        	// and later lookups hit the cache.
        	businessUnitName = "";
        	
        	//Get the business unit's parent and retrieve name - set name to empty if no parent
        	final BusinessUnit parentBusinessUnit = businessUnit.getParentBusinessUnit();
        	if ( parentBusinessUnit != null ) {
        		businessUnitName = parentBusinessUnit.getName();
        	}
        	
        	//Handle the blank item ID by returning an empty string for the parent name
    		if ( " ".equals(businessUnitName) ) {
        		businessUnitName = "";
        	}
        	
    		//Cache the resolution
            put(businessUnitParentId, businessUnitName);
        }

        return businessUnitName;    	
    }
}
