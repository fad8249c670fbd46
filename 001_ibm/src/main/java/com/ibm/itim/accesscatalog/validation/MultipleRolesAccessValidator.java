package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.IRoleAccessRequest;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.RoleAccessRequestWithAssignmentAttrs;
import com.ibm.itim.accesscatalog.ValidationWarning;
import com.ibm.itim.accesscatalog.workflow.IAccessDeProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.IAccessProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.PersonModifyRequest;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.sod.IPolicyResult;
import com.ibm.itim.policy.sod.IRuleResult;
import com.ibm.itim.policy.sod.SeparationOfDutyPolicyAuthority;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.profiling.ProfilingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * This class checks for separation of duty violations for a list of role requests. This is 
 * a composite validator which is aware of multivalued role requests. It performs role request
 * validation by delegating validation to the RoleAccessValidator class. 
 */
public class MultipleRolesAccessValidator implements IAccessValidator, IAccessRequestBuilder {

    /**
     * Validation results are returned newest-first per step: SoD warnings first, then each role's
     * own results in request order.
     */
    private static String CLASS_NAME = MultipleRolesAccessValidator.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
    private static final PDLogger profilingTraceLogger = JLogUtil.getTraceLogger("profiling." + CLASS_NAME);
    private static final String CREATE_ACCESSES_FOR_PERSON_SOD_POLICY_VIOLATION_MESSAGE = "com.ibm.itim.accesscatalog.validation.CREATE_ACCESSES_FOR_PERSON_SOD_POLICY_VIOLATION_MESSAGE"; // $NON-NLS-1$

    /**
     * The requester
     */
    private SystemUserEntity user = null;

    /**
     * The requestee
     */
    private PersonEntity requestee = null;

    /**
     * the list of role requests
     */
    private Collection<IRoleAccessRequest> roleRequests = null;

    /**
     * Create a validator for the requested roles
     * 
     * @param user
     * @param requestee
     * @param requests
     */
    public MultipleRolesAccessValidator(SystemUserEntity user, PersonEntity requestee,
            Collection<IRoleAccessRequest> requests) {
        this.user = user;
        this.requestee = requestee;
        this.roleRequests = requests;
    }

