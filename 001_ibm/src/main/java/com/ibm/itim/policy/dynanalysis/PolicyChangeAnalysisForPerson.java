/*
 * Works out, for one person, which account actions a provisioning policy change calls for. It
 * finds the person's governing policies, sorts the person's existing accounts into allowed and
 * disallowed service and ownership pairs, and hands these to the existing, required and disallowed
 * account analyzers, merging their actions into one PersonAccountActions. The setters must run
 * before analyze: the mode field picks between analyzeNewAccounts, analyzeExistingAccounts and
 * analyzeAll, and the context value sets the compliance alert source and whether required services
 * are computed. Applicable policies are cached in a field after the first lookup and reused on
 * later calls. A missing person or service becomes an account error in the result, while any other
 * exception is logged and rethrown as PolicyAnalysisException.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;
import com.ibm.itim.workflow.apphelper.ProvisioningRequestManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds analysis settings passed in through setters. It is Serializable, so these fields,
 * including the cached policy set, are part of its serialized state.
 */
class PolicyChangeAnalysisForPerson implements Serializable {
    private static final long serialVersionUID = 6174973665552475134L;

    private static final String CLASS_NAME = PolicyChangeAnalysisForPerson.class
            .getName();

    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(PolicyChangeAnalysisForPerson.class);

    private static final SystemLog messageLogger = SystemLog.getInstance();

    // analyze new accounts and benefits
    private static final int PROVISION_ACCOUNT = 0;

    // analyze existing accounts
    private static final int EXISTING_ACCOUNT = 1;

    /**
     * Governing policies for the person. When null, each analyze method looks them up and stores
     * the result here, so a later call on the same instance reuses that set unless the setter
     * replaces it.
     */
    private Set<ProvisioningPolicyEntity> applicablePolicies = null;

    /**
     * Context code passed to the required-account and existing-account analyzers.
     * getComplianceAlertSource maps it to an alert source, and the value 2 also makes analyzeAll
     * compute required services and makes analyzeExistingAccounts analyze every account it finds.
     */
    private int analysisContext = -1;

    /**
     * Ordered groups of services used only by analyzeNewAccounts, which passes them unchanged to
     * the required-account analyzer; analyzeAll builds its own ordered list instead.
     */
    private ArrayList<List> orderedRequiredServices = null;

    /**
     * Service and ownership pairs the change touches. When set, analyzeNewAccounts and
     * analyzeExistingAccounts narrow the policy lookup to them, and analyzeExistingAccounts
     * searches accounts only on these pairs.
     */
    private Set<ServiceEntityOwnershipType> affectedServices = null;

    private PolicyChanges policyChanges = null;

    /**
     * Set through setWhatToAnalyze and read only by analyze to choose which analysis runs.
     */
    private int whatToAnalyze = -1;

    public PolicyChangeAnalysisForPerson() {

    }

    /**
     * The raw Set is stored as the typed field without a check, so callers must pass
     * ProvisioningPolicyEntity elements.
     */
    public void setApplicablePolicies(Set applicablePolicies) {
        this.applicablePolicies = applicablePolicies;
    }

    public void setAnalysisContext(int analysisContext) {
        this.analysisContext = analysisContext;
    }

    public void setServicesRequiredByChangingPolicy(
            ArrayList<List> orderedRequiredServices) {
        this.orderedRequiredServices = orderedRequiredServices;
    }

    /**
     * Elements must be ServiceEntityOwnershipType, because serviceEntityOwnershipContains and the
     * per-pair account search read them through that type.
     */
    public void setServicesAffectedByChangingPolicy(Set affectedServices) {
        this.affectedServices = affectedServices;
    }

    public void setPolicyChanges(PolicyChanges changes) {
        this.policyChanges = changes;
    }

    public void setWhatToAnalyze(int newOrExistingAccounts) {
        this.whatToAnalyze = newOrExistingAccounts;
    }

