/*
 * Runs an organizational-container search through a search object chosen by category and invoked
 * by reflection, then serves the results as fixed-size pages. search or setSearchResults first
 * clears all paging state and then installs the results. getPage answers from a cached window of
 * pages running from startPage up to, but not including, endPage; otherwise fetchPage advances a
 * forward-only iterator, fills several pages at once and closes the results. getPageCount and
 * getAll walk pages through getPage until a page comes back empty. reSort and reverseSearchResults
 * change the held request's sort, rebuild the results and preload page 1.
 */
package com.ibm.itim.apps.ejb.search;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.authorization.CheckedSearchResults;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsException;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.dataservices.result.SortedSearchResults;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.Sorter;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Encapsulates a paged search result for Organizational Containers.
 *
 */
public class OrganizationalContainerSearch extends SearchStrategy {
	private static final long serialVersionUID = -6975646309140864556L;

	private static final PDLogger logger = JLogUtil.getTraceLogger(OrganizationalContainerSearch.class);

	/**
	 * The request in effect; search may replace it with the request returned by
	 * modifySearchRequest, and clear sets it to null.
	 */
	private SearchRequest request;
	private SystemUserEntity user;
	/**
	 * Cached window of pages: element i holds page startPage + i, as a Vector of at most pageSize
	 * items.
	 */
	private List pages;
	/**
	 * startPage is inclusive and endPage exclusive, so an empty window has startPage == endPage;
	 * clear sets both to 1.
	 */
	private int startPage;
	private int endPage;
	/**
	 * Entities handed to setSearchResults; when set, page counts come from its size, and pages
	 * before the window are rebuilt from it.
	 */
	private Collection userResults;
	/**
	 * Set once a fetch leaves the iterator with nothing more, so getPage can answer pages past the
	 * window with an empty page.
	 */
	private boolean exhausted;

	private transient SearchResults results;
	private transient SearchResultsIterator iterator;
	/**
	 * Number of items the iterator has consumed; fetchPage compares it with a page's start index
	 * to skip forward or restart.
	 */
	private transient int index;

