/*
 * Lets scripts search the directory for services by LDAP-style filter, by name, by URI, or by
 * walking up from a person to the nearest container that holds services. Each public overload
 * fills in defaults, checks the scope and resolves a missing profile name from the script context
 * held in dao. It then hands off to a private worker that runs the search through the shared
 * serviceSearch object. The worker registers every hit with dao.addContextItem and returns the
 * registered values as an Object array. Directory exceptions are logged and rethrown as
 * ScriptEvaluationException with their message id.
 */
package com.ibm.itim.script.extensions.model.impl;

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
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.extensions.model.ContextStorageManager;
import com.ibm.itim.script.extensions.model.ModelBeanFactory;
import com.ibm.itim.script.extensions.model.ServiceSearchBean;
import com.ibm.itim.script.wrappers.ObjectWrapper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

public class ServiceSearchBeanImpl implements ServiceSearchBean {
	// Constants
	private static final String CLASS_NAME = ServiceSearchBeanImpl.class.getName();

	// trace logger
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ServiceSearchBeanImpl.class);
	// script context used to look up and register context items
	private ScriptContextDAO dao;
	/**
	 * Built once per bean by the overridable getServiceSearch factory and reused by every search;
	 * the workers refuse to run if it is null.
	 */
	private ServiceSearch serviceSearch;

	/**
	 * Gets the script context object from the ContextStorageManager.
	 */
	public ServiceSearchBeanImpl() {
		// dao is assigned before getServiceSearch runs, so an overriding factory can already use
		// the script context.
		dao = ContextStorageManager.getScriptContext();
		// Calling the protected factory here lets a subclass supply a different ServiceSearch; the
		// override runs while this constructor is still executing.
		serviceSearch = getServiceSearch();
	}

	/**
	 * Creates the bean with the given script context.
	 * 
	 * @param context
	 *            script context for this script extension
	 */
	public ServiceSearchBeanImpl(ScriptContextDAO context) {
		this.dao = context;
		serviceSearch = getServiceSearch();
	}

	/**
	 * @see com.ibm.itim.script.extensions.model.ServiceSearchBean#searchByFilter(java.lang.String)
	 */
	@Override
	public Object searchByFilter(String filter) throws ScriptEvaluationException {
		// Defaults to a one-level search, and a null profile name so the profile is taken from the
		// script context.
		return searchByFilter(filter, SearchParameters.ONELEVEL_SCOPE, null);
	}

	/**
	 * @see com.ibm.itim.script.extensions.model.ServiceSearchBean#searchByFilter(java.lang.String, int)
	 */
	@Override
	public Object searchByFilter(String filter, int scope) throws ScriptEvaluationException {
		return searchByFilter(filter, scope, null);
	}

	/**
	 * Same defaults as the single-argument form, except that the caller chooses the profile.
	 */
	@Override
	public Object searchByFilter(String filter, String profileName) throws ScriptEvaluationException {
		return searchByFilter(filter, SearchParameters.ONELEVEL_SCOPE, profileName);
	}

	/**
	 * @see com.ibm.itim.script.extensions.model.ServiceSearchBean#searchByFilter(java.lang.String, int,
	 *      java.lang.String)
	 */
	@Override
	public Object searchByFilter(String filter, int scope, String profileName) throws ScriptEvaluationException {
		// Only ONELEVEL_SCOPE and SUBTREE_SCOPE are accepted. Any other value, such as a
		// base-object scope, is rejected, and both allowed values are passed as message tokens.
		if (scope != SearchParameters.ONELEVEL_SCOPE && scope != SearchParameters.SUBTREE_SCOPE) {
			Object[] errorValues = new Object[] { SearchParameters.ONELEVEL_SCOPE, SearchParameters.SUBTREE_SCOPE };
			throw new ScriptEvaluationException("com.ibm.itim.script.INVALID_SCOPE_VALUE", errorValues);
		}

		// The implicit context comes from the script context and becomes the base that the filter
		// search runs under.
		CompoundDN logicalContext = ModelBeanFactory.createModelBean().createImplicitContext(dao);

		// A null, empty or whitespace-only name, e.g. "  ", counts as missing and is replaced by
		// the profile recorded in the script context.
		if (profileName == null || profileName.trim().length() == 0) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "searchByFilter",
					"Profile name not passed as a parameter or empty, getting from context.");
			profileName = ModelBeanFactory.createModelBean().getServiceProfileContext(dao);
		}

		return search(logicalContext, filter, scope, profileName);
	}

	/**
	 * @see com.ibm.itim.script.extensions.model.ServiceSearchBean#searchByName(java.lang.String)
	 */
	@Override
	public Object searchByName(String name) throws ScriptEvaluationException {
		// Default profile (null, resolved later from context) and one-level scope.
		return searchByName(name, null, SearchParameters.ONELEVEL_SCOPE);
	}

	/**
	 * @see com.ibm.itim.script.extensions.model.ServiceSearchBean#searchByName(java.lang.String, java.lang.String)
	 */
	@Override
	public Object searchByName(String name, String profileName) throws ScriptEvaluationException {
		return searchByName(name, profileName, SearchParameters.ONELEVEL_SCOPE);
	}

	/**
	 * @see com.ibm.itim.script.extensions.model.ServiceSearchBean#searchByName(java.lang.String, int)
	 */
	@Override
	public Object searchByName(String name, int scope) throws ScriptEvaluationException {
		return searchByName(name, null, scope);
	}

	/**
	 * @see com.ibm.itim.script.extensions.model.ServiceSearchBean#searchByName(java.lang.String, java.lang.String,
	 *      int)
	 */
	@Override
	public Object searchByName(String name, String profileName, int scope) throws ScriptEvaluationException {
		// Here only null or zero-length names fall back to the context profile; the name is not
		// trimmed first. The profile is resolved before the scope is checked.
		if (profileName == null || profileName.length() == 0) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "searchByName(String, String, int)",
					"Profile name not passed as a prameter, getting from context.");
			profileName = ModelBeanFactory.createModelBean().getServiceProfileContext(dao);
		}

		if (scope != SearchParameters.ONELEVEL_SCOPE && scope != SearchParameters.SUBTREE_SCOPE) {
			Object[] errorValues = new Object[] { new Integer(SearchParameters.ONELEVEL_SCOPE),
					new Integer(SearchParameters.SUBTREE_SCOPE) };
			throw new ScriptEvaluationException("com.ibm.itim.script.INVALID_SCOPE_VALUE", errorValues);
		}

		// create an implicit context, one which should contain the nearest
		// orgContainer.
		CompoundDN logicalContext = ModelBeanFactory.createModelBean().createImplicitContext(dao);

		// return the results
		return searchByName(logicalContext, profileName, name, scope);
	}

	/**
	 * @see com.ibm.itim.script.extensions.model.ServiceSearchBean#searchForClosestToPerson
	 */
	@Override
	public Object searchForClosestToPerson(Object person) throws ScriptEvaluationException {
		return searchForClosestToPerson(person, null);
	}

	/**
	 * @see com.ibm.itim.script.extensions.model.ServiceSearchBean#searchForClosestToPerson
	 */
	@Override
	public Object searchForClosestToPerson(Object person, String profileName) throws ScriptEvaluationException {
		// Blank or missing profile names fall back to the context profile, as in searchByFilter.
		if (profileName == null || profileName.trim().length() == 0) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "searchForClosestToPerson",
					"Profile name not passed as a parameter or empty, getting from context.");
			profileName = ModelBeanFactory.createModelBean().getServiceProfileContext(dao);
		}

		CompoundDN logicalContext = ModelBeanFactory.createModelBean().createImplicitContext(dao);

		// The script argument is cast to ObjectWrapper, so any other type raises
		// ClassCastException. Its key is used to fetch the real model object from the script
		// context, and getPerson turns that into a Person.
		Person per = getPerson(dao.lookupItem(((ObjectWrapper) person).getKey()));

		return searchForClosestToPerson(logicalContext, per, profileName);

	}

	/**
	 * Searches for a service by URI.
	 * 
	 * @see com.ibm.itim.script.extensions.model.ServiceSearchBean#searchByURI
	 */
	@Override
	public Object searchByURI(String containerDN, String uri) throws ScriptEvaluationException {
		// The container is named by a DN string and converted here; the protected overload does
		// the work.
		DistinguishedName dn = new DistinguishedName(containerDN);
		return searchByURI(dn, uri);

	}

	protected Object searchByURI(DistinguishedName containerDN, String uri) throws ScriptEvaluationException {
		Object result = null;
		try {
			// The container DN is looked up first so the URI search is confined to that container.
			OrganizationalContainerEntity searchContext = getOrgContainerSearch().lookup(containerDN);
			
			ServiceEntity servEntity = serviceSearch.searchByURI(searchContext, uri);
			// The service is registered in the script context, and the value handed back to the
			// script is whatever addContextItem returns.
			result = dao.addContextItem(servEntity);
		} catch (ModelCommunicationException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex);
		} catch (URINotUniqueException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex);
			// A URI that matches more than one service is reported as an error rather than picking
			// one.
			throw new ScriptEvaluationException(ex.getMessageId(), ex);
		} catch (ObjectNotFoundException ex) {
			// no result: null is returned
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex);						
		}
		// Null when either the container lookup or the URI search threw ObjectNotFoundException;
		// otherwise the registered service.
		return result;
	}

	/** factory method: returns an organizational container search object */
	protected OrganizationalContainerSearch getOrgContainerSearch() {
		// A new search object on each call; subclasses may override it to supply their own.
		return new OrganizationalContainerSearch();
	}

	private Person getPerson(Object obj) throws ScriptEvaluationException {
		Person person = null;

		// A PersonEntity is unwrapped to its directory object; a bare Person is used as is.
		if (obj instanceof PersonEntity) {
			person = (Person) ((PersonEntity) obj).getDirectoryObject();
		} else if (obj instanceof Person) {
			person = (Person) obj;
		} else {
			// Null and unexpected types both end the script call with an exception, so the caller
			// never receives a null Person.
			if (obj == null) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "getPerson", "Retrieved object is null.");
				throw new ScriptEvaluationException("Person is null!");
			} else {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "getPerson", "Unexpected type found: "
						+ obj.getClass().getName() + " Expecting either Person or PersonEntity.");
				throw new ScriptEvaluationException("Unexpected type in getPerson()");
			}
		}
		return person;
	}

	/**
	 * Performs the search operation and returns the results as an array.
	 */
	private Object search(CompoundDN logicalContext, String filter, int scope, String profileName)
			throws ScriptEvaluationException {
		Object[] returnObj = null;

		// Guards against a factory override that returned null.
		if (serviceSearch == null) {
			throw new ScriptEvaluationException("com.ibm.itim.script.MALFORMED_JS_DIRECTORY_OBJECT", new Object[0]);
		}

		SearchParameters params = new SearchParameters();
		// Scope has already been validated as one-level or subtree by the public overload.
		params.setScope(scope);

		SearchResults services = null;
		try {
			services = serviceSearch.searchByFilter(logicalContext, profileName, filter, true, params);
			Collection servicesCollection = null;

			// A null SearchResults is treated as no match and yields an empty array rather than
			// null.
			if (services != null) {
				servicesCollection = services.toCollection();

				// allocate Object[] array and add each service to the script context
				returnObj = new Object[servicesCollection.size()];
				Iterator itr = servicesCollection.iterator();
				int i = 0;
				while (itr.hasNext()) {
					returnObj[i++] = dao.addContextItem(itr.next());
				}
			} else {
				// we dont have any results, return an empty array
				returnObj = new Object[0];
			}
		} catch (ModelCommunicationException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "search", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
		} catch (PartialResultsException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "search", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
		} catch (ObjectNotFoundException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "search", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
		} finally {
			if (services != null) {
				services.close();
			}
		}

		return returnObj;
	}

	/**
	 * Performs the searchByName operation. Returns an array of DO matching the name
	 */
	private Object searchByName(CompoundDN logicalContext, String profileName, String serviceName, int scope)
			throws ScriptEvaluationException {
		Object[] returnObj = null;

		// Same null guard, shared structure and error mapping as search(); only the search call
		// differs.
		if (serviceSearch == null) {
			throw new ScriptEvaluationException("com.ibm.itim.script.MALFORMED_JS_DIRECTORY_OBJECT", new Object[0]);
		}

		SearchParameters params = new SearchParameters();
		params.setScope(scope);

		SearchResults services = null;
		try {
			// Searches by service name under the implicit context with the given profile and
			// scope.
			services = serviceSearch.searchByName(logicalContext, profileName, serviceName, params);
			Collection servicesCollection = null;

			if (services != null) {
				servicesCollection = services.toCollection();

				// allocate Object[] array and add each service to the script context
				returnObj = new Object[servicesCollection.size()];
				Iterator itr = servicesCollection.iterator();
				int i = 0;
				while (itr.hasNext()) {
					returnObj[i++] = dao.addContextItem(itr.next());
				}
			} else {
				// we dont have any results, return an empty array
				returnObj = new Object[0];
			}
		} catch (ModelCommunicationException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByName", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
		} catch (PartialResultsException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByName", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
		} catch (ObjectNotFoundException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByName", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
		} finally {
			// Results are released here whether or not conversion to the array succeeded.
			if (services != null) {
				services.close();
			}
		}

		return returnObj;
	}

	/**
	 * Performs the searchForClosestToPerson operation. Walks up from the person's parent container
	 * and returns an array of the services found in the closest container that has any.
	 */
	private Object searchForClosestToPerson(CompoundDN logicalContext, Person person, String profileName)
			throws ScriptEvaluationException {
		Object[] returnObj = null;

		// Fails before any directory access if no search object exists.
		if (serviceSearch == null) {
			throw new ScriptEvaluationException("com.ibm.itim.script.MALFORMED_JS_DIRECTORY_OBJECT", new Object[0]);
		}

		SearchResults services = null;
		try {
			PersonEntity pEntity = new PersonEntity(person);
			// The walk starts at the person's parent container, not at the person.
			DirectoryObjectEntity parentEntity = pEntity.getParent();
			DistinguishedName parentDN = parentEntity.getDistinguishedName();

			DITLayout layout = DITLayoutManager.getInstance().getLayout();
			DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(parentDN);
			DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN(parentDN);

			// The context is built as tenant, organization, parent container. Only its last
			// element changes as the walk moves upward.
			CompoundDN searchContext = new CompoundDN(tenantDN);
			searchContext.append(orgDN);
			searchContext.append(parentDN);

			SearchParameters params = new SearchParameters();
			// Empty string for the filter will return all the results
			params.setScope(SearchParameters.ONELEVEL_SCOPE);

			// Stops once the walk reaches the tenant, so the tenant itself is never searched. If
			// the person's parent is already the tenant, the loop does not run and an empty array
			// results.
			while (!parentDN.equals(tenantDN)) {
				// The first service found ends the walk, so only services in the closest non-empty
				// container are returned.
				services = serviceSearch.searchByFilter(searchContext, profileName, "", params);
				// On a hit, services stays open for conversion below and is closed by the finally
				// block.
				if (!services.isEmpty()) {
					break;
				}

				// close existing SearchResults
				services.close();
				// Nulling after close keeps the finally block from closing twice. It also tells
				// the code after the loop that no container had services.
				services = null;

				// collect new parent
				parentEntity = parentEntity.getParent();
				parentDN = parentEntity.getDistinguishedName();
				// Example: with context [T, O, C2] and C2 empty, C2's parent C1 replaces the last
				// element, giving [T, O, C1], and the next pass searches C1.
				searchContext.replace(searchContext.size() - 1, parentDN);
			}

			// Null here means the walk reached the tenant without finding a service.
			if (services != null) {
				Collection servicesCollection = services.toCollection();

				// allocate Object[] array and add each service to the script context
				returnObj = new Object[servicesCollection.size()];
				Iterator itr = servicesCollection.iterator();
				int i = 0;
				while (itr.hasNext()) {
					returnObj[i++] = dao.addContextItem(itr.next());
				}
			} else {
				// we dont have any results, return an empty array
				returnObj = new Object[0];
			}

			// Returning inside try still runs the finally block, which closes the results that
			// were found.
			return returnObj;

		} catch (ModelCommunicationException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchForClosestToPerson", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
		} catch (PartialResultsException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchForClosestToPerson", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
		} catch (ModelIntegrityException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchForClosestToPerson", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
		} catch (ObjectNotFoundException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchForClosestToPerson", ex);
			throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
		} finally {
			if (services != null) {
				services.close();
			}
		}

	}

	/** factory method: returns a service search object */
	protected ServiceSearch getServiceSearch() {
		// Used only once, by the constructors. Overriding it changes the search object for the
		// whole bean.
		return new ServiceSearch();
	}
}