    /**
     * Perform role based validation for the requested roles. This class checks for SoD constraints and
     * delegates specific role requests validation to the RoleAccessValidator
     */
    @Override
    public Collection<IValidationResult> validate(IValidationResult.ValidationLevel level)
            throws ValidationException {
        String methodName = "validate"; //$NON-NLS-1$
        ProfilingEvent pe = null;
        // The profiling event is created only while DEBUG_MAX is on, so pe stays null otherwise
        // and the finally block skips it.
        if (profilingTraceLogger.isLoggable(Level.DEBUG_MAX)) {
            pe = new ProfilingEvent(CLASS_NAME, methodName);
            pe.start();
        }

        try {
            ArrayList<IValidationResult> results = new ArrayList<IValidationResult>();

            /*
             * Run the SoD rules to check for violations 
             */
            if (roleRequests != null && roleRequests.size() > 0) {
                // work on a copy of the person so the requested roles can be added to it
                Person person = new Person((Person) requestee.getDirectoryObject());
                // SoD runs on the copy so the requested roles can be added without touching the
                // requestee's stored roles.
                Collection<IValidationResult> sodResults = checkSoDViolations(person);
                results.addAll(sodResults);

                // validate each requested role
                Collection<AccessCatalogItem> allRequestedRoles = getAllRequestedRoles();
                for (AccessCatalogItem r : allRequestedRoles) {
                    RoleAccessValidator v = new RoleAccessValidator(user, requestee, r);
                    // Each role is validated with the level passed in.
                    Collection<IValidationResult> vResults = v.validate(level);
                    results.addAll(vResults);
                }
            }

            /*
             * Role assignment attributes are not validated
             */
            if (roleRequests instanceof RoleAccessRequestWithAssignmentAttrs) {
            }

            return results;

        } finally {
            // The level is checked again because it can be lowered while validation runs; the
            // event is logged even when validation throws.
            if (pe != null && profilingTraceLogger.isLoggable(Level.DEBUG_MAX)) {
                profilingTraceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "ProfileEvent:" + pe.end()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }

    /**
     * Check to see if result list has any errors
     */
    protected boolean hasErrors(Collection<IValidationResult> results) {
        for (IValidationResult r : results) {
            if (r.getStatus() == IValidationResult.StatusCode.ERROR) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check for SoD policy violations. The requested roles are added to the person's current
     * roles and the resulting set is evaluated against the SoD policies.
     * 
     * @param person - is the target user with existing roles
     */
    protected Collection<IValidationResult> checkSoDViolations(Person person) throws ValidationException {
        String methodName = "checkSoDViolations"; //$NON-NLS-1$
        Collection<IValidationResult> vResults = null;
        Map<String, Collection<String>> mpViolations = new HashMap<String, Collection<String>>();

        try {
            // get the access requests
            Collection<AccessCatalogItem> requestedRoles = getAllRequestedRoles();

            // now get the roles this person already has
            Collection<DistinguishedName> personExistingRoles = person.getRoles();

            // add the new roles the person has to the future role assignments
            for (Iterator<AccessCatalogItem> requestedRoleI = requestedRoles.iterator(); requestedRoleI.hasNext();) {
                AccessCatalogItem access = requestedRoleI.next();
                personExistingRoles.add(access.getEntityDN());
            }

            // setup the person with the new set of assigned roles 
            person.setRoles(personExistingRoles);

            // Evaluate SoD policies against the person 
            Collection<IPolicyResult> policyResults = evaluateSod(person);

            for (IPolicyResult policyResult : policyResults) {
                Collection<IRuleResult> ruleResults = policyResult.getRuleResults();
                for (IRuleResult result : ruleResults) {
                    if (result.isViolated()) {
                        String ruleName = result.getRuleName();
                        Map<String, Set<String>> mpRuleRoleViolations = result.getViolations();
                        Set<Map.Entry<String, Set<String>>> mapEntry = mpRuleRoleViolations.entrySet();
                        Iterator<Map.Entry<String, Set<String>>> itrMapEntry = mapEntry.iterator();
                        // A set, so a role reported under several map entries of one rule is
                        // listed once.
                        Collection<String> conflictingRoles = new HashSet<String>();
                        while (itrMapEntry.hasNext()) {
                            Map.Entry<String, Set<String>> mpentry = itrMapEntry.next();
                            Set<String> roles = mpentry.getValue();
                            for (Iterator<String> itrRoles = roles.iterator(); itrRoles.hasNext();) {
                                String violatingRole = itrRoles.next();
                                conflictingRoles.add(violatingRole);
                            }
                        }
                        // Keyed by rule name alone, so a rule name violated in two policies keeps
                        // only the roles of the last one seen.
                        mpViolations.put(ruleName, conflictingRoles);
                    }
                }
            }

            // process any SoD policy violations
            if (!mpViolations.isEmpty()) {
                vResults = processViolations(mpViolations, requestedRoles);
            } else {
                vResults = new ArrayList<IValidationResult>();
            }

            return vResults;

        } catch (ApplicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to validate SoD policies"); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to validate SoD policies"); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to validate SoD policies"); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
        }
    }

    /**
     *  Process SoD policy violations
     */
    protected Collection<IValidationResult> processViolations(Map<String, Collection<String>> sodResults, Collection<AccessCatalogItem> rolesRequested)
            throws ModelCommunicationException, ObjectNotFoundException {
        Collection<IValidationResult> vResults = new ArrayList<IValidationResult>();
        Iterator<String> i = sodResults.keySet().iterator();
        while (i.hasNext()) {
            String ruleName = i.next();
            Collection<String> conflictionRoles = sodResults.get(ruleName);
            Collection<AccessCatalogItem> newConflictingRoles = new ArrayList<AccessCatalogItem>();
            List<String> accessOrRoles = new ArrayList<String>();

            for (String roleDN : conflictionRoles) {
                AccessCatalogItem a = getAccessInList(roleDN, rolesRequested);
                if (a != null) {
                    newConflictingRoles.add(a);
                    accessOrRoles.add(a.getName());
                } else {
                    // not part of a new request, so it's an existing role that the person already has
                    accessOrRoles.add(getRoleName(roleDN));
                }
            }

            Object[] args = new Object[] { ruleName, accessOrRoles };
            ValidationWarning vWarn = new ValidationWarning(
                    MultipleRolesAccessValidator.CREATE_ACCESSES_FOR_PERSON_SOD_POLICY_VIOLATION_MESSAGE, args,
                    newConflictingRoles);
            vResults.add(vWarn);
        }

        return vResults;
    }

    /**
     * Evaluate sod for multiple roles
     * 
     * @param person
     * @return the SoD policy results for the person
     * @throws ApplicationException
     */
    protected Collection<IPolicyResult> evaluateSod(Person person) throws ApplicationException {
        return SeparationOfDutyPolicyAuthority.evaluatePerson(person, true);
    }

    /**
     * DNs are compared ignoring case. Returns null when no requested item matches, which marks the
     * role as already held.
     */
    protected AccessCatalogItem getAccessInList(String roleDN, Collection<AccessCatalogItem> accessList)
            throws ModelCommunicationException, ObjectNotFoundException {
        for (AccessCatalogItem cItem : accessList) {
            if (cItem.getEntityDN().getAsString().equalsIgnoreCase(roleDN)) {
                return cItem;
            }
        }
        return null;
    }

    protected String getRoleName(String roleDN) throws ModelCommunicationException, ObjectNotFoundException {
        RoleEntity roleEntity = new RoleSearch().lookup(new DistinguishedName(roleDN));
        return roleEntity.getDirectoryObject().getName();
    }

    /**
     * Get the complete list of requested roles from all access requests
     * 
     * @return Collection list of roles
     */
    protected Collection<AccessCatalogItem> getAllRequestedRoles() {
        Collection<AccessCatalogItem> requestedRoles = new ArrayList<AccessCatalogItem>();
        Collection<IRoleAccessRequest> requestedRoleSet = this.roleRequests;
        for (Iterator<IRoleAccessRequest> requestedRolesI = requestedRoleSet.iterator(); requestedRolesI.hasNext();) {
            IRoleAccessRequest access = requestedRolesI.next();
            Collection<AccessCatalogItem> roleAccess = access.getRoleAccess();
            for (Iterator<AccessCatalogItem> accessI = roleAccess.iterator(); accessI.hasNext();) {
                AccessCatalogItem a = accessI.next();
                requestedRoles.add(a);
            }
        }
        return requestedRoles;
    }

    @Override
    public List<IAccessProvisioningRequest> createRequestsForSubmission() throws ValidationException {
        // One person modify request carries all role requests. It is built from the requestee's
        // directory object, not from the SoD copy with added roles.
        List<IAccessProvisioningRequest> reqs = new ArrayList<IAccessProvisioningRequest>();
        reqs.add(new PersonModifyRequest((Person) requestee.getDirectoryObject(), roleRequests));
        return reqs;
    }

    @Override
    public List<IAccessDeProvisioningRequest> createRevokeRequestForSubmission()
            throws ValidationException {
        // revoke requests are not created
        return null;
    }
}
