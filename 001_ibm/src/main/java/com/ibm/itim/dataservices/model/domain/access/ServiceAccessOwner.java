/*
 * Implements a Relationship whose subject is a service and whose other side is the set of owners
 * of that service's access groups. setSubject binds the ServiceEntity. evaluate and
 * evaluateReferences then run a group search under that service and collect either owner person
 * entities or access owner DNs. doesParticipate runs a filtered search for any group owned by a
 * given entity. Each search closes its results in a finally block, and partial or not-found search
 * failures are logged at debug level and turned into empty or false results rather than thrown.
 */
package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Relationship between a service and the owners of its access groups
 */
public class ServiceAccessOwner implements Relationship {

    /**
     * Shared trace logger that records the search exceptions each method swallows.
     */
    private static PDLogger trace = JLogUtil.getTraceLogger(ServiceAccessOwner.class);
    /**
     * The bound service is null until setSubject runs. In that case the two collecting methods
     * return empty sets, but doesParticipate reads its DN directly and so needs setSubject called
     * first.
     */
    private ServiceEntity entity;
    
    public ServiceAccessOwner() {
        entity = null;
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.itim.dataservices.model.Relationship#setSubject(com.ibm.itim.dataservices.model.DirectoryObjectEntity)
     */
    public void setSubject(DirectoryObjectEntity entity) {
    
        // The instanceof test also fails for null, so a null subject is rejected here too.
        if (! (entity instanceof ServiceEntity)) {
            throw new IllegalArgumentException("Relationship subject must be an ServiceEntity");
        }        

        this.entity = (ServiceEntity) entity;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.dataservices.model.Relationship#evaluate()
     */
    public Collection evaluate() throws ModelIntegrityException, ModelCommunicationException
    {      
    	// Returns owner PersonEntity objects read from each group, whereas evaluateReferences
    	// takes DNs from each group's access definition instead.
    	return getAccessOwners();
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.itim.dataservices.model.Relationship#evaluateReferences()
     */
    public Collection evaluateReferences() throws ModelIntegrityException, ModelCommunicationException
    {
        return getAccessOwnerDNs();
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.itim.dataservices.model.Relationship#doesParticipate(com.ibm.itim.dataservices.model.DirectoryObjectEntity)
     */
    public boolean doesParticipate(DirectoryObjectEntity participant) throws ModelIntegrityException, ModelCommunicationException {
    	
		SearchResults result = null;
		
		// construct search context
		NamingAuthority namingAuthority = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
		// The search base is built as tenant, then organization, then the service DN itself, so
		// only groups under this service are matched.
		DistinguishedName tenantDN = namingAuthority.getTenantDN(entity.getDistinguishedName());
		DistinguishedName orgDN = namingAuthority.getOrganizationDN(entity.getDistinguishedName());
		CompoundDN searchContext = new CompoundDN(tenantDN);
		searchContext.append(orgDN);
		searchContext.append(entity.getDistinguishedName());		
		// Matches groups whose owner attribute equals the participant's DN string.
		String	filter = "(owner=" + participant.getDistinguishedName().toString() + ")";	
		
		try {
			GroupSearch groupSearch = new GroupSearch();
			SearchParameters params = new SearchParameters();
			// One hit is enough to prove participation, so the search stops after a single result.
			params.setSizeLimit(1);
			
			result = groupSearch.searchByFilter(searchContext, null, filter, params);
			
			SearchResultsIterator iterator = result.iterator();			
			if (! iterator.hasNext()) {
				return false;
			}
			else {
				return true;
			}
			        	
		} catch (PartialResultsException e) {
        	// A partial or not-found search counts as no participation;
        	// ModelCommunicationException still propagates to the caller.
        	trace.exception(Level.DEBUG_MIN,this,"doesParticipate()",e);
        	return false;
        } catch (ObjectNotFoundException e) {
        	trace.exception(Level.DEBUG_MIN,this,"doesParticipate()",e);
        	return false;
        } finally {
			// Closing in finally releases the search results on every exit, including the early
			// returns above.
			if (result != null) {
				result.close();
			}        	
		}        
   }

    @SuppressWarnings({"rawtypes","unchecked"})
	private Set<PersonEntity> getAccessOwners() throws ModelCommunicationException
    {    	
    	HashSet<PersonEntity>	owners = new HashSet<PersonEntity>();
    	SearchResults result = null;
    	
		if (entity == null) {
			return owners;
		}      
    		
        try {
        	GroupSearch groupSearch = new GroupSearch();
        	SearchParameters params = new SearchParameters();
        	
        	result = groupSearch.searchByServiceAndGroupInfo(entity.getDistinguishedName(), null, params);
        	SearchResultsIterator iterator = result.iterator();
        	while (iterator.hasNext()) {
        		try {
        			// A group whose owners cannot be read is logged and skipped, so one bad group
        			// does not stop the rest from being collected.
        			GroupEntity groupEntity = (GroupEntity) iterator.next();
        			// The HashSet keeps one entry per equal PersonEntity, so a person owning, say,
        			// three groups appears once.
        			owners.addAll(groupEntity.getOwner());
        		}
        		catch (ModelIntegrityException e) {
        			trace.exception(Level.DEBUG_MIN,this,"getAccessOwners()",e);
        		}
        	}
        	
        }  catch (PartialResultsException e) {
        	// On these failures the owners gathered before the error are still returned, possibly
        	// none.
        	trace.exception(Level.DEBUG_MIN,this,"getAccessOwners()",e);    
        } catch (ObjectNotFoundException e) {
        	trace.exception(Level.DEBUG_MIN,this,"getAccessOwners()",e);
        } finally {
        	if (result != null) {
        		result.close();
        	}
        }
                		        
        return owners;    	
    }

    @SuppressWarnings({"rawtypes","unchecked"})
    private Set<DistinguishedName> getAccessOwnerDNs() throws ModelCommunicationException
    {
    	HashSet<DistinguishedName>	ownerDNs =  new HashSet<DistinguishedName>();
    	SearchResults result = null;
    	
		if (entity == null) {
			return ownerDNs;
		}      
    		
        try {
        	GroupSearch groupSearch = new GroupSearch();
        	SearchParameters params = new SearchParameters();
        	
        	result = groupSearch.searchByServiceAndGroupInfo(entity.getDistinguishedName(), null, params);
        	SearchResultsIterator iterator = result.iterator();
        	while (iterator.hasNext()) {
        		try {
        			GroupEntity groupEntity = (GroupEntity) iterator.next();
        			AccessDefinition accessDef =   groupEntity.getAccessDefinition();
        			// Adds one DN per group from its access definition; equal DNs from several
        			// groups collapse into one entry.
        			ownerDNs.add(accessDef.getAccessOwner());
        		}
        		catch (ModelIntegrityException e) {
        			trace.exception(Level.DEBUG_MIN,this,"getAccessOwners()",e);
        		}
        	}
        	
        }  catch (PartialResultsException e) {
        	// As in getAccessOwners, a failed search leaves whatever DNs were collected so far.
        	trace.exception(Level.DEBUG_MIN,this,"getAccessOwnerDNs()",e);    
        } catch (ObjectNotFoundException e) {
        	trace.exception(Level.DEBUG_MIN,this,"getAccessOwnerDNs()",e);
        } finally {
        	if (result != null) {
        		result.close();
        	}
        }

        return ownerDNs;

    }

}
