package com.ibm.itim.adhocreport.util.policysynchronization;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.policy.IPolicyTarget;
import com.ibm.itim.dataservices.model.policy.RoleTarget;
import com.ibm.itim.partition.IPartitionDataProvider;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * External data provider for role targets that appear in the set of IPolicyTargets provided.  The DNs
 * returned will not have been validated (e.g. to determine whether a RoleTarget::RoleDN refers to either
 * a static or dynamic role) in any way.
 * 
 * 
 */
public class CombinedRoleTargetIterator implements IPartitionDataProvider {

    private Iterator _roleDNIterator;
    private String _nextElement;

    /**
     * Constructor
     * 
     * @param searchContextCDN
     *            not used.
     */
    public CombinedRoleTargetIterator(CompoundDN searchContextCDN,
            Set<IPolicyTarget> targets, int scope) {
        // create a hash set for all target role dns where the length of the
        // targets
        // set is
        // an upper bound for all hashset values
        HashSet<String> roleDNs = new HashSet<String>(targets.size());
        // The scope argument is not used either. Only RoleTarget instances contribute, and the
        // HashSet drops duplicates in unspecified order.
        for (IPolicyTarget ptarget : targets) {
            if (ptarget instanceof RoleTarget) {
                RoleTarget target = (RoleTarget) ptarget;
                // get the dn if an include all
                if (target.getIncludeAllStatic()) {
                    // Only the include-all-static flag is checked; any other role target is
                    // treated as a single role.
                    roleDNs.add(target.convertToLDAPString());
                } else {
                    // this is a single role
                    roleDNs.add(new DistinguishedName(target.getRoleId())
                        .toString());
                }
            }
        }
        // store off the iterator from the hash set
        this._roleDNIterator = roleDNs.iterator();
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
            // next element is null incatually indicating the end of the hash
            // iterator
            boolean hasNext = false;
            hasNext = (_roleDNIterator == null) ? false : _roleDNIterator
                .hasNext();
            if (hasNext) {
                _nextElement = (String) _roleDNIterator.next();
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
        _roleDNIterator = null;
    }

}
