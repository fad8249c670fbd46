package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.messaging.MessageSenderLocal;
import com.ibm.itim.messaging.MessageSenderLocalHome;
import com.ibm.itim.messaging.MessagingException;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.itim.workflowextensions.role.RoleHierarchyChanges;


/**
 * Sends analysis units to the policy analysis queue (through the message sender bean), and makes
 * the units of a changed provisioning policy or a changed person.
 */
public class PolicyAnalysisMessageSender {

    /** The context of an analysis: each person's accounts, and the accounts their policies require. */
    public static final int PERSON_CONTEXT = 2;

    public void sendMessage(AnalysisUnitMessage message) throws MessagingException {
        try {
            MessageSenderLocalHome home = (MessageSenderLocalHome) EJBFactory.getLocalHome("java:comp/env/ejb/MessageSenderLocalHome");
            MessageSenderLocal sender = home.create();
            sender.send(message);
        } catch (MessagingException e) {
            throw e;
        } catch (Exception e) {
            throw new MessagingException("com.ibm.itim.messaging.SEND_FAILED", new Object[] { e.getMessage() });
        }
    }

    /**
     * Has the people that the policy at policyDN reaches, before or after its change (null: it did
     * not exist, or is deleted), analysed against the policies that govern them; with simulate, the
     * policy after its change (not saved) stands in for the stored one. The handler takes the
     * actions found under the analysis id.
     */
    public static void sendPolicyChange(DistinguishedName policyDN, ProvisioningPolicy before, ProvisioningPolicy after,
            boolean simulate, IPolicyAnalysisHandler handler, String analysisId) throws PolicyAuthorityException, MessagingException {
        java.util.Set<DistinguishedName> people = new java.util.LinkedHashSet<DistinguishedName>();
        if (before != null) {
            people.addAll(ProvisioningPolicyAuthority.findPeopleInScope(policyDN, before));
        }
        if (after != null) {
            people.addAll(ProvisioningPolicyAuthority.findPeopleInScope(policyDN, after));
        }
        PolicyChangeAnalysisUnit unit = new PolicyChangeAnalysisUnit();
        unit.setChanges(new PolicyChanges(policyDN, simulate));
        unit.setPolicy(after);
        unit.setPersons(people.toArray(new DistinguishedName[people.size()]));
        send(unit, IPolicyAnalysisReason.POLICY_CHANGE, handler, analysisId);
    }

    /** Has the change of the stored provisioning policy enforced (before: the policy before it, null when new). */
    public static void sendPolicyChange(DistinguishedName policyDN, ProvisioningPolicy before, ProvisioningPolicy after)
            throws PolicyAuthorityException, MessagingException {
        sendPolicyChange(policyDN, before, after, false, new PolicyEnforcementHandler(),
                String.valueOf(GUIDGenerator.gInstance().guid()));
    }

    /** Has the person (as just changed: roles, business unit) analysed and the actions found enforced. */
    public static void sendPersonChange(PersonEntity person) throws MessagingException {
        sendPersonChange(person, null);
    }

    /** As sendPersonChange(person), after the role hierarchy change (null: none). */
    public static void sendPersonChange(PersonEntity person, RoleHierarchyChanges changes) throws MessagingException {
        PersonChangeAnalysisUnit unit = new PersonChangeAnalysisUnit();
        unit.setPerson(person);
        unit.setChanges(changes);
        unit.setNumberOfServices(100);
        send(unit, IPolicyAnalysisReason.PERSON_DATA_CHANGE, new PolicyEnforcementHandler(),
                String.valueOf(GUIDGenerator.gInstance().guid()));
    }

    /**
     * Has the provisioning policies enforced on the service (the service enforcement process):
     * its accounts are analysed against the policies that govern it, and the people whom the
     * policies that require it reach get their accounts, in units of at most 100 DNs
     * (ServiceEnforceAnalysis); the actions found are enforced.
     */
    public static void sendServiceEnforce(DistinguishedName serviceDN) throws PolicyAnalysisException, MessagingException {
        ServiceEnforceEvent event = new ServiceEnforceEvent();
        event.setServiceDN(serviceDN);
        ServiceEnforceAnalysis analysis = new ServiceEnforceAnalysis(event, PERSON_CONTEXT);
        analysis.initialize();
        String analysisId = String.valueOf(GUIDGenerator.gInstance().guid());
        java.util.List<DistinguishedName> accounts = new java.util.ArrayList<DistinguishedName>();
        java.util.List<DistinguishedName> people = new java.util.ArrayList<DistinguishedName>();
        try {
            AffectedAccountsAndPeopleIterator data = (AffectedAccountsAndPeopleIterator) analysis.getAffectedAccountsAndPersons();
            try {
                while (data.hasNext()) {
                    DistinguishedName dn = (DistinguishedName) data.next();
                    (data.returnsPeople() ? people : accounts).add(dn);
                }
            } finally {
                data.close();
            }
        } catch (com.ibm.itim.partition.PartitionFailureException e) {
            throw new PolicyAnalysisException(e.getMessageId(), e.getTokens(), e);
        }
        for (int i = 0; i < accounts.size(); i += 100) {
            java.util.List<DistinguishedName> batch = accounts.subList(i, Math.min(i + 100, accounts.size()));
            ServiceEnforceAnalysisUnit unit = analysis.createAnalysisUnitForAccounts(batch.toArray(new DistinguishedName[batch.size()]));
            unit.setAnalysisImpl(analysis);
            send(unit, IPolicyAnalysisReason.SERVICE_ENFORCE_POLICIES, new PolicyEnforcementHandler(), analysisId);
        }
        for (int i = 0; i < people.size(); i += 100) {
            java.util.List<DistinguishedName> batch = people.subList(i, Math.min(i + 100, people.size()));
            ServiceEnforceAnalysisUnit unit = analysis.createAnalysisUnitForPersons(batch.toArray(new DistinguishedName[batch.size()]));
            unit.setAnalysisImpl(analysis);
            send(unit, IPolicyAnalysisReason.SERVICE_ENFORCE_POLICIES, new PolicyEnforcementHandler(), analysisId);
        }
    }

    private static void send(AnalysisUnit unit, int reason, IPolicyAnalysisHandler handler, String analysisId)
            throws MessagingException {
        unit.setContext(PERSON_CONTEXT);
        unit.setReason(reason);
        unit.setAnalysisHandler(handler);
        unit.setAnalysisId(analysisId);
        handler.setAnalysisId(analysisId);
        handler.onAnalysisUnitCreate();
        AnalysisUnitMessage message = new AnalysisUnitMessage();
        message.setAnalysisUnit(unit);
        new PolicyAnalysisMessageSender().sendMessage(message);
    }
}
