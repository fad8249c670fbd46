/*
 * Collects access control items (ACIs) as AccessRight objects for authorization decisions and
 * reports. getPertinentAccessRights gets a strategy, which is always the LDAP strategy built on
 * the shared RelationshipResolver. It looks the result up in the ACICache singleton and computes
 * and stores it on a miss. The other public methods read the raw ACI strings stored on an
 * organizational container's directory object and parse each one with AccessRightFactory. They
 * keep the ACIs whose target class matches and whose principals or role DNs match the requested
 * kind, either as flat Vectors or grouped into maps keyed by principal name or role DN.
 */
package com.ibm.itim.authorization;

import com.ibm.itim.apps.ejb.adhocreport.AttributesPermissions;
import com.ibm.itim.dataservices.model.AccessRight;
import com.ibm.itim.dataservices.model.AccessRightFactory;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.system.SystemRoleEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * This helper class picks the access right finder strategy and
 * abstracts access to the ARF, caching its results where possible
 *
 */
class AccessRightsFinder
		implements AccessAuthorityConstants
{
    /**
     * Class name passed to every trace call so the log entries of each method are attributed to
     * this class.
     */
    private static final String CLASS_NAME = AccessRightsFinder.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccessRightsFinder.class);
    
	/**
	 * Resolver given to each new LDAP strategy; it is set once by a constructor and never
	 * reassigned here.
	 */
	private RelationshipResolver relationshipResolver;
	
	/**
	 * Lets the caller supply the resolver, for example one shared with other authorization
	 * components.
	 */
	public AccessRightsFinder(RelationshipResolver relationshipResolver) {
		this.relationshipResolver = relationshipResolver;
	}
	
	/**
	 * Default wiring uses a CachedRelationshipResolver owned by this finder alone.
	 */
	public AccessRightsFinder() {
		relationshipResolver = new CachedRelationshipResolver();
	}

	
	
    /**
     * Result comes from the strategy, with ACICache in front of it when shouldUseCache allows. On
     * a cache hit the strategy is never queried, so cached entries must be invalidated elsewhere
     * when ACIs change. Exceptions come only from the strategy call; a failing lookup stores
     * nothing in the cache.
     */
    public Collection<AccessRight> getPertinentAccessRights( 
            SystemUserEntity sysUser, 
            DirectoryObjectEntity parent,
            DirectoryObjectEntity target,
			String targetClass,
            Collection<String> aciFilterAttributes)
		throws ModelCommunicationException, ObjectNotFoundException 
	{	
		// The strategy is built before the cache is checked, so a new strategy object is created
		// even on a hit; construction must stay cheap and free of side effects.
		IAccessRightsFinderStrategy accessFinderStrategy = chooseStrategy( sysUser, parent, target, targetClass, aciFilterAttributes );

		// try to look for the results in the cache in different circumstances
		Collection<AccessRight> accessRights = null;
		
		// Non-account targets without a DN skip the cache entirely and are recomputed on every
		// call.
		if( shouldUseCache( target ) )  {		
			
			// The key combines all five inputs, so any difference in user, parent, target, class
			// or filter attributes gives a separate cache entry.
			ACICacheKey key = ACICacheKeyFactory.createAccessRightsFinderCacheKey( sysUser, parent, target, targetClass, aciFilterAttributes );
			
			// A null here means a cache miss. An empty list means the computation already found no
			// ACIs, and that list is returned as is without asking the strategy again.
			accessRights = (Collection<AccessRight>) ACICache.getInstance().get(key);
			
			if( accessRights == null ) {
				// The strategy is asked only on a miss; its result, which may be null, becomes
				// this call's return value.
				accessRights = accessFinderStrategy.getPertinentAccessRights( sysUser, parent, target, targetClass, aciFilterAttributes );
				
				// Put only an empty list of acis (not NULLs) in the cache
				if( accessRights == null && shouldUseCache( target )) {
					// A null result is cached as an empty list so later calls hit the cache
					// instead of recomputing. This call still returns null; only later hits return
					// the empty list.
					ACICache.getInstance().put(key, new ArrayList<AccessRight>(0));
				} else {
					// The same collection instance is both returned and cached, so a caller that
					// modifies the returned collection also changes what later cache hits see.
					ACICache.getInstance().put(key, accessRights );
				}			
			}		
		} else {		
			// Uncached path, taken only for a non-account target whose distinguished name is still
			// null.
			accessRights = accessFinderStrategy.getPertinentAccessRights( sysUser, parent, target, targetClass, aciFilterAttributes );
		}
		
		return accessRights;	
	}
	/**
	 * Example: an AccountEntity with a null DN returns true and uses the cache, while a
	 * non-account entity with a null DN returns false.
	 */
	private boolean shouldUseCache( DirectoryObjectEntity target ) {
		// a missing target or an account always uses the cache; other targets only once they have a dn
		if( target != null && !(target instanceof AccountEntity) ) {
			return target.getDistinguishedName() != null;
		}
		return true;
	}
	
	/**
	 * This function determines the needed ARF strategy
     * @param targetClass - class provided externally
     */
    private IAccessRightsFinderStrategy chooseStrategy( 
            SystemUserEntity sysUser, 
            DirectoryObjectEntity parent,
            DirectoryObjectEntity target,
			String targetClass,
            Collection<String> aciFilterAttributes) 
    {   
		// the LDAP strategy is always used
		return new AccessRightsFinderLDAPStrategy(relationshipResolver);
    }
    

    //Get the role
    public Collection<AccessRight> getAccessRights(String targetClass, OrganizationalContainerEntity parent, SystemRoleEntity role)
    {
        // Returns the ACIs on the parent container whose target class matches targetClass and
        // whose role list contains the DN of the given role.
        final String thisMethod = "getAccessRights";
        traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod, "getRole for " + targetClass);


        // The role DN is compared in its toString form. Each ACI role string is also turned into a
        // DistinguishedName below, so both sides are compared in the same textual representation.
        String compareDN = role.getDistinguishedName().toString();

        // A new Vector is returned on every call, including an empty one when nothing matches, so
        // callers never get null.
        Collection<AccessRight> accessRights = new Vector();
        DirectoryObject parentValueObj = parent.getDirectoryObject();
        
        // An empty ACL skips the loop and yields the empty Vector.
        if (parentValueObj.getAccessRights().size() > 0)
        {


            Collection<String> aclXML = parentValueObj.getAccessRights();
            Iterator<String> it = aclXML.iterator();
            
            while (it.hasNext())
            {
                String aci = it.next();
                // Every stored ACI string is parsed again on each call; no parsed results are
                // kept.
                AccessRight ar = AccessRightFactory.create(aci);
                
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, ar.getTarget()+ " for " + ar.getName());
                // The class comparison ignores case, so an ACI targeting "person" matches a
                // request for "Person".
                if(ar.getTarget().equalsIgnoreCase(targetClass))
                {
                    Collection<String> roleDns = ar.getRoles();
                    if (roleDns != null)
                    {
                        Iterator<String> iRoles = roleDns.iterator();
                        while (iRoles.hasNext())
                        {
                            // Each role entry is converted to a DistinguishedName to normalize it
                            // before the exact, case-sensitive String comparison.
                            DistinguishedName roleDN = new DistinguishedName(iRoles.next());
                            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, "compare "+compareDN.toString());
                            // The ACI is added once for each matching role entry, so an ACI that
                            // lists the same role DN twice appears twice in the result.
                            if(compareDN.equals(roleDN.toString())){
                                accessRights.add(ar);        
                            }
                        }                 
                    }
                }
            }
        }
        // Matching ACIs keep the order of the parent's ACL.
        return accessRights;
    }


    //Get the role list
    public Collection<AccessRight> getAccessRights(HashMap <String, AttributesPermissions> targetClassMap, OrganizationalContainerEntity parent, SystemRoleEntity role)
    {
        // Combines the single-class role lookup for every key of targetClassMap; the
        // AttributesPermissions values are not read. The parent ACL is parsed once per key. If two
        // keys differ only in case, an ACI matching both is added twice.
        Collection<AccessRight> accessRights = new Vector();

        // Result order follows the HashMap's key order, which is unspecified.
        Iterator itr = targetClassMap.keySet().iterator();
        
        int i = 0;
		while (itr.hasNext())
		{
			String targetClass = (String)itr.next();
            accessRights.addAll(getAccessRights(targetClass, parent, role));
			
            i++;	
		}
        
        return accessRights;

    }

    /*
     * Get the access rights with the "supervisor" principal
     */
    public Collection<AccessRight> getSupAccessRights(HashMap <String, AttributesPermissions> targetClassMap, OrganizationalContainerEntity parent)
    {
        // Combines the single-class supervisor lookup for every key of targetClassMap, ignoring
        // the map values and reparsing the parent ACL once per key.
        Collection<AccessRight> accessRights = new Vector();

        Iterator itr = targetClassMap.keySet().iterator();
        
        int i = 0;
		while (itr.hasNext())
		{
			// Each key is cast to String; a non-String key would throw ClassCastException here.
			String targetClass = (String)itr.next();
            accessRights.addAll(getSupAccessRights( targetClass, parent));
			
            i++;	
		}
        
        return accessRights;
    }

    /**
     * Returns the ACIs on the parent whose target class matches case-insensitively and whose
     * principal list contains "supervisor".
     */
    public Collection<AccessRight> getSupAccessRights(String targetClass, OrganizationalContainerEntity parent)
    {
        final String thisMethod = "getSupAccessRights";
        traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod, "getSup for " + targetClass);


        Collection<AccessRight> accessRights = new Vector();
        DirectoryObject parentValueObj = parent.getDirectoryObject();
        
        // An empty ACL returns an empty Vector without parsing anything.
        if (parentValueObj.getAccessRights().size() > 0)
        {


            Collection aclXML = parentValueObj.getAccessRights();
            Iterator it = aclXML.iterator();
            
            while (it.hasNext())
            {
                String aci = (String)it.next();
                AccessRight ar = AccessRightFactory.create(aci);
                
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, ar.getTarget()+ " for " + ar.getName());
                if(ar.getTarget().equalsIgnoreCase(targetClass))
                {
                    // The principals collection may be null, for example for ACIs that grant by
                    // role only; the check below guards against it.
                    Collection principals = ar.getPrincipals();
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, principals+ " for " + ar.getName());
                    
                    // The principal name match uses contains, so it is exact and case-sensitive;
                    // "Supervisor" would not match.
                    if (principals != null && principals.contains("supervisor"))
						accessRights.add(ar);
                }
            }
        }
        return accessRights;
    }

    /*
     * Get the access rights with the "sponsor" principal
     */
    public Collection<AccessRight> getSponsorAccessRights(HashMap <String, AttributesPermissions> targetClassMap, OrganizationalContainerEntity parent)
    {
        // Combines the single-class sponsor lookup for every key of targetClassMap in HashMap key
        // order; the map values are not used.
        Collection<AccessRight> accessRights = new Vector();

        Iterator itr = targetClassMap.keySet().iterator();
        
        int i = 0;
		while (itr.hasNext())
		{
			String targetClass = (String)itr.next();
            accessRights.addAll(getSponsorAccessRights( targetClass, parent));
			
            i++;	
		}
        
        return accessRights;

    }
    /**
     * Returns the ACIs on the parent for the given class, compared case-insensitively, whose
     * principals include exactly "sponsor".
     */
    public Collection<AccessRight> getSponsorAccessRights(String targetClass, OrganizationalContainerEntity parent)
    {
        final String thisMethod = "getSponsorAccessRights";
        traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod, "getSponsor for " + targetClass);


        Collection<AccessRight> accessRights = new Vector();
        DirectoryObject parentValueObj = parent.getDirectoryObject();
        
        if (parentValueObj.getAccessRights().size() > 0)
        {


            Collection aclXML = parentValueObj.getAccessRights();
            Iterator it = aclXML.iterator();
            
            while (it.hasNext())
            {
                String aci = (String)it.next();
                AccessRight ar = AccessRightFactory.create(aci);
                
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, ar.getTarget()+ " for " + ar.getName());
                if(ar.getTarget().equalsIgnoreCase(targetClass))
                {
                    Collection principals = ar.getPrincipals();
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, principals+ " for " + ar.getName());
                    
                    // A null principal list means the ACI is skipped; each qualifying ACI is added
                    // once.
                    if (principals != null && principals.contains("sponsor"))
						accessRights.add(ar);
                }
            }
        }
        return accessRights;
    }

    /**
     * Combines the single-class self lookup for each target-class key; the AttributesPermissions
     * values are not consulted.
     */
    public Collection<AccessRight> getSelfAccessRights(HashMap <String, AttributesPermissions> targetClassMap, OrganizationalContainerEntity parent)
    {
        Collection<AccessRight> accessRights = new Vector();

        Iterator itr = targetClassMap.keySet().iterator();
        
        int i = 0;
		while (itr.hasNext())
		{
			String targetClass = (String)itr.next();
            accessRights.addAll(getSelfAccessRights( targetClass, parent));
			i++;	
		}
        
        return accessRights;
    }
    /*
     * Get the access rights with the "self" principal
     */
    public Collection<AccessRight> getSelfAccessRights(String targetClass, OrganizationalContainerEntity parent)
    {
        // Returns the ACIs on the parent for the given class whose principals contain "self",
        // using the same parse-and-filter loop as the other principal lookups.
        final String thisMethod = "getSelfAccessRights";
        traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod, "getSelf for " + targetClass);


        Collection<AccessRight> accessRights = new Vector();
        DirectoryObject parentValueObj = parent.getDirectoryObject();
        
        if (parentValueObj.getAccessRights().size() > 0)
        {


            Collection aclXML = parentValueObj.getAccessRights();
            Iterator it = aclXML.iterator();
            
            while (it.hasNext())
            {
                String aci = (String)it.next();
                AccessRight ar = AccessRightFactory.create(aci);
                
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, ar.getTarget()+ " for " + ar.getName());
                if(ar.getTarget().equalsIgnoreCase(targetClass))
                {
                    Collection principals = ar.getPrincipals();
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, principals+ " for " + ar.getName());
                    // The ACI is added once even if its principals also name other kinds, so one
                    // ACI can appear in both the self and supervisor results.
                    if (principals != null && principals.contains("self")){
						accessRights.add(ar);
                    }
                }
            }
        }
        return accessRights;
    }

    /*
     * Get the access rights with the "service.owner" or "owner" principal
     */
    public Collection<AccessRight> getServiceOwnerAccessRights(HashMap <String, AttributesPermissions> targetClassMap, OrganizationalContainerEntity parent)
    {
        // Combines the single-class owner lookup for each key of targetClassMap.
        Collection<AccessRight> accessRights = new Vector();

        Iterator itr = targetClassMap.keySet().iterator();
        
        int i = 0;
		while (itr.hasNext())
		{
			String targetClass = (String)itr.next();
            accessRights.addAll(getServiceOwnerAccessRights( targetClass, parent));
			
            i++;	
		}
        
        return accessRights;

    }
    /**
     * Returns the ACIs on the parent for the given class whose principals name either
     * "service.owner" or "owner".
     */
    public Collection<AccessRight> getServiceOwnerAccessRights(String targetClass, OrganizationalContainerEntity parent)
    {
        final String thisMethod = "getServiceOwnerAccessRights";
        traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod, "get service owner for " + targetClass);


        Collection<AccessRight> accessRights = new Vector();
        DirectoryObject parentValueObj = parent.getDirectoryObject();
        
        if (parentValueObj.getAccessRights().size() > 0)
        {


            Collection aclXML = parentValueObj.getAccessRights();
            Iterator it = aclXML.iterator();
            
            while (it.hasNext())
            {
                String aci = (String)it.next();
                AccessRight ar = AccessRightFactory.create(aci);
                
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, ar.getTarget()+ " for " + ar.getName());
                if(ar.getTarget().equalsIgnoreCase(targetClass))
                {
                    Collection principals = ar.getPrincipals();
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, principals+ " for " + ar.getName());
                    
                    // Either name qualifies, and an ACI listing both is still added only once
                    // because of the single add.
                    if (principals != null && (principals.contains("service.owner") || principals.contains("owner")))
						accessRights.add(ar);
                }
            }
        }
        return accessRights;
    }
    /*
     * Get the access rights that apply to all principals
     */
    public Collection<AccessRight> getEveryoneAccessRights(HashMap <String, AttributesPermissions> targetClassMap, OrganizationalContainerEntity parent)
    {
        // Combines the single-class everyone lookup for each key of targetClassMap, ignoring the
        // map values.
        Collection<AccessRight> accessRights = new Vector();

        Iterator itr = targetClassMap.keySet().iterator();
        
        int i = 0;
		while (itr.hasNext())
		{
			String targetClass = (String)itr.next();
            accessRights.addAll(getEveryoneAccessRights( targetClass, parent));
			
            i++;	
		}
        
        return accessRights;

    }
    /**
     * Returns the ACIs on the parent for the given class that apply to all principals.
     */
    public Collection<AccessRight> getEveryoneAccessRights(String targetClass, OrganizationalContainerEntity parent)
    {
        final String thisMethod = "getEveryoneAccessRights";
        traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod, "get everyone for " + targetClass);


        Collection<AccessRight> accessRights = new Vector();
        DirectoryObject parentValueObj = parent.getDirectoryObject();
        
        if (parentValueObj.getAccessRights().size() > 0)
        {

            Collection aclXML = parentValueObj.getAccessRights();
            Iterator it = aclXML.iterator();
            
            while (it.hasNext())
            {
                String aci = (String)it.next();
                AccessRight ar = AccessRightFactory.create(aci);
                
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, ar.getTarget()+ " for " + ar.getName());
                if(ar.getTarget().equalsIgnoreCase(targetClass))
                {
                    // The match uses the ACI's all-principals flag, not its principal list, so the
                    // flag decides even when the principal list is null.
                    if (ar.isForAllPrincipals())
                    {
                        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, "Everyone principal" + " for " + ar.getName());
						accessRights.add(ar);
                    }
                }
            }
        }
        return accessRights;
    }
    
    /*
     * Get the access rights with the "administrator" principal
     */
    public Collection<AccessRight> getADAccessRights(HashMap <String, AttributesPermissions> targetClassMap, OrganizationalContainerEntity parent)
    {
        // Combines the single-class administrator lookup for every key of targetClassMap; this
        // overload's iterator is typed, so no cast is needed.
        Collection<AccessRight> accessRights = new Vector();

        Iterator<String> itr = targetClassMap.keySet().iterator();
        
        int i = 0;
		while (itr.hasNext())
		{
			String targetClass = itr.next();
            accessRights.addAll(getADAccessRights(targetClass, parent));
			
            i++;	
		}
        
        return accessRights;

    }
    /**
     * Returns the ACIs on the parent for the given class whose principals contain exactly
     * "administrator".
     */
    public Collection<AccessRight> getADAccessRights(String targetClass, OrganizationalContainerEntity parent)
    {
        final String thisMethod = "getADAccessRights";
        traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod, "getDA for " + targetClass);


        Collection<AccessRight> accessRights = new Vector();
        DirectoryObject parentValueObj = parent.getDirectoryObject();
        
        if (parentValueObj.getAccessRights().size() > 0)
        {


            Collection aclXML = parentValueObj.getAccessRights();
            Iterator it = aclXML.iterator();
            
            while (it.hasNext())
            {
                String aci = (String)it.next();
                AccessRight ar = AccessRightFactory.create(aci);
                
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, ar.getTarget()+ " for " + ar.getName());
                if(ar.getTarget().equalsIgnoreCase(targetClass))
                {
                    Collection principals = ar.getPrincipals();
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, principals+ " for " + ar.getName());
                    
                    // The null guard skips ACIs that have no principal list.
                    if (principals != null && principals.contains("administrator"))
						accessRights.add(ar);
                }
            }
        }
        return accessRights;
    }

	/**
	 * Access filter for just the class to get all operations 
	 */
	public Collection<AccessRight> getAccessRights(String targetClass, OrganizationalContainerEntity parent)
	  {

	      // Returns every ACI on the parent whose target matches the class, ignoring case,
	      // whatever its principals or roles.
	      Collection<AccessRight> accessRights = new Vector();
	      DirectoryObject parentValueObj = parent.getDirectoryObject();
	      
	      if (parentValueObj.getAccessRights().size() > 0)
	      {


	          Collection<String> aclXML = parentValueObj.getAccessRights();
	          Iterator<String> it = aclXML.iterator();
	          
	          while (it.hasNext())
	          {
	              String aci = it.next();
	              AccessRight ar = AccessRightFactory.create(aci);
	              
	              // No principal or role filter applies, so this is a superset of each
	              // principal-specific lookup for the same class.
	              if(ar.getTarget().equalsIgnoreCase(targetClass))
	              {
	                  accessRights.add(ar);
	              }
	          }
	      }
	      return accessRights;
	  }
    
	/**
	 * Access filter for the given target classes to get a hashMap containing access rights arrays for all role based principals
	 * 
	 */
	public HashMap<String, Collection<AccessRight>> getAccessRights(HashMap<String, String> targets, OrganizationalContainerEntity parent)
	{   
	
	    // Groups the parent's ACIs by who they apply to in one pass. The keys are fixed principal
	    // names ("self", "supervisor", "sponsor", "administrator", "service.owner", "accessowner",
	    // "service.accessowner", "everyone") or raw role DN strings, and each value lists the
	    // matching ACIs in ACL order. Kinds with no match have no key at all.
	    HashMap<String, Collection<AccessRight>> accessRights = new HashMap<String, Collection<AccessRight>>();
	    
	    // One reusable slot for the list being extended; it is reassigned before each add, so no
	    // list carries over between keys.
	    ArrayList<AccessRight> arr = null;
	    
	    DirectoryObject parentValueObj = parent.getDirectoryObject();
	    Collection<String> aclXML = parentValueObj.getAccessRights();
	    
	    if (aclXML.size() > 0) {
	        
	        Iterator<String> it = aclXML.iterator();
	        
	        while (it.hasNext()) {
	            String aci = it.next();
	            AccessRight ar = AccessRightFactory.create(aci);
	            
	            // Unlike the single-class methods, this check is exact and case-sensitive, and
	            // only the keys of targets are used, not their values.
	            if (targets.containsKey(ar.getTarget())) {
	                
	                Collection<String> principals = ar.getPrincipals();
	                
	                if (principals != null) {
	                    
	                    // The checks are independent, not else-if, so one ACI can be filed under
	                    // several keys. Example: principals {"self","supervisor"} plus one role DN
	                    // puts that ACI in three lists.
	                    if (principals.contains("self")) {
	                        if (accessRights.containsKey("self")) {
	                            // The cast is valid because every value in this map is an
	                            // ArrayList created in this method.
	                            arr = (ArrayList<AccessRight>)accessRights.get("self");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("self", arr);
	                    }
	                    if (principals.contains("supervisor")) {
	                        if (accessRights.containsKey("supervisor")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("supervisor");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("supervisor", arr);
	                    }
	                    if (principals.contains("sponsor")) {
	                        if (accessRights.containsKey("sponsor")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("sponsor");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("sponsor", arr);
	                    }
	                    if (principals.contains("administrator")) {
	                        if (accessRights.containsKey("administrator")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("administrator");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("administrator", arr);
	                    }
	                    // "owner" ACIs are filed under the "service.owner" key, so callers never
	                    // see an "owner" key.
	                    if (principals.contains("service.owner") || principals.contains("owner")) {
	                        if (accessRights.containsKey("service.owner")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("service.owner");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("service.owner", arr);
	                    }
	                    if (principals.contains("accessowner")) {
	                        if (accessRights.containsKey("accessowner")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("accessowner");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("accessowner", arr);
	                    }
	                    if (principals.contains("service.accessowner")) {
	                        if (accessRights.containsKey("service.accessowner")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("service.accessowner");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("service.accessowner", arr);
	                    }
	                    // The everyone flag is checked only inside the non-null principals branch,
	                    // so an ACI with a null principal list never lands under "everyone" here.
	                    boolean isForAllPrincipals = ar.isForAllPrincipals();
	                    if (isForAllPrincipals) {
	                        if (accessRights.containsKey("everyone")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("everyone");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("everyone", arr);
	                        
	                    }
	                    
	                }
	                // Role DNs are checked for every matching ACI, whether or not it had
	                // principals.
	                Collection<String> roleDns = ar.getRoles();
	                if (roleDns != null) {
	                    Iterator<String> iRoles = roleDns.iterator();
	                    while (iRoles.hasNext()) {
	                        // Role DNs are used as raw strings without DistinguishedName
	                        // normalization. Two spellings of the same DN become separate keys,
	                        // and a role DN equal to a principal name would share that key's list.
	                        String roleDN = iRoles.next();
	                        if (accessRights.containsKey(roleDN)) {
	                            arr = (ArrayList<AccessRight>)accessRights.get(roleDN);
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        // An ACI listing the same role DN twice is added twice to that role's
	                        // list.
	                        arr.add(ar);
	                        accessRights.put(roleDN, arr);
	                        
	                    }
	                }
	            }
	        }
	    }
	    
	    // The map is never null; with an empty ACL or no matching targets it is empty.
	    return accessRights;
	}
	
	
	
	/**
	 * Access filter for the given target classes to get a hashMap containing access rights arrays for all role based principals
	 * @param targets
	 * @param parent
	 * @return
	 */
	public HashMap<String, Collection<AccessRight>>  getAccessRights(Collection<String> targets, OrganizationalContainerEntity parent)
	{   
	   	
	    // Same grouping as the map-based overload, but the target classes come from a plain
	    // Collection. Membership uses that collection's contains, which is exact and
	    // case-sensitive for Strings and a linear scan for a List.
	    HashMap<String, Collection<AccessRight>> accessRights = new HashMap<String, Collection<AccessRight>>();
	    
	    ArrayList<AccessRight> arr = null;
	    
	    DirectoryObject parentValueObj = parent.getDirectoryObject();
	    // The raw Collection holds ACI strings; each one is cast to String before parsing.
	    Collection aclXML = parentValueObj.getAccessRights();
	    
	    
	    if (aclXML.size() > 0) {
	        
	        Iterator it = aclXML.iterator();
	        
	        while (it.hasNext()) {
	            String aci = (String)it.next();
	            AccessRight ar = AccessRightFactory.create(aci);
	            
	            // Only ACIs whose target is in targets are grouped; all others are ignored
	            // whatever their principals.
	            if (targets.contains(ar.getTarget())) {
	                Collection principals = ar.getPrincipals();
	                if (principals != null) {
	                    // As in the other overload, these checks are independent, so an ACI naming
	                    // several principals is added under each of them.
	                    if (principals.contains("self")) {
	                        if (accessRights.containsKey("self")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("self");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("self", arr);
	                    }
	                    if (principals.contains("supervisor")) {
	                        if (accessRights.containsKey("supervisor")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("supervisor");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("supervisor", arr);
	                    }
	                    if (principals.contains("sponsor")) {
	                        if (accessRights.containsKey("sponsor")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("sponsor");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("sponsor", arr);
	                    }
	                    if (principals.contains("administrator")) {
	                        if (accessRights.containsKey("administrator")) {
	                            arr = (ArrayList<AccessRight>) accessRights.get("administrator");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("administrator", arr);
	                    }
	                    // Both owner spellings go under the single "service.owner" key.
	                    if (principals.contains("service.owner") || principals.contains("owner")) {
	                        if (accessRights.containsKey("service.owner")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("service.owner");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("service.owner", arr);
	                    }
	                    if (principals.contains("accessowner")) {
	                        if (accessRights.containsKey("accessowner")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("accessowner");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("accessowner", arr);
	                    }
	                    if (principals.contains("service.accessowner")) {
	                        if (accessRights.containsKey("service.accessowner")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("service.accessowner");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("service.accessowner", arr);
	                    }
	                    boolean isForAllPrincipals = ar.isForAllPrincipals();
	                    // Only ACIs with a non-null principal list can reach this check.
	                    if (isForAllPrincipals) {
	                        if (accessRights.containsKey("everyone")) {
	                            arr = (ArrayList<AccessRight>)accessRights.get("everyone");
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put("everyone", arr);
	                    }
	                    
	                }
	                // Role DN keys come from the raw ACI strings, so formatting differences
	                // produce distinct entries.
	                Collection roleDns = ar.getRoles();
	                if (roleDns != null) {
	                    Iterator iRoles = roleDns.iterator();
	                    while (iRoles.hasNext()) {
	                        // A non-String role entry would fail this cast with a
	                        // ClassCastException.
	                        String roleDN = (String)iRoles.next();
	                        if (accessRights.containsKey(roleDN)) {
	                            arr = (ArrayList<AccessRight>)accessRights.get(roleDN);
	                        } else {
	                            arr = new ArrayList<AccessRight>();
	                        }
	                        arr.add(ar);
	                        accessRights.put(roleDN, arr);
	                    }
	                }
	            }
	        }
	    }
	    
	    // Lists are created lazily per key, so the map holds only keys that received at least one
	    // ACI.
	    return accessRights;
	}



}
