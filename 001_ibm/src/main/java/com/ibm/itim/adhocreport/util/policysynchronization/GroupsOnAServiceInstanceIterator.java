/*
 * Lists the distinguished names of the groups on one service, or of all system roles below a
 * search context when that service is the ITIM Service. The constructor looks up the service to
 * pick the case, runs one search and keeps its results; hasNext and next then walk that result
 * iterator, and close releases the results. A failed lookup falls back to the group search, and a
 * failed search leaves nothing to iterate; both are only traced, never thrown.
 */
package com.ibm.itim.adhocreport.util.policysynchronization;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.GroupEntity;
import com.ibm.itim.dataservices.model.domain.GroupSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.system.SystemRoleEntity;
import com.ibm.itim.dataservices.model.system.SystemRoleSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class GroupsOnAServiceInstanceIterator implements IPartitionDataProvider {

    /**
     * serviceID must be the DN string of a service; searchContextCDN is used only by the role
     * search.
     */
    public GroupsOnAServiceInstanceIterator(String serviceID,
            CompoundDN searchContextCDN) {

        String methodName = "GroupsOnAServiceInstanceIterator";

        ServiceSearch serviceSearch = new ServiceSearch();

        // lookup the service name to see whether it represents an ITIM target
        try {
            ServiceEntity entity = serviceSearch
                    .lookup(new DistinguishedName(serviceID));
            // The name of the service's directory object must equal "ITIM Service" exactly,
            // including case.
            if (entity.getDirectoryObject().getName().equals("ITIM Service")) {
                _isITIMService = true;
            }
        } catch (ModelCommunicationException e) {
            traceException(methodName, e, null);
        } catch (ObjectNotFoundException e) {
            traceException(methodName, e, null);
        }

        // lookup the existing groups (or the roles for ITIM targets)
        GroupSearch groupSearch = new GroupSearch();
        SystemRoleSearch sysRoleSearch = new SystemRoleSearch();
        SearchParameters params = new SearchParameters();

        try {
            // if the target represents ITIM
            if (_isITIMService) {

                params.setScope(SearchParameters.SUBTREE_SCOPE);
                // retrieve all the roles (direct children and the roles from
                // all the containers)
                _searchResults = sysRoleSearch.searchByFilter(searchContextCDN,
                        "(errolename=*)", params);

            }
            // otherwise lookup all of the groups that belong to this target
            else {
                params.setScope(SearchParameters.ONELEVEL_SCOPE);
                // Groups are searched one level below the service DN, with the three remaining
                // criteria passed as null.
                _searchResults = groupSearch.searchByServiceAndGroupInfo(
                        new DistinguishedName(serviceID), null, null, null,
                        params);

            }
            // If either search throws, this line is skipped and _searchResultsIterator stays null,
            // which hasNext reports as having no elements.
            _searchResultsIterator = _searchResults.iterator();
        }

        catch (ModelCommunicationException e) {
            traceException(methodName, e, null);
        } catch (ObjectNotFoundException e) {
            traceException(methodName, e, null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.partition.IPartitionDataProvider#hasNext()
     */
    @Override
    public boolean hasNext() {
        String methodName = "hasNext";
        try {
            // A PartialResultsException is traced and treated as the end of the results.
            return _searchResultsIterator != null
                    && _searchResultsIterator.hasNext();
        } catch (PartialResultsException e) {
            traceException(methodName, e, null);
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.partition.IPartitionDataProvider#next()
     */
    @Override
    public Object next() {
        String methodName = "next";
        try {
            // if ITIM is the target
            if (_isITIMService) {

                SystemRoleEntity entity = (SystemRoleEntity) _searchResultsIterator
                        .next();
                return entity.getDistinguishedName();
            }
            // if any other target
            else {
                GroupEntity entity = (GroupEntity) _searchResultsIterator
                        .next();
                return entity.getDistinguishedName();
            }
        } catch (PartialResultsException e) {
            traceException(methodName, e, null);
        }

        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.partition.IPartitionDataProvider#close()
     */
    @Override
    public void close() {
        // Only the result set needs closing; it is null when the search failed.
        if (_searchResults != null) {
            _searchResults.close();
        }
    }

    private void traceException(String methodName, Exception e,
            String additionalInfo) {

        if (_traceLogger == null) {
            _traceLogger = JLogUtil.getTraceLogger(this);
        }

        _traceLogger.exception(Level.DEBUG_MIN, this, methodName, e,
                additionalInfo);
    }

    /**
     * Created on the first traced exception.
     */
    private PDLogger _traceLogger;

    /**
     * Iterator to be used internally
     */
    private SearchResults _searchResults;
    private SearchResultsIterator _searchResultsIterator;
    /**
     * True only when the service lookup succeeded and matched; it selects both the search and the
     * entity cast in next.
     */
    private boolean _isITIMService;
}
