package com.ibm.itim.dataservices.util;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.GroupEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;

import com.ibm.itim.dataservices.model.SearchResultsIterator;
import java.util.List;

/** Finds the groups of a service that entitlement parameters name. */
public class GroupHelper {

    /**
     * The unique name (ergroupid) of the service's group named (by ergroupname or ergroupid) in a
     * value of the account attribute; null, with the value added to missing, when there is none.
     */
    public String getGroupUniqueName(ServiceEntity service, String attrName, String value, List<String> missing)
            throws ModelCommunicationException, ObjectNotFoundException {
        try {
            for (String byName : new String[] { value, null }) {
                SearchResults found = new com.ibm.itim.dataservices.model.domain.GroupSearch().searchByServiceAndGroupInfo(
                        service.getDistinguishedName(), null, byName, byName == null ? value : null, new SearchParameters());
                for (SearchResultsIterator it = found.iterator(); it.hasNext();) {
                    AttributeValue id = ((GroupEntity) it.next()).getDirectoryObject().getAttribute("ergroupid");
                    if (id != null) {
                        return id.getString();
                    }
                }
            }
        } catch (PartialResultsException e) {
            // counted as missing below
        }
        missing.add(value);
        return null;
    }
}
