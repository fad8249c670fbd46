/*
 * Narrows the list of people who may approve a manual workflow activity, using four flags read
 * from the enrole properties when the class loads. resolveEntities starts from the participants
 * resolved by the superclass. For a custom "CM" participant it evaluates the participant's script
 * to see whether requestee ("RE") or requester ("RR") self-approval was asked for, and audits
 * that. It may then remove the requestee's own accounts and the accounts of their current
 * delegates, and do the same for the owner of the requester's account, from that same collection.
 * The requester always comes from the root process, reached by following parent process ids.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.system.Delegate;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.workflow.definition.Participant;
import com.ibm.itim.workflow.model.I18NInformationEventAudit;
import com.ibm.itim.workflow.model.ProcessParticipant;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.RelevantDataInfo;
import com.ibm.itim.workflow.util.ModelObjectHelper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

public abstract class ManualActivityGenericApproval extends ManualActivityWorkItem {

    /**
     * Name of the properties set that each key below is read from through PropertiesManager.
     */
    private static final String ENROLE_CONFIG = "enrole"; //$NON-NLS-1$
    private static final String SKIP_APPROVAL_FOR_REQUESTER_KEY = "enrole.workflow.skipapprovalforrequester"; //$NON-NLS-1$
    private static final String DISABLE_REQUESTEE_APPROVAL_KEY = "enrole.workflow.disablerequesteeapproval"; //$NON-NLS-1$
    private static final String DISABLE_REQUESTER_APPROVAL_KEY = "enrole.workflow.disablerequesterapproval"; //$NON-NLS-1$
    private static final String SELF_APPROVAL_KEY = "enrole.workflow.selfapproval"; //$NON-NLS-1$

    /**
     * These defaults survive only if reading the key throws IOException. Otherwise the static
     * initializer overwrites them with the parsed value.
     */
    private static boolean _skipApprovalForRequester = true;
    private static boolean _disableRequesteeApproval = false;
    private static boolean _disableRequesterApproval = false;
    private static boolean _selfApproval = false;

    private static final String CLASS_NAME = ManualActivityGenericApproval.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ManualActivityGenericApproval.class);

    static {
        // Each key is read in its own try block, so a failure on one key leaves the other three
        // flags to be read normally.
        try {
            final String approvalRequesterProp = PropertiesManager.gInstance().getProperty(ENROLE_CONFIG,
                    SKIP_APPROVAL_FOR_REQUESTER_KEY);

            // new Boolean(String) yields true only for "true" in any letter case. For example,
            // "TRUE" gives true, while "yes" or a null value gives false. So a read that returns
            // rather than throws replaces the default true with false unless the text is "true".
            final Boolean approvalRequesterBooleanVal = new Boolean(approvalRequesterProp);

            _skipApprovalForRequester = approvalRequesterBooleanVal.booleanValue();
        } catch (IOException e) {
            traceLogger.text(Level.DEBUG_MIN, ManualActivityGenericApproval.class, "", //$NON-NLS-1$
                    SKIP_APPROVAL_FOR_REQUESTER_KEY + " is not set, use default true"); //$NON-NLS-1$
        }
        try {
            final String disableRequesteeApprovalProp = PropertiesManager.gInstance().getProperty(ENROLE_CONFIG,
                    DISABLE_REQUESTEE_APPROVAL_KEY);

            final Boolean disableRequesteeApprovalBooleanVal = new Boolean(disableRequesteeApprovalProp);

            _disableRequesteeApproval = disableRequesteeApprovalBooleanVal.booleanValue();
        } catch (IOException e) {
            traceLogger.text(Level.DEBUG_MIN, ManualActivityGenericApproval.class, "", //$NON-NLS-1$
                    DISABLE_REQUESTEE_APPROVAL_KEY + " is not set, use default false"); //$NON-NLS-1$
        }
        try {
            final String disableRequesterApprovalProp = PropertiesManager.gInstance().getProperty(ENROLE_CONFIG,
                    DISABLE_REQUESTER_APPROVAL_KEY);

            final Boolean disableRequesterApprovalBooleanVal = new Boolean(disableRequesterApprovalProp);

            _disableRequesterApproval = disableRequesterApprovalBooleanVal.booleanValue();
        } catch (IOException e) {
            traceLogger.text(Level.DEBUG_MIN, ManualActivityGenericApproval.class, "", //$NON-NLS-1$
                    DISABLE_REQUESTER_APPROVAL_KEY + " is not set, use default false"); //$NON-NLS-1$
        }
        try {
            final String selfApprovalProp = PropertiesManager.gInstance().getProperty(ENROLE_CONFIG, SELF_APPROVAL_KEY);

            final Boolean selfApprovalBooleanVal = new Boolean(selfApprovalProp);

            _selfApproval = selfApprovalBooleanVal.booleanValue();
        } catch (IOException e) {
            traceLogger.text(Level.DEBUG_MIN, ManualActivityGenericApproval.class, "", //$NON-NLS-1$
                    SELF_APPROVAL_KEY + " is not set, use default false"); //$NON-NLS-1$
        }
    }

    /**
     * These protected getters let subclasses read the flags. The values are fixed once class
     * initialization has finished.
     */
    protected static boolean isSkipApprvalForRequester() {
        return _skipApprovalForRequester;
    }

    protected static boolean isRequesteeApprovalDisabled() {
        return _disableRequesteeApproval;
    }

    protected static boolean isRequesterApprovalDisabled() {
        return _disableRequesterApproval;
    }

    protected static boolean isSelfApproval() {
        return _selfApproval;
    }

    /**
     * Returns the same collection object the superclass returned, after removing entries from it
     * in place with removeAll. It therefore needs a collection that supports removal. The
     * requestee and requester filters run in that order, and each is skipped if the matching
     * script-driven self-approval was found.
     */
    @Override
    public Collection resolveEntities(ExecutionContext ctx, Participant participant, RelevantDataInfo[] inputData)
            throws ModelCommunicationException, ModelIntegrityException,
            com.ibm.itim.script.ScriptEvaluationException {

        // This collection is modified below and returned, not copied.
        final Collection systemUsers = super.resolveEntities(ctx, participant, inputData);
        /* Look into the JS code for SelfApprove attribute. */
        boolean customJSRequesteeSelfApproval = false;
        boolean customJSRequesterSelfApproval = false;
        // Only a participant of type "CM", matched without regard to case, and with an
        // implementation script is evaluated. The "RE" and "RR" type checks below are
        // case-sensitive.
        if (participant != null && "CM".equalsIgnoreCase(participant.getType())
                && participant.getImplementation() != null) {

            // The script result may be a Collection, a single Participant or an Object array. Any
            // other result, including null, leaves both self-approval flags false.
            final Object obj = ctx.evaluateScript(participant.getImplementation());
            if (obj instanceof Collection) {
                final Collection col = (Collection) obj;
                final Iterator e = col.iterator();
                while (e.hasNext()) {
                    final Object o = e.next();
                    if (o instanceof Participant) {
                        final Participant p = (Participant) o;

                        // One matching participant is enough to set a flag, and later entries
                        // never clear it.
                        if (p.getSelfApprove()) {
                            if ("RE".equals(p.getType())) {
                                customJSRequesteeSelfApproval = true;
                            } else if ("RR".equals(p.getType())) {
                                customJSRequesterSelfApproval = true;
                            }
                        }
                    }
                }
            } else if (obj instanceof Participant) {
                final Participant p = (Participant) obj;
                // For a single participant both flags are assigned directly. A participant with
                // self-approve set and type "RE" makes only the requestee flag true.
                customJSRequesteeSelfApproval = p.getSelfApprove() && "RE".equals(p.getType());
                customJSRequesterSelfApproval = p.getSelfApprove() && "RR".equals(p.getType());
            } else if (obj != null && obj.getClass().isArray() && Object[].class.isAssignableFrom(obj.getClass())) {
                final Object[] objArray = (Object[]) obj;
                for (final Object o : objArray) {
                    if (o instanceof Participant) {
                        final Participant p = (Participant) o;

                        if (p.getSelfApprove()) {
                            if ("RE".equals(p.getType())) {
                                customJSRequesteeSelfApproval = true;
                            } else if ("RR".equals(p.getType())) {
                                customJSRequesterSelfApproval = true;
                            }
                        }
                    }
                }
            }
        }
        // One audit event is written whether one or both flags are set. An audit failure is only
        // logged, so resolving the participants still completes.
        if (customJSRequesteeSelfApproval || customJSRequesterSelfApproval) {
            final I18NInformationEventAudit infoEventAudit = new I18NInformationEventAudit(
                    "com.ibm.itim.workflow.CUSTOM_SELF_APPROVAL");
            infoEventAudit.setProcessId(ctx.getProcessId());
            try {
                ctx.getActivityEO().auditEvent(infoEventAudit);
            } catch (final com.ibm.itim.workflow.model.WorkflowException e) {
                traceLogger.text(Level.DEBUG_MIN, ManualActivityGenericApproval.class, "",
                        "Failed to audit the custom self approval event");
            }
        }
        /*
         * Check for disabling requestee approval in enrole.properties only if
         * participant list is not empty.
         */
        if (!systemUsers.isEmpty() && _disableRequesteeApproval && !customJSRequesteeSelfApproval) {

            // Reached only when the list is non-empty, requestee approval is disabled in the
            // properties, and the script did not request requestee self-approval.
            final ProcessInfo processInfo = ctx.getProcessInfo();
            final DistinguishedName requesteeDN = processInfo.getRequesteeDN();
            if (requesteeDN != null && requesteeDN.getAsString() != null) {
                /* Remove the participants for the requestee. */
                final Collection<SystemUserEntity> participantUsers = getApproversForPerson(requesteeDN);

                // Removes the requestee's accounts and their active delegates. Users who are not
                // in the list are simply ignored.
                systemUsers.removeAll(participantUsers);

            }

        }
        // Evaluated for every call, even when the requester filter below ends up skipped.
        final ProcessParticipant requester = getRequester(ctx);
        final String requesterType = requester.getType();
        // All six conditions must hold. For example: the requester type is "U", the list is
        // non-empty, skip-for-requester and self-approval are both false, disable-requester is
        // true, and no "RR" self-approval came from the script. Only then are the accounts of the
        // requester account's owner removed.
        if ("U".equalsIgnoreCase(requesterType) && !systemUsers.isEmpty()
                && !_skipApprovalForRequester && !_selfApproval && _disableRequesterApproval
                && !customJSRequesterSelfApproval) {
            final DistinguishedName requesterDN = requester.getDistinguishedName();

            // Returns null when the lookup fails, and then nothing is removed for the requester.
            final DistinguishedName requesterOwnerDN = getOwner(requesterDN);
            if (requesterOwnerDN != null) {
                final Collection<SystemUserEntity> participantUsers = getApproversForPerson(requesterOwnerDN);

                systemUsers.removeAll(participantUsers);
            }

        }

        return systemUsers;
    }

    /**
     * Collects the person's accounts plus, for each account, at most one delegate active right
     * now. Both are held in a HashSet, so the same user found twice appears once.
     */
    private Collection<SystemUserEntity> getApproversForPerson(DistinguishedName personDN) {
        //Get system users for a person
        final Collection<SystemUserEntity> userParticipants = getSysUsersByOwner(personDN);
        //check if delegate exist
        final Collection<SystemUserEntity> delegatedParticipants = new HashSet<SystemUserEntity>(1);
        // Delegates are gathered in a separate set and added after the loop. Adding to
        // userParticipants while iterating over it would make the HashSet iterator throw
        // ConcurrentModificationException.
        final Iterator e = userParticipants.iterator();
        while (e.hasNext()) {
            final SystemUserEntity sue = (SystemUserEntity) e.next();
            final SystemUserEntity delegatedUser = getDelegatedUser(sue);
            if (delegatedUser != null) {
                delegatedParticipants.add(delegatedUser);
            }
        }
        //Add delegated users
        userParticipants.addAll(delegatedParticipants);

        return userParticipants;
    }

    /**
     * Returns an empty set, not an exception, when looking up accounts fails. The requestee or
     * requester filter then removes nothing.
     */
    private Collection<SystemUserEntity> getSysUsersByOwner(DistinguishedName personDN) {
        final Collection<SystemUserEntity> sysUsers = new HashSet<SystemUserEntity>(1);
        try {
            sysUsers.addAll(ModelObjectHelper.getEnroleAccounts(personDN));
        } catch (final PartialResultsException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getSysUsersByOwner", e,
                    "Failed to retrieve system users");
        } catch (final ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getSysUsersByOwner", e,
                    "Failed to retrieve system users");
        } catch (final ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getSysUsersByOwner", e,
                    "Failed to retrieve system users");
        }
        return sysUsers;
    }

    /**
     * Returns the first delegate whose window contains the current time, with both ends inclusive.
     * For a window from 9:00 to 17:00 checked at exactly 17:00, that delegate is returned. It
     * returns null if the account is not delegated, no window is current, or a lookup fails.
     */
    private SystemUserEntity getDelegatedUser(SystemUserEntity sue) {
        try {
            final SystemUserSearch search = new SystemUserSearch();
            final SystemUser userInfo = (SystemUser) sue.getDirectoryObject();
            if (userInfo.isDelegated()) {
                final Collection delegates = sue.getDelegates();
                final Iterator e = delegates.iterator();
                while (e.hasNext()) {
                    final Delegate dInfo = (Delegate) e.next();
                    // The current time is taken again for each delegate entry, so windows are
                    // compared against the time of that check.
                    final Date currentDate = new Date();
                    final DistinguishedName delegateDN = dInfo.getDelegateDN();
                    if (dInfo.getStartDate().getTime() <= currentDate.getTime()
                            && dInfo.getEndDate().getTime() >= currentDate.getTime()) {
                        return search.lookup(delegateDN);
                    }

                }

            }
        } catch (final ObjectNotFoundException e) {
            traceLogger
                    .exception(Level.DEBUG_MIN, CLASS_NAME, "getDelegatedUser", e, "Failed to retrieve delegates");
        } catch (final ModelCommunicationException e) {
            traceLogger
                    .exception(Level.DEBUG_MIN, CLASS_NAME, "getDelegatedUser", e, "Failed to retrieve delegates");
        }
        return null;
    }

    /**
     * Looks up the system user with this DN and returns the DN of its owner. Communication,
     * not-found and integrity errors are logged and turned into null.
     */
    private DistinguishedName getOwner(DistinguishedName suDN) {
        SystemUserSearch sSearch;
        try {
            sSearch = new SystemUserSearch();

            final SystemUserEntity su = sSearch.lookup(suDN);

            return su.getOwner().getDistinguishedName();

        } catch (final ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getOwner", e, "Failed to retrieve owner"); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (final ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getOwner", e, "Failed to retrieve owner"); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (final ModelIntegrityException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getOwner", e, "Failed to retrieve owner"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        return null;
    }

    /**
     * Follows parent process ids until one is 0, creating a new ExecutionContext for each parent.
     * For example, a process whose parent is process 20, where process 20 has parent id 0, yields
     * the requester recorded on process 20.
     */
    private ProcessParticipant getRequester(ExecutionContext ctx) {
        /* Walk up to the root process; its requester is the original requester. */
        ExecutionContext parentCtx = ctx;
        ProcessInfo rootProcessInfo = ctx.getProcessInfo();
        while (rootProcessInfo.getParentProcessId() != 0) {
            parentCtx = new ExecutionContext(rootProcessInfo.getParentProcessId());
            rootProcessInfo = parentCtx.getProcessInfo();

        }
        // If ctx is already the root process, the loop does not run and its own requester is
        // returned.
        final ProcessParticipant requester = rootProcessInfo.getRequester();
        return requester;
    }
}
