package com.ibm.itim.apps.ejb.search;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.common.ejb.SessionBeanBase;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Collection;
import java.util.Properties;

import javax.ejb.SessionBean;

/**
 * This is the Bean implementation class for the Enterprise Bean: SearchAuthority
 * 
 */
public class SearchAuthorityBean extends SessionBeanBase implements SessionBean, SearchAuthorityConstants
{

	private static final long serialVersionUID = 6170437277536312079L;
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(SearchAuthorityBean.class.getName());

	/**
	 * Holds the search state for this session between calls, so getPage, reSort and getAll work on
	 * whatever the last search or seed call produced. It is created lazily and replaced on every
	 * search.
	 */
	private SearchStrategy strategy;
	/**
	 * Last request passed to search or a setSearchResults call. getSearchRequest returns it, and
	 * it is null until one of those has run on this bean.
	 */
	private SearchRequest request;

	// Properties
	private static final String ENROLE_PROPERTIES = "enrole";
	private static final String SEARCH_STRATEGY_PROPERTY = "enrole.search.strategy";

	/**
	 * @see javax.ejb.SessionBean#ejbCreate()
	 */
	public void ejbCreate()
	{
		// Do nothing
	}

	/**
	 * @see javax.ejb.SessionBean#ejbRemove()
	 */
	public void ejbRemove()
	{
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, this, "", "Removing...");
		}
		// Only a strategy that was actually created is closed. Before any call, the field is still
		// null.
		if (strategy != null) {
			strategy.close();
		}
	}

	/**
	 * @see javax.ejb.SessionBean#ejbPassivate()
	 */
	public void ejbPassivate()
	{
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, this, "", "Passivating...");
		}
		// Lets the strategy release or prepare its state before the container passivates this
		// bean.
		if (strategy != null) {
			strategy.passivate();
		}
	}

	/**
	 * @see javax.ejb.SessionBean#ejbActivate()
	 */
	public void ejbActivate()
	{
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, this, "", "Activating...");
		}
		// Mirrors ejbPassivate so the strategy can restore what it released.
		if (strategy != null) {
			strategy.activate();
		}
	}

	/**
	 * Return the current strategy, creating the default one if none exists.
	 */
	private SearchStrategy getStrategy()
	{
		return getStrategy(false);
	}

	/**
	 * Return the current strategy, creating one if none exists. The attribute
	 * ACI strategy is used when requested, otherwise the configured one.
	 */
	private SearchStrategy getStrategy(boolean checkattrACI)
	{
		// An existing strategy is returned whatever the flag says. The flag only chooses the type
		// when none exists yet.
		if (strategy == null) {
			if (checkattrACI) {
				strategy = new com.ibm.itim.apps.ejb.search.EnumeratedSearchV2();
			} else {
				try {
					PropertiesManager propsMgr = PropertiesManager.gInstance();
					Properties props = propsMgr.getProperties(ENROLE_PROPERTIES);
					String strategyClassName = props.getProperty(SEARCH_STRATEGY_PROPERTY);

					// Create an correct class
					if (strategyClassName != null && strategyClassName.length() > 0) {
						// The configured class needs a public no-argument constructor. If it does
						// not implement SearchStrategy, the cast throws ClassCastException, which
						// is not caught here.
						Class strategyClass = Class.forName(strategyClassName);
						strategy = (SearchStrategy) strategyClass.newInstance();
					} else { // Doesn't exist or unable to load default to
						// enumerated
						strategy = new EnumeratedSearch();
					}

				} catch (IOException e) {
					traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Error reading properties");
					strategy = new EnumeratedSearch();
				} catch (ClassNotFoundException e) {
					traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Error creating strategy class");
					strategy = new EnumeratedSearch();
				} catch (InstantiationException e) {
					traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Error creating strategy instance");
					strategy = new EnumeratedSearch();
				} catch (IllegalAccessException e) {
					traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Error creating strategy instance");
					strategy = new EnumeratedSearch();
				}
			}
		}
		return strategy;
	}

	/**
	 * Force strategy to be recreated. Previous strategy will be closed.
	 * @return New strategy.
	 */
	private SearchStrategy createStrategy(boolean checkAttrACI)
	{
		// The previous strategy is closed before it is dropped, so its results are released.
		// Nulling the field makes getStrategy build a new one of the requested kind.
		if (strategy != null) {
			strategy.close();
			strategy = null;
		}
		return getStrategy(checkAttrACI);
	}

	/**
	 * Perform search for a given request
	 * @param authentication - Authentication of user performing this operation
	 * @param searchRequest - Request to be executed
	 * @exception ApplicationException If an error occurs
	 */
	public Collection search(AuthenticationObject authentication, SearchRequest searchRequest) throws ApplicationException
	{
		return search(authentication, searchRequest, false);
	}

	/**
	 * Perform search for a given request
	 * @param authentication - Authentication of user performing this operation
	 * @param searchRequest - Request to be executed
	 * @param checkAttrACI - If set to TRUE this will force the strategy to use the new impl
	 *        and filter out all attributes from the returned object based on ACI rules.
	 *        If set to FALSE we will use the existing search strategy.
	 * @return COllection of objects returned by the search
	 * @exception ApplicationException If an error occurs
	 */
	public Collection search(AuthenticationObject authentication, SearchRequest searchRequest, boolean checkAttrACI)
	                throws com.ibm.itim.apps.ApplicationException
	{
		// Stored before the strategy is rebuilt, so getSearchRequest reports this request even if
		// the search below fails.
		request = searchRequest;
		// Every search starts from a fresh strategy, which discards results and paging state from
		// earlier calls.
		SearchStrategy strategy = createStrategy(checkAttrACI);
		// The authentication is checked before its user DN is logged or passed to the strategy.
		strategy.verifySignature(authentication);
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, this, "", "search(" + authentication.getUserDN() + ")");
		}
		try {
			strategy.search(authentication.getUserDN(), searchRequest);
			// With paging, only page 1 is returned. Later pages come from getPage on this same
			// bean, which reuses the strategy built here.
			if (searchRequest.usePager()) {
				return strategy.getPage(authentication.getUserDN(), new Integer(1));
			} else {
				return strategy.getAll(authentication.getUserDN());
			}
		} catch (RuntimeException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Search error");
			throw e;
		}

	}

	/**
	 * Perform search for a given request, but do not return any of the search
	 * results. It just performs the search. This is useful when a caller
	 * simply wants to assure that a search can be performed. It avoids
	 * returning a lot of search results, and only returns the exceptions.
	 * 
	 * @param authentication -
	 *        Authentication of user performing this operation
	 * @param searchRequest -
	 *        Request to be executed
	 * @exception ApplicationException
	 *         If an error occurs
	 */
	public void searchNoReturn(AuthenticationObject authentication, SearchRequest searchRequest) throws ApplicationException
	{
		searchNoReturn(authentication, searchRequest, false);
	}

	/**
	 * Perform search for a given request, but do not return any of the search
	 * results. It just performs the search. This is useful when a caller
	 * simply wants to assure that a search can be performed. It avoids
	 * returning a lot of search results, and only returns the exceptions.
	 * 
	 * @param authentication -
	 *        Authentication of user performing this operation
	 * @param searchRequest -
	 *        Request to be executed
	 * @param checkAttrACI -
	 *        If set to TRUE this will force the strategy to use the new impl
	 *        and filter out all attributes from the returned object based on
	 *        ACI rules. If set to FALSE we will use the existing search
	 *        strategy.
	 * @exception ApplicationException
	 *         If an error occurs
	 */
	public void searchNoReturn(AuthenticationObject authentication, SearchRequest searchRequest, boolean checkAttrACI)
	                throws ApplicationException
	{
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, this, "", "searchNoReturn()");
		}
		// The result is discarded, but the strategy keeps it, so getPage or getAll can still be
		// called afterwards.
		search(authentication, searchRequest, checkAttrACI);
		return;
	}

	/**
	 * Set the search result collection Useful to "seed" the search process
	 * @param authentication - Authentication of user performing this operation
	 * @param entities Collection of objects
	 * @param searchRequest This is needed to preserve some of the search
	 *        context
	 */
	public void setSearchResults(AuthenticationObject authentication, Collection entities, SearchRequest searchRequest)
	                throws com.ibm.itim.apps.ApplicationException
	{
		request = searchRequest;
		try {
			// Unlike search, the existing strategy is reused rather than recreated, so the seed
			// replaces results in whichever strategy is current.
			SearchStrategy strategy = getStrategy();
			strategy.verifySignature(authentication);
			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, this, "", "setSearchResults(" + authentication.getUserDN() + ")");
			}
			strategy.setSearchResults(authentication.getUserDN(), entities, searchRequest);
		} catch (RuntimeException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Error in setSearchResults");
			throw e;
		}
	}

	/**
	 * Set the search result collection and, if it is not empty, re-sort it
	 * by the sort attribute and order of the search request.
	 * @param authentication - Authentication of user performing this operation
	 * @param valueObjects Value objects
	 * @param searchRequest Search request
	 * @exception ApplicationException application exception
	 */
	public void setSearchResultsWithLocale(AuthenticationObject authentication, Collection valueObjects,
	                SearchRequest searchRequest) throws com.ibm.itim.apps.ApplicationException
	{
		request = searchRequest;
		try {
			SearchStrategy strategy = getStrategy();
			strategy.verifySignature(authentication);
			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, this, "", "setSearchResultsWithLocale(" + authentication.getUserDN() + ")");
			}
			strategy.setSearchResults(authentication.getUserDN(), valueObjects, searchRequest);
			// An empty seed skips the re-sort. The sort attribute and order come from the request,
			// with the order boxed from its int value.
			if (valueObjects.size() > 0) {
				strategy.reSort(authentication.getUserDN(), searchRequest.getSortAttribute(),
				                new Integer(searchRequest.getSortOrder()));
			}
		} catch (RuntimeException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Error in setSearchResultsWithLocale");
			throw e;
		}
	}

	/**
	 * Return page count
	 * @param authentication Cryptographic object
	 * @return Number of pages
	 * @exception ApplicationException
	 */
	public Integer getPageCount(AuthenticationObject authentication) throws com.ibm.itim.apps.ApplicationException
	{
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, this, "", "getPageCount()");
		}

		try {
			SearchStrategy strategy = getStrategy();
			strategy.verifySignature(authentication);
			return strategy.getPageCount(authentication.getUserDN());
		} catch (RuntimeException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Error in getPageCount");
			throw e;
		}
	}

	/**
	 * Same as getPageCount, but the look-ahead limit is passed through to the strategy unchanged.
	 */
	public Integer getPageCount(AuthenticationObject authentication, Integer lookAheadLimit) throws com.ibm.itim.apps.ApplicationException
	{
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, this, "", "getPageCount(limit)");
		}

		try {
			SearchStrategy strategy = getStrategy();
			strategy.verifySignature(authentication);
			return strategy.getPageCount(authentication.getUserDN(), lookAheadLimit);
		} catch (RuntimeException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Error in getPageCount(limit)");
			throw e;
		}
	}

	/**
	 * Return a specific page
	 * @param authentication Cryptographic object
	 * @param pageNo Page number to retrieve
	 * @return Collection representing page
	 * @exception ApplicationException
	 */
	public Collection getPage(AuthenticationObject authentication, Integer pageNo) throws com.ibm.itim.apps.ApplicationException
	{
		try {
			SearchStrategy strategy = getStrategy();
			strategy.verifySignature(authentication);
			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, this, "", "getPage(" + authentication.getUserDN() + ", " + pageNo + ")");
			}
			return strategy.getPage(authentication.getUserDN(), pageNo);
		} catch (RuntimeException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Error in getPage()");
			throw e;
		}
	}

	/**
	 * Re-sort the entire search result collection. This method should be used
	 * before page 1 is retrieved, for results that contain DistinguishedName
	 * objects in the sort attribute. When this is knwon, resort should be
	 * called, otherwise, we are NOT Sorting it well.
	 */
	public void reSort(AuthenticationObject authentication, String attribute, Integer order)
	                throws com.ibm.itim.apps.ApplicationException
	{
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, this, "", "reSort()");
		}
		// Runtime exceptions from here propagate without being logged.
		SearchStrategy strategy = getStrategy();
		strategy.verifySignature(authentication);
		strategy.reSort(authentication.getUserDN(), attribute, order);
	}

	/**
	 * Reverses the search result collection.
	 */
	public void reverseSearchResults(AuthenticationObject authentication) throws com.ibm.itim.apps.ApplicationException
	{
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, this, "", "reverseSearchResults()");
		}

		SearchStrategy strategy = getStrategy();
		strategy.verifySignature(authentication);
		strategy.reverseSearchResults(authentication.getUserDN());
	}

	/**
	 * Return all objects the search request object
	 * @param authentication Cryptographic object
	 * @return Collection of objects
	 * @exception ApplicationException application exception
	 */
	public Collection getAll(AuthenticationObject authentication) throws com.ibm.itim.apps.ApplicationException
	{
		return getAll(authentication, false);
	}

	/**
	 * Return all objects the search request object
	 * @param authentication Cryptographic object
	 * @param checkAttrACI - If set to TRUE this will force the strategy to use the new impl
	 *        and filter out all attributes from the returned object based on ACI rules.
	 *        If set to FALSE we will use the existing search strategy.
	 * @return Collection of objects
	 * @exception ApplicationException application exception
	 */
	public Collection getAll(AuthenticationObject authentication, boolean checkAttrACI) throws com.ibm.itim.apps.ApplicationException
	{
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, this, "", "getAll()");
		}
		// The flag only matters if no strategy exists yet. After a search, the strategy built by
		// that search is used.
		SearchStrategy strategy = getStrategy(checkAttrACI);
		strategy.verifySignature(authentication);
		return strategy.getAll(authentication.getUserDN());
	}

	/**
	 * Return the search request
	 * @param authObj Cryptographic object
	 * @return SearchRequest
	 * @exception ApplicationException application exception
	 */
	public SearchRequest getSearchRequest(AuthenticationObject authObj, boolean checkAttrACI)
	                throws com.ibm.itim.apps.ApplicationException
	{
		// The signature is verified, and a strategy created if none exists, even though only the
		// stored request is returned.
		SearchStrategy strategy = getStrategy(checkAttrACI);
		strategy.verifySignature(authObj);
		return request;
	}

	public SearchRequest getSearchRequest(AuthenticationObject authObj) throws com.ibm.itim.apps.ApplicationException
	{
		return getSearchRequest(authObj, false);
	}

	public void dummyTest()
	{

	}

}
