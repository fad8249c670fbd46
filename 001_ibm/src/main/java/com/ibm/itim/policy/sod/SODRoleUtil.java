package com.ibm.itim.policy.sod;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRule;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRuleEntity;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRuleSearch;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.SearchResults;
import com.ibm.itim.roleengine.artifact.Vertex;
import com.ibm.itim.roleengine.datamodel.Role;
import com.ibm.itim.roleengine.implementation.RoleImpl;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Separation of Duty utility class for methods that interact with roles.
 * 
 */
public class SODRoleUtil {

    public static SODRoleUtil instance = new SODRoleUtil();
    
    /**
     * These are set when the static instance is created, so RoleFactory.gInstance() runs during
     * class initialization.
     */
    private RoleFactory roleFactory = RoleFactory.gInstance();
    private SeparationOfDutyRuleSearch search = new SeparationOfDutyRuleSearch();
    
    /**
     *  
     * <p>Populate the rule with proper role inheritance information</p>
     * <p>Save this information for setting into the collection attribute </p>
     * 
     * @param {@link SeparationOfDutyRule} to set role hierarchy information into
     * @param true - SOD Enforcement is enabled on this rule
     * @throws DataModelCommunicationException
     * @throws RoleAnalysisException
     */
    @SuppressWarnings("unchecked")
    public void populateRoleInheritance(SeparationOfDutyRule rule, boolean isEnabled) 
    	throws DataModelCommunicationException, RoleAnalysisException {
    	
    	//Update the role map with role inheritance information
    	Map <String, Set<String>> roleMap = rule.getActualRolesMap();
    	// Fresh descendant sets are collected first and merged after the loop, so the map is not
    	// written to while its key set is being iterated.
    	Map <String, Set<String>> newRoleMap = new HashMap<String, Set<String>>();
    	for (String officialRoleDN : roleMap.keySet()) {
    		// Passing true puts each official role into its own set, so an entry always holds at
    		// least its key.
    		newRoleMap.put(officialRoleDN, getAllDescendantRoles(officialRoleDN, true));
    	}
    	// The keys stay the same; only each entry's value is replaced by the recomputed set.
    	roleMap.putAll(newRoleMap);
    	
		// The erroles value is the union of every entry's set, with duplicates collapsed. An empty
		// role map still sets erroles, as an empty collection, rather than removing it.
		if (isEnabled) {
			// SOD enabled, then need to set the erroles into the policy for role
			// filtering
			// Create a set of erroles
			Collection<String> erroles = new HashSet<String>();
			for (Iterator<Set<String>> it = roleMap.values().iterator(); it.hasNext();) {
				Set<String> roles = it.next();
				erroles.addAll(roles);
			}
			rule.setAttribute(new AttributeValue("erroles", erroles));
		} else {
			// SOD not enabled, then need to remove the erroles from the rule
			rule.removeAttribute("erroles");
		}
  
    }
    
    /**
     * Run the RFK to get all descendant roles
     * 
     * @param roleDN - the role being analyzed for descendant roles
     * @param includeRoot - indicates if the provided root should be included in the results
     * @return - the set of all descendant roles or an empty set if none found
     * @throws DataModelCommunicationException
     * @throws RoleAnalysisException
     */
    public HashSet<String> getAllDescendantRoles(String roleDN, boolean includeRoot) 
    	throws DataModelCommunicationException, RoleAnalysisException {
    	
        // true selects the descendant direction of the shared traversal.
        return getAllRelatedRoles(roleDN, includeRoot, true);
    }
    
    /**
     * Run the RFK to get all ascendant roles
     * 
     * @param roleDN - the role being analyzed for ascendant roles
     * @param includeRoot - indicates if the provided root should be included in the results
     * @return - the set of all ascendant roles or an empty set if none found
     * @throws DataModelCommunicationException
     * @throws RoleAnalysisException
     */
    public HashSet<String> getAllAscendantRoles(String roleDN, boolean includeRoot) 
        throws DataModelCommunicationException, RoleAnalysisException {
        
        // false selects the ascendant direction of the shared traversal.
        return getAllRelatedRoles(roleDN, includeRoot, false);
    }
    
    /**
     * Run the RFK to get all ascendant or descendant roles depending on the provided direction
     * 
     * @param roleDN - the role being analyzed for related roles
     * @param includeRoot - indicates if the provided root should be included in the results
     * @param isDescending - indicate if the requested role query should return descendants or ascendants
     * @return result set of all related roles or an empty set if none found
     */
    public HashSet<String> getAllRelatedRoles(String roleDN, boolean includeRoot, boolean isDescending)
    throws DataModelCommunicationException, RoleAnalysisException {

        RoleImpl role = new RoleImpl(roleDN);
        Vertex<Role> childVertex = new Vertex<Role>(role.getId(), role);
        
        SearchResults <Vertex<Role>> results = roleFactory.getGraphImplementation().traverse(childVertex, includeRoot, isDescending);
        HashSet<String> roleDescendants = new HashSet<String>();

        // Only vertex names are kept. A new set is built on every call, so callers such as
        // detectHierarchyConflicts can shrink it with retainAll without touching shared state.
        for (Vertex<Role> aVertex : results.toCollection()) {
            roleDescendants.add(aVertex.getName());
        }
        return roleDescendants;
    }
    
