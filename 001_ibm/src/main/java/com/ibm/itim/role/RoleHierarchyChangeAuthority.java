/*
 * Works out which people and which separation-of-duty policies are affected when role hierarchy
 * membership changes. calculateAffectedPerson first checks whether any provisioning policy in the
 * junior role's tenant and organization context references that role. If one does, it expands the
 * added and removed member roles into their descendants and keeps the roles that appear on only
 * one side. It then searches people holding any of those roles. getAffectedPerson runs the same
 * person search from descendant lists the caller has already computed. violateSOD pools one role's
 * authorized roles with another role's descendants and groups the violated SoD rules by their
 * parent policy. The getAll* methods fill the roleAnalyzer field on first use and reuse it after
 * that.
 */
package com.ibm.itim.role;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.policy.Membership;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicy;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRuleEntity;
import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.sod.IPolicyResult;
import com.ibm.itim.policy.sod.IRuleResult;
import com.ibm.itim.policy.sod.PolicyResult;
import com.ibm.itim.policy.sod.RuleResult;
import com.ibm.itim.policy.sod.SeparationOfDutyPolicyAuthority;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.roleengine.RoleAnalyzer;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.datamodel.Role;
import com.ibm.itim.roleengine.implementation.RoleImpl;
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
import java.util.Vector;

/** 
* This class determines the impact of role membership modification on accounts.
*/
public class RoleHierarchyChangeAuthority
{
   /**
    * Entry and exit tracing is written only when DEBUG_MAX is loggable, so the argument lists are
    * not built otherwise.
    */
   private final static PDLogger trace = JLogUtil.getTraceLogger(RoleHierarchyChangeAuthority.class);
   
   // This field is used as a cache (holding the last known RoleAnalyzer)
   private RoleAnalyzer roleAnalyzer;
   
   /**
    * Each instance owns one SoD authority, and violateSOD uses it to evaluate rules against the
    * pooled role DNs.
    */
   private SeparationOfDutyPolicyAuthority SoDAuthority = new SeparationOfDutyPolicyAuthority();
   
