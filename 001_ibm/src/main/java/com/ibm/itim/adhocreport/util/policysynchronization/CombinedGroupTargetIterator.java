package com.ibm.itim.adhocreport.util.policysynchronization;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.policy.GroupTarget;
import com.ibm.itim.dataservices.model.policy.IPolicyTarget;
import com.ibm.itim.partition.IPartitionDataProvider;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * External data provider for group targets that appear in the set of IPolicyTargets provided.  The DNs
 * returned will not have been validated (e.g. to determine whether a GroupTarget::GroupDN refers to either
 * a group, system role or manager group) in any way.
 * 
 * 
 */
public class CombinedGroupTargetIterator implements IPartitionDataProvider {

    private Iterator _groupDNIterator;
    private String _nextElement;

    /**
     * Constructor
     * 
     * @param searchContextCDN
     *            not used.
     */
    public CombinedGroupTargetIterator(CompoundDN searchContextCDN,
            Set<IPolicyTarget> targets, int scope) {
        // create a hash set for all target group dns where the length of the
        // targets
        // set is
        // an upper bound for all hashset values
        HashSet<String> groupDNs = new HashSet<String>(targets.size());
        // The scope argument is not used either. Only GroupTarget instances contribute, and other
        // target types are skipped. The HashSet drops duplicates, and its iteration order is
        // unspecified.
        for (IPolicyTarget ptarget : targets) {
            if (ptarget instanceof GroupTarget) {
                GroupTarget target = (GroupTarget) ptarget;
                // An include-all target contributes its LDAP string. A single-group target
                // contributes its group id exactly as given.
                if (target.getIncludeAll() || target.getIncludeAllOnService()) {
                    // get the dn
                    groupDNs.add(target.convertToLDAPString());
                } else {
                    // this GroupTarget targets a single group
                    // & hence we need to add its id to the list
                    groupDNs.add(target.getGroupId());
                }
            }
        }
        // store off the iterator from the hash set
        this._groupDNIterator = groupDNs.iterator();
    }

    /**
     * hasNext() prefetches one element into _nextElement. Repeated calls without next() keep
     * returning true and do not advance.
     */
    public boolean hasNext() {
        // first check if next element is set. If this is not null then we
        // should return true if
        // we are here.
        if (_nextElement != null) {
            return true;
        } else {
            // we need to check this before saysing hasnext as it maybe the case
            // that
            // next element is null incatually indicating the end of the
            // hashiterator
            boolean hasNext = false;
            hasNext = (_groupDNIterator == null) ? false : _groupDNIterator
                .hasNext();
            if (hasNext) {
                _nextElement = (String) _groupDNIterator.next();
            }
            return hasNext;
        }
    }

    /**
     * Hands out the prefetched element and clears it. Without a preceding hasNext() this returns
     * null rather than advancing.
     */
    public Object next() {
        String nextDN;
        nextDN = null;
        if (_nextElement != null) {
            nextDN = _nextElement.toString();
        }
        _nextElement = null;
        return nextDN;
    }

    public void close() {
        // After close(), hasNext() returns false unless an element was already prefetched.
        _groupDNIterator = null;
    }

}