    /**
     * <p>Method used to obtain all rules for a role and update the actual hierarchy
     * </p>
     * 
     * @param roleDN - the role that was just updated in some way in relation to parent roles
     * @throws DataModelCommunicationException
     */
    public void roleInheritanceUpdate(String roleDN) throws DataModelCommunicationException, RoleAnalysisException {
        try { 
        	// Only rules that reference this single role are returned and rewritten.
        	com.ibm.itim.dataservices.model.SearchResults results = search.searchByRole(Arrays.asList(new String[] {roleDN}), false);
        	Collection <SeparationOfDutyRuleEntity> rules = results.toCollection();
        	// Each matching rule is saved inside the loop. A failure partway through leaves the
        	// earlier rules already updated.
        	for (SeparationOfDutyRuleEntity ruleEntity : rules) {
        		SeparationOfDutyRule rule = (SeparationOfDutyRule) ruleEntity.getDirectoryObject();
            	Map <String, Set<String>> roleMap = rule.getActualRolesMap();
            	// For each role map entry, obtain the descendant roles
            	for (String officialRoleDN : roleMap.keySet()) {
            		
            	    Set<String> hierarchy = roleMap.get(officialRoleDN);
            	    
            	    // Only entries whose stored hierarchy already contains the changed role are
            	    // recomputed. clear plus addAll refills the same set object in place.
            	    if (hierarchy.contains(roleDN)) {
            	        HashSet<String> updatedHierarchy = getAllDescendantRoles(officialRoleDN, true);
            	        hierarchy.clear();
            	        hierarchy.addAll(updatedHierarchy);
            	    }
            	}
            	// Save the updated rule
            	new SeparationOfDutyRuleEntity(rule).update();
        	}
        } catch (Exception e) {
        	// Every exception, RoleAnalysisException included, goes through wrapException before
        	// it is rethrown.
        	throw DataModelCommunicationException.wrapException(e);
        }
    }
    
    /**
     * Manages the business logic of analyzing hierarchies for conflicts. For
     * each desired role, intersects its ancestors and then its descendants
     * with the combined current and desired roles to find parent and child
     * inheritance conflicts.
     * 
     * @param currentRoles
     *            the roles currently assigned to the user
     * @param desiredRoles
     *            the roles desired to be assigned to the user
     * @return the collection of detected hierarchy conflicts. Returns an empty
     *         collection when no conflicts were detected.
     * @throws DataModelCommunicationException
     * @throws RoleAnalysisException
     */
    public IHierarchyConflicts detectHierarchyConflicts(Set<String> currentRoles, Set<String> desiredRoles) 
    	throws DataModelCommunicationException, RoleAnalysisException {
    	HierarchyConflicts hierarchyConflicts = new HierarchyConflicts();
    	HashSet<String> combined = new HashSet<String>();
    	combined.addAll(currentRoles);
    	combined.addAll(desiredRoles);

    	// Ancestors and descendants are fetched with includeRoot false, so a role never conflicts
    	// with itself even though combined contains it. Example: desired {A, B} where A is B's
    	// parent gives B a parent conflict {A} and A a child conflict {B}.
    	for (String desired : desiredRoles) {
    	    // Get the parents of this desired role and find out if any of those parents
    	    // are present in the desired roles or in the current roles - if so, flag this as
    	    // a parent conflict to resolve
    	    Set<String> parents = getAllAscendantRoles(desired, false);
    	    parents.retainAll(combined);
    	    if (!parents.isEmpty()) {
    	        hierarchyConflicts.addParentConflicts(desired, parents);
    	    }
    	    // Get the children of this role and find out if any of those children
    	    // are present in the desired roles or in teh current roles - if so, flag this as
    	    // a child conflict to resolve
    	    Set<String> children = getAllDescendantRoles(desired, false);
    	    children.retainAll(combined);
    	    if (!children.isEmpty()) {
    	        hierarchyConflicts.addChildConflicts(desired, children);
    	    }
    	}
    	return hierarchyConflicts;
    }
    
    /**
     * Formats a date in the GMT time zone
     */
    public static String dateToString(Date aDate) {
    	// A new formatter is built on every call because SimpleDateFormat instances are not safe
    	// to share across threads.
    	SimpleDateFormat aFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss:SSS zzz");
    	TimeZone tz = TimeZone.getTimeZone("GMT");

    	aFormat.setTimeZone(tz);
    	
    	return aFormat.format(aDate);
    }


    
}
