package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.result.FactorySearchResults;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Vector;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Provides a strategy for searching access objects.
 */
public class AccessSearch
{
	static private PDLogger trace = JLogUtil.getTraceLogger(AccessSearch.class);
	
	private static final String OR = "|";
	private static final String AND = "&";

	/**
	 * Constructor.
	 */
	public AccessSearch()
	{
	}

	/**
	 * Locate a specific Access item.
	 * 
	 * @param dn
	 *            DistinguishedName of Access to locate
	 * @return Access
	 * @throws ObjectNotFoundException
	 *             If target object isn't found
	 * @throws ModelCommunicationException
	 *             If communication with the LDAP server fails
	 */
	public AccessDefinition lookup(DistinguishedName dn)
	throws ObjectNotFoundException, ModelCommunicationException
	{
		Dao ldapDao = null;
		final String thisMethod = "lookup()";

		// Handler order matters because NameNotFoundException is a NamingException and must be
		// caught first. LDAPServerException becomes ModelCommunicationException, while any other
		// NamingException is still reported as ObjectNotFoundException.
		try
		{
			ldapDao = Dao.getInstance();
			LDAPObject ldapObject = ldapDao.read(dn.getAsString());
			AccessObjectFactory factory = new AccessObjectFactory();
			Object obj = factory.createObject(ldapObject);

			// The entry exists but the factory produced no access object for it. This is reported
			// as an invalid DN rather than as not found.
			if (obj == null)
			{
				Object[] tokens = { dn.toString() };
				throw new ObjectNotFoundException("com.ibm.itim.dataservices.INVALID_DN", tokens);
			}
			return (AccessDefinition)obj;
		}
		catch (NameNotFoundException nef)
		{
			trace.exception(Level.DEBUG_MIN, this, thisMethod, nef);

			Object[] tokens = { dn.toString(), nef.getExplanation() };
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens);
		}
		catch (LDAPServerException se)
		{
			trace.exception(Level.DEBUG_MIN, this, thisMethod, se);

			StandardExceptionParameters sep = new StandardExceptionParameters(se.getRootException());
			throw new ModelCommunicationException(sep.getMessageId(), sep.getTokens());
		}
		catch (NamingException ne)
		{
			trace.exception(Level.DEBUG_MIN, this, thisMethod, ne);

			StandardExceptionParameters sep = new StandardExceptionParameters(ne);
			throw new ObjectNotFoundException(sep.getMessageId(), sep.getTokens());
		}
		finally
		{
			try
			{
				// ldapDao is still null when Dao.getInstance() fails. A failure on close is only
				// traced, so it cannot replace the exception already in flight or the return
				// value.
				if (ldapDao != null)
				{
					ldapDao.close();
				}
			}
			catch (Exception fex)
			{
				trace.exception(Level.DEBUG_MIN, this, thisMethod, fex);
			}
		}
	}

	/**
	 * Given an access name and an access type, return the matching access.
	 * 
	 * @param searchContext
	 *            CompoundDN describing the id of the root of the search
	 * @param accessInfo
	 *            String matched against the access name or description; null matches any name
	 * @param accessType
	 *            Name of the access type to match, including its sub types; null matches any type
	 * @param params
	 *            SearchParameters object representing the search parameters
	 * @return SearchResults
	 * @throws ObjectNotFoundException
	 *             If the container for the Access isn't found
	 * @throws ModelCommunicationException
	 *             If communication with the LDAP server fails
	 */
	public SearchResults searchByAccess(
			CompoundDN searchContext,
			String accessInfo,
			String accessType,
			SearchParameters params
			)
	throws ObjectNotFoundException, ModelCommunicationException
	{
		String accessFilter = getAccessFilter(accessInfo, accessType);
		return searchByFilter(searchContext, accessFilter, params);
	}

	/**
	 * Return Access items eligible for "common" usage. (Value of eraccessoption=3)
	 * 
	 * @param searchContext
	 *            CompoundDN describing the id of the root of the search
	 * @param params
	 *            SearchParameters object representing the search parameters
	 * @return SearchResults
	 * @throws ObjectNotFoundException
	 *             If the container for the Access isn't found
	 * @throws ModelCommunicationException
	 *             If communication with the LDAP server fails
	 */
	public SearchResults searchByCommonAccess(
			CompoundDN searchContext,
			SearchParameters params
			)
	throws ObjectNotFoundException, ModelCommunicationException
	{
		// Only the option attribute is given here; searchByFilter adds the object class and
		// context conditions.
		String filter = "(eraccessoption=3)";
		return searchByFilter(searchContext, filter, params);
	}

	/**
	 * Returns the list of access objects that match the search filter.
	 * 
	 * @param searchContext
	 *            CompoundDN describing the id of the root of the search
	 * @param filter
	 *            String containing the LDAP filter to use during the searchByFilter
	 * @param params
	 *            SearchParameters object representing the search parameters
	 * @return SearchResults
	 * @throws ObjectNotFoundException
	 *             If the container for the Access objects isn't found
	 * @throws ModelCommunicationException
	 *             If communication with the LDAP server fails
	 */
	public SearchResults searchByFilter(
			CompoundDN searchContext,
			String filter,
			SearchParameters params
			)
	throws ObjectNotFoundException, ModelCommunicationException
	{
		// A missing or empty context is signalled with an unchecked IllegalArgumentException, not
		// one of the declared model exceptions.
		if (searchContext == null || searchContext.getDNs().size() == 0)
		{
			throw new IllegalArgumentException("com.ibm.itim.dataservices.INVALID_ARG");
		}
		
		final String thisMethod = "searchByFilter";
		String search_base = "";
		String searchFilter = "";

		// convert the inbound search filter into one which can
		// work against the LDAP server by wrapping any given context or
		// access object filter with client-only filters as necessary
		Collection<String> classes = new Vector<String>(2);
		classes.add ("erAccessItem");

		// The erAccessItem class and the context conditions are combined into the filter here, so
		// callers pass only their attribute conditions.
		searchFilter = FilterFactory.create(
				searchContext,
				filter,
				SearchParameters.SUBTREE_SCOPE,
				classes);

		// The last DN of the compound context is the search base. The empty check above keeps
		// size() - 1 from being -1.
		DistinguishedName searchBase = searchContext.get(searchContext.size() - 1);
		trace.text(Level.DEBUG_MAX, this, thisMethod, "\nSearch base: " + searchBase.toString());
		trace.text(Level.DEBUG_MAX, this, thisMethod, "Search Filter: " + searchFilter);
		Dao ldapDao = null;
		SearchResults ldapCol = null;

		try
		{
			ldapDao = Dao.getInstance();
			// The scope is set on a new SearchParameters built from params, so setScope leaves the
			// caller's object alone. It also matches the scope given to FilterFactory above.
			SearchParameters subtree = new SearchParameters(params);
			subtree.setScope(SearchParameters.SUBTREE_SCOPE);
			search_base = searchBase.toString();
			// From here on ldapCol is non-null, so the finally block leaves ldapDao open for
			// FactorySearchResults. Any exception thrown before this line still closes it.
			ldapCol = ldapDao.sortedLazySearch(search_base, searchFilter, subtree);

			AccessObjectFactory factory = new AccessObjectFactory();
			return new FactorySearchResults(searchBase, ldapCol, factory);
		}
		catch (NameNotFoundException nef)
		{
			trace.exception(Level.DEBUG_MIN, this, thisMethod, nef);

			Object[] tokens = { search_base, nef.getExplanation() };
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens);
		}
		catch (LDAPServerException se)
		{
			trace.exception(Level.DEBUG_MIN, this, thisMethod, se);

			StandardExceptionParameters sep = new StandardExceptionParameters(se.getRootException());
			throw new ModelCommunicationException(sep.getMessageId(), sep.getTokens());
		}
		catch (NamingException ne)
		{
			trace.exception(Level.DEBUG_MIN, this, thisMethod, ne);

			StandardExceptionParameters sep = new StandardExceptionParameters(ne);
			throw new ObjectNotFoundException(sep.getMessageId(), sep.getTokens());
		}
		finally
		{
			try
			{
				// the lazy search results keep using the connection once returned
				if (ldapCol == null && ldapDao != null)
				{
					ldapDao.close();
				}
			}
			catch (NamingException ne)
			{
				trace.exception(Level.DEBUG_MIN, this, thisMethod, ne);
			}
		}
	}

	/**
	 * This builds (&name type). A null argument turns its half into a presence match on the
	 * attribute, so with both null every entry having both attributes matches.
	 */
	private String getAccessFilter(String accessInfo, String accessType)
	{
		String nameFilter = null;
		String typeFilter = null;
		
		if (accessInfo == null)
		{
			nameFilter = FilterFactory.create("eraccessname", "*");
		}
		else
		{
			// accessInfo may match either the name or the description.
			nameFilter = "(" + OR +
					FilterFactory.create(false, "eraccessname", accessInfo)+
					FilterFactory.create(false, "eraccessdescription", accessInfo)+")";
		}
		
		if (accessType == null)
		{
			typeFilter = FilterFactory.create("erobjectprofilename", "*");
		}
		else
		{
			// search for the access type name we are looking for
			String attributeValue = FilterFactory.getAttributeValue(true, accessType);			
			// This matches the type itself or any sub type whose profile name begins with the type
			// name and ':'. For "Admin" the result is roughly
			// (|(erobjectprofilename=Admin:*)(erobjectprofilename=Admin)), which also matches
			// deeper names such as Admin:Ops:Audit.
			typeFilter = "(" + OR +
				FilterFactory.create(false, "erobjectprofilename", attributeValue+":*")+
				FilterFactory.create("erobjectprofilename", accessType)+")";
		}
		return "(" + AND + nameFilter + typeFilter + ")";
	}
}