   /**
    * Get all affected users
    * @param juniorRoleEntity junior role entity
    * @param roleMembersAdded DNs of the role members added
    * @param roleMembersRemoved DNs of the role members removed
    * @return affected users
    * @throws RoleAuthorityException 
    */
   public SearchResults calculateAffectedPerson(RoleEntity juniorRoleEntity, List roleMembersAdded, List roleMembersRemoved) throws RoleAuthorityException
   {
      if (trace.isLoggable(Level.DEBUG_MAX))
         trace.entry(Level.DEBUG_MAX,this, "calculateAffectedPerson", juniorRoleEntity);

      // The finally block closes people only while success is still false, so a result set that is
      // returned stays open and the caller must close it.
      SearchResults people=null;
      boolean success=false;
      try
      {   	  
   	  ProvisioningPolicySearch policySearch = new ProvisioningPolicySearch();
      
      DITLayout layout = DITLayoutManager.getInstance().getLayout(); 
 	  // Both the tenant DN and the organization DN come from the junior role's DN, so every search
 	  // below is limited to the organization that holds that role.
 	  DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN( juniorRoleEntity.getDistinguishedName());
 	  DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN( juniorRoleEntity.getDistinguishedName());

  	  CompoundDN searchContext = new CompoundDN(tenantDN);
  	  searchContext.append(orgDN);

      SearchParameters params = new SearchParameters();
      params.setScope(SearchParameters.SUBTREE_SCOPE);

      // filter by role
      Membership member = new Membership(3L, juniorRoleEntity.getDistinguishedName().getAsString());

      // Get provisioning policies
      SearchResults sr = policySearch.searchByMembership(searchContext, 
    		  member, Boolean.valueOf(true),
    		  Boolean.valueOf(true),
    		  params);

      // If no provisioning policy references the junior role, the method returns an empty result
      // without expanding descendants or searching people, and a non-null sr is closed first.
      if (sr==null || sr.isEmpty())
      {
         if (sr!=null)
            sr.close();
  	     return new CollectionSearchResults(new Vector());
      }
      // The policy results only prove that at least one policy exists, so they are closed before
      // the people search.
      sr.close();

      // build an OR filter over the net affected roles
      StringBuffer buildFilter = new StringBuffer();
		buildFilter.append("(|");
		// Both lists are raw and each element is cast to String, so each entry must be a role DN
		// string; each one is expanded through getAllDescendants(String), and the same DN may be
		// collected more than once.
		Iterator addIt=roleMembersAdded.iterator();
		Iterator removeIt=roleMembersRemoved.iterator();			 
		List<DistinguishedName> allDescendantsToBeAdded = new Vector<DistinguishedName>();
		List<DistinguishedName> allDescendantsToBeRemoved = new Vector<DistinguishedName>();
		while(addIt.hasNext()) allDescendantsToBeAdded.addAll(getAllDescendants((String)addIt.next()));
		while(removeIt.hasNext()) allDescendantsToBeRemoved.addAll(getAllDescendants((String)removeIt.next()));
		// Roles present on both sides cancel out; for example, added descendants {A, B} and
		// removed descendants {B, C} give the net list {A, C}.
		List netAffectedRoles = getNetAffectedRoles(allDescendantsToBeAdded,allDescendantsToBeRemoved);

		Iterator netIt = netAffectedRoles.iterator();		
		while (netIt.hasNext())
		{
          // Each net role adds one equality term to the OR filter, so net roles A and C produce
          // "(|(role=A)(role=C))" with the person role attribute name in place of "role".
          buildFilter.append("(");
          DistinguishedName roleDN=(DistinguishedName)netIt.next();
          buildFilter.append(Person.PERSON_ATTR_ROLE + "=" + roleDN.getAsString());
          buildFilter.append(")");
		}
		
		buildFilter.append(")");
		
		PersonSearch perSearch = new PersonSearch();
	
	    
      // A new parameter object replaces the policy-search one, so the policy search's settings do
      // not carry over to the person search.
      params = new SearchParameters();
	  params.setRawSearch(true);
	  params.setLazySearch(true);
	  ArrayList<String> attributeList = new ArrayList<String>();
	  // Only the global id and object class are requested, which keeps each returned person entry
	  // small.
	  attributeList.add("erglobalid");  
	  attributeList.add("objectclass");  
	  params.setAttributes(attributeList);
      params.setScope(SearchParameters.SUBTREE_SCOPE);
      // The person search uses the same tenant-plus-organization context as the policy lookup.
      people = perSearch.searchByFilter(searchContext, buildFilter.toString(), params);	
      success=true;
      }
      catch (DataModelCommunicationException dmce)
      {
  	     // RoleAuthorityException simply wraps several other exceptions so that
  	     // they don't leak beyond the role management API.
   		throw RoleAuthorityException.wrapException(dmce);   	  	  
      }
      catch (RoleAnalysisException rae)
      {
      	  // RoleAuthorityException simply wraps several other exceptions so that
      	  // they don't leak beyond the role management API.
   		throw RoleAuthorityException.wrapException(rae);   	  	  
      }
      catch (PartialResultsException pre)
      {
      	  // RoleAuthorityException simply wraps several other exceptions so that
      	  // they don't leak beyond the role management API.
   		throw RoleAuthorityException.wrapException(pre);   	  	  
      }
      catch (ModelCommunicationException mce)
      {
   		throw RoleAuthorityException.wrapException(mce);   	  	  
       }
      catch (ObjectNotFoundException nfe)
      {
   		throw RoleAuthorityException.wrapException(nfe);   	  	  
       }
      finally
      {
      	if(people!=null)
      		if(!success)
      		 people.close();
      }
   	   if(trace.isLoggable(Level.DEBUG_MAX))
            trace.exit(Level.DEBUG_MAX,this, "calculateAddSet", people);

      return people;	
   }

