package com.ibm.itim.adhocreport.util.policysynchronization;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.GroupEntity;
import com.ibm.itim.dataservices.model.domain.GroupSearch;
import com.ibm.itim.dataservices.model.system.SystemRoleEntity;
import com.ibm.itim.dataservices.model.system.SystemRoleSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * A class that combines the getting of all groups indludinf
 * Groups, System groups and System Roles into a single iterator.
 * 
 * 
 */
public class AllGroupsIterator implements IPartitionDataProvider {

    private SearchResults _groupSearchResults;
    private SearchResults _systemRoleSearchResults;
    private SearchResultsIterator _groupSearchResultsIterator;
    private SearchResultsIterator _systemRoleSearchResultsIterator;
    private boolean _hasSystemRoleNext;
    private PDLogger _traceLogger;

    /**
     * Constructor for the iterator.
     * @param searchContextCDN The context to searc from.
     */
    public AllGroupsIterator(CompoundDN searchContextCDN) {
        final String methodName = "AllGroupsIterator";

        GroupSearch groupSearch = new GroupSearch();
        SystemRoleSearch sysRoleSearch = new SystemRoleSearch();
        SearchParameters params = new SearchParameters();
        // Subtree scope, so groups and system roles anywhere below the context are returned, not
        // only direct children.
        params.setScope(SearchParameters.SUBTREE_SCOPE);

        try {
            // Initialize the search results and the iterator for both group
            // search
            // as well as system role search results.
            _groupSearchResults = groupSearch.searchByFilter(searchContextCDN,
                null, "(objectclass=*)", params);
            _groupSearchResultsIterator = _groupSearchResults.iterator();

            // System roles are a second, independent search. Both searches run once here, and
            // either exception is traced at DEBUG_MIN and rethrown unchecked, so construction fails.
            _systemRoleSearchResults = sysRoleSearch.searchByFilter(
                searchContextCDN, "(errolename=*)", params);

            _systemRoleSearchResultsIterator = _systemRoleSearchResults
                .iterator();
        } catch (ModelCommunicationException e) {
            traceException(methodName, e, null);
            throw new RuntimeException(e);
        } catch (ObjectNotFoundException e) {
            traceException(methodName, e, null);
            throw new RuntimeException(e);
        }
    }

    /**
     * Overrides Ipartitiondataprovider interface.
     */
    public boolean hasNext() {
        final String methodName = "hasNext";

        boolean hNext = false;
        try {
            // first see if the system role iterator has pages left. Get that
            // boolean
            hNext = _systemRoleSearchResultsIterator.hasNext();

            // If this is true, then set _hasSystemRoleNext to true so we can
            // check against it is

            if (hNext) {
                // This flag tells next() which source to read. So hasNext() must be called before
                // every next(), and next() reads from whichever source the last hasNext() chose.
                _hasSystemRoleNext = true;
            } else {
                // There is no more pages left for system roles so
                _hasSystemRoleNext = false;
                // now check the group iterator for more pages
                hNext = _groupSearchResultsIterator.hasNext();
            }
            return hNext;
        } catch (PartialResultsException e) {
            // A partial result ends the iteration. The exception is traced and false is returned,
            // so any remaining entries of either source are not returned.
            traceException(
                methodName,
                e,
                "PartialResultsException occurred while iterating through all groups.");
            return false;
        }
    }

    /*
     * Overrides Ipartitiondataprovider interface.
     */
    public Object next() {
        final String methodName = "next";
        try {
            // Returns the distinguished name of the entry, not the entity, from the source picked
            // by the last hasNext().
            if (_hasSystemRoleNext) {
                SystemRoleEntity entity = (SystemRoleEntity) _systemRoleSearchResultsIterator
                    .next();
                return entity.getDistinguishedName();
            } else {
                GroupEntity entity = (GroupEntity) _groupSearchResultsIterator
                    .next();
                return entity.getDistinguishedName();
            }
        } catch (PartialResultsException e) {
            // On partial results this returns null rather than throwing, so callers must allow a
            // null element.
            traceException(
                methodName,
                e,
                "PartialResultsException occurred while iterating through all groups.");
            return null;
        }

    }

    /*
     * Overrides Ipartitiondataprovider interface and closes the search results of both
     * group as well as system role result sets.
     */
    public void close() {
        // Both result sets are closed together, so the whole iterator is finished after this call.
        _groupSearchResults.close();
        _systemRoleSearchResults.close();
    }

    /**
     * Traces the exception with the trace logger, creating the logger on first use.
     * @param methodName The methodName to be logged in.
     * @param e the Exception that occurred.
     * @param addnalInfo any additioanl info if exceptions e don't have it.
     */
    private void traceException(String methodName, Exception e,
            String addnalInfo) {
        // The logger is created only on the first traced exception.
        if (_traceLogger == null)
            _traceLogger = JLogUtil.getTraceLogger(this);
        _traceLogger.exception(Level.DEBUG_MIN, this, methodName, e,
            addnalInfo);
    }
}
