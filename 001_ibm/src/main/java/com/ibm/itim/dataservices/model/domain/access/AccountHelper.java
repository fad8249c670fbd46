/*
 * Answers two questions about one account from its data and the directory. isBypassPasswordsynch
 * looks up the account's service and reads a property of that service's profile. getGroups and
 * getGroupChanges each gather ergroupid values into a set and pass it to groups, which lists every
 * group of the account's service and keeps those whose ergroupid is in the set. Each call reads
 * the account's current attributes and pending changes.
 */
package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.naming.directory.DirContext;

/**
 * What an account's data says about its groups and its password: the groups it belongs to are those
 * of its service whose ergroupid its ergroupid values name; it bypasses password synchronization when
 * its service's profile property BYPASS_PROPERTY is "true".
 */
public class AccountHelper {
    static final String ATTR_GROUPS = "ergroupid";
    static final String BYPASS_PROPERTY = "com.ibm.itim.remoteservices.ResourceProperties.BYPASS_PASSWORD_SYNCH";

    private static final PDLogger TRC = JLogUtil.getTraceLogger(AccountHelper.class);

    private final Account account;

    public AccountHelper(Account account) {
        this.account = account;
    }

    public boolean isBypassPasswordsynch() {
        DistinguishedName serviceDN = account.getServiceDN();
        // Without a service there is no profile to read, so the answer is false and no lookup
        // runs.
        if (serviceDN == null) {
            return false;
        }
        try {
            ObjectProfile profile = new ServiceSearch().lookup(serviceDN).getProfile();
            // Only a ServiceProfile carries properties; parseBoolean yields false for a missing
            // value and true only for "true" in any letter case.
            return profile instanceof ServiceProfile
                    && Boolean.parseBoolean(((ServiceProfile) profile).getProperties().getProperty(BYPASS_PROPERTY));
        } catch (ModelException e) {
            // A failed lookup is traced at debug level and read as no bypass, so callers never see
            // the exception.
            TRC.exception(Level.DEBUG_MIN, this, "isBypassPasswordsynch", e);
            return false;
        }
    }

    /** The groups the account belongs to. */
    public Collection getGroups() throws ModelCommunicationException, ObjectNotFoundException {
        AttributeValue av = account.getAttribute(ATTR_GROUPS);
        // No ergroupid value gives an empty set, which groups answers with an empty list without
        // searching.
        return groups(av == null ? new HashSet() : new HashSet(av.getValues()));
    }

    /** The groups the account's changes (not yet written) add it to and remove it from. */
    public GroupChanges getGroupChanges() throws ModelCommunicationException, ObjectNotFoundException {
        Set added = new HashSet();
        Set removed = new HashSet();
        // Operations are replayed in the order the changes map yields them, and each value moves
        // between the two sets, so the last operation wins: adding g1 and then removing it leaves
        // g1 only in removed.
        for (Iterator it = account.getChanges().values().iterator(); it.hasNext();) {
            AttributeChangeOperation op = (AttributeChangeOperation) it.next();
            for (Iterator d = op.getChangeData().iterator(); d.hasNext();) {
                AttributeValue av = (AttributeValue) d.next();
                if (!ATTR_GROUPS.equalsIgnoreCase(av.getName()) || av.getValues() == null) {
                    continue;
                }
                // Any action but REMOVE_ATTRIBUTE, such as add or replace, counts as adding; a
                // replace does not mark the old values removed.
                if (op.getModificationAction() == DirContext.REMOVE_ATTRIBUTE) {
                    removed.addAll(av.getValues());
                    added.removeAll(av.getValues());
                } else {
                    added.addAll(av.getValues());
                    removed.removeAll(av.getValues());
                }
            }
        }
        return new GroupChanges(groups(added), groups(removed));
    }

    private Collection groups(Set ids) throws ModelCommunicationException, ObjectNotFoundException {
        Collection groups = new ArrayList();
        DistinguishedName serviceDN = account.getServiceDN();
        if (ids.isEmpty() || serviceDN == null) {
            return groups;
        }
        try {
            // The search is not narrowed by group name; matching happens here on each group's
            // single ergroupid string.
            SearchResultsIterator it = new GroupSearch().searchByServiceAndGroupInfo(serviceDN, null,
                    new SearchParameters()).iterator();
            while (it.hasNext()) {
                GroupEntity group = (GroupEntity) it.next();
                AttributeValue id = group.getDirectoryObject().getAttribute(ATTR_GROUPS);
                if (id != null && ids.contains(id.getString())) {
                    groups.add(group);
                }
            }
        } catch (PartialResultsException e) {
            // Partial results are rethrown as a communication failure rather than returning a list
            // that may be incomplete.
            throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
        }
        return groups;
    }
}