   /**
    * Get affected users calculated through effective role paths
    * @param juniorRoleEntity
    * @param allDescendantsToBeAdded
    * @param allDescendantsToBeRemoved
    * @return affected users
    * @throws RoleAuthorityException
    */
   public SearchResults getAffectedPerson(RoleEntity juniorRoleEntity, List<DistinguishedName> allDescendantsToBeAdded, List<DistinguishedName> allDescendantsToBeRemoved) throws RoleAuthorityException
   {
      // Unlike calculateAffectedPerson, this method skips the provisioning-policy check and takes
      // DistinguishedName lists that are already expanded to descendants.
      if (trace.isLoggable(Level.DEBUG_MAX))
         trace.entry(Level.DEBUG_MAX,this, "calculateAffectedPerson", juniorRoleEntity);

      SearchResults people=null;
      boolean success=false;
      
      try
      {   	  
      	  
      	  // If there is nothing to modify we don't need to calculate affected users
      	  if(allDescendantsToBeAdded.isEmpty()&&allDescendantsToBeRemoved.isEmpty())
      		  return new CollectionSearchResults(new Vector(0));
      	  
          DITLayout layout = DITLayoutManager.getInstance().getLayout(); 
 	      DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN( juniorRoleEntity.getDistinguishedName());
 	      DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN( juniorRoleEntity.getDistinguishedName());

  	      CompoundDN searchContext = new CompoundDN(tenantDN);
  	      searchContext.append(orgDN);

      // build an OR filter over the net affected roles
      StringBuffer buildFilter = new StringBuffer();
		buildFilter.append("(|");
		
		// The same symmetric difference as in calculateAffectedPerson; a role that is both added
		// and removed puts no person in the result.
		List<DistinguishedName> netAffectedRoles = getNetAffectedRoles(allDescendantsToBeAdded,allDescendantsToBeRemoved);
		Iterator<DistinguishedName> netIt = netAffectedRoles.iterator();    
		
		while (netIt.hasNext())
		{
          buildFilter.append("(");
          DistinguishedName roleDN=netIt.next();
          buildFilter.append(Person.PERSON_ATTR_ROLE + "=" + roleDN.getAsString());
          buildFilter.append(")");
		}
		
		buildFilter.append(")");
		
		PersonSearch perSearch = new PersonSearch();
	
	    
      SearchParameters params = new SearchParameters();
	  params.setRawSearch(true);
	  params.setLazySearch(true);
	  ArrayList<String> attributeList = new ArrayList<String>();
	  attributeList.add("erglobalid");  
	  attributeList.add("objectclass");  
	  params.setAttributes(attributeList);
      params.setScope(SearchParameters.SUBTREE_SCOPE);
      people = perSearch.searchByFilter(searchContext, buildFilter.toString(), params);	
      success=true;
      }
      catch (ModelCommunicationException mce)
      {
   		throw RoleAuthorityException.wrapException(mce);   	  	  
       }
      catch (ObjectNotFoundException nfe)
      {
   		throw RoleAuthorityException.wrapException(nfe);   	  	  
       }
      finally
      {
      	// As in calculateAffectedPerson, results are closed here only if the method did not
      	// finish, and the caller owns a returned result.
      	if(people!=null)
      		if(!success)
      		 people.close();
      }
   	   if(trace.isLoggable(Level.DEBUG_MAX))
            trace.exit(Level.DEBUG_MAX,this, "calculateAddSet", people);

      return people;	
   }
   
    /**
     * 
     * @param juniorRoleEntity
     * @return true if role from policy evaluation needed after role assignment (membership or effective) change
     * @throws RoleAuthorityException
     */
    public boolean isPolicyEvalNeeded(RoleEntity juniorRoleEntity) throws RoleAuthorityException {
       SearchResults sr=null;
       try
       {
	   	  ProvisioningPolicySearch policySearch = new ProvisioningPolicySearch();
   	      
	      DITLayout layout = DITLayoutManager.getInstance().getLayout(); 
	 	  DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN( juniorRoleEntity.getDistinguishedName());
	 	  DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN( juniorRoleEntity.getDistinguishedName());
	
	  	  CompoundDN searchContext = new CompoundDN(tenantDN);
	  	  searchContext.append(orgDN);
	
	      SearchParameters params = new SearchParameters();
	      params.setScope(SearchParameters.SUBTREE_SCOPE);
	      // A size limit of one is enough, because only the presence of a matching provisioning
	      // policy is tested.
	      params.setSizeLimit(1L);
	
	      // filter by role
	      Membership member = new Membership(3L, juniorRoleEntity.getDistinguishedName().getAsString());
	
	      // Get provisioning policies
	      sr = policySearch.searchByMembership(searchContext, 
	    		  member, Boolean.valueOf(true),
	    		  Boolean.valueOf(true),
	    		  params);
	
	      // True means at least one provisioning policy in the organization references the junior
	      // role through this membership.
	      if (sr==null || sr.isEmpty())
	     	   return false;
	      else 
	    	  return true;

       }
       catch (DataModelCommunicationException dmce)
       {
   		 throw RoleAuthorityException.wrapException(dmce);   	  	  
       }
       catch (PartialResultsException pre)
       {
   		 throw RoleAuthorityException.wrapException(pre);   	  	  
       }
       catch (ModelCommunicationException mce)
       {
   		 throw RoleAuthorityException.wrapException(mce);   	  	  
        }
       catch (ObjectNotFoundException nfe)
       {
   		 throw RoleAuthorityException.wrapException(nfe);   	  	  
        }
       catch (RoleAnalysisException rae)
       {
   		 throw RoleAuthorityException.wrapException(rae);   	  	  
        }
       finally
       {
       	// Runs on both return paths and after any wrapped exception, so the policy results are
       	// closed in every case.
       	if(sr!=null)
      		 sr.close();
       }

   }    
    
    
    /* uses the internal RoleAnalyzer, created on first use */
    public Collection<DistinguishedName> getAllDescendants(String roleDN) throws RoleAuthorityException {
    	ArrayList<DistinguishedName> descendents = new ArrayList<DistinguishedName>();
    		try {
    			// The analyzer is fetched once and kept in the field for later calls on this
    			// instance.
    			if (roleAnalyzer == null) {
    				roleAnalyzer = RoleFactory.gInstance().getRoleAuthority();
    			}
    			// The DN string is wrapped in a RoleImpl only to query the analyzer, and each
    			// descendant's id is turned back into a DistinguishedName.
    			com.ibm.itim.roleengine.SearchResults<Role> roleSearchResults = roleAnalyzer.getDescendantRoles(new RoleImpl(roleDN));
    			Iterator<Role> roleIt = roleSearchResults.iterator();
    			while (roleIt.hasNext()) {
    				Role role = roleIt.next();
    				descendents.add(new DistinguishedName(
    						role.getId()));
    			}
    		}
    		catch (RoleAnalysisException e) {
    			throw RoleAuthorityException.wrapException(e);
    		}
    		catch (DataModelCommunicationException e) {
    			throw RoleAuthorityException.wrapException(e);
    		}
    		return descendents;
    }
    
