/*
 * Implements the script bean that identity policy scripts call to test whether a user ID is taken,
 * to get a counter for building a unique user ID from a prefix, and to turn manager, secretary,
 * supervisor or role DNs into names. The subject and service are read from the script context DAO
 * as "subject" and "service" on each call. Counters are cached per lowercased prefix and service
 * global ID in a shared memory resource; a cached counter is checked against the directory and,
 * when it is -1 or already used, rebuilt from a subtree search of existing IDs that start with the
 * prefix.
 */
package com.ibm.itim.policy.script.impl;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.util.LdapFilterHelper;
import com.ibm.itim.fesiextensions.resource.MemoryResource;
import com.ibm.itim.fesiextensions.resource.Resource;
import com.ibm.itim.fesiextensions.resource.ResourceException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.dynanalysis.StaticUtils;
import com.ibm.itim.policy.script.IdentityPolicyBean;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Iterator;
import java.util.TreeMap;

import javax.naming.NamingException;

/**
 * Script bean giving identity policies access to user ID checks, counters
 * and attribute resolution.
 * 
 *
 */
public class IdentityPolicyBeanImpl implements IdentityPolicyBean {
	private static final String CLASS_NAME = IdentityPolicyBeanImpl.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(IdentityPolicyBeanImpl.class);
	/**
	 * Static, so every instance reads and writes the same counter cache.
	 */
	private static final Resource RESOURCE = MemoryResource.getInstance();
	
	/**
	 * Attribute holding the user ID, used both in the search filters and to read each found ID.
	 */
	private static final String ACCOUNT_ID = "eruid";
	private static final String SERVICE_ID = "erservice";
	
	/**
	 * Returned by getNextCount when a directory search or the memory resource fails; -2 keeps it
	 * apart from -1, which means the bare prefix is free.
	 */
	private static final int ERR = -2; 
	private static final boolean CHECK_BROKEN_LINKS = true;
	
	private static final String ATTR_ERGLOBALID = "erglobalid";
	
	/**
	 * Read on each call rather than at construction, so the subject and service reflect the
	 * context at call time.
	 */
	private ScriptContextDAO dao = null;
	
