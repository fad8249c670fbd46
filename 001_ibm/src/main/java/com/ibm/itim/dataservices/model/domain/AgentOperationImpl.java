/*
 * Searches the tenant's physical "Operation" context for erAgentOperation entries whose
 * erobjectprofilename is the profile this instance holds and that also match the caller's filter,
 * and turns each hit into an AgentOperation.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;

import java.util.Collection;

/** Finds the agent operations of a service profile of a tenant (in the tenant's "ou=operations"). */
public class AgentOperationImpl extends DirectoryObjectSearch {
    /**
     * Both fields are set only at construction, so one instance serves a single tenant and profile
     * on every call.
     */
    private final DistinguishedName tenantDN;
    private final String profileName;

    public AgentOperationImpl(DistinguishedName tenantDN, String profileName) {
        this.tenantDN = tenantDN;
        this.profileName = profileName;
    }

    /** The agent operations (AgentOperation each) of the profile that match the filter. */
    public Collection getAgentOperation(String filter) throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName base = DITLayoutManager.getInstance().getLayout().getPhysicalContext(new CompoundDN(tenantDN),
                "Operation");
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        // The backslash is escaped first, so the escapes added next for *, ( and ) keep their own
        // backslash; for example, profile "a(b)" becomes "a\28b\29". A filter without a leading
        // parenthesis is wrapped, so "cn=x" becomes "(cn=x)"; filter must not be null, since
        // startsWith is called on it.
        String f = "(&(objectclass=erAgentOperation)(erobjectprofilename="
                + profileName.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29") + ")"
                + (filter.startsWith("(") ? filter : "(" + filter + ")") + ")";
        return search(base, f, params, entry -> new AgentOperation(new DistinguishedName(entry.getDN()), entry
                .getAttributeValues()));
    }
}