    /* uses the internal RoleAnalyzer, created on first use */
    public List<DistinguishedName> getAllDescendants(List<DistinguishedName> roleDNs) throws RoleAuthorityException {
    	// A null or empty input returns a new empty list before the analyzer is looked up.
    	if (roleDNs == null || roleDNs.isEmpty())
    		return new ArrayList<DistinguishedName>(0);
    	
    	ArrayList<DistinguishedName> descendents = new ArrayList<DistinguishedName>();
        // All input roles go into one set, so the analyzer is queried once for the whole group
        // instead of once per DN.
        Set<Role> roleSet = new HashSet<Role>(roleDNs.size());
        
    	try {
    		if (roleAnalyzer == null) {
    			roleAnalyzer = RoleFactory.gInstance().getRoleAuthority();
    		}
    		
    		for (DistinguishedName dn : roleDNs) {
    			roleSet.add(new RoleImpl(dn.getAsString()));
    		}
    		
    		// A single descendant query covers every role in the set.
    		com.ibm.itim.roleengine.SearchResults<Role> roleSearchResults = roleAnalyzer.getDescendantRoles(roleSet);
    		Iterator<Role> roleIt = roleSearchResults.iterator();
    		while (roleIt.hasNext()) {
    			Role role = roleIt.next();
    			descendents.add(new DistinguishedName(
    					role.getId()));
    		}
    	}
    	catch (RoleAnalysisException e) {
    		throw RoleAuthorityException.wrapException(e);
    	}
    	catch (DataModelCommunicationException e) {
    		throw RoleAuthorityException.wrapException(e);
    	}
    	return descendents;
    }
    
    /* uses the internal RoleAnalyzer, created on first use */
    public Collection<DistinguishedName> getAllInheritedRoles(DistinguishedName roleDN) throws RoleAuthorityException {
    	// Although the list is named descendents, it is filled with the roles that
    	// getAuthorizedRoles returns for roleDN.
    	ArrayList<DistinguishedName> descendents = new ArrayList<DistinguishedName>();
	    	try {
	    		if (roleAnalyzer == null) {
	    			roleAnalyzer = RoleFactory.gInstance().getRoleAuthority();
	    		}
	    		// getAuthorizedRoles is used here instead of getDescendantRoles, which is how this
	    		// differs from the getAllDescendants methods.
	    		com.ibm.itim.roleengine.SearchResults<Role> roleSearchResults = roleAnalyzer.getAuthorizedRoles(new RoleImpl(roleDN.getAsString()));
	    		Iterator<Role> roleIt = roleSearchResults.iterator();
	    		while (roleIt.hasNext()) {
	    			Role role = roleIt.next();
	    			descendents.add(new DistinguishedName(
	    					role.getId()));
	    		}
	    	}
	    	catch (RoleAnalysisException e) {
	    		throw RoleAuthorityException.wrapException(e);
	    	}
	    	catch (DataModelCommunicationException e) {
	    		throw RoleAuthorityException.wrapException(e);
	    	}
	    	return descendents;
    }
    
