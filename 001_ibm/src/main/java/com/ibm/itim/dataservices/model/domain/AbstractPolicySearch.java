package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.result.LDAPSearchResults;
import com.ibm.itim.dataservices.result.ObjectFactory;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.util.RecurseOrgContainerFactory;
import com.ibm.itim.dataservices.util.SearchControlFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;

/**
 * This class implements common methods used for the various policy object
 * searches. An example of a policy object is an Account Template. These
 * policies are kept in containers in an organization.
 * 
 */
public abstract class AbstractPolicySearch
{
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AbstractPolicySearch.class.getName());

    protected AbstractPolicySearch()
    {}

    /**
     * Returns a DirectoryObjectEntity for a common object (e.g. Domain) or policy object (e.g.
     * AccountTemplate).
     *
     * @param dn distinguished name of the object
     *
     * @return DirectoryObjectEntity for object
     *
     * @throws ModelCommunicationException model communication exception.
     * @throws ObjectNotFoundException object not found exception
     *
     * @see DistinguishedName
     */
    public abstract DirectoryObjectEntity lookup(DistinguishedName dn)
            throws ObjectNotFoundException, ModelCommunicationException;

    /**
     * Searches the current container and all relevant business unit
     * subcontainers and returns LDAPSearchResults. The searchContext must be
     * a compound Dn. The filter may be null.
     * 
     * @param searchContext
     *                  CompoundDN in which the search occurs. This is a
     *                  compound dn.
     * @param filter
     *                  A filter string which is an addition to the object
     *                  class client side filter. This filter may be null.
     * @param params
     *                  Search parameters.
     * @param category
     * 				    Category of objects to be searched.
     * @param customObjectClassName
     *                   the custom object class name or null.
     * @param objFactory
     *                  The factory that creates objects for each search
     *                  result.
     * 
     * @return LDAPSearchResults search results
     * 
     * @exception ObjectNotFoundException
     * @exception ModelCommunicationException
     */
    protected LDAPSearchResults traverseSubTree(CompoundDN searchContext, String filter, SearchParameters params,
            String category, String customObjectClassName, ObjectFactory objFactory) throws ModelCommunicationException,
            ObjectNotFoundException
    {
        // initial search with params retrieves objects from the current
        // container
        LDAPSearchResults result = null;
    	// Work on a copy so the caller's SearchParameters keep their scope. Every search in this
    	// traversal, including the filter built inside search, sees one-level scope.
    	SearchParameters oneLevelParams = new SearchParameters(params);
    	oneLevelParams.setScope(SearchParameters.ONELEVEL_SCOPE);
    	
    	// Failures of this first search, including PartialResultsException, reach the caller. Only
    	// the business unit searches below tolerate partial results.
    	result = search(searchContext, filter, oneLevelParams, category, customObjectClassName, objFactory);
        
        // recurse over the children
        RecurseOrgContainerFactory orgContainer = new RecurseOrgContainerFactory();
        
        // A null or empty collection means there are no business units, so only the current
        // container's results are returned.
        Collection<DistinguishedName> busUnits = orgContainer.getAllContainer(searchContext);
        // get the next level of children for the search scope
        if (busUnits != null && busUnits.size() > 0)
        {
        	// get a new compound dn of the same type as the original
        	CompoundDN newSearchContext = new CompoundDN(searchContext.first());
        	// always copy the Org's dn
        	newSearchContext.append(searchContext.get(1));
        	// if we have a third one, copy it, most likely, it is a container of Resource or init Polices
        	if (searchContext.size() > 2)
        		newSearchContext.append(searchContext.get(2));
        	
	        // The reused context always holds the child business unit at index 2. For a context of
	        // [first, Org], the first child is appended to give [first, Org, BU1], and later
	        // children replace it. For [first, Org, X], the first child already replaces X. Only
	        // the first two DNs of the original are read here, so the context needs at least two.
	        Iterator<DistinguishedName> ite = busUnits.iterator();
	        while(ite.hasNext())
	        {
	        	DistinguishedName childBuDN = ite.next();
        		// if there were more tokens than the org, set it to this org's child business unit
                // so we iterate through all business unit containers
           	 	if (newSearchContext.size() > 2)
        			newSearchContext.replace(2, childBuDN);
	        	else
	        		// appending the child Bu (structure Org/BU) will result in Org/BU containers being searched
	        		newSearchContext.append(childBuDN);
	        	// find the policy objects
	        	try
	        	{
	              // result is never null here, since search either returns a new result or throws.
	              // Any exception other than PartialResultsException ends the traversal and
	              // discards what was collected.
	              result.append(search(newSearchContext, filter, oneLevelParams, category, customObjectClassName, objFactory));
	        	}catch (PartialResultsException e)
	        	{
	        		// Nothing was found in this subcontainer, so skip it
	        	}catch (ObjectNotFoundException e)
	        	{
	        		result.close();
	        		throw e;
	        	}catch (ModelCommunicationException e)
	        	{
	        		result.close();
	        		throw e;
	        	}
	        }
        }
        return result;
    }
    
    /**
     * Get the objects contained in an account category container.
     * 
     * @param searchContext
     *                      The dn of the container in which to search.  Usually an organization
     *                      or lower container.
     * @param filter
     *                      A filter to apply to the search (merged with the class filter).
     * @param params
     *                      Search parameters.
     * @param category
     * 				 		The account category to be searched.
     * @param customObjectClassName 
     *                      The custom object class name, if required by the search; this is
     *                      used as a client side filter.
     * @param objFactory
     *                      Factory to create beans for search results.
     *
     * @return              Enumeration of objects contained in the subtree.
     * 
     * @throws ModelCommunicationException model communication exception.
     * @throws ObjectNotFoundException object not found exception
     */
    protected LDAPSearchResults search(CompoundDN searchContext, String filter, SearchParameters params,
            String category, String customObjectClassName, ObjectFactory objFactory) throws ObjectNotFoundException,
            ModelCommunicationException
    {
		// An empty compound DN is rejected before any layout or directory work.
		if (searchContext.getDNs().size() == 0)
			throw new NullPointerException();
		
    	// A multi-DN context, such as an organization plus containers, is searched one level under
    	// its physical base. A single DN is searched as a whole subtree. This LDAP scope is chosen
    	// apart from the scope in params, which only shapes the filter.
    	int searchScope = SearchControls.ONELEVEL_SCOPE;
    	if(searchContext != null &&
                searchContext.getDNs().size() > 1)
    	{
    		searchScope = SearchControls.ONELEVEL_SCOPE;
    	}
        else
    	{
        	searchScope = SearchControls.SUBTREE_SCOPE;
    	}
    	
    	DITLayout layout = DITLayoutManager.getInstance().getLayout();
        // The DIT layout maps the logical compound DN and category to the directory base actually
        // searched.
        DistinguishedName searchBase = layout.getPhysicalContext(searchContext, category);
    	
        // Generate search string.
        String searchFilter = FilterFactory.create(searchContext, filter, params.getScope(), (String) null);

        // Generate client side object class filter, if specified.
        
        Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter(customObjectClassName);

        
        // Checking the level first avoids building the filter strings when debug tracing is off.
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
        {
        	traceLogger.text(Level.DEBUG_MAX, this, "", "[AbstractPolicySearch]Search Filter: " + searchFilter + " class filter:"+classFilter);
        }
        
        // Do search
        Dao ldapDao = null;
        NamingEnumeration ldapCol = null;
        
        try
        {
            ldapDao = Dao.getInstance();
            SearchControls cons = SearchControlFactory.create(params, searchScope);
            // The search is lazy: entries are read while the returned results are iterated, so the
            // Dao must stay open after this method returns.
            ldapCol = ldapDao.lazySearch(searchBase.getAsString(), searchFilter, cons, classFilter);
            return new LDAPSearchResults(searchBase, ldapCol, objFactory);
        }
        catch (NameNotFoundException nef)
        {
        	// NameNotFoundException is a subclass of NamingException, so this handler must stay
        	// ahead of the general NamingException one.
        	traceLogger.exception(Level.DEBUG_MIN, this, "search", nef);

            // The tokens name the unresolved physical base, not the logical compound DN.
            Object[] tokens = { searchBase.toString(), nef.getExplanation() };
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens);
        }
        catch (LDAPServerException se)
        {
        	traceLogger.exception(Level.DEBUG_MIN, this, "search", se);

            // The message id and tokens come from the root cause rather than the wrapping
            // exception.
            StandardExceptionParameters sep = new StandardExceptionParameters(se.getRootException());
            throw new ModelCommunicationException(sep.getMessageId(), sep.getTokens());
        }
        catch(NamingException ne)
        {
        	traceLogger.exception(Level.DEBUG_MIN, this, "search", ne);

            StandardExceptionParameters sep = new StandardExceptionParameters(ne);
            // Any other naming failure is reported as not found rather than as a communication
            // problem.
            throw new ObjectNotFoundException(sep.getMessageId(), sep.getTokens());
		}
        finally
		{
            // Close the Dao only when no enumeration was obtained; otherwise
            // the enumeration backs the returned search results.
            try
            {
                if (ldapCol == null) {
                        if (ldapDao != null) {
                                ldapDao.close();
                        }
                } 
            }
            catch(NamingException fex)
            {
            	// Swallowing the close failure keeps it from replacing the exception or result
            	// already leaving the try block.
            	traceLogger.exception(Level.DEBUG_MIN, this, "search", fex);
                System.out.println("Exception: " + fex.getMessage());
            }
		}
	}
}