	/**
	 * Event handler: Search
	 * 
	 * @param userDN
	 * @param searchRequest
	 * @throws ApplicationException
	 */
	@Override
	public void search(DistinguishedName userDN, SearchRequest searchRequest) throws ApplicationException
	{
		// The optimization check below reads this.request before clear() nulls it, so
		// modifySearchRequest runs only when no earlier request was held and the search object is
		// not a DirectoryObjectSearch. Re-running search from reSort therefore skips optimization.
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "search(" + userDN + ", <" + searchRequest.getFilter() + "," + searchRequest.getContextDN() + ">)");
		}
		boolean searchRequestOptimized = true;

		if (this.request==null)	{
			searchRequestOptimized = false;
		}
		// Closes any previous results and resets the cache, iterator and request; user is not
		// reset, so a null userDN keeps the user from an earlier call.
		clear();

		if (userDN != null) {
			// if there is a userDN
			user = lookupSystemUser(userDN);
		}

		request = searchRequest;
		Object[] params = getParams(userDN, searchRequest);
		String category = searchRequest.getCategory();
		Object searchObj = lookupSearchObject(category);
		if (searchObj != null && (searchObj instanceof DirectoryObjectSearch)) {
			searchRequestOptimized = true;
		}

		try {
			// System admins, anonymous callers and requests already counted as optimized keep the
			// request unchanged; any Throwable raised while optimizing is logged and the search
			// goes on with the current request.
			if (user == null || user.isSystemAdmin() || searchRequestOptimized) {

			} else { // Optimize the search if the user is not the system admin

				SearchRequest optimizedRequest = modifySearchRequest(user, searchRequest);
				if (optimizedRequest == null) { // Not authorized. Need to return empty set.
					request = searchRequest;
					results = new CollectionSearchResults(new ArrayList(), true);
					return;
				}
				request = optimizedRequest;
			}
		}
		catch (Throwable t) {
			logger.exception(Level.DEBUG_MIN, this, "", t, "Search optimization error.");
		}

		// Arguments for the reflective call come from the request in effect, which is the
		// optimized request when one was produced.
		params = request.getParams();

		if (searchObj != null)
		{
			try {
				// Global searches are fully materialized, then sorted by name and cut to one page
				// in sortCollection; other searches stay lazy and are wrapped for the requesting
				// user.
				if (searchObj instanceof DirectoryObjectSearch)	{
					Method searchMethod = SearchObjectLookupTable.getObjSearchMethod(searchObj, params);
					if (logger.isLoggable(Level.DEBUG_MAX)) {
						logger.text(Level.DEBUG_MAX, this, "", "invoking global search method " + searchMethod.getName());
					}
					results = (SearchResults)searchMethod.invoke(searchObj, params);
					Collection sortedResults = sortCollection(results.toCollection(request.getSearchResultsStatus()));
					results = new CollectionSearchResults(sortedResults);

				}	else
				{
					Method searchMethod = SearchObjectLookupTable.getSearchMethod(searchObj, params);
					results = (SearchResults)searchMethod.invoke(searchObj, params);
					// This overload only stores the entity, which may be null, as the current
					// user.
					results = new CheckedSearchResults(results, processRequestor(user));
				}

				SearchResultsStatus status = results.getStatus();

				if (logger.isLoggable(Level.DEBUG_MAX)) {
					logger.text(Level.DEBUG_MAX, this, "", "Setting request status to " + status.getStatusCode());
				}

				// The status goes on the caller's request object, even when an optimized copy was
				// used for the search.
				searchRequest.setSearchResultsStatus(status);
			}	catch (InvocationTargetException e) {
				Throwable targetException = e.getTargetException();
				logger.exception(Level.DEBUG_MIN,this,"",targetException,"com.ibm.itim.apps.ejb.search.METHOD_INVOCATION_ERROR");
				StandardExceptionParameters sep = new StandardExceptionParameters(e);
				throw new ApplicationException(sep.getMessageId(),sep.getTokens(),targetException);
			} catch (IllegalAccessException e) {
				logger.exception(Level.DEBUG_MIN,this,"",e,"com.ibm.itim.apps.ejb.search.METHOD_SECURITY_ERROR");
				throw new ApplicationException("com.ibm.itim.apps.ejb.search.METHOD_SECURITY_ERROR",e);
			} catch (IllegalArgumentException e) {
				logger.exception(Level.DEBUG_MIN,this,"",e,"com.ibm.itim.apps.ejb.search.METHOD_INVOCATION_ERROR");
				throw new ApplicationException("com.ibm.itim.apps.ejb.search.INVALID_SEARCH_REQUEST",e);
			} 

		} else {
			// Without a search object for the category nothing can be searched.
			throw new ApplicationException("com.ibm.itim.apps.ejb.search.INVALID_SEARCH_REQUEST");
		}
	}
    
	/**
	 * Looks the user up only when none is cached or the DN differs from the cached user's, and
	 * keeps the result as the current user.
	 */
	private SystemUserEntity processRequestor(DistinguishedName userDN) {
		SystemUserEntity user = null;
		//if there is no requestor, then this is an anonymous request
		if (this.user == null || !userDN.equals(this.user.getDistinguishedName())) {
			user = lookupSystemUser(userDN);
			this.user = user;
		}
		return this.user;
	}
	
    private SystemUserEntity processRequestor(SystemUserEntity user) {
		this.user = user;
		return user;
	}

	/**
	 * Installs caller-supplied entities, sorted by the request's sort settings and checked against
	 * the requesting user. With a null request or an empty or null collection the state stays
	 * cleared and results is null, so later fetches return empty pages.
	 */
	@Override
	public void setSearchResults(DistinguishedName userDN, Collection entities, SearchRequest searchRequest) throws ApplicationException {
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "setSearchResults(" + userDN + "), data set size = " + (entities == null ? 0 : entities.size()));
		}
			
		clear();
		if (searchRequest != null && entities != null && !entities.isEmpty()) {
			try {
				request = searchRequest;
				userResults = entities;
				results = new CollectionSearchResults(entities, false, false);
				results = new SortedSearchResults(results, searchRequest);
				results = new CheckedSearchResults(results, processRequestor(userDN));
			} catch (SearchResultsException e) {
				logger.exception(Level.DEBUG_MIN,this,"",e,"Unexpected exception in setSearchResults");
				throw new ApplicationException("Unexpected exception in setSearchResults",e);
			}	
		}	
	}

	/**
	 * With userResults the count is a rounded-up division, e.g. 25 items at page size 10 gives 2
	 * with remainder 5, so 3. Otherwise pages are fetched until one is empty or null; if pages 1–3
	 * hold data and page 4 is empty, pageno ends at 4 and 3 is returned.
	 */
	@Override
	public Integer getPageCount(DistinguishedName userDN) throws ApplicationException {
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "getPageCount(" + userDN + "), start = " + startPage + ", end = " + endPage);
		}
		Integer result = null;
		if (userResults != null) {
			int pageSize = getPageSizeProperty();
			// A positive page size on the request overrides the configured property.
			if (request != null && request.getPageSize() > 0) {
				pageSize = request.getPageSize();
			}
			int pageCount = userResults.size() / pageSize;
			if ((userResults.size() % pageSize) > 0) {
				pageCount++;
			}
			result = new Integer(pageCount);
		} else if (pages == null || !exhausted) {
			// The walk resumes at endPage - 1, the last loaded page, instead of page 1 when a
			// window already exists.
			int pageno = (pages == null ? 1 : endPage - 1);
			Collection page = getPage(userDN, new Integer(pageno));
			while (page != null && page.size() > 0) {
				page = getPage(userDN, new Integer(++pageno));
			}
			result = new Integer(pageno - 1);
		} else {
			// The result set is already exhausted, so endPage - 1 is taken as the page count
			// without fetching anything.
			result = new Integer(endPage - 1);
		}

		return result;
	}

	/**
	 * Works like getPageCount but stops walking at lookAheadLimit. With a limit of 3 and data
	 * everywhere, pageno goes 1, 2, 3 and stops, so 2 is returned even if more pages exist.
	 */
	@Override
	public Integer getPageCount(DistinguishedName userDN, Integer lookAheadLimit) throws ApplicationException {
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "getPageCount(" + userDN + ", " + lookAheadLimit + "), start = " + startPage + ", end = " + endPage);
		}
		Integer result = null;
		int limit = lookAheadLimit.intValue();
		if (userResults != null) {
			int pageSize = getPageSizeProperty();
			if (request != null && request.getPageSize() > 0) {
				pageSize = request.getPageSize();
			}
			int pageCount = userResults.size() / pageSize;
			if ((userResults.size() % pageSize) > 0) {
				pageCount++;
			}
			result = new Integer(pageCount);
		} else if ((limit >= endPage) && (pages == null || !exhausted)) {
			int pageno = (pages == null ? 1 : endPage - 1);
			Collection page = getPage(userDN, new Integer(pageno));
			while ((page != null) && (page.size() > 0) && (pageno < limit)) {
				page = getPage(userDN, new Integer(++pageno));
			}
			result = new Integer(pageno - 1);
		} else {
			result = new Integer(endPage - 1);
		}

		return result;
	}

	/**
	 * Loads page plus the configured number of page links into a new window and returns the
	 * requested page. It returns null when PartialResultsException is raised, and an empty Vector
	 * when nothing lies at the page's start.
	 */
	private Collection fetchPage(int page) throws ApplicationException {
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "fetchPage(" + page + "), current start:" + startPage + ", end:" + endPage);
		}
		Collection result = null;

		try {
			if (results != null) {
				// Example: page 3, page size 10 and 2 page links give cacheSize 3, startIndex 20
				// and endIndex 50, loading pages 3–5 so that startPage is 3 and endPage is 6.
				int cacheSize = getPageLinksProperty() + 1;
				int pageSize = getPageSizeProperty();
				if (request != null && request.getPageSize() > 0) {
					pageSize = request.getPageSize();
				}
				int startIndex = pageSize * (page - 1);
				int endIndex = startIndex + (pageSize * cacheSize);
				// The previous window is discarded; endPage grows by one for each page actually
				// started below.
				pages = new ArrayList(cacheSize);
				startPage = page;
				endPage = page;

				// The iterator only moves forward, so it is recreated from the start when none
				// exists or it has already passed startIndex.
				if (iterator == null || index > startIndex) {
					index = 0;
					iterator = results.iterator();
				}
				if (logger.isLoggable(Level.DEBUG_MAX)) {
					logger.text(Level.DEBUG_MAX, this, "", "fetchPage() startIndex:" + startIndex + ", endIndex:" + endIndex + ", index:" + index);
				}
				
				// The iterator only moves forward and index survives between fetches, so a page
				// before the current position restarts the iterator above, and this skips to it.
				while (index < startIndex && iterator.hasNext()) {
					iterator.next();
					index++;
				}

				if (iterator.hasNext()) {
					if (logger.isLoggable(Level.DEBUG_MAX)) {
						logger.text(Level.DEBUG_MAX, this, "", "fetchPage(), loading pages starting at index " + index + " ending at " + endIndex);
					} 
					exhausted = false;
					Collection pageContent = null;
					while (index < endIndex && iterator.hasNext()) {
						// startIndex is a multiple of pageSize, so the first item read always
						// starts a new page and pageContent is set before it is used.
						int offset = index++ % pageSize;
						if (offset == 0) {
							pageContent = new Vector(pageSize);
							pages.add(pageContent);
							endPage++;
						}
						Object data = iterator.next();
						// Entity wrappers are unwrapped so that pages hold the directory objects
						// themselves.
						if (data instanceof DirectoryObjectEntity) {
							DirectoryObjectEntity entity = (DirectoryObjectEntity)data;
							data = entity.getDirectoryObject();
						}
						pageContent.add(data);
					}
					if (logger.isLoggable(Level.DEBUG_MAX)) {
						logger.text(Level.DEBUG_MAX, this, "", "fetchPage() read " + pages.size() + " pages");
					}
					result = (Collection)pages.get(0);
				} else {
					// The window stays empty with endPage == startPage; the check below then marks
					// the results exhausted.
					result = new Vector(0);
				}

				if (!iterator.hasNext()) {
					exhausted = true;
				}
			} else {
				logger.exception(Level.DEBUG_MIN,this,"",null,"Null result set");
				result = new Vector(0);
			}
		} catch (PartialResultsException e) {
			logger.exception(Level.DEBUG_MIN,this,"",e,"Result size limit exceeded");
		} finally {
			// Results are closed after every fetch, including failed ones; passivate and clear
			// rely on the same close.
			close();
		}

		return result;
	}

	/**
	 * Half-open range: with startPage 3 and endPage 6, pages 3, 4 and 5 are hits.
	 */
	private boolean cacheHit(int page) {
		return (page >= startPage && page < endPage);
	}

	/**
	 * Order of checks: cached window, then exhausted beyond the window (empty page with no fetch),
	 * then a page before the window rebuilt from userResults, then a plain fetch.
	 */
	@Override
	public Collection getPage(DistinguishedName userDN, Integer pageNo) throws ApplicationException {
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "getPage(" + userDN + ", " + pageNo + "), start = " + startPage + ", end = " + endPage);
		}
		Collection result = null;
		int page = pageNo.intValue();
		if (pages != null && cacheHit(page)) {
			if (logger.isLoggable(Level.DEBUG_MAX)) {
				logger.text(Level.DEBUG_MAX, this, "", "Requested page in cache (" + startPage + ":" + endPage + ")");
			}
			result = (Collection)pages.get(page - startPage);
		} else if (pages != null && page >= endPage && exhausted) {
			if (logger.isLoggable(Level.DEBUG_MAX)) {
				logger.text(Level.DEBUG_MAX, this, "", "The result set is exhausted, returning an empty page.");
			}
			result = new Vector(0);
		} else if (page < startPage && userResults != null) {
			// Rebuilding resets startPage to 1 and drops the iterator, so fetchPage reads from the
			// beginning again.
			setSearchResults(userDN, userResults, request);
			result = fetchPage(page);
		} else {
			result = fetchPage(page);
		}

		return result;
	}

	/**
	 * Writes the new sort into the held request and rebuilds the results, from userResults if
	 * present or else by re-running search, then loads page 1.
	 */
	@Override
	public void reSort(DistinguishedName userDN, String attribute, Integer order) throws ApplicationException {
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "reSort(" + userDN + ", " + attribute + ", " + order + ")");
		}
		if (request != null) {
			request.setSortAttribute(attribute);
			request.setSortOrder(order.intValue());
			
			// Refreshes the cached user from userDN before the rebuild uses it.
			processRequestor(userDN);
			
			if (userResults != null) {
				setSearchResults(userDN, userResults, request);
				fetchPage(1);
			} else {
				search(userDN, request);
				fetchPage(1);
			}
		} else {
			logger.exception(Level.DEBUG_MIN,this,"",null,"Attempt to reSort with a null search request");
			throw new ApplicationException("Attempt to resort with a null search request");
		}
	}

	/**
	 * Flips the sort order: 0 becomes 1, and 1 or any other value becomes 0. It then rebuilds the
	 * results and loads page 1 the same way reSort does.
	 */
	@Override
	public void reverseSearchResults(DistinguishedName userDN) throws ApplicationException {
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "reverseSearchResults(" + userDN + ")");
		}
		if (this.request != null) {
			SearchRequest request = this.request;
			int order = this.request.getSortOrder();
			order = (order == 0) ? 1 : 0;
			request.setSortOrder(order);
			
			processRequestor(userDN);
			
			if (userResults != null) {
				setSearchResults(userDN, userResults, request);
				fetchPage(1);
			} else {
				search(userDN, request);
				fetchPage(1);
			}
		} else {
			logger.exception(Level.DEBUG_MIN,this,"",null,"Attempt to reverseSearchResults with a null search request");
			throw new ApplicationException("Attempt to reverse search results with a null search request");
		}
	}

	/**
	 * Collects pages from page 1 onward until getPage returns null or an empty page, so the whole
	 * result set is walked window by window.
	 */
	@Override
	public Collection getAll(DistinguishedName userDN) throws ApplicationException {
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "getAll(" + userDN + ")");
		}
		Collection results = null;
		int pageNumber = 1;
		results = new ArrayList();

		Collection page = getPage(userDN, new Integer(pageNumber++));
		while (page != null && page.size() != 0) {
			results.addAll(page);
			page = getPage(userDN, new Integer(pageNumber++));
		}
		return results;
	}

	@Override
	public void activate() {
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "Activating...");
		}
	}

	/**
	 * Only the results are closed; the cached pages and counters stay, while the transient
	 * results, iterator and index are not serialized.
	 */
	@Override
	public void passivate() {
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "Passivating...");
		}
		close();
	}
	
	@Override
	public void close()
	{
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "Closing...");
		}
		if (results != null)
		{
			results.close();
		}
	}
	   
	/**
	 * Sets exhausted to true but pages to null, so getPage's exhausted branch cannot fire until a
	 * fetch has built a window.
	 */
	private void clear()
	{
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "", "Clearing...");
		}
		if (results != null)
		{
			close();
		}
		startPage = 1;
		endPage = 1;
		pages = null;
		exhausted = true;
		request = null;
		results = null;
		iterator = null;
		index = 0;
		userResults = null;
	}
	
	/*
	 * Sorting from the global search is implemented differently because the business object
	 * which is returned is typically not the same object that is used for sorting.  As a result,
	 * after the search happens, we will sort the search result here.
	 */
	private Collection sortCollection(Collection input) {

	    // Every input item must be a DirectoryObjectEntity. Example: names "b", "A", "c" sort to
	    // A, b, c, and sort order 1 reverses them to c, b, A.
	    List result = new ArrayList();
	    List orgNames = new ArrayList();
	    Locale locale = request.getLocale();
       
	    if (locale == null){
	    	locale = Locale.getDefault();
	    }
        // The initial sort is case insensitive.  The value is later reset either forward or reverse
        for (final Iterator iter = input.iterator(); iter.hasNext();) {
            orgNames.add(((DirectoryObjectEntity) iter.next()).getDirectoryObject().getName());
        }

        java.util.Collections.sort(orgNames,String.CASE_INSENSITIVE_ORDER);
        if (request.getSortOrder() == 1) {
        	Sorter.reverse(orgNames);
        }
       
        // Each sorted name is matched to the first entity with that exact name not yet taken, so
        // entities sharing a name are each placed once.
        for (String orgName : (List<String>)orgNames) {
        	for (Iterator iter = input.iterator(); iter.hasNext();) {
	        	DirectoryObjectEntity doe = (DirectoryObjectEntity)iter.next();
	        	if (doe.getDirectoryObject().getName().equals(orgName) && !result.contains(doe)) {
	        		result.add(doe);
	        		break;
	        	}
	        }
        }

        // Only the first page survives, e.g. 25 matches at page size 10 keep 10.
        trim((ArrayList)result);
        return result;
    }

    /**
     * Drops entries from the end until the list fits the page size, taken from the request when
     * positive and from the configured property otherwise.
     */
    private void trim(ArrayList myList) {
    	int pageSize = getPageSizeProperty();
    	
    	if (request != null && request.getPageSize() > 0) {
    		pageSize = request.getPageSize();
    	}
    	
    	while (myList.size() > pageSize) {
    		myList.remove(myList.size() - 1);
        }
    }
}