    /**
     * Returns the symmetric difference of addedList and removedList:
     * the roles that are in addedList and not in removedList or roles from removedList not in addedList
     */
	private List<DistinguishedName> getNetAffectedRoles(List<DistinguishedName> addedList, List<DistinguishedName> removedList) {
		// The added-only roles come first and the removed-only roles follow, and contains relies
		// on DistinguishedName equality.
		List<DistinguishedName> netList = new Vector<DistinguishedName>();
	    Iterator it=addedList.iterator();
	    while (it.hasNext())
	    {
	       DistinguishedName roleDN=(DistinguishedName)it.next();
	       // Each check scans removedList, so the cost grows with the product of the two list
	       // sizes; duplicates inside addedList are kept, so added [A, A] with removed [] gives
	       // [A, A].
	       if(!removedList.contains(roleDN))
	    	   netList.add(roleDN);    	   
	    }
	    
	    it=removedList.iterator();
	    while (it.hasNext())
	    {
	       DistinguishedName roleDN=(DistinguishedName)it.next();
	       if(!addedList.contains(roleDN))
	    	   netList.add(roleDN);    	   
	    }

	    return netList;
	}

	public Collection<IPolicyResult> violateSOD(DistinguishedName roleDN, DistinguishedName memberRole) throws RoleAuthorityException {
		// An empty set is returned when no rule is violated.
		Collection<IPolicyResult> violatedPolicies = new HashSet<IPolicyResult>();
		try {
			// The pooled roles are the ones whose SoD rules are evaluated together.
			Collection<String> affectedRoleDNs = getAffectedRolesForSoD(roleDN, memberRole);
			Collection<IRuleResult> evaluationResults = SoDAuthority.evaluate(affectedRoleDNs);

			Map<String, PolicyResult> policyResultsMap = new HashMap<String, PolicyResult>();
			for (IRuleResult result : evaluationResults) {
				// Only violated rule results are grouped; results that pass are dropped.
				if (result.isViolated()) {
					// The cast assumes the evaluator returns RuleResult instances, because that
					// class gives access to the underlying rule entity.
					RuleResult rimpl = (RuleResult) result;
					SeparationOfDutyRuleEntity ruleEntity = rimpl.getImplEntity();
					// A rule entity's parent is its SoD policy, and the policy DN string is the
					// grouping key.
					DirectoryObjectEntity policyEntity = ruleEntity.getParent();
					String policyId = policyEntity.getDistinguishedName().getAsString();
					// A PolicyResult is created for the first violated rule of each policy, and
					// later rules of the same policy are added to it; violated rules r1 and r2 in
					// policy P and r3 in policy Q give two results, with P holding r1 and r2.
					if (policyResultsMap.get(policyId) == null) {
						policyResultsMap.put(policyId, new PolicyResult((SeparationOfDutyPolicy) policyEntity.getDirectoryObject()));
					}
					policyResultsMap.get(policyId).addRuleResults(result);
				}
			}
			violatedPolicies.addAll(policyResultsMap.values());
		}
		catch (ModelIntegrityException mie) {
			throw RoleAuthorityException.wrapException(mie);
		}
		catch (ModelCommunicationException mie) {
			throw RoleAuthorityException.wrapException(mie);
		} catch (RoleAnalysisException e) {
			throw RoleAuthorityException.wrapException(e);
		} catch (DataModelCommunicationException e) {
			throw RoleAuthorityException.wrapException(e);
		} catch (ApplicationException e) {
			throw RoleAuthorityException.wrapException(e);
		}
			return violatedPolicies;
	}
	
	public Collection<String> getAffectedRolesForSoD(DistinguishedName roleDN, DistinguishedName memberRole) throws RoleAnalysisException, DataModelCommunicationException {
		Collection<String> roleDNs = new HashSet<String>();
		// This method gets its own analyzer instead of the cached field, and it passes role engine
		// exceptions through without wrapping them.
		RoleAnalyzer roleAnalyzer = RoleFactory.gInstance().getRoleAuthority();
		Role aRole = new RoleImpl(roleDN.getAsString());
		// The authorized roles of roleDN and the descendants of memberRole are both added to one
		// set of id strings, so a role found by both queries appears once.
		com.ibm.itim.roleengine.SearchResults<Role> authorizedRoles = roleAnalyzer.getAuthorizedRoles(aRole);
		com.ibm.itim.roleengine.SearchResults<Role> descendantRoles = roleAnalyzer.getDescendantRoles(new RoleImpl(memberRole.getAsString()));
		Iterator<Role> roleIt = authorizedRoles.iterator();
		while (roleIt.hasNext()) {
			Role role = roleIt.next();
			roleDNs.add(role.getId());
		}
		roleIt = descendantRoles.iterator();
		while (roleIt.hasNext()) {
			Role role = roleIt.next();
			roleDNs.add(role.getId());
		}
		return roleDNs;
	}
}
