/*
 * Runs a single LDAP search over a JNDI context and hands its entries out one at a time as
 * provider search results, optionally in server-side pages. The constructor opens the context,
 * attaches a paged-results request control when a positive page size is configured, and starts the
 * search. hasNext() spots an exhausted page and reissues the same search with the server's cookie.
 * next() converts each entry's attributes, applies the optional attribute and name transforms, and
 * counts processed and failed entries. getRequestStatus() turns those counters into an overall
 * status, and close() releases the enumeration and the context, which the caller must close once
 * construction succeeds.
 */
package com.ibm.itim.remoteservices.provider.feedx;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.remoteservices.provider.feedx.transform.AttributeValuesMapping;
import com.ibm.itim.remoteservices.provider.feedx.transform.BindingConversion;
import com.ibm.itim.remoteservices.provider.feedx.transform.TransformException;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.PagedResultsControl;
import javax.naming.ldap.PagedResultsResponseControl;

/**
 * A generic Results iterator.
 * 
 */
class DirectorySearchResults implements SearchResults {

    /**
     * Service provider configuration parameter. Page size option. Example value:
     * com.ibm&#046;itim&#046;feed&#046;pagesize=200
     */
    public static final String PROP_PAGE_SIZE = "com.ibm.itim.feed.pagesize";
    /**
     * Message ids placed in the status by getRequestStatus(): the first when only some entries
     * failed, the second when every counted entry failed.
     */
    static final String ONEORMORE_ENTRIES_FAILED = "com.ibm.itim.remoteservices.provider.feedx.oneOrMoreEntriesFailed";
    static final String ALL_ENTRIES_FAILED = "com.ibm.itim.remoteservices.provider.feedx.AllEntriesFailed";
    /**
     * Message id for the warning logged when the page size property is not an integer.
     */
    private static final String INVALID_PAGE_SIZE = "com.ibm.itim.remoteservices.provider.feedx.InvalidPageSize";
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(DirectorySearchResults.class);
    private static final PDLogger msgLogger = JLogUtil.getMessageLogger(DirectorySearchResults.class);
    private static final String CLASS_NAME = DirectorySearchResults.class.getName();
    /**
     * Opened in the constructor and kept open for the whole iteration, because later pages are
     * fetched by searching again on this same context; close() releases it.
     */
    private InitialLdapContext initialCtx;
    private String filter;
    private String baseDN;
    private SearchControls control;
    /**
     * Enumeration over the current page. hasNext() replaces it with each new page and sets it to
     * null once the server returns no cookie, after which hasNext() answers false.
     */
    private NamingEnumeration searchResults;
    private AttributeValuesMapping attrTransform;
    private BindingConversion bindTransform;
    /**
     * Entries per page; any value above zero turns on paging for the first search and for every
     * follow-up search in hasNext().
     */
    private int pageSize;
    /**
     * Counters read by getRequestStatus(). next() adds one to totalRecords on each loop pass in
     * its finally block, and one to failedRecords for each entry whose read or transform fails.
     */
    private int totalRecords;
    private int failedRecords;

    /**
     * Constructor.
     */
    private DirectorySearchResults() {

    }

