/*
 * Turns a set of policy targets into a stream of strings, one per service DN or target LDAP
 * string, handed out through the IPartitionDataProvider contract. The constructor sorts the
 * targets once. Without expansion it keeps their DNs or LDAP strings as they are. With expansion,
 * an all-services target replaces everything with one AllServicesIterator; service-type targets
 * become one AllServiceTypeInstancesIterator per profile name, with or without service tags; and
 * instance targets stay as DNs, minus those whose profile is already being expanded. hasNext
 * fetches ahead into m_nextElement, draining the sub-iterators in array order before the DN set,
 * so each next must follow a true hasNext.
 */
package com.ibm.itim.adhocreport.util.policysynchronization;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.IPolicyTarget;
import com.ibm.itim.dataservices.model.policy.ServiceTarget;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CombinedServiceTargetIterator implements IPartitionDataProvider {

    /**
     * scope reaches only the per-profile iterators, while searchContextCDN reaches every
     * sub-iterator; every element of targets is cast to IPolicyTarget, and anything that is not a
     * ServiceTarget is skipped.
     */
    public CombinedServiceTargetIterator(CompoundDN searchContextCDN,
            Set targets, int scope, boolean expandTargets) {

        this.expandTargets = expandTargets;

        // targets are not expanded: collect the instance DNs or the
        // LDAP strings of the targets directly
        if (expandTargets == false) {
            HashSet serviceDNs = new HashSet(targets.size());
            long targetType;
            String targetName;

            Iterator i = targets.iterator();
            while (i.hasNext()) {
                IPolicyTarget ptarget = (IPolicyTarget) i.next();
                // only service targets are handled here
                if (!(ptarget instanceof ServiceTarget)) {
                    continue;
                }
                ServiceTarget target = (ServiceTarget) ptarget;
                targetType = target.getTargetType();
                targetName = target.getTargetName();

                // Types 1 and 4 are kept as DistinguishedName objects, and every other type, for
                // example type 0, is kept as its LDAP string; hasNext turns both into strings with
                // toString.
                if (targetType != 1L && targetType != 4L) {
                    // any target that is not a single service instance
                    // is represented by its LDAP string
                    serviceDNs.add(target.convertToLDAPString());
                    continue;
                }

                serviceDNs.add(new DistinguishedName(targetName));
            }

            // In this mode all flags stay false and m_iteratorsArray stays null, so hasNext and
            // close only touch this iterator.
            m_serviceDNIterator = serviceDNs.iterator();
            return;
        }

        // The HashSets collapse repeated profile names and equal DNs, so each profile name gets
        // only one iterator.
        HashSet serviceDNs = new HashSet(targets.size());
        HashSet serviceProfiles = new HashSet(targets.size());
        HashMap serviceTags = new HashMap(targets.size());

        // iterate over all the targets and use the service profiles names
        // to get and create a set of all service profiles
        long targetType;
        String targetName;

        Iterator i = targets.iterator();
        while (i.hasNext()) {
            IPolicyTarget ptarget = (IPolicyTarget) i.next();
            // check if the target is a service one. Only service
            // targets support expanding
            if (!(ptarget instanceof ServiceTarget)) {
                continue;
            }
            ServiceTarget target = (ServiceTarget) ptarget;
            targetType = target.getTargetType();
            targetName = target.getTargetName();

            // The break ends the scan, so targets after the first type 2 one are never examined.
            if (targetType == 2L) {
                // all services are targeted, no other target matters
                m_isOneOfTargetSetToAll = true;
                break;
            }

            if (targetType == 0L) {
                // A profile name with tags maps to its tag collection, and a later tagged target
                // with the same name replaces that collection; one name can sit in both
                // serviceProfiles and serviceTags if it appears with and without tags.
                if (target.getServiceTags() != null
                        && target.getServiceTags().size() > 0) {
                    // if there's locations associated, process the
                    // service instances differently - so need to
                    // populate a map separate from the serviceProfiles
                    serviceTags.put(targetName, target.getServiceTags());
                } else {
                    // service type targets are expanded through
                    // their service profile
                    serviceProfiles.add(targetName);
                }
                continue;
            }

            // In expanded mode, target types other than 0, 1, 2 and 4 are dropped silently,
            // whereas the non-expanded branch keeps their LDAP strings.
            if (targetType == 1L || targetType == 4L) {
                serviceDNs.add(new DistinguishedName(targetName));
                continue;
            }
        }

        if (m_isOneOfTargetSetToAll) {
            m_iteratorsArray = new AllServicesIterator[1];
            // The instance and type targets gathered above are dropped; only this search feeds
            // hasNext.
            m_iteratorsArray[0] = new AllServicesIterator(searchContextCDN);
            return;
        }

        int numOfServiceProfiles = serviceProfiles.size();
        int counter = 0;
        // add the service instance DNs now - if any of them overlap with
        // the service type targets, these are removed in removeDuplicates
        if (numOfServiceProfiles == 0) {
            // nested for() iteration is not needed if there are no service
            // profiles
            m_isServiceTypeTargetExists = false;
            // With no untagged profiles the instance DNs are not filtered, and the tag branch
            // below cannot filter them either.
            m_serviceDNIterator = serviceDNs.iterator();
        } else {
            m_isServiceTypeTargetExists = true;

            if (serviceDNs.size() > 0) {
                // add serviceDNs to the iterator - but first remove
                // dupes from that set - that's possible between
                // service type targets and service instance targets
                HashSet newServiceDNs = removeDuplicates(serviceDNs,
                        serviceProfiles);
                m_serviceDNIterator = newServiceDNs.iterator();
            }
            // There is one slot per distinct untagged profile name; counter ends equal to this
            // length and is reused below as the first free slot for tagged profiles.
            m_iteratorsArray = new AllServiceTypeInstancesIterator[numOfServiceProfiles];

            Iterator i1 = serviceProfiles.iterator();
            while (i1.hasNext()) {
                String serviceProfileName = (String) i1.next();
                m_iteratorsArray[counter] = new AllServiceTypeInstancesIterator(
                        searchContextCDN, serviceProfileName, scope, null);
                counter++;
            }

            m_currentIteratorIndex = 0;
        }

        // process the service tags
        numOfServiceProfiles = serviceTags.size();
        if (numOfServiceProfiles == 0){
            m_isServiceTagTargetExists = false;
            return;
        }

        m_isServiceTagTargetExists = true;

        // This filters against the same untagged profile names as above; when there are none,
        // removeDuplicates returns the set unchanged, so tagged profiles never remove instance
        // DNs.
        if (serviceDNs.size() > 0) {
            // add serviceDNs to the iterator - but first remove
            // dupes from that set - that's possible between
            // service type targets and service instance targets
            HashSet newServiceDNs = removeDuplicates(serviceDNs,
                    serviceProfiles);
            m_serviceDNIterator = newServiceDNs.iterator();
        }
        // Example: 2 untagged and 3 tagged profiles give an array of 5, with the untagged
        // iterators copied into slots 0 and 1 and the tagged ones written to slots 2 to 4; with no
        // untagged profiles, counter is 0 and m_iteratorsArray is still null, so the copy is
        // skipped.
        AllServiceTypeInstancesIterator[] tagIterators = new AllServiceTypeInstancesIterator[counter + numOfServiceProfiles];
        if (counter > 0) {
            System.arraycopy(m_iteratorsArray, 0, tagIterators, 0, counter);
        }
        m_iteratorsArray = tagIterators;

        Iterator i1 = serviceTags.keySet().iterator();
        while (i1.hasNext()) {
            String serviceProfileName = (String) i1.next();
            m_iteratorsArray[counter] = new AllServiceTypeInstancesIterator(
                    searchContextCDN, serviceProfileName, scope, (Collection)serviceTags.get(serviceProfileName));
            counter++;
        }

        m_currentIteratorIndex = 0;
    }

    @Override
    public boolean hasNext() {
        // A value fetched by an earlier call is held until next takes it, so calling hasNext again
        // consumes nothing.
        if (m_nextElement != null) {
            return true;
        }

        boolean hasNext = false;

        if (this.expandTargets) {
            // The all-services iterator is the only source here; the method returns before the DN
            // iterator is consulted.
            if (m_isOneOfTargetSetToAll == true) {
                AllServicesIterator currentIterator = (AllServicesIterator) m_iteratorsArray[0];
                hasNext = currentIterator.hasNext();
                if (hasNext == true) {
                    Object tempNext = currentIterator.next();
                    m_nextElement = tempNext.toString();
                }
                return hasNext;
            }

            if (m_isServiceTypeTargetExists || m_isServiceTagTargetExists) {
                // m_currentIteratorIndex only moves forward past exhausted sub-iterators, so each
                // one is drained once, in array order.
                while (m_currentIteratorIndex < m_iteratorsArray.length) {
                    AllServiceTypeInstancesIterator currentIterator = (AllServiceTypeInstancesIterator) m_iteratorsArray[m_currentIteratorIndex];
                    hasNext = currentIterator.hasNext();
                    if (hasNext == true) {
                        Object tempNext = currentIterator.next();
                        m_nextElement = tempNext.toString();
                        return true;
                    }

                    m_currentIteratorIndex++;
                }
            }
        }

        // did not read anything from any of the above iterators
        hasNext = (m_serviceDNIterator == null) ? false
                : m_serviceDNIterator.hasNext();

        // m_serviceDNIterator stays null when profile or tag targets exist but no instance DNs
        // were given; the null check above turns that into false.
        if (hasNext == true) {
            Object tempNext = m_serviceDNIterator.next();
            m_nextElement = tempNext.toString();
        }

        return hasNext;
    }

    @Override
    public Object next() {
        String nextDN = null;
        // This hands out the value fetched by hasNext and clears it; without a preceding true
        // hasNext it returns null and advances nothing.
        if (m_nextElement != null) {
            nextDN = m_nextElement.toString();
        }
        m_nextElement = null;
        return nextDN;
    }

    @Override
    public void close() {
        // Only sub-iterators are closed, since the DN set iterator is in memory; in non-expanded
        // mode nothing is closed.
        if (m_isOneOfTargetSetToAll) {
            ((AllServicesIterator) m_iteratorsArray[0]).close();
            return;
        }

        if (this.m_isServiceTypeTargetExists || this.m_isServiceTagTargetExists) {
            for (int i = 0; i < m_iteratorsArray.length; i++) {
                ((AllServiceTypeInstancesIterator) m_iteratorsArray[i])
                        .close();
            }
        }
    }

    /**
     * Keeps each instance DN whose concrete service profile name is not among the untagged profile
     * names, e.g. a DN on a service of profile X is dropped when X is in serviceProfiles. A DN
     * whose lookup throws is traced and kept, because its profile stays null.
     */
    private HashSet removeDuplicates(Set serviceDNs, Set serviceProfiles) {
        String methodName = "removeDuplicates";

        if ((serviceProfiles == null) || (serviceProfiles.size() == 0)) {
            // this is an illegal case based on the rest of the logic of the
            // class
            traceMessage(methodName,
                    "No service profiles. This is an illegal case");
            // The same set object is returned, not a copy.
            return (HashSet) serviceDNs;
        }

        ServiceSearch serviceSearch = new ServiceSearch();
        HashSet DNSet = new HashSet(serviceDNs.size());

        Iterator i = serviceDNs.iterator();
        while (i.hasNext()) {

            DistinguishedName dn = (DistinguishedName) i.next();
            ServiceEntity serviceEntity = null;
            ServiceProfile serviceProfile = null;

            try {
                serviceEntity = serviceSearch.lookup(dn);
                serviceProfile = serviceEntity.getConcreteServiceProfile();
            } catch (ObjectNotFoundException e) {
                traceException(methodName, e, null);
            } catch (ModelCommunicationException e) {
                traceException(methodName, e, null);
            }

            if (serviceProfile == null
                    || !serviceProfiles.contains(serviceProfile.getName())) {
                DNSet.add(dn);
            }
        }

        return DNSet;
    }

    /**
     * Reports whether any target has type 2; every element is cast to ServiceTarget, so the set
     * must hold only service targets.
     */
    private boolean isOneOfTargetSetToAll(Set targets) {
        long targetType;
        Iterator i = targets.iterator();
        while (i.hasNext()) {
            ServiceTarget target = (ServiceTarget) i.next();
            targetType = target.getTargetType();
            if (targetType == 2L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both trace helpers create the trace logger on first use and write at DEBUG_MIN.
     */
    private void traceException(String methodName, Exception e,
            String additionalInfo) {

        if (m_traceLogger == null) {
            m_traceLogger = JLogUtil.getTraceLogger(this);
        }

        m_traceLogger.exception(Level.DEBUG_MIN, this, methodName, e,
                additionalInfo);
    }

    private void traceMessage(String methodName, String msg) {
        if (m_traceLogger == null) {
            m_traceLogger = JLogUtil.getTraceLogger(this);
        }

        m_traceLogger.text(Level.DEBUG_MIN, this, methodName, msg);
    }

    private PDLogger m_traceLogger;
    private boolean expandTargets;
    /**
     * hasNext and close check this before the other two flags.
     */
    private boolean m_isOneOfTargetSetToAll;
    private boolean m_isServiceTypeTargetExists;
    private boolean m_isServiceTagTargetExists;
    private Iterator m_serviceDNIterator;
    /**
     * Holds AllServicesIterator or AllServiceTypeInstancesIterator instances, as the flags say; it
     * is null in non-expanded mode and when no profile or all-services target was expanded.
     */
    private IPartitionDataProvider[] m_iteratorsArray;
    private int m_currentIteratorIndex;

    /**
     * This is the value fetched ahead by hasNext and not yet returned by next; null means nothing
     * is pending.
     */
    private String m_nextElement;
}
