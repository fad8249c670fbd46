/*
 * Finds vault credentials in the directory, either one entry read by its DN or the entries a
 * filter matches within a logical context. Both paths build their objects with a
 * CredentialObjectFactory. lookup turns any read result that is not a CredentialEntity into
 * ObjectNotFoundException. fetch hands its arguments straight to searchByFilter, which narrows the
 * search to erCredential entries of the Credential profile's category.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.log.PDLogger;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;

/** Finds the credentials of the vault. */
public class CredentialSearch extends DirectoryObjectSearch {
    /**
     * Passed to searchByCategory beside the caller's filter, so a caller's filter alone cannot
     * reach entries of other object classes.
     */
    private static final String CREDENTIAL_FILTER = "(objectclass=erCredential)";

    public CredentialEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, new CredentialObjectFactory());
        // A null read result also fails instanceof, so it is reported as not found too, the same
        // as an entry of another kind.
        if (!(entity instanceof CredentialEntity)) {
            // The DN is the message argument, so the error names the entry that was asked for.
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (CredentialEntity) entity;
    }

    /** The credentials in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // A new factory is made on each call.
        return searchByCategory(context, Credential.PROFILE_NAME, CREDENTIAL_FILTER, filter, params,
                new CredentialObjectFactory());
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }

    /** The trace logger of the class (its tracing aspect sets it). */
    private static PDLogger __TRC = JLogUtil.getTraceLogger(CredentialSearch.class);

    /**
     * The logger is static, so every instance and caller shares the one read here.
     */
    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    /**
     * Replacing the logger takes effect for all later tracing of the class.
     */
    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }
}