    /**
     * Returns a DirectorySearchResults object containing the results of the given search.
     * <p>
     * If necessary, the results are transformed as specified by the caller. For example, an objectclass and/or
     * attribute names used in the result entries may have to be modified so that they are meaningful. An optional page
     * size value can be set in the service provider properties to request paged results from the LDAP server.
     * 
     * @param serviceProviderInfo The service provider info, used to construct the initial naming context.
     * @param baseDN The base DN, used as-is for the search.
     * @param filter The LDAP filter.
     * @param control The SearchControl object. This is used directly and never modified.
     * @param bindTransform A bind transform to apply to result entries, or null to return the results as-is.
     * @param attrTransform An attribute value transform to apply to result entries, or null to return the results
     *            as-is.
     * @throws NamingException if a problem occurred during the search.
     */
    public DirectorySearchResults(ServiceProviderInformation serviceProviderInfo,
                                  String baseDN,
                                  String filter,
                                  SearchControls control,
                                  BindingConversion bindTransform,
                                  AttributeValuesMapping attrTransform) throws NamingException, IOException {
        final String METHOD_NAME = "DirectorySearchResults";

        Properties env = serviceProviderInfo.getProperties();

        this.baseDN = baseDN;
        this.filter = filter;
        this.control = control;
        this.bindTransform = bindTransform;
        this.attrTransform = attrTransform;

        initialCtx = new InitialLdapContext(env, null);

        // Apply a page size if one is configured; zero or an invalid value disables paging.
        pageSize = 0;
        if (env.getProperty(PROP_PAGE_SIZE) != null) {
            try {
                // A non-numeric value such as "abc" lands in the catch below. A negative value
                // parses, but the check after this block treats it like zero.
                pageSize = Integer.parseInt(env.getProperty(PROP_PAGE_SIZE));
            }
            catch (NumberFormatException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
                msgLogger.message(Level.WARN, CLASS_NAME, METHOD_NAME, INVALID_PAGE_SIZE,
                                                            new Object[]{serviceProviderInfo.getServiceProfileName(),
                                                                         env.getProperty(PROP_PAGE_SIZE)});
                pageSize = 0;
            }
        }
        if (pageSize > 0) {
            // The control is marked critical, so under LDAP control rules a server that cannot
            // page should reject the search rather than return an unpaged result.
            initialCtx.setRequestControls(new Control[]{new PagedResultsControl(pageSize, true)});
        }

        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                                                        "LDAP search: baseDN \"" + baseDN + "\", filter \"" + filter
                                                            + "\", pageSize " + pageSize);
        }

        try {
            // With paging on, the returned enumeration covers only the first page; hasNext()
            // fetches the rest.
            searchResults = initialCtx.search(baseDN, filter, control);
        }
        catch (NamingException e) {
            // No object reaches the caller, so the context is closed here.
            try {
                initialCtx.close();
            }
            catch (NamingException closeEx) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, closeEx);
            }
            // The original search failure is rethrown even when closing the context also failed;
            // the close error is only traced.
            throw e;
        }
    }

    /**
     * Convert a search result to a CDI AttributeValues.
     * 
     * @param sr the input SearchResult
     * @return an AttributeValues object representing the search result.
     * @throws NamingException if a JNDI error occurs.
     */
    private AttributeValues convertToAttributeValues(SearchResult sr) throws NamingException {
        // Copies every value of each attribute into a Vector under the attribute's ID. An
        // attribute that comes back with no values is logged and left out, so the result never
        // holds an empty attribute.
        Attributes src = sr.getAttributes();
        AttributeValues dst = new AttributeValues();

        for (NamingEnumeration i = src.getAll(); i.hasMore();) {
            Attribute attr = (Attribute)i.next();
            NamingEnumeration jndiValues = attr.getAll();
            Vector values = new Vector();
            if (!jndiValues.hasMore()) {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "convertToAttributeValues",
                                                            "Ignoring empty attribute : " + attr.getID());
            }
            else {
                while (jndiValues.hasMore()) {
                    Object o = jndiValues.next();
                    values.add(o);
                }
                AttributeValue value = new AttributeValue(attr.getID(), values);
                dst.put(value);
            }
        }
        return dst;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.remoteservices.provider.SearchResults#getRequestStatus()
     */
    public RequestStatus getRequestStatus() {
        // Starts as success and is downgraded only when some entry failed. For example, 10 entries
        // with 3 failures gives SUCCESSFUL_WARNING with arguments 10 and 3, while 4 entries with 4
        // failures gives UNSUCCESSFUL with argument 4. The counts cover only what next() has
        // processed so far, so a call before iteration ends reports a partial picture.
        RequestStatus status = new RequestStatus(RequestStatus.SUCCESSFUL);

        if (failedRecords > 0) {
            if (totalRecords == failedRecords) {
                status.setStatus(RequestStatus.UNSUCCESSFUL);
                status.setReason(RequestStatus.PROCESSING_ERROR);
                status.setReasonMessage(ALL_ENTRIES_FAILED);
                status.setReasonMessageArgs(new Object[]{new Integer(failedRecords)});
            }
            else {
                status.setStatus(RequestStatus.SUCCESSFUL_WARNING);
                status.setReason(RequestStatus.PROCESSING_ERROR);
                status.setReasonMessage(ONEORMORE_ENTRIES_FAILED);
                status.setReasonMessageArgs(new Object[]{new Integer(totalRecords), new Integer(failedRecords)});
            }
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "getRequestStatus", "total Entries = " + totalRecords
                                                        + ", failed Entries = " + failedRecords + "; status = "
                                                        + status.getStatusAsString() + "; reasonMessage = "
                                                        + status.getReasonMessage());
        }
        return status;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.remoteservices.provider.SearchResults#hasNext()
     */
    public boolean hasNext() throws RemoteServicesException {
        try {
            // Null once this method has ended paging or a follow-up search has failed; later calls
            // keep returning false.
            if (searchResults == null) {
                return false;
            }

            // If we're using a page size, then:
            // (1) If the current result object is empty, close it.
            // (2) If the last set of PagedResultsResponsecontrols found a nonempty cookie,
            // this means there are more results left to fetch. Fetch them.

            if (!searchResults.hasMore() && pageSize > 0) {
                // The finished page is closed before the response controls are read. The first
                // response control is taken as the paged-results response that carries the
                // server's cookie.
                searchResults.close();
                searchResults = null;
                byte[] cookie = ((PagedResultsResponseControl)initialCtx.getResponseControls()[0]).getCookie();
                // A null cookie is the server's signal that no pages remain.
                if (cookie == null) {
                    return false;
                }
                else {
                    // The same base, filter and controls are searched again with the cookie, so
                    // the server continues where the previous page stopped. The new control is
                    // critical as well.
                    initialCtx.setRequestControls(new Control[]{new PagedResultsControl(pageSize, cookie, true)});
                    searchResults = initialCtx.search(baseDN, filter, control);
                }
            }
            // Without paging, this only reports whether the single enumeration has more entries.
            return searchResults.hasMore();
        }
        catch (NamingException e) {
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "hasNext", "NamingException: " + e.getClass().getName()
                                                        + "; Message: " + e.getMessage() + "; Explanation: "
                                                        + e.getExplanation() + "\ntoString: " + e.toString(true));
            // Both exception kinds are traced and wrapped with a message id and tokens derived
            // from the original exception, which stays attached as the cause.
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            throw new RemoteServicesException(params.getMessageId(), params.getTokens(), e);
        }
        catch (IOException e) {
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "hasNext", "IOException: " + e.getMessage());
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            throw new RemoteServicesException(params.getMessageId(), params.getTokens(), e);
        }
    }

    /*
     * @see com.ibm.itim.remoteservices.provider.SearchResults#next()
     */
    public com.ibm.itim.remoteservices.provider.SearchResult next() throws RemoteServicesException {
        final String METHOD_NAME = "next";

        // Loops only to skip entries whose transform fails; every other path returns or throws on
        // the first pass. Only hasNext() switches pages, so when paging is on callers must call
        // hasNext() before each next().
        while (true) {
            SearchResult sr = null;

            try {
                sr = (SearchResult)searchResults.next();
                if (sr == null) {
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME, "No more entries, returning null");
                    return null;
                }
                // The attributes are converted and unmapped first, and the DN is reverted
                // afterwards, so the bind transform receives the unmapped attributes.
                AttributeValues attributes = convertToAttributeValues(sr);

                if (attrTransform != null) {
                    attributes = attrTransform.unmap(attributes);
                }

                String dn = (bindTransform == null ? sr.getName() : bindTransform.revert(sr.getName(), attributes));

                if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME, "DN: " + dn + ", objectclass "
                                                                + attributes.get("objectclass").getValues());
                }

                // The object classes come from the objectclass entry of the transformed
                // attributes, not from the raw entry.
                return new com.ibm.itim.remoteservices.provider.SearchResult(dn,
                                                            attributes.get("objectclass").getValues(),
                                                            attributes);
            }
            catch (NamingException e) {
                // A directory error ends the iteration for the caller. It is counted, logged with
                // record number totalRecords + 1 because the finally block has not run yet, and
                // rethrown wrapped.
                failedRecords++;
                Throwable rootCause = e.getRootCause();
                if (rootCause != null) {
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, rootCause, "Root cause, Record "
                                                                + (totalRecords + 1));
                }
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e, "Record " + (totalRecords + 1));
                StandardExceptionParameters params = new StandardExceptionParameters(e);
                throw new RemoteServicesException(params.getMessageId(), params.getTokens(), e);

            }
            catch (TransformException e) {
                // A transform failure skips only this entry. The loop continues only if hasNext()
                // finds another entry, and that call may fetch the next page; otherwise null is
                // returned.
                failedRecords++;
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, "Record " + (totalRecords + 1)
                                                            + ", Entry name \"" + sr.getName() + "\": Exception: "
                                                            + e.getMessage());
                msgLogger.message(Level.ERROR, CLASS_NAME, METHOD_NAME, e.getMessageId(), e.getTokens());

                if (!hasNext()) {
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME, "No more entries, returning null.");
                    return null;
                }
            }
            finally {
                // Runs on every exit from a pass, including returns and throws, so skipped and
                // failed entries also count toward the total.
                totalRecords++;
            }
        }
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.SearchResults#close()
     */
    public void close() throws RemoteServicesException {
        final String METHOD_NAME = "close";

        // The nested try closes the context even when closing the enumeration throws. If both
        // throw, the context's exception is the one that reaches the catch.
        try {
            try {
                if (searchResults != null) {
                    searchResults.close();
                }
            }
            finally {
                if (initialCtx != null) {
                    initialCtx.close();
                }
            }
        }
        catch (NamingException e) {
            // Either close failure is traced together with its root cause and rethrown wrapped.
            Throwable rootCause = e.getRootCause();
            if (rootCause != null) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, rootCause);
            }
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            throw new RemoteServicesException(params.getMessageId(), params.getTokens(), e);
        }
    }
}
