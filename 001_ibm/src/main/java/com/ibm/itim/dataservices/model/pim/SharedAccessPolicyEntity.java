/*
 * Wraps a SharedAccessPolicy directory object as an entity that keeps the policy's memberships,
 * entitlements and attribute record in step with its directory entry. The directory side goes
 * through the DirectoryObjectEntity superclass. The helper side goes through a
 * SharedAccessPolicyHelper keyed by the policy's long ID. setMemberships and setEntitlements read
 * the current state from the helper, compare it with the requested collections and send only the
 * differences back. Every advised method builds a join point from a static part filled in at class
 * load, runs the aspect's before-advice, does its work, then runs after-returning advice behind a
 * guard test. The static initializer also registers the object profile before any instance can
 * exist.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.apps.util.DataHelper;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectEntityEntryExit;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.IProfileLocator;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Public methods either read policy data from the helper, write it through the helper, or combine
 * a helper write with the inherited directory update, remove or add.
 */
public class SharedAccessPolicyEntity extends DirectoryObjectEntity {

    /**
     * Fixed serial version identifier for serialized instances of this entity.
     */
    private static final long serialVersionUID = 7778584482702783905L;

    /**
     * Package-private no-argument constructor that passes nothing to the superclass, so this class
     * sets neither a profile nor a directory object here.
     */
    SharedAccessPolicyEntity() {
    }

    /**
     * Constructor.
     * 
     * @param policy the underlying SharedAccessPolicy instance that this entity represents
     */
    public SharedAccessPolicyEntity(SharedAccessPolicy policy) {
        // The profile is looked up through the static ProfileLocator by the policy's tenant DN and
        // profile name. The policy becomes the directory object, which every method later reads
        // back with getDirectoryObject() and casts to SharedAccessPolicy.
        super(ProfileLocator.getProfileByName(policy.getTenantDN(), policy.getProfileName()), policy);
    }
    
    /**
     * Constructor.
     *
     * @param policy the underlying SharedAccessPolicy instance that this entity represents
     * @param dn the tenant distinguished name where the object resides
     * @param locator profile locator where the object resides
     */
    SharedAccessPolicyEntity(SharedAccessPolicy policy, DistinguishedName dn, IProfileLocator locator) {
        // Same as the public constructor, except that the caller supplies both the tenant DN and
        // the locator, so the profile lookup can use a locator other than the static
        // ProfileLocator.
        super(locator.getProfileByName(dn, policy.getProfileName()), policy);
    }

    /**
     * Retrieves the memberships for the shared access policy this entity represents 
     *
     * @return {SAMembership}
     */
    public Collection<SAMembership> getMemberships() throws ModelCommunicationException {
        // The runtime join point is built from a static part assigned in ajc$preClinit, which the
        // static initializer runs before any instance can call this method.
        JoinPoint point = Factory.makeJP(tjpGetMemberships, this, this);
        // Before-advice runs ahead of the body. If the body throws, the after-returning advice
        // below is skipped.
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        SharedAccessPolicy policy = (SharedAccessPolicy) getDirectoryObject();
        long policyID = policy.getID();
        SharedAccessPolicyHelper helper = getPolicyHelper();
        // Memberships are read from the helper by policy ID, not from the directory entry, so they
        // reflect the helper's store at call time.
        Collection<SAMembership> policyMemberships = helper.getPolicyMemberships(policyID);
        // The after-returning advice receives the returned collection, and it runs only when the
        // aspect's guard test returns true.
        if (SharedAccessPolicyEntityEntryExit.ajc$if$a53f7fcd()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$2$c29bdfb4(policyMemberships,
                    tjpGetMemberships);
        }
        return policyMemberships;
    }