	public IdentityPolicyBeanImpl(ScriptContextDAO cDAO)
	{
		this.dao = cDAO;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.policy.script.IdentityPolicyBean#userIDExists(java.lang.String, boolean, boolean)
	 */
	public Boolean userIDExists(String uid, boolean checkAllServices, boolean checkRecycleBin)
	       throws ScriptEvaluationException 
	{
		Person p = (Person)dao.lookupItem("subject");
		ServiceEntity se = (ServiceEntity)dao.lookupItem("service");
		boolean b = false;
		
		// A null, empty or blank ID is reported as existing without any lookup. Other IDs go to
		// the private check, and any exception from it is wrapped in ScriptEvaluationException.
		if (uid == null || uid.trim().equals(""))
        {
            b = true;
        } else {
            try {
                b = userIDExists(se, p, uid, checkAllServices, checkRecycleBin);
            } 
            catch (Exception e) {
                throw new ScriptEvaluationException("Error communicating with model.", e);
            }
        }
		return b;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.policy.script.IdentityPolicyBean#getNextCount(java.lang.String)
	 */
	public Integer getNextCount(String prefix) 
	       throws ScriptEvaluationException 
	{
		ServiceEntity se = (ServiceEntity)dao.lookupItem("service");
		// Auto-boxed, so scripts see -1 (bare prefix free), -2 (failure) or the counter to append;
		// no exception wrapping is done here.
		int ret = getNextCount(prefix, se);
		
		return ret;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.policy.script.IdentityPolicyBean#resolveAttribute(java.lang.String, java.lang.String)
	 */
	public String resolveAttribute(String key, String value)
	       throws ScriptEvaluationException
	{
		String ret = value;
		
		// Only "secretary" is matched ignoring case; "manager" and "erSupervisor" must match
		// exactly. The value is taken as a person DN, so a manager DN resolves to that person's
		// name.
		if (key.equals("manager") || key.equalsIgnoreCase("secretary") || key.equals("erSupervisor"))
		{
			// Person references resolve to the person's name.
			try {
				PersonEntity pe = new PersonSearch().lookup(new DistinguishedName(value));
				ret = pe.getDirectoryObject().getName();
			}
			catch (ModelCommunicationException e) {
				// Lookup failures are only traced at DEBUG_MIN, and the caller gets the unresolved
				// value back.
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "resolveAttribute", e);
			}
			catch (ObjectNotFoundException e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "resolveAttribute", e,
				                      "attribute: " + key + " is not found");
			}
		}
		else if (key.equals("erroles"))
		{
			// Role references resolve to the role's name.
			try {
				// Same pattern for roles: the role DN becomes the role's name, or stays unchanged
				// if the lookup fails.
				RoleEntity re = new RoleSearch().lookup(new DistinguishedName(value));
				ret = re.getDirectoryObject().getName();
			}
			catch (ModelCommunicationException e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "resolveAttribute", e);
			}
			catch (ObjectNotFoundException e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "resolveAttribute", e,
				                      "attribute: " + key + " is not found");
			}
		}
		// Keys other than the five above are returned unchanged.
		return ret;
	}
	
    /**
     * Computes the next counter to append to the prefix, -1 when the prefix
     * itself is free, or ERR on failure.
     * @param prefix
     * @return
     */
    private int getNextCount(String prefix, ServiceEntity se) throws ScriptEvaluationException {    
    	
        // Variable
        int ret = 0;
        // -1 means no usable counter and sends control to the full recalculation below.
        int cnt = -1;
        // eruids collects the counters to cache (gaps between used numbers plus one past the
        // highest); usedEruids holds the numbers already taken in ascending order, with -1
        // standing for the bare prefix.
        TreeMap eruids = new TreeMap();
        TreeMap usedEruids = new TreeMap();
        // One timestamp is stored as the value for every counter written in this call.
        Long currentTime = System.currentTimeMillis();
        
        String serviceGlobalID = (String)se.getDirectoryObject().getAttribute(ATTR_ERGLOBALID).getString();
        boolean isITIMService = false;
        try {
            // Any failure reading the profile leaves isITIMService false, so the account search is
            // used.
            isITIMService = se.getProfile().getName().equals(Service.SERVICE_ENROLE_PROFILE_NAME);
        }
        catch (Exception e) {
            //do nothing.
        }
        
        NamingAuthority na = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
        DistinguishedName tenantDN = na.getTenantDN(se.getDistinguishedName());
        DistinguishedName orgDN = na.getOrganizationDN(se.getDistinguishedName());
        // Account searches run under the tenant DN joined with the service's organization DN;
        // system user searches use only the tenant DN.
        CompoundDN searchContext = new CompoundDN();
        searchContext.append(tenantDN);
        searchContext.append(orgDN);      
        SearchParameters sp = new SearchParameters();
        sp.setScope(SearchParameters.SUBTREE_SCOPE);
        AccountSearch account = new AccountSearch();
        SystemUserSearch systemUser = new SystemUserSearch();
        
        // Lowercasing both keys makes the cache lookups ignore the case of the prefix and service
        // ID.
        prefix = prefix.toLowerCase();
        serviceGlobalID = serviceGlobalID.toLowerCase();
        
        try { 
            // Get the links from the memory resource
            cnt = RESOURCE.getKey(prefix, serviceGlobalID);
            
            // A wildcard prefix with no cached counter starts at 1 and is then verified like a
            // cached value.
            if (prefix.equals("*") && cnt == -1)
                cnt = 1;
            
            String escapedPrefix = LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(prefix);
            
            // is it in use already?
            if (cnt != -1){
                // Checks whether prefix plus cached counter, e.g. abc5, is already an ID, limited
                // to this service when it has a global ID; a hit drops the cache entry and forces
                // the recalculation.
                String accfilter = "("+ACCOUNT_ID+"=" + escapedPrefix + "" + cnt + ")";
                if(!serviceGlobalID.equals(""))
                    accfilter = "(&" + accfilter + "(" + SERVICE_ID + "=*" + serviceGlobalID + "* ))";
                // Failures of this search are swallowed, so the cached counter is returned
                // unverified.
                try {
                    SearchResults sr = isITIMService? systemUser.searchByFilter(tenantDN, accfilter, sp) : account.searchByFilter(searchContext, null, accfilter, sp);
                    if (sr != null){
                        try {
                        SearchResultsIterator it = sr.iterator();
                        if (it.hasNext()){
                            cnt = -1;
                            RESOURCE.removeKey(prefix, serviceGlobalID);
                        }
                        } finally {
                        // Closing in finally releases the results even when iteration throws.
                        sr.close();
                        }
                    }
                } 
                catch (ModelCommunicationException e) {} 
                catch (ObjectNotFoundException e) {} 
                catch (PartialResultsException e) {}            
            }
            
            // Re-calculate the links
            if (cnt == -1) {
                // Find out who is using links.
                String accfilter = "("+ACCOUNT_ID+"=" + escapedPrefix + "*)";
                if(!serviceGlobalID.equals(""))
                    accfilter = "(&" + accfilter + "(" + SERVICE_ID + "=*" + serviceGlobalID + "* ))";
                // Finds every ID starting with the prefix so the set of used numbers can be
                // rebuilt.
                SearchResults sr = isITIMService? systemUser.searchByFilter(tenantDN, accfilter, sp) : account.searchByFilter(searchContext, null, accfilter, sp);
                try {
                SearchResultsIterator it = sr.iterator();
                // Used links
                boolean baseExists = false;
                boolean basePlusCountExists = false;
                while (it.hasNext()) {
                    basePlusCountExists = true;                    
                    AccountEntity hlpAcc = (AccountEntity)it.next(); 
                    DirectoryObject dirObj = (DirectoryObject)hlpAcc.getDirectoryObject();
                    String eruid = (String)dirObj.getAttribute(ACCOUNT_ID).getString();
                    // Convert the eruid to a number
                    if (eruid.length() > prefix.length()) {
                        // The text after the prefix must parse as an int: abc12 gives 12, while
                        // abcx or abc1a are skipped.
                        String srem = eruid.substring(prefix.length(), eruid.length());
                        try {
                            int num = Integer.parseInt(srem);
                            usedEruids.put(new Integer(num), currentTime);                                
                        }
                        catch (Exception ex){
                            // do nothing
                        }
                    }
                    else {
                        // Used base eruid exactly without counter.
                        baseExists = true;
                        // An ID no longer than the prefix is the bare prefix itself, recorded as
                        // -1 so it sorts first.
                        usedEruids.put(new Integer(-1), currentTime);
                    }
                }
                // No matches at all: 1 is cached as the next counter and -1 is returned, because
                // the bare prefix is free.
                if(!basePlusCountExists){
                    //Add link
                    eruids.put(new Integer(1), currentTime);
                    
                    RESOURCE.addKey(prefix, serviceGlobalID, eruids);
                    
                }
                else {
                    // Find holes
                    int tempCount;
                    Iterator its = usedEruids.keySet().iterator();
                    // Walks the used numbers in ascending order, caching each gap. With abc, abc1,
                    // abc3, abc4 used, the set is {-1,1,3,4}; after -1 the range starts at 0,
                    // which the i != 0 test skips; between 1 and 3 it caches 2; cnt ends at 4, so
                    // 5 is cached too, giving {2,5}.
                    cnt = 0 ;
                    while (its.hasNext()) {
                        tempCount = ((Integer)its.next()).intValue();
                        // Add the broken links
                        for (int i = cnt + 1; i < tempCount; i++ )
                        {
                            if (i != 0 ) {
                                if (traceLogger.isLoggable(com.ibm.log.Level.DEBUG_MAX)) {
                                    traceLogger.text(com.ibm.log.Level.DEBUG_MAX, CLASS_NAME, 
                                                     "getNextCount",  "Adding the link - " + i);
                                }
                                eruids.put(new Integer(i), currentTime);
                            }                        
                        }
                        cnt = tempCount;
                    }
                    // Only the bare prefix was used, so cnt is raised to 0 and 1 becomes the
                    // cached next counter.
                    if (cnt == -1)
                        cnt++;
                    
                    eruids.put(new Integer(cnt + 1), currentTime);
                    // Save to resource
                    RESOURCE.addKey(prefix, serviceGlobalID, eruids);
                    
                    // With the bare prefix taken, or a wildcard prefix, the counter comes back
                    // from the resource; otherwise -1 tells the script the prefix alone is free,
                    // e.g. with only abc2 used it caches {1,3} yet returns -1.
                    if (baseExists || prefix.equals("*")) {
                        // Base exists return more to get a new eruid
                        cnt = RESOURCE.getKey(prefix, serviceGlobalID);                        
                    }
                    else { 
                        // Not exists this prefix
                        cnt = -1;
                    }
                }           
                } finally {
                // Close search results.
                if (sr != null)
                    sr.close();
                }
            }
        }
        catch(ModelCommunicationException ex){            
        	// Each directory or resource failure yields ERR instead of a counter.
        	cnt = ERR;
        }
        catch(PartialResultsException ex){            
        	cnt = ERR;
        }
        catch(ObjectNotFoundException ex){            
        	cnt = ERR;
        } 
        catch(ResourceException ex){         
        	cnt = ERR;
        }    
        // Return the next eruid
        ret = cnt;
        return ret;
    }    
    

    
    /**
     * Check if userid exists in the system
     */
    private boolean userIDExists(ServiceEntity se, Person p, String uid, boolean checkAllServices, boolean checkRecycleBin)
                  throws ModelCommunicationException,
                         NamingException,
                         LDAPServerException {
        // Variable
        boolean tf = false;        
        // Delegates to StaticUtils with the script's subject and service and both flags unchanged,
        // then traces the result at DEBUG_MAX.
        tf = StaticUtils.doesAccountExistLight(p, se, uid, checkAllServices, checkRecycleBin);
        traceLogger.text( Level.DEBUG_MAX, CLASS_NAME, "userIDExists", "service: " + se + ", person: " + p + ", userid: " + uid + ", accounts exist: " + new Boolean(tf).toString());
        // Return whether an account exists
        return tf;
    }
}
