/*
 * Keeps one process-wide map from a tenant and attribute pair to a JoinDirectiveInfo, filled
 * lazily. The first request for a pair searches the tenant's directives through
 * JoinDirectiveSearch and stores the result; later requests return the stored object. Entries are
 * never removed or refreshed.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;

import java.util.HashMap;
import java.util.Map;

/** The join directives of the tenants' attributes, read from the directory once (JoinDirectiveSearch). */
public class JoinDirectiveCache {

    private static final JoinDirectiveCache INSTANCE = new JoinDirectiveCache();

    /**
     * A plain HashMap, guarded by the synchronized getter, which is its only reader and writer.
     */
    private final Map<String, JoinDirectiveInfo> directives = new HashMap<String, JoinDirectiveInfo>();

    public static JoinDirectiveCache getInstance() {
        return INSTANCE;
    }

    /** The directive of the attribute in the tenant; one without custom data when the tenant defines none. */
    public synchronized JoinDirectiveInfo getJoinDirective(String tenantDN, String attributeName)
            throws ModelCommunicationException, ObjectNotFoundException {
        // Keys ignore case: tenant "O=Acme" and attribute "Mail" give "o=acme;mail", the same key
        // as "o=ACME" with "mail". A null argument throws NullPointerException here.
        String key = tenantDN.toLowerCase() + ";" + attributeName.toLowerCase();
        JoinDirectiveInfo info = directives.get(key);
        if (info == null) {
            String data = "";
            try {
                SearchResultsIterator it = new JoinDirectiveSearch().searchByFilter(new CompoundDN(new DistinguishedName(tenantDN)),
                        "(erattributename=" + attributeName + ")", new SearchParameters()).iterator();
                // Only the first match is read. When none matches, the info is still cached with
                // "", so the pair is not searched again.
                if (it.hasNext()) {
                    AttributeValue av = ((JoinDirectiveEntity) it.next()).getDirectoryObject().getAttribute("erjavascript");
                    data = av == null ? "" : av.getString();
                }
            } catch (PartialResultsException e) {
                // Partial results fail the call and nothing is cached, so the next call searches
                // again.
                throw new ModelCommunicationException("com.ibm.itim.dataservices.PARTIAL_RESULTS", e);
            }
            info = new JoinDirectiveInfo(data);
            directives.put(key, info);
        }
        return info;
    }
}
