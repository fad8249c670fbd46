package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.partition.IPartitionDataProvider;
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
     * its accounts are analysed against the policies that govern it, and the people that the
     * policies requiring it reach get the accounts they lack.
     */
    public static void sendServiceEnforce(DistinguishedName serviceDN) throws ITIMException {
        ServiceEnforceEvent event = new ServiceEnforceEvent();
        event.setServiceDN(serviceDN);
        ServiceEnforceAnalysis analysis = new ServiceEnforceAnalysis(event, PERSON_CONTEXT);
        analysis.initialize();
        java.util.List<DistinguishedName> accounts = new java.util.ArrayList<DistinguishedName>();
        java.util.List<DistinguishedName> persons = new java.util.ArrayList<DistinguishedName>();
        IPartitionDataProvider data = analysis.getAffectedAccountsAndPersons();
        try {
            while (data.hasNext()) {
                Object item = data.next();
                (item instanceof PersonEntity ? persons : accounts).add(((DirectoryObjectEntity) item).getDistinguishedName());
            }
        } finally {
            data.close();
        }
        PolicyEnforcementHandler handler = new PolicyEnforcementHandler();
        String analysisId = String.valueOf(GUIDGenerator.gInstance().guid());
        ServiceEnforceAnalysisUnit unit = analysis.createAnalysisUnitForAccounts(accounts.toArray(new DistinguishedName[accounts.size()]));
        unit.setAnalysisImpl(analysis);
        send(unit, IPolicyAnalysisReason.SERVICE_ENFORCE_POLICIES, handler, analysisId);
        unit = analysis.createAnalysisUnitForPersons(persons.toArray(new DistinguishedName[persons.size()]));
        unit.setAnalysisImpl(analysis);
        send(unit, IPolicyAnalysisReason.SERVICE_ENFORCE_POLICIES, handler, analysisId);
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