    /**
     * Analyze the impact of policy changes for given person based on what to
     * analyze.
     *
     * @param personEntity   PersonEntity representation.
     * @return PersonAccountActions the set of personAccountActions.
     */
    public PersonAccountActions analyze(PersonEntity personEntity)
            throws ModelIntegrityException, ModelCommunicationException,
            PolicyAnalysisException {
        if (whatToAnalyze == PolicyChangeAnalysisForPerson.PROVISION_ACCOUNT) {
            return analyzeNewAccounts(personEntity);
        }
        if (whatToAnalyze == PolicyChangeAnalysisForPerson.EXISTING_ACCOUNT) {
            return analyzeExistingAccounts(personEntity);
        }
        // Any mode other than the two constants, including the unset -1, runs the full analysis of
        // existing, required and disallowed accounts.
        return analyzeAll(personEntity);
    }

    /**
     * Analyze the impact of policy changes for given person.
     *
     * @param personEntity
     *            PersonEntity representation.
     * @return PersonAccountActions the set of personAccountActions.
     */
    public PersonAccountActions analyzeAll(PersonEntity personEntity)
            throws ModelIntegrityException, ModelCommunicationException,
            PolicyAnalysisException {
        // Computed once before the try so that the existing and disallowed analyzers get the same
        // source; for a context outside 0 to 2 it stays -1.
        int complianceAlertSource = getComplianceAlertSource();

        Iterator it = null;

        PersonAccountActions personAccountActions = new PersonAccountActions();

        Account account = null;

        try {
            // Unlike the narrower methods, this path always looks up all of the person's governing
            // policies, even when affectedServices is set; the result is cached in the field.
            if (this.applicablePolicies == null) {
                this.applicablePolicies = ProvisioningPolicyAuthority
                        .findGoverningPolicies(personEntity);
            }

            PersonAndExistingAccounts existingAccountAnalyzer = new PersonAndExistingAccounts(
                    personEntity, complianceAlertSource);
            existingAccountAnalyzer.setPoliciesForPerson(applicablePolicies);

            // This set contains only those accounts that are allowed on an
            // existingAccount
            Set<ServiceEntityOwnershipType> allowedServicesWithAccounts = new HashSet<ServiceEntityOwnershipType>();
            // Holds pairs whose ownership type the existing analyzer rejected.
            // addDisallowedServices keeps one entry per matching pair and treats a stored '*'
            // ownership as matching any type.
            Set<ServiceEntityOwnershipType> disallowedServices = new HashSet<ServiceEntityOwnershipType>();

            AccountSearch accountSearch = new AccountSearch();
            HashSet<AccountEntity> accounts = null;
            try {
                // Copying into a HashSet drops repeated entities. An unknown owner DN ends the
                // whole analysis early with a single person-level error.
                accounts = new HashSet<AccountEntity>(
                        accountSearch.searchByOwner(
                                personEntity.getDistinguishedName()));
            } catch (ObjectNotFoundException onfe) {
                traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME,
                        "analyze", onfe);
                AccountAnalysisError aae = new AccountAnalysisError();
                aae.setAccountDescription(StaticUtils
                        .getAccountDescription(personEntity));
                EntityError entityError = new EntityError();
                // Entity type 0 goes with the person's DN here, where the service lookup failure
                // below uses 1 with the service DN.
                entityError.setEntityType(0);
                entityError.setEntityErrorType(0);
                entityError.setEntityDN(personEntity.getDistinguishedName());
                aae.setAccountError(entityError);
                personAccountActions.addAccountError(aae);
                messageLogger.logWarning(CLASS_NAME, "analyze",
                        "com.ibm.itim.policy.dynanalysis.PERSON_NOT_FOUND_ERROR",
                        personEntity.getDistinguishedName().toString());
                // Only this error is returned; the required and disallowed analyses do not run
                // without the account list.
                return personAccountActions;
            }

            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
                    "analyze", "<PERSON="
                            + personEntity.getDistinguishedName().toString()
                            + " EXISTING_ACCOUNTS=" + accounts.toString()
                            + " />");

