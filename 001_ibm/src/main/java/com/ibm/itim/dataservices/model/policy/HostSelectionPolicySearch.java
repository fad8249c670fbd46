package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.result.LDAPSearchResults;
import com.ibm.itim.dataservices.util.EntityHelper;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.util.RecurseOrgContainerFactory;
import com.ibm.itim.dataservices.util.SearchControlFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NameNotFoundException;
import javax.naming.directory.SearchControls;

/**
 * This class provides the infrastructure for Host selection policy searches.
 *
 * This class implements the methods necessary to perform search
 * operations for Host selection policy objects.  This includes being able to retrieve host
 * selection policy objects individually (via a DN).  Additionally,
 * this class provides all methods necessary to perform searches for
 * host selection policies using a starting point in the directory and
 * a user class or a service profile or both.  The starting point of the
 * search may be hierarchical.
 */
public class HostSelectionPolicySearch
{
	/**
	 * Lookup a host selection policy by DN.  This method will look up a
	 * host selection policy with the specified DN and return an Entity that
	 * represents that host selection policy.
	 *
	 * Exceptions and Error Conditions:
	 *
	 * <BR>@throws ObjectNotFoundException</BR>
	 * If the object is not found or is not a host selection policy, then this exception is thrown.
	 *
	 * <BR>@throws ModelCommunicationException</BR>
	 * If a fatal error occurs which prevented the look up, then this exception
	 * will be thrown.
	 *
	 * @param dn is the distinguished name of the object which needs to be looked up
	 * @return The HostSelectionPolicyEntity which represents this host selection policy
	 */
	public HostSelectionPolicyEntity lookup(DistinguishedName dn)
		throws ObjectNotFoundException, ModelCommunicationException
	{
        HostSelectionPolicyEntity returnedVal = null;
		Dao ldapDao = null;

		try
		{
			ldapDao = Dao.getInstance();
			LDAPObject ldapObject = ldapDao.read(dn.getAsString());
			//
			// check if this object is really a host selection policy
			//
			Collection objCol = ldapObject.getObjectClasses();
			String enRoleClass = "erHostSelectionPolicy";

			if (! LdapUtil.containsIgnoreCase(objCol,enRoleClass) )
			{
				//
				// not the object requested, so throw ON
				//
				throw new ObjectNotFoundException(
					"INVALID OBJECT REQUESTED: " + dn);
			}
            String name = ldapObject.getAttribute("erpolicyitemname").getString();
            HostSelectionPolicy policy = new HostSelectionPolicy(dn, name, ldapObject.getAttributeValues());
			HostSelectionPolicyEntity entity = new HostSelectionPolicyEntity(policy);
            
            returnedVal = entity;
		}
		catch (NameNotFoundException nef)
		{
			Object[] tokens = { dn.toString(), nef.getExplanation() };
			throw new ObjectNotFoundException(
				"com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens);
		}
		catch (LDAPServerException se)
		{
			throw new ModelCommunicationException(se.getMessage());
		}
		catch (javax.naming.NamingException ne)
		{
			throw new ModelCommunicationException(
				"com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
		}
		finally
		{
			try
			{
				if (ldapDao != null)
				{
					ldapDao.close();
				}
			}
			catch (Exception fex)
			{
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "lookup", fex, fex.getMessage());
			}
		}

		return returnedVal;
	}

	/**
	 * searchByUserClass:
	 * This method searches for host selection policy entities based upon the given search
	 * context and user class.
	 *
	 * Exceptions and Error Conditions:
	 *
	 * <BR>@throws ObjectNotFoundException</BR>
	 * If the search context is not found, then this exception is thrown.
	 *
	 * <BR>@throws ModelCommunicationException</BR>
	 * If a fatal error occurs which prevented the look up, then this exception
	 * will be thrown.
	 *
	 * @param searchContext is the location to look for entities
	 * @param userClass is the user class used as part of the filter
	 * @param params are the search parameters
	 * @return a SearchResults object which contains entities
	 */
	public SearchResults searchByUserClass(
            OrganizationalContainerEntity searchContext,
            String userClass,
            SearchParameters params)
        throws ObjectNotFoundException, ModelCommunicationException
	{
        SearchResults returnedVal = null;
        
        returnedVal = searchByUserClass(searchContext.getLogicalNameContext(), userClass, params);

        return returnedVal;
	}

	/**
	 * searchByUserClass:
	 * This method searches for host selection policy entities based upon the given search
	 * context and user class.
	 *
	 * Exceptions and Error Conditions:
	 *
	 * <BR>@throws ObjectNotFoundException</BR>
	 * If the search context is not found, then this exception is thrown.
	 *
	 * <BR>@throws ModelCommunicationException</BR>
	 * If a fatal error occurs which prevented the look up, then this exception
	 * will be thrown.
	 *
	 * @param searchContext is the location to look for entities
	 * @param userClass is the user class used as part of the filter
	 * @param params are the search parameters
	 * @return a SearchResults object which contains entities
	 */
	public SearchResults searchByUserClass(
            CompoundDN searchContext,
            String userClass,
            SearchParameters params)
        throws ObjectNotFoundException, ModelCommunicationException
	{
        SearchResults returnedVal = null;
		String userClassFilter = "(erenabled=true)";

		//
		// check user class string for null values and append conditionally
		//
		if (userClass != null && userClass.length() > 0)
		{
			userClassFilter = "(&" + userClassFilter + "(" + "eruserclass" + "=" + escapeFilterValue(userClass) + "))";
		}

        returnedVal = searchByFilter(searchContext,
                                     userClassFilter,
                                     params );

        return returnedVal;
	}


	/**
	 * searchByServiceProfile:
	 * This method searches for host selection policy entities based upon the given search
	 * context and service profile.
	 *
	 * Exceptions and Error Conditions:
	 *
	 * <BR>@throws ObjectNotFoundException</BR>
	 * If the search context is not found, then this exception is thrown.
	 *
	 * <BR>@throws ModelCommunicationException</BR>
	 * If a fatal error occurs which prevented the look up, then this exception
	 * will be thrown.
	 *
	 * @param searchContext is the location to look for entities
	 * @param serviceProfile is the service profile used as part of the filter
	 * @param params are the search parameters
	 * @return a SearchResults object which contains entities
	 */
	public SearchResults searchByServiceProfile(
            OrganizationalContainerEntity searchContext,
            String serviceProfile,
            SearchParameters params)
        throws ObjectNotFoundException, ModelCommunicationException
	{
        SearchResults returnedVal = null;

        returnedVal = searchByServiceProfile(searchContext.getLogicalNameContext(),
                                             serviceProfile,
                                             params);
        
        return returnedVal;
	}

	/**
	 * searchByServiceProfile:
	 * This method searches for host selection policy entities based upon the given search
	 * context and service profile.
	 *
	 * Exceptions and Error Conditions:
	 *
	 * <BR>@throws ObjectNotFoundException</BR>
	 * If the search context is not found, then this exception is thrown.
	 *
	 * <BR>@throws ModelCommunicationException</BR>
	 * If a fatal error occurs which prevented the look up, then this exception
	 * will be thrown.
	 *
	 * @param searchContext is the location to look for entities
	 * @param serviceProfile is the service profile used as part of the filter
	 * @param params are the search parameters
	 * @return a SearchResults object which contains entities
	 */
	public SearchResults searchByServiceProfile(
            CompoundDN searchContext,
            String serviceProfile,
            SearchParameters params)
        throws ObjectNotFoundException, ModelCommunicationException
	{
        SearchResults returnedVal = null;
		String serviceProfileFilter = "(erenabled=true)";

		//
		// check service profile string for null values and append conditionally
		//
		if (serviceProfile != null && serviceProfile.length() > 0)
		{
			serviceProfileFilter = "(&" + serviceProfileFilter + "(" +
                 "erobjectprofilename" +  "=" + escapeFilterValue(serviceProfile) + "))";
		}

		returnedVal = searchByFilter(searchContext,
									 serviceProfileFilter,
									 params );


        return returnedVal;
	}
	

	/**
	 * search:
	 * This method searches for host selection policy entities based upon the given search
	 * context, a user class and a service profile.
	 *
	 * Exceptions and Error Conditions:
	 *
	 * <BR>@throws ObjectNotFoundException</BR>
	 * If the search context is not found, then this exception is thrown.
	 *
	 * <BR>@throws ModelCommunicationException</BR>
	 * If a fatal error occurs which prevented the look up, then this exception
	 * will be thrown.
	 *
	 * @param searchContext is the location to look for entities
	 * @param userClass is the user class used as part of the filter
	 * @param serviceProfile is the service profile used as part of the filter
	 * @param params are the search parameters
	 * @return a SearchResults object which contains entities
	 */
	public SearchResults search(
            OrganizationalContainerEntity searchContext,
            String userClass,
            String serviceProfile,
            SearchParameters params)
        throws ObjectNotFoundException, ModelCommunicationException
	{
        SearchResults returnedVal = null;

        returnedVal = search(searchContext.getLogicalNameContext(),
                             userClass,
                             serviceProfile,
                             params);

        return returnedVal;
	}
	
	 /**
       * search:
       * This method searches for host selection policy entities based upon the given search
       * context, a user class and a service profile.
       *
       * Exceptions and Error Conditions:
       *
       * <BR>@throws ObjectNotFoundException</BR>
       * If the search context is not found, then this exception is thrown.
       *
       * <BR>@throws ModelCommunicationException</BR>
       * If a fatal error occurs which prevented the look up, then this exception
       * will be thrown.
       *
       * @param searchContext is the location to look for entities
       * @param userClass is the user class used as part of the filter
       * @param serviceProfile is the service profile used as part of the filter
       * @param params are the search parameters
       * @return a SearchResults object which contains entities
       */
      public SearchResults search(
               CompoundDN searchContext,
               String userClass,
               String serviceProfile,
               SearchParameters params)
           throws ObjectNotFoundException, ModelCommunicationException
      {
               SearchResults returnedVal = null;
               String filter = "(erenabled=true)";
               String userClassFilter = "";
               String serviceProfileFilter = "";

               //
               // check user class and service profile strings for null values and append conditionally
               //
               if (userClass != null && userClass.length() > 0)
               {
                 userClassFilter = "(" + "eruserclass" + "=" + escapeFilterValue(userClass) + ")";
               }

               if (serviceProfile != null && serviceProfile.length() > 0)
               {
                 serviceProfileFilter = "(" + "erobjectprofilename" + "=" + escapeFilterValue(serviceProfile) + ")";
               }

               if (userClassFilter.length() > 0 || serviceProfileFilter.length() > 0)
               {
                 filter = "(&" + filter + userClassFilter + serviceProfileFilter + ")";
               }
               returnedVal = searchByFilter(searchContext, filter, params );

               return returnedVal;
         }

	/**
	 * searchByFilter:
	 * This method searches for host selection policy entities based upon the given search
	 * context and LDAP search filter.
	 *
	 * Exceptions and Error Conditions:
	 *
	 * <BR>@throws ObjectNotFoundException</BR>
	 * If the search context is not found, then this exception is thrown.
	 *
	 * <BR>@throws ModelCommunicationException</BR>
	 * If a fatal error occurs which prevented the look up, then this exception
	 * will be thrown.
	 *
	 * @param searchContext is the location to look for entities
	 * @param filter is the LDAP filter used in the search
	 * @param params are the search parameters
	 * @return a SearchResults object which contains entities
	 */
	public SearchResults searchByFilter(
            OrganizationalContainerEntity searchContext,
            String filter,
            SearchParameters params)
        throws ObjectNotFoundException, ModelCommunicationException
	{
        SearchResults returnedVal = null;
        returnedVal = searchByFilter(searchContext.getLogicalNameContext(),
                                     filter,
                                     params);
        return returnedVal;
	}

	/**
	 * searchByFilter:
	 * This method searches for host selection policy entities based upon the given search
	 * context and LDAP search filter.
	 *
	 * Exceptions and Error Conditions:
	 *
	 * <BR>@throws ObjectNotFoundException</BR>
	 * If the search context is not found, then this exception is thrown.
	 *
	 * <BR>@throws ModelCommunicationException</BR>
	 * If a fatal error occurs which prevented the look up, then this exception
	 * will be thrown.
	 *
	 * @param searchContext is the location to look for entities
	 * @param filter is the LDAP filter used in the search
	 * @param params are the search parameters
	 * @return a SearchResults object which contains entities
	 */
	public SearchResults searchByFilter(
            CompoundDN searchContext,
            String filter,
            SearchParameters params)
		throws ObjectNotFoundException, ModelCommunicationException
	{
        SearchResults returnedVal = null;
        
		if (searchContext.getDNs().size() == 0)
		{
			throw new NullPointerException();
		}
		if (traceLogger.isLoggable(Level.DEBUG_MAX))
		{
			traceLogger.text(Level.DEBUG_MAX, this, "", "[HostSelectionPolicySearch]Search Context: "+searchContext.toString());
		}

		LDAPSearchResults results = null;
		if ((searchContext.size() == 3) && (!(searchContext.get(1)).equals(searchContext.get(2))) && 
				(params.getScope()==SearchParameters.SUBTREE_SCOPE))
		{
			results = traverseSubTree(searchContext, filter,params);
		} else
			results = search(searchContext, filter, params);

        returnedVal = results;
		return returnedVal;
	}

	 /**
	 * This is to traverse through all the business units.
	 * The strategy is to do the one level search from supplied BU context. Then
	 * get all the children business units in a recurse manner.
	 *
	 * @param searchContext is the location to start the traversal
	 * @param filter is the LDAP filter used in the search
	 * @param params are the search parameters
	 * @return the combined results of the one level searches
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 */
	private LDAPSearchResults traverseSubTree(CompoundDN searchContext, String filter, SearchParameters params)throws ModelCommunicationException, ObjectNotFoundException
	{
        LDAPSearchResults returnedVal = null;
		LDAPSearchResults result = null;
		SearchParameters oneLevelParams = new SearchParameters(params);
		oneLevelParams.setScope(SearchParameters.ONELEVEL_SCOPE);
		result = search(searchContext, filter, oneLevelParams);
		RecurseOrgContainerFactory orgContainer = new RecurseOrgContainerFactory();
		Collection busUnits = orgContainer.getAllContainer(searchContext);
		if((busUnits != null)&&(busUnits.size() >0))
		{
			CompoundDN newSearchContext = new CompoundDN(searchContext.first());
			newSearchContext.append(searchContext.get(1));
			if (searchContext.size() > 2)
				newSearchContext.append(searchContext.get(2));
			Iterator ite = busUnits.iterator();
			while(ite.hasNext())
			{
				DistinguishedName childBU = (DistinguishedName)ite.next();
				if (newSearchContext.size() > 2)
					newSearchContext.replace(2,childBU);
				else
					newSearchContext.append(childBU);
				try {
				result.append(search(newSearchContext,	filter, oneLevelParams));
				} catch (PartialResultsException pexc){
				}
			}
		}
		
        returnedVal = result;
		return returnedVal;
	}
	/**
	 * Searches for host selection policies below the physical search base
	 * derived from the given search context.
	 */
	private LDAPSearchResults search(CompoundDN searchContext, String filter, SearchParameters params)
		throws ObjectNotFoundException, ModelCommunicationException
	{    
	    LDAPSearchResults returnedVal = null;

		//
		// sanity check
		//
		if (searchContext.getDNs().size() == 0)
		{
			throw new NullPointerException();
		}
		int searchScope = javax.naming.directory.SearchControls.ONELEVEL_SCOPE;
		Vector<String> v = new Vector<String>(1);

		//
		// build the physical search context from the DIT layout
		//
		if (searchContext == null || searchContext.getDNs().size() <= 1)
		{
			searchScope = javax.naming.directory.SearchControls.SUBTREE_SCOPE;
		}
		else
		{
			searchScope = javax.naming.directory.SearchControls.ONELEVEL_SCOPE;
		}
		String cat = "HostSelectionPolicy";
		DITLayout layout = DITLayoutManager.getInstance().getLayout();
		DistinguishedName searchBase = layout.getPhysicalContext(searchContext, cat);

		//
		// create the search filter and the client side class filter
		//
        String searchFilter = FilterFactory.create( searchContext, filter, params.getScope(), (String)null );
        Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter("erHostSelectionPolicy");
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
		{
			traceLogger.text(Level.DEBUG_MAX, this, "", "[HostSelectionPolicySearch]Search Filter: "+searchFilter+" class filter:"+classFilter);
		}
		
		//
		// perform the search
		//
		LDAPSearchResults results = null;
		Dao ldapDao = null;
		javax.naming.NamingEnumeration ldapCol = null;

		try
		{
			ldapDao = Dao.getInstance();
			SearchControls cons = SearchControlFactory.create( params, searchScope );
			ldapCol = ldapDao.lazySearch(
										 searchBase.getAsString(),
										 searchFilter,
										 cons,
										 classFilter);
			results = new LDAPSearchResults(
                searchBase,
                ldapCol,
                new HostSelectionPolicyObjectFactory());
		}
		catch (javax.naming.NameNotFoundException nef)
		{
			throw new ObjectNotFoundException(nef.getMessage());
		}
		catch (LDAPServerException se)
		{
			throw new ModelCommunicationException(se.getMessage());
		}
		catch (javax.naming.NamingException ne)
		{
			throw new ModelCommunicationException(
				"com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
		}
		finally
		{
			try
			{
				// close the Dao only if the search failed; otherwise
				// it stays open while the results are iterated
				if (ldapCol == null && ldapDao != null)
				{
					ldapDao.close();
				}
			}
			catch (javax.naming.NamingException fex)
			{
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "search", fex, fex.getMessage());
			}
		}
        
        returnedVal = results;
		return returnedVal;
	}
	
	/**
	 * This method is to search the Host Selection Policy by its URI.
	 *
	 * @param searchContext OrganizationalContainerEntity is the start point to search
	 * @param uri the URI of the Host Selection Policy
	 * @return HostSelectionPolicyEntity
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 * @throws URINotUniqueException 
	 */
	public HostSelectionPolicyEntity searchByURI(OrganizationalContainerEntity searchContext,String uri)throws ModelCommunicationException,URINotUniqueException,ObjectNotFoundException
	{
		HostSelectionPolicyEntity returnedVal = null;
		if(uri == null || uri.length() == 0 || searchContext == null)
			throw new IllegalArgumentException("com.ibm.itim.dataservices.INVALID_ARG");
		String filter = "(erURI="+escapeFilterValue(uri)+")";
		EntityHelper helper = new EntityHelper();

		SearchResults sr = null;
		HostSelectionPolicyEntity hostSelectionPolicyEntityObj = null;
		try
		{ 
			sr = searchByFilter(searchContext.getLogicalNameContext(),filter,helper.getURISearchParameters()); 
			hostSelectionPolicyEntityObj = (HostSelectionPolicyEntity)helper.getURIObject(searchContext.getDistinguishedName().toString(),sr,uri);
			returnedVal = hostSelectionPolicyEntityObj; 
		}
		finally
		{ if (sr != null)
	         { sr.clear(); 
	           sr.close(); 
	         }
		}
		return returnedVal;
	}

	/**
	 * Escapes a value for use in an LDAP search filter (RFC 4515).
	 */
	private static String escapeFilterValue(String value)
	{
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '\\': sb.append("\\5c"); break;
				case '*': sb.append("\\2a"); break;
				case '(': sb.append("\\28"); break;
				case ')': sb.append("\\29"); break;
				case '\u0000': sb.append("\\00"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static final String CLASS_NAME = HostSelectionPolicySearch.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

}