    /**
     * Retrieves the entitlements for the shared access policy this entity represents 
     *
     * @return {SAEntitlement}
     */
    public Collection<SAEntitlement> getEntitlements() throws ModelCommunicationException {
        JoinPoint point = Factory.makeJP(tjpGetEntitlements, this, this);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        SharedAccessPolicy policy = (SharedAccessPolicy) getDirectoryObject();
        long policyID = policy.getID();
        SharedAccessPolicyHelper helper = getPolicyHelper();
        // Entitlements are read by policy ID from the helper. setEntitlements treats this list as
        // the current state when it works out its diff.
        Collection<SAEntitlement> policyEntitlements = helper.getPolicyEntitlements(policyID);
        if (SharedAccessPolicyEntityEntryExit.ajc$if$a53f7fcd()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$2$c29bdfb4(policyEntitlements,
                    tjpGetEntitlements);
        }
        return policyEntitlements;
    }

    /**
     * Sets the memberships for the shared access policy this entity represents 
     *
     * @param memberships
     */
    public void setMemberships(Collection<SAMembership> memberships) throws ModelCommunicationException {
        // The join point carries the argument, so the before-advice sees the requested
        // memberships.
        JoinPoint point = Factory.makeJP(tjpSetMemberships, this, this, memberships);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        // The current memberships are fetched through getMemberships, which fires its own advice
        // and creates its own helper instance.
        Collection<SAMembership> currMemberships = getMemberships();
        SharedAccessPolicyHelper helper = getPolicyHelper();
        SharedAccessPolicy policy = (SharedAccessPolicy) getDirectoryObject();
        long policyID = policy.getID();

        // Memberships to remove are the current ones missing from the requested collection. The
        // test uses contains, so the diff depends on SAMembership equality. For example, current
        // {A, B} and requested {B, C} gives remove {A} and add {C}, and B is left alone. The
        // capacity of 10 is only a sizing hint.
        Collection<SAMembership> membershipsToRemove = new Vector<SAMembership>(10);
        Iterator it = currMemberships.iterator();
        while (it.hasNext()) {
            SAMembership membership = (SAMembership) it.next();
            if (!memberships.contains(membership)) {
                membershipsToRemove.add(membership);
            }
        }

        Collection<SAMembership> membershipsToAdd = new Vector<SAMembership>(10);
        // A null argument fails here with NullPointerException, after the before-advice has
        // already run. update(memberships, entitlements) avoids this by skipping a null
        // collection.
        it = memberships.iterator();
        while (it.hasNext()) {
            SAMembership membership = (SAMembership) it.next();
            if (!currMemberships.contains(membership)) {
                membershipsToAdd.add(membership);
            }
        }

        // Removals run before additions, and each helper call is skipped when its list is empty,
        // so a requested set equal to the current one makes no helper writes. removeMemberships is
        // passed no policy ID, whereas addMemberships is.
        if (membershipsToRemove.size() > 0) {
            helper.removeMemberships(membershipsToRemove);
        }

        if (membershipsToAdd.size() > 0) {
            helper.addMemberships(policyID, membershipsToAdd);
        }

        // Void methods use this second guard, and its after-returning advice takes only the static
        // part, with no return value.
        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpSetMemberships);
        }
    }

    /**
     * Sets the entitlements for the shared access policy this entity represents 
     *
     * @param entitlements
     */
    public void setEntitlements(Collection<SAEntitlement> entitlements) throws ModelCommunicationException,
            ObjectNotFoundException {
        JoinPoint point = Factory.makeJP(tjpSetEntitlements, this, this, entitlements);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        // The two ID lists let the removal pass match by ID rather than by equality. An
        // entitlement that keeps a stored ID but no longer equals any current entry is filed as an
        // update, so equality alone would wrongly mark its old form for removal.
        Collection<SAEntitlement> entitlementsToAdd = new Vector<SAEntitlement>(10);
        Collection<SAEntitlement> entitlementsToUpdate = new Vector<SAEntitlement>(10);
        Collection<SAEntitlement> entitlementsToRemove = new Vector<SAEntitlement>(10);
        Collection<SAEntitlement> entitlementsUnchanged = new Vector<SAEntitlement>(10);
        Collection<Long> entitlementsToUpdateIDs = new Vector<Long>(10);
        Collection<Long> entitlementsUnchangedIDs = new Vector<Long>(10);

        // Current entitlements come from getEntitlements, which runs its own advice and its own
        // helper.
        Collection<SAEntitlement> currEntitlements = getEntitlements();
        SharedAccessPolicyHelper helper = getPolicyHelper();
        SharedAccessPolicy policy = (SharedAccessPolicy) getDirectoryObject();
        long policyID = policy.getID();

        // Each requested entitlement is classified as follows. ID -1 goes to add. Otherwise, if it
        // is not equal to any current entry it goes to update, and if it is equal it goes to
        // unchanged. For example, current {e5, e7} and requested {e5 as stored, e7 edited, a new
        // entry with ID -1} gives unchanged IDs [5], update IDs [7] and add [new]. A requested
        // entitlement whose ID matches no current entry also lands in update, not add.
        Iterator it = entitlements.iterator();
        while (it.hasNext()) {
            SAEntitlement entitlement = (SAEntitlement) it.next();

            // an id of -1 marks an entitlement that is not stored yet
            if (entitlement.getId() == -1L) {
                entitlementsToAdd.add(entitlement);
            } else if (!currEntitlements.contains(entitlement)) {
                entitlementsToUpdate.add(entitlement);
                entitlementsToUpdateIDs.add(new Long(entitlement.getId()));
            } else {
                entitlementsUnchanged.add(entitlement);
                entitlementsUnchangedIDs.add(new Long(entitlement.getId()));
            }
        }

        // Any current entitlement whose ID is in neither ID list is removed. Continuing the
        // example with current {e5, e7, e9}, ID 9 appears in neither list, so e9 goes to remove.
        it = currEntitlements.iterator();
        while (it.hasNext()) {
            SAEntitlement entitlement = (SAEntitlement) it.next();
            // The id is boxed so that Vector.contains compares it with Long.equals against the
            // boxed IDs collected above.
            if (!entitlementsToUpdateIDs.contains(new Long(entitlement.getId()))
                    && !entitlementsUnchangedIDs.contains(new Long(entitlement.getId()))) {
                entitlementsToRemove.add(entitlement);
            }
        }

        // The order is remove, then update, then add, and each call is skipped when its list is
        // empty. If a helper call throws, the earlier calls are not undone here, and the
        // after-returning advice does not run.
        if (entitlementsToRemove.size() > 0) {
            helper.removeEntitlements(entitlementsToRemove);
        }

        if (entitlementsToUpdate.size() > 0) {
            // updateEntitlements and addEntitlements take the policy ID, while removeEntitlements
            // does not.
            helper.updateEntitlements(policyID, entitlementsToUpdate);
        }

        if (entitlementsToAdd.size() > 0) {
            helper.addEntitlements(policyID, entitlementsToAdd);
        }

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpSetEntitlements);
        }
    }

    /**
     * Adds an entitlement to the policy being represented by this entity
     *
     * @param entitlement
     */
    public void addEntitlement(SAEntitlement entitlement) throws ModelCommunicationException, ObjectNotFoundException {
        JoinPoint point = Factory.makeJP(tjpAddEntitlement, this, this, entitlement);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        // The single entitlement is wrapped in a one-element Vector, so it goes through the same
        // batch helper call as addEntitlements.
        Collection<SAEntitlement> entitlements = new Vector<SAEntitlement>(1);
        entitlements.add(entitlement);

        SharedAccessPolicyHelper helper = getPolicyHelper();
        SharedAccessPolicy policy = (SharedAccessPolicy) getDirectoryObject();
        long policyID = policy.getID();
        // The add happens unconditionally. Unlike setEntitlements, nothing here checks the current
        // entitlements or the -1 ID marker.
        helper.addEntitlements(policyID, entitlements);

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpAddEntitlement);
        }
    }

    /**
     * Adds entitlements to the policy being represented by this entity
     *
     * @param entitlements
     */
    public void addEntitlements(Collection<SAEntitlement> entitlements) throws ModelCommunicationException,
            ObjectNotFoundException {
        JoinPoint point = Factory.makeJP(tjpAddEntitlements, this, this, entitlements);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);

        // The caller's collection is handed straight to the helper with the policy ID, with no
        // diff against current entitlements and no filtering of duplicates.
        SharedAccessPolicyHelper helper = getPolicyHelper();
        SharedAccessPolicy policy = (SharedAccessPolicy) getDirectoryObject();
        long policyID = policy.getID();
        helper.addEntitlements(policyID, entitlements);

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpAddEntitlements);
        }
    }

    /**
     * Removes an entitlement from the shared access policy this entity represents 
     *
     * @param entitlement
     */
    public void removeEntitlement(SAEntitlement entitlement) throws ModelCommunicationException {
        JoinPoint point = Factory.makeJP(tjpRemoveEntitlement, this, this, entitlement);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        // A one-element wrap lets the batch helper call serve a single removal. No policy ID is
        // passed, unlike in the by-DN overload below.
        Collection<SAEntitlement> entitlements = new Vector<SAEntitlement>(1);
        entitlements.add(entitlement);

        SharedAccessPolicyHelper helper = getPolicyHelper();
        helper.removeEntitlements(entitlements);

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpRemoveEntitlement);
        }
    }

    /**
     * Removes an entitlement by targetDN from the shared access policy this entity represents
     *
     * @param targetDN
     */
    public void removeEntitlement(DistinguishedName targetDN) throws ModelCommunicationException {
        JoinPoint point = Factory.makeJP(tjpRemoveEntitlementByDN, this, this, targetDN);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        SharedAccessPolicyHelper helper = getPolicyHelper();

        // This overload passes the policy ID and the target DN to the helper's single-item
        // removeEntitlement, rather than passing entitlement objects.
        helper.removeEntitlement(((SharedAccessPolicy) getDirectoryObject()).getID(), targetDN);

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpRemoveEntitlementByDN);
        }
    }

    /**
     * Removes a list of entitlements from the shared access policy this entity represents 
     *
     * @param entitlements
     */
    public void removeEntitlements(Collection<SAEntitlement> entitlements) throws ModelCommunicationException {
        JoinPoint point = Factory.makeJP(tjpRemoveEntitlements, this, this, entitlements);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        SharedAccessPolicyHelper helper = getPolicyHelper();

        // The collection is passed to the helper unchanged, without the policy ID and without
        // checking it against the current entitlements.
        helper.removeEntitlements(entitlements);

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpRemoveEntitlements);
        }
    }

    /**
     * Adds a membership to the shared access policy this entity represents 
     *
     * @param membership
     */
    public void addMembership(SAMembership membership) throws ModelCommunicationException {
        JoinPoint point = Factory.makeJP(tjpAddMembership, this, this, membership);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        // The membership is wrapped in a one-element Vector for the batch helper call, with no
        // check against the current memberships.
        Collection<SAMembership> memberships = new Vector<SAMembership>(1);
        memberships.add(membership);

        SharedAccessPolicyHelper helper = getPolicyHelper();
        SharedAccessPolicy policy = (SharedAccessPolicy) getDirectoryObject();
        long policyID = policy.getID();
        helper.addMemberships(policyID, memberships);

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpAddMembership);
        }
    }

    /**
     * Adds memberships to the shared access policy this entity represents 
     *
     * @param memberships
     */
    public void addMemberships(Collection<SAMembership> memberships) throws ModelCommunicationException {
        JoinPoint point = Factory.makeJP(tjpAddMemberships, this, this, memberships);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        // The caller's memberships go to the helper as given, paired with the policy ID, with no
        // diff against what is already stored.
        SharedAccessPolicyHelper helper = getPolicyHelper();
        SharedAccessPolicy policy = (SharedAccessPolicy) getDirectoryObject();
        long policyID = policy.getID();
        helper.addMemberships(policyID, memberships);

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpAddMemberships);
        }
    }

    /**
     * Removes a membership from the shared access policy this entity represents 
     *
     * @param membership
     */
    public void removeMembership(SAMembership membership) throws ModelCommunicationException {
        JoinPoint point = Factory.makeJP(tjpRemoveMembership, this, this, membership);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        // A single removal is wrapped for the batch helper call. As in removeMemberships, no
        // policy ID is passed.
        Collection<SAMembership> memberships = new Vector<SAMembership>(1);
        memberships.add(membership);

        SharedAccessPolicyHelper helper = getPolicyHelper();
        helper.removeMemberships(memberships);

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpRemoveMembership);
        }
    }

    /**
     * Removes memberships from the shared access policy this entity represents 
     *
     * @param memberships
     */
    public void removeMemberships(Collection<SAMembership> memberships) throws ModelCommunicationException {
        JoinPoint point = Factory.makeJP(tjpRemoveMemberships, this, this, memberships);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        SharedAccessPolicyHelper helper = getPolicyHelper();
        // The collection is forwarded as is. Only the memberships themselves are passed, not the
        // policy ID.
        helper.removeMemberships(memberships);

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpRemoveMemberships);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.dataservices.model.DirectoryObjectEntity#update()
     */
    @Override
	public void update() throws ModelCommunicationException, ObjectNotFoundException {
        // One join point feeds both before-advices. The superclass aspect's advice runs first,
        // then this class's advice, and the after-returning advices at the end run in the reverse
        // order.
        JoinPoint point = Factory.makeJP(tjpUpdate, this, this);
        DirectoryObjectEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$1$cd102c33(point);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        // One flag is kept per tracked attribute. Together they only decide whether the helper
        // write below happens.
        boolean isParentChanged = false, isScopeChanged = false, isStatusChanged = false, isDescriptionChanged = false, isPolicyNameChanged = false, isPolicyURIChanged = false;

        SharedAccessPolicy policy = (SharedAccessPolicy) getDirectoryObject();

        // check for change attribute info
        Collection<AttributeValue> changeAttrValues = getChangeAttributeValue(policy);

        // Each pending change is matched by attribute name, ignoring case. Changes to any other
        // attribute set no flag, so they reach only the superclass update.
        Iterator iterator = changeAttrValues.iterator();
        while (iterator.hasNext()) {
            AttributeValue av = (AttributeValue) iterator.next();
            if (av.getName().equalsIgnoreCase(SharedAccessPolicy.POLICY_ATTR_PARENT_CONTAINER)) {
                isParentChanged = true;
            } else if (av.getName().equalsIgnoreCase("erscope")) {
                isScopeChanged = true;
            } else if (av.getName().equalsIgnoreCase("erpolicyenabled")) {
                isStatusChanged = true;
            } else if (av.getName().equalsIgnoreCase("erpolicyitemname")) {
                isPolicyNameChanged = true;
            } else if (av.getName().equalsIgnoreCase("description")) {
                isDescriptionChanged = true;
            } else if (av.getName().equalsIgnoreCase("eruri")) {
                isPolicyURIChanged = true;
            }
        }

        // if any of the policy attributes changed, update the policy through the helper first
        if (isParentChanged || isScopeChanged || isStatusChanged | isPolicyNameChanged || isDescriptionChanged
                || isPolicyURIChanged) {
            // The helper is given the whole policy object, not just the changed attributes. For
            // example, a change to description alone sets one flag and triggers one updatePolicy
            // call. Because this runs before super.update(), a failure here leaves the directory
            // entry unwritten.
            SharedAccessPolicyHelper helper = getPolicyHelper();
            helper.updatePolicy(policy);
        }

        // then let the super class perform its update
        super.update();

        // This class's after-returning advice runs before the superclass aspect's advice,
        // mirroring the before-advice order.
        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpUpdate);
        }
        if (DirectoryObjectEntityEntryExit.ajc$if$3addf27c()) {
            DirectoryObjectEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$11$96b80ff(tjpUpdate);
        }
    }

    /**
     * Updates the memberships and entitlements on the shared access policy this entity represents 
     *
     * @param memberships
     * @param entitlements
     */
    public void update(Collection<SAMembership> memberships, Collection<SAEntitlement> entitlements)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The join point carries both collections, so the before-advice sees the full request,
        // including nulls.
        JoinPoint point = Factory.makeJP(tjpUpdateMembershipsAndEntitlements, this, this, memberships, entitlements);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);

        // if there are changes in membership then save that now
        if (memberships != null) {
            setMemberships(memberships);
        }

        // if there are changes in entitlements then save those; the following
        // call will decide based on old and new entitlements if they have any
        // changes to be updated or not
        if (entitlements != null) {
            setEntitlements(entitlements);
        }

        // update() runs last, so the helper's policy record and the directory entry are written
        // after the memberships and entitlements. If either set call throws, update() is not
        // reached.
        update();

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpUpdateMembershipsAndEntitlements);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.dataservices.model.DirectoryObjectEntity#remove()
     */
    @Override
	public void remove() throws ModelCommunicationException, ObjectNotFoundException, ModelRemoveException {
        JoinPoint point = Factory.makeJP(tjpRemove, this, this);
        DirectoryObjectEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$1$cd102c33(point);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        // The helper's record is deleted by policy ID before the directory entry. If deletePolicy
        // throws, super.remove() is not called.
        SharedAccessPolicyHelper policyHelper = getPolicyHelper();
        policyHelper.deletePolicy(((SharedAccessPolicy) getDirectoryObject()).getID());

        super.remove();

        if (SharedAccessPolicyEntityEntryExit.ajc$if$d7f0dff5()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(tjpRemove);
        }
        if (DirectoryObjectEntityEntryExit.ajc$if$3addf27c()) {
            DirectoryObjectEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$11$96b80ff(tjpRemove);
        }
    }

    /**
     * A new SharedAccessPolicyHelper is created on every call, so no helper state is shared
     * between calls or methods. The method is protected, so a subclass can override it to supply a
     * different helper.
     */
    protected SharedAccessPolicyHelper getPolicyHelper() {
        JoinPoint point = Factory.makeJP(tjpGetPolicyHelper, this, this);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        SharedAccessPolicyHelper helper = new SharedAccessPolicyHelper();
        if (SharedAccessPolicyEntityEntryExit.ajc$if$a53f7fcd()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$2$c29bdfb4(helper,
                    tjpGetPolicyHelper);
        }
        return helper;
    }

    /**
     * The policy's pending changes are converted by DataHelper.getChangeAttributes, and the values
     * of the resulting map are returned. update() reads only their names.
     */
    protected Collection<AttributeValue> getChangeAttributeValue(final SharedAccessPolicy policy) {
        JoinPoint point = Factory.makeJP(tjpGetChangeAttributeValue, this, this, policy);
        SharedAccessPolicyEntityEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(point);
        Collection<AttributeValue> changeAttributes = DataHelper.getChangeAttributes(policy.getChanges()).values();
        if (SharedAccessPolicyEntityEntryExit.ajc$if$a53f7fcd()) {
            SharedAccessPolicyEntityEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$2$c29bdfb4(changeAttributes,
                    tjpGetChangeAttributeValue);
        }
        return changeAttributes;
    }
    	
	// Tracer
	private static PDLogger __TRC;

	/**
	 * Static getter for the tracer logger field. Together with the setter below, it lets code
	 * outside the class read and replace the logger.
	 */
	public static PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	public static void ajc$set$__TRC(PDLogger logger) {
		__TRC = logger;
	}
		
	static {
			// The static parts must exist before any join point is built, so they are created
			// first in class initialization.
			ajc$preClinit();
			SharedAccessPolicyEntityEntryExit.ajc$interFieldInit$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntity$__TRC();
			// The object profile is registered with ProfileLocator once, at class load, so the
			// registration has happened before any constructor performs its profile lookup.
			ProfileLocator.registerProfile(new ObjectProfile(
				"SharedAccessPolicy",
				"DefaultSharedAccessPolicy",
				"erSharedAccessPolicy",
				"erpolicyitemname",
				new HashMap(),
				"erpolicyitemname"
				));
	}
		
	/**
	 * There is one static part per advised method. Each is assigned in ajc$preClinit and shared by
	 * all instances, while makeJP builds a fresh runtime join point on every call.
	 */
	private static JoinPoint.StaticPart tjpGetMemberships;
		
	private static JoinPoint.StaticPart tjpGetEntitlements;
		
	private static JoinPoint.StaticPart tjpSetMemberships;
		
	private static JoinPoint.StaticPart tjpSetEntitlements;
		
	private static JoinPoint.StaticPart tjpAddEntitlement;
		
	private static JoinPoint.StaticPart tjpAddEntitlements;
		
	private static JoinPoint.StaticPart tjpRemoveEntitlement;
		
	private static JoinPoint.StaticPart tjpRemoveEntitlementByDN;
		
	private static JoinPoint.StaticPart tjpRemoveEntitlements;
		
	private static JoinPoint.StaticPart tjpAddMembership;
		
	private static JoinPoint.StaticPart tjpAddMemberships;
		
	private static JoinPoint.StaticPart tjpRemoveMembership;
		
	private static JoinPoint.StaticPart tjpRemoveMemberships;
		
	private static JoinPoint.StaticPart tjpUpdate;
		
	private static JoinPoint.StaticPart tjpUpdateMembershipsAndEntitlements;
		
	private static JoinPoint.StaticPart tjpRemove;
	
	private static JoinPoint.StaticPart tjpGetPolicyHelper;
	
	private static JoinPoint.StaticPart tjpGetChangeAttributeValue;

	/**
	 * Each static part is built from a signature given as strings: the modifier flags (1 public, 4
	 * protected, as in java.lang.reflect.Modifier), then the name, declaring type, parameter
	 * types, parameter names, exception types and return type. Several entries in one string are
	 * joined with colons. All eighteen fields declared above are assigned here, and their order
	 * does not matter.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("SharedAccessPolicyEntity.java", SharedAccessPolicyEntity.class);	
		tjpGetMemberships =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMemberships", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "", "", "com.ibm.itim.dataservices.model.ModelCommunicationException", "java.util.Collection"), 109);	
		tjpGetEntitlements =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntitlements", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "", "", "com.ibm.itim.dataservices.model.ModelCommunicationException", "java.util.Collection"), 128);
		tjpAddMemberships =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "addMemberships", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "java.util.Collection", "memberships", "com.ibm.itim.dataservices.model.ModelCommunicationException", "void"), 340);	
		tjpRemoveMembership =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeMembership", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "com.ibm.itim.dataservices.model.pim.SAMembership", "membership", "com.ibm.itim.dataservices.model.ModelCommunicationException", "void"), 356);	
		tjpRemoveMemberships =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeMemberships", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "java.util.Collection", "memberships", "com.ibm.itim.dataservices.model.ModelCommunicationException", "void"), 372);	
		tjpUpdate =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "update", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "", "", "com.ibm.itim.dataservices.model.ModelCommunicationException:com.ibm.itim.dataservices.model.ObjectNotFoundException", "void"), 390);	
		tjpUpdateMembershipsAndEntitlements =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "update", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "java.util.Collection:java.util.Collection", "memberships:entitlements", "com.ibm.itim.dataservices.model.ModelCommunicationException:com.ibm.itim.dataservices.model.ObjectNotFoundException", "void"), 441);	
		tjpRemove =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "remove", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "", "", "com.ibm.itim.dataservices.model.ModelCommunicationException:com.ibm.itim.dataservices.model.ObjectNotFoundException:com.ibm.itim.dataservices.model.ModelRemoveException", "void"), 465);
		tjpGetPolicyHelper =  factory.makeSJP("method-execution", factory.makeMethodSig("4", "getPolicyHelper", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "", "", "", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyHelper"), 471);
		tjpGetChangeAttributeValue =  factory.makeSJP("method-execution", factory.makeMethodSig("4", "getChangeAttributeValue", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicy", "subject", "", "java.util.Collection"), 476);
		tjpSetMemberships =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMemberships", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "java.util.Collection", "memberships", "com.ibm.itim.dataservices.model.ModelCommunicationException", "void"), 145);
		tjpSetEntitlements =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEntitlements", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "java.util.Collection", "entitlements", "com.ibm.itim.dataservices.model.ModelCommunicationException:com.ibm.itim.dataservices.model.ObjectNotFoundException", "void"), 186);
		tjpAddEntitlement =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "addEntitlement", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "com.ibm.itim.dataservices.model.pim.SAEntitlement", "entitlement", "com.ibm.itim.dataservices.model.ModelCommunicationException:com.ibm.itim.dataservices.model.ObjectNotFoundException", "void"), 244);
		tjpAddEntitlements =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "addEntitlements", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "java.util.Collection", "entitlements", "com.ibm.itim.dataservices.model.ModelCommunicationException:com.ibm.itim.dataservices.model.ObjectNotFoundException", "void"), 262);	
		tjpRemoveEntitlement =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeEntitlement", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "com.ibm.itim.dataservices.model.pim.SAEntitlement", "entitlement", "com.ibm.itim.dataservices.model.ModelCommunicationException", "void"), 278);	
		tjpRemoveEntitlementByDN =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeEntitlement", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "com.ibm.itim.dataservices.model.DistinguishedName", "targetDN", "com.ibm.itim.dataservices.model.ModelCommunicationException", "void"), 294);	
		tjpRemoveEntitlements =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeEntitlements", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "java.util.Collection", "entitlements", "com.ibm.itim.dataservices.model.ModelCommunicationException", "void"), 308);	
		tjpAddMembership =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "addMembership", "com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity", "com.ibm.itim.dataservices.model.pim.SAMembership", "membership", "com.ibm.itim.dataservices.model.ModelCommunicationException", "void"), 322);	
	}


    /**
     * Adds the policy's entry (with a new global ID when it has none) under the business unit, then records the policy (no members or
     * entitlements yet) in the database under its ID.
     */
    @Override
    public void add(DistinguishedName containerDN) throws ModelCommunicationException,
            com.ibm.itim.dataservices.model.ModelCreationException {
        SharedAccessPolicy policy = (SharedAccessPolicy) getDirectoryObject();
        if (policy.getAttribute("erglobalid") == null) { // the policy's ID (its entry is named by its name)
            // The new ID comes from the naming authority of the current DIT layout. It is set
            // before super.add, so the directory entry is created with it.
            policy.setAttribute(new AttributeValue("erglobalid", com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance()
                    .getLayout().getNamingAuthority().createGlobalId()));
        }
        // The directory entry is added first. storePolicy runs only after that succeeds, recording
        // the policy's DN, empty membership and entitlement lists, the container, scope, enabled
        // status, name, description values and URI values.
        super.add(containerDN);
        try {
            getPolicyHelper().storePolicy(policy.getID(), policy.getDistinguishedName(), new Vector<SAMembership>(),
                    new Vector<SAEntitlement>(), containerDN, policy.getScope(), policy.isEnabled(), policy.getName(),
                    values(policy, "description"), values(policy, "eruri"));
        } catch (ObjectNotFoundException e) {
            // The helper's ObjectNotFoundException is rewrapped as a ModelCreationException,
            // keeping its message ID, tokens and cause. The directory entry added above is not
            // removed by this method.
            throw new com.ibm.itim.dataservices.model.ModelCreationException(e.getMessageId(), e.getTokens(), e);
        }
    }

    /**
     * Returns each value of the named attribute converted with String.valueOf. If the policy lacks
     * the attribute, the result is an empty Vector, so storePolicy receives an empty collection
     * rather than null.
     */
    private static Collection<String> values(SharedAccessPolicy policy, String attr) {
        Collection<String> values = new Vector<String>();
        AttributeValue av = policy.getAttribute(attr);
        if (av != null) {
            for (Object v : av.getValues()) {
                values.add(String.valueOf(v));
            }
        }
        return values;
    }
}