            it = accounts.iterator();

            while (it.hasNext()) {
                AccountEntity accountEntity = (AccountEntity) it.next();
                account = (Account) accountEntity.getDirectoryObject();

                ServiceEntityOwnershipType serviceEntityOwnership = null;
                ServiceEntity svcEntity = null;
                try {
                    svcEntity = accountEntity.getService();
                    // The service and ownership pair is the key that all later set checks use.
                    serviceEntityOwnership = new ServiceEntityOwnershipType(
                            svcEntity, accountEntity.getOwnershipType());
                } catch (ObjectNotFoundException onfe) {
                    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME,
                            "analyze", onfe);
                    AccountAnalysisError aae = new AccountAnalysisError();
                    AccountDescription accountDescription = StaticUtils
                            .getAccountDescription(account,
                                    (ServiceEntity) null, personEntity);
                    // The service DN is read from the account because the service entity could not
                    // be loaded. The account is then skipped and counts as neither allowed nor
                    // disallowed, so it does not satisfy a required service below.
                    DistinguishedName serviceDN = account.getServiceDN();
                    accountDescription.setServiceDN(serviceDN);
                    aae.setAccountDescription(accountDescription);
                    EntityError entityError = new EntityError();
                    entityError
                            .setEntityType(1);
                    entityError.setEntityErrorType(
                            0);
                    entityError.setEntityDN(serviceDN);
                    aae.setAccountError(entityError);
                    if (personAccountActions == null) {
                        personAccountActions = new PersonAccountActions();
                    }
                    personAccountActions.addAccountError(aae);
                    messageLogger.logWarning(CLASS_NAME, "analyze",
                            "com.ibm.itim.policy.dynanalysis.SERVICE_NOT_FOUND_ERROR",
                            account.getServiceDN().toString());
                    continue;
                }

                if (this.affectedServices != null) {
                    if (!serviceEntityOwnershipContains(
                            this.affectedServices, serviceEntityOwnership)) {
                        // accounts outside the affected services are still analyzed
                    }
                }

                // Analysis must run before the disallowed check, because
                // isOwnershipTypeDisallowedOnService reports on this most recent analyze call.
                PersonAccountActions existingAcctActions = existingAccountAnalyzer
                        .analyze(accountEntity, svcEntity);

                if (existingAccountAnalyzer.isOwnershipTypeDisallowedOnService()) {
                    addDisallowedServices(disallowedServices,
                            serviceEntityOwnership);
                    // Actions returned for a disallowed account are dropped here; the disallowed
                    // analyzer handles that pair at the end instead.
                    continue;
                }

                if (existingAcctActions != null) {
                    personAccountActions.add(existingAcctActions);
                }

                // Only allowed pairs reach this set. The required analyzer uses it, and it decides
                // below whether any required service is still missing.
                allowedServicesWithAccounts.add(serviceEntityOwnership);
            }

            // Create a PersonAndRequiredAccounts instance and use that object
            // to perform the analysis on new and benefit services to be
            // provisioned.
            PersonAndRequiredAccounts requiredAccountAnalyzer = new PersonAndRequiredAccounts(
                    this.analysisContext);
            requiredAccountAnalyzer.setPoliciesForPerson(applicablePolicies);
            requiredAccountAnalyzer
                    .setAllowedServicesWithAccounts(allowedServicesWithAccounts);
            PersonAccountActions requiredAcctActions = null;
            Set requiredServices = null;

            // Required services are computed only in context 2. In any other context
            // requiredServices stays null and no new accounts are analyzed.
            if (analysisContext == 2) {
                requiredServices = ProvisioningPolicyAuthority
                        .getServicesWithOwnershipForPerson(personEntity,
                                applicablePolicies,
                                1);
            }
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
                    "analyze", "<PERSON="
                            + personEntity.getDistinguishedName().toString()
                            + " REQUIRED_SERVICES="
                            + (requiredServices == null ? "none"
                            : requiredServices.toString())
                            + " />");

            ArrayList<List> orderedServices = new ArrayList<List>();
            // The pending search and ordering are skipped when every required pair already has an
            // allowed account. For example, required {A/x, B/y} with an account only on A/x
            // proceeds, and A/x stays in the set passed on, since only pending pairs are removed.
            if (requiredServices != null
                    && !allowedServicesWithAccounts.containsAll(requiredServices)) {
                // Each pending entry is a string pair of service DN and ownership type. Required
                // pairs that already have a pending request are left out of the services analyzed.
                Set<String[]> pendingServiceDNs = ProvisioningRequestManager
                        .searchForPendingServicesWithOwnershipType(
                                personEntity.getDistinguishedName());

                Iterator<ServiceEntityOwnershipType> iter = requiredServices
                        .iterator();
                Set<ServiceEntityOwnershipType> services = new HashSet<ServiceEntityOwnershipType>();
                while (iter.hasNext()) {
                    ServiceEntityOwnershipType serviceEntity = iter.next();
                    if (!workflowSetContains(pendingServiceDNs,
                            serviceEntity)) {
                        services.add(serviceEntity);
                    }
                }

                // Two or more services go through PrerequisiteProcessor, and each ordered sequence
                // it returns becomes one group. Zero or one service becomes a single group, which
                // is empty when every required pair is pending.
                if (services.size() > 1) {
                    PrerequisiteProcessor pp = new PrerequisiteProcessor();
                    pp.resolve(services,
                            2);
                    List[] orderedSequences = pp.getOrderedSequences();

                    for (int i = 0; i < orderedSequences.length; i++) {
                        orderedServices.add(orderedSequences[i]);
                    }
                } else {
                    List services1 = new ArrayList();
                    for (ServiceEntityOwnershipType seo : services) {
                        services1.add(seo);
                    }
                    orderedServices.add(services1);
                }
                // The required analyzer already holds the allowed existing pairs given to it
                // through setAllowedServicesWithAccounts.
                requiredAcctActions = requiredAccountAnalyzer.analyze(
                        personEntity, orderedServices);
            }

            if (requiredAcctActions != null) {
                personAccountActions.add(requiredAcctActions);
            }

            // And for disallowed accounts, the account objects on the service
            // ownership type pair is
            // deleted as there is no disallowed account profile.
            PersonAndDisallowedAccounts disallowedAccountAnalyzer = new PersonAndDisallowedAccounts(
                    complianceAlertSource);
            // The disallowed analyzer is called even when the set is empty, unlike in
            // analyzeExistingAccounts.
            PersonAccountActions disallowedAcctActions = disallowedAccountAnalyzer
                    .analyze(personEntity, disallowedServices);
            if (disallowedAcctActions != null) {
                personAccountActions.add(disallowedAcctActions);
            }

            return personAccountActions;
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "analyze", e);
            throw new PolicyAnalysisException(
                    "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR",
                    new Object[] { e.getMessage() }, e);
        }
    }

    /**
     * Analyze the impact of policy changes for given person in the context of new accounts.
     *
     * @param personEntity   PersonEntity representation.
     * @return PersonAccountActions the set of personAccountActions.
     */
    public PersonAccountActions analyzeNewAccounts(PersonEntity personEntity)
            throws ModelIntegrityException, ModelCommunicationException,
            PolicyAnalysisException {

        Iterator it = null;

        PersonAccountActions personAccountActions = new PersonAccountActions();

        Account account = null;

        try {
            // When affected services are set, the policy lookup is limited to them; the result is
            // cached either way.
            if (this.applicablePolicies == null) {
                if (this.affectedServices != null) {
                    this.applicablePolicies = ProvisioningPolicyAuthority
                            .findGoverningPolicies(personEntity,
                                    this.affectedServices);
                } else {
                    this.applicablePolicies = ProvisioningPolicyAuthority
                            .findGoverningPolicies(personEntity);
                }
            }

            // Create a PersonAndRequiredAccounts instance and use that object
            // to perform the analysis on new and benefit services to be
            // provisioned.
            PersonAndRequiredAccounts requiredAccountAnalyzer = new PersonAndRequiredAccounts(
                    this.analysisContext);
            requiredAccountAnalyzer.setPoliciesForPerson(applicablePolicies);
            PersonAccountActions requiredAcctActions = null;

            // This works only from the precomputed orderedRequiredServices. No existing accounts
            // are read, and setAllowedServicesWithAccounts is not called on this analyzer.
            requiredAcctActions = requiredAccountAnalyzer.analyze(personEntity,
                    this.orderedRequiredServices);

            if (requiredAcctActions != null) {
                personAccountActions.add(requiredAcctActions);
            }

            return personAccountActions;
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "analyze", e);
            throw new PolicyAnalysisException(
                    "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR",
                    new Object[] { e.getMessage() }, e);
        }
    }

    /**
     * Analyze the impact of policy changes for given person in the context of existing accounts.
     *
     * @param personEntity   PersonEntity representation.
     * @return PersonAccountActions the set of personAccountActions.
     */
    public PersonAccountActions analyzeExistingAccounts(
            PersonEntity personEntity)
            throws ModelIntegrityException, ModelCommunicationException,
            PolicyAnalysisException {
        int complianceAlertSource = getComplianceAlertSource();

        Iterator it = null;

        PersonAccountActions personAccountActions = new PersonAccountActions();

        Account account = null;

        try {
            if (this.applicablePolicies == null) {
                if (this.affectedServices != null) {
                    this.applicablePolicies = ProvisioningPolicyAuthority
                            .findGoverningPolicies(personEntity,
                                    this.affectedServices);
                } else {
                    this.applicablePolicies = ProvisioningPolicyAuthority
                            .findGoverningPolicies(personEntity);
                }
            }

            PersonAndExistingAccounts existingAccountAnalyzer = new PersonAndExistingAccounts(
                    personEntity, complianceAlertSource);
            existingAccountAnalyzer.setPoliciesForPerson(applicablePolicies);

            // This set contains only those accounts that are allowed on an
            // existingAccount
            Set<ServiceEntityOwnershipType> allowedServicesWithAccounts = new HashSet<ServiceEntityOwnershipType>();
            Set<ServiceEntityOwnershipType> disallowedServices = new HashSet<ServiceEntityOwnershipType>();

            AccountSearch accountSearch = new AccountSearch();
            // Account DNs are kept as strings, so the set drops a repeated DN, for example the
            // same account returned for two affected pairs, and each account is analyzed once.
            HashSet<String> accounts = new HashSet<String>();

            try {
                if (this.affectedServices != null) {
                    // With affected services, accounts are searched one pair at a time; otherwise
                    // all of the person's accounts are searched.
                    for (ServiceEntityOwnershipType service : this.affectedServices) {
                        Collection<String> existingAccounts = new StaticUtils()
                                .searchAccountDNs(personEntity, service);
                        accounts.addAll(existingAccounts);
                    }
                } else {
                    Collection<String> existingAccounts = new StaticUtils()
                            .searchAccountDNs(personEntity);
                    accounts.addAll(existingAccounts);
                }
            } catch (ObjectNotFoundException onfe) {
                traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME,
                        "analyze", onfe);
                AccountAnalysisError aae = new AccountAnalysisError();
                AccountDescription accountDescription = StaticUtils
                        .getAccountDescription(personEntity);
                aae.setAccountDescription(accountDescription);
                EntityError entityError = new EntityError();
                entityError
                        .setEntityType(0);
                entityError.setEntityErrorType(
                        0);
                entityError.setEntityDN(personEntity.getDistinguishedName());
                aae.setAccountError(entityError);
                if (personAccountActions == null) {
                    personAccountActions = new PersonAccountActions();
                }
                personAccountActions.addAccountError(aae);
                messageLogger.logWarning(CLASS_NAME, "analyze",
                        "com.ibm.itim.policy.dynanalysis.PERSON_NOT_FOUND_ERROR",
                        personEntity.getDistinguishedName().toString());
                // As in analyzeAll, a missing person yields only a person-level error.
                return personAccountActions;
            }

            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
                    "analyze", "<PERSON="
                            + personEntity.getDistinguishedName().toString()
                            + " EXISTING_ACCOUNTS=" + accounts.toString()
                            + " />");

            it = accounts.iterator();

            while (it.hasNext()) {
                String accountDN = (String) it.next();
                // Each DN is looked up to get its entity. An exception from this lookup is not
                // caught locally and reaches the outer catch, which ends the whole analysis.
                AccountEntity accountEntity = accountSearch.lookup(
                        new DistinguishedName(accountDN));
                account = (Account) accountEntity.getDirectoryObject();

                ServiceEntityOwnershipType serviceEntityOwnership = null;
                try {
                    serviceEntityOwnership = new ServiceEntityOwnershipType(
                            accountEntity.getService(),
                            accountEntity.getOwnershipType());
                } catch (ObjectNotFoundException onfe) {
                    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME,
                            "analyze", onfe);
                    AccountAnalysisError aae = new AccountAnalysisError();
                    AccountDescription accountDescription = StaticUtils
                            .getAccountDescription(account, personEntity);
                    DistinguishedName serviceDN = account.getServiceDN();
                    accountDescription.setServiceDN(serviceDN);
                    aae.setAccountDescription(accountDescription);
                    EntityError entityError = new EntityError();
                    entityError
                            .setEntityType(1);
                    entityError.setEntityErrorType(
                            0);
                    entityError.setEntityDN(serviceDN);
                    aae.setAccountError(entityError);
                    if (personAccountActions == null) {
                        personAccountActions = new PersonAccountActions();
                    }
                    personAccountActions.addAccountError(aae);
                    messageLogger.logWarning(CLASS_NAME, "analyze",
                            "com.ibm.itim.policy.dynanalysis.SERVICE_NOT_FOUND_ERROR",
                            account.getServiceDN().toString());
                    continue;
                }

                // An account is analyzed only when its pair matches an affected pair, where a '*'
                // ownership in the affected set matches any type, or when the context is 2. Other
                // accounts are skipped without any record; for example, with no affectedServices
                // and context 1, nothing is analyzed.
                if ((this.affectedServices != null &&
                        serviceEntityOwnershipContains(
                                this.affectedServices, serviceEntityOwnership)) ||
                                this.analysisContext == 2) {
                    // Unlike analyzeAll, the service entity is loaded again by DN and the context
                    // is passed to the analyzer.
                    PersonAccountActions existingAcctActions = existingAccountAnalyzer
                            .analyze(accountEntity,
                                    getServiceEntity(serviceEntityOwnership.getServiceDN()), this.analysisContext);


                    if (existingAccountAnalyzer.isOwnershipTypeDisallowedOnService()) {
                        addDisallowedServices(disallowedServices,
                                serviceEntityOwnership);
                        continue;
                    }

                    if (existingAcctActions != null) {
                        personAccountActions.add(existingAcctActions);
                    }

                    allowedServicesWithAccounts.add(serviceEntityOwnership);
                }
            }

            // The disallowed analyzer runs only when at least one pair was disallowed.
            if (disallowedServices != null && disallowedServices.size() > 0) {
                PersonAndDisallowedAccounts disallowedAccountAnalyzer = new PersonAndDisallowedAccounts(
                        complianceAlertSource);
                PersonAccountActions disallowedAcctActions = disallowedAccountAnalyzer
                        .analyze(personEntity, disallowedServices);
                personAccountActions.add(disallowedAcctActions);
            }

            return personAccountActions;
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "analyze", e);
            throw new PolicyAnalysisException(
                    "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR",
                    new Object[] { e.getMessage() }, e);
        }
    }

    /**
     * Empties the policy and affected-service sets in place and drops the ordered services. These
     * sets are the objects passed to the setters, so the caller sees them emptied. Because
     * applicablePolicies is emptied rather than set to null, later analyze calls skip the policy
     * lookup and use the empty set.
     */
    public void clear() {
        if (applicablePolicies != null) {
            applicablePolicies.clear();
        }
        if (orderedRequiredServices != null) {
            orderedRequiredServices = null;
        }
        if (affectedServices != null) {
            affectedServices.clear();
        }
    }

    /**** private methods ****/

    private int getComplianceAlertSource() {
        // Maps context 0 or 1 to source 1 and context 2 to source 2; any other context, such as
        // the default -1, yields -1.
        int complianceAlertSource = -1;

        if (analysisContext == 1 ||
                analysisContext == 0) {
            complianceAlertSource = 1;
        } else if (analysisContext == 2) {
            complianceAlertSource = 2;
        }

        return complianceAlertSource;
    }

    /**
     * Check if the input set of services contains the ServiceEntityOwnershipType
     *
     * @param listOfServiceOwnershipTypes set to be checked against.
     * @param input ServiceEntityOwnershipType to check if it is in the listOfServiceOwnershipTypes
     * @return true if input if in the listOfServiceOwnershipTypes
     */
    private boolean serviceEntityOwnershipContains(
            Set listOfServiceOwnershipTypes, ServiceEntityOwnershipType input) {
        Iterator<ServiceEntityOwnershipType> it = listOfServiceOwnershipTypes
                .iterator();
        while (it.hasNext()) {
            ServiceEntityOwnershipType serviceEntityOwnershipType = it.next();
            // Service DNs compare ignoring case. A stored ownership of '*' matches any input type,
            // but a '*' on the input side matches only a stored '*'. For example, a stored (svc,
            // *) contains the input (SVC, individual).
            if (serviceEntityOwnershipType.getServiceDN()
                    .equalsIgnoreCase(input.getServiceDN()) &&
                    (serviceEntityOwnershipType.getOwnershipType()
                            .equalsIgnoreCase(input.getOwnershipType()) || serviceEntityOwnershipType
                            .getOwnershipType().equalsIgnoreCase("*"))) {
                return true;
            }
        }

        return false;
    }

    private void addDisallowedServices(Set listOfServiceOwnershipTypes,
            ServiceEntityOwnershipType serviceEntityOwnershiptype) {
        // Uses the wildcard-aware check rather than relying on Set.add alone, so a pair already
        // covered by a matching entry is not added again.
        if (!serviceEntityOwnershipContains(listOfServiceOwnershipTypes,
                serviceEntityOwnershiptype)) {
            listOfServiceOwnershipTypes.add(serviceEntityOwnershiptype);
        }
    }

    private boolean workflowSetContains(Set<String[]> setFromWorkflow,
            ServiceEntityOwnershipType serviceEntityOwnershipType) {
        Iterator it = setFromWorkflow.iterator();
        while (it.hasNext()) {
            String[] setOfServiceDNOwnershipType = (String[]) it.next();
            // Index 0 holds the service DN and index 1 the ownership type. Both must match
            // ignoring case, and there is no wildcard handling here.
            if (setOfServiceDNOwnershipType[0].equalsIgnoreCase(
                    serviceEntityOwnershipType.getServiceDN()) &&
                    setOfServiceDNOwnershipType[1].equalsIgnoreCase(
                            serviceEntityOwnershipType.getOwnershipType())) {
                return true;
            }
        }

        return false;
    }

    private ServiceEntity getServiceEntity(String serviceDNStr)
            throws ModelCommunicationException, ObjectNotFoundException {
        // A new ServiceSearch is built on each call, so every analyzed account costs one service
        // lookup.
        DistinguishedName serviceDN = new DistinguishedName(serviceDNStr);
        ServiceSearch svcSearch = new ServiceSearch();
        ServiceEntity svcEntity = svcSearch.lookup(serviceDN);
        return svcEntity;
    }
}
