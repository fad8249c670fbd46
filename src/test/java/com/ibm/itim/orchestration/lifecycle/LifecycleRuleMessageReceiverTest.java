/*
 * Puts a person profile with two lifecycle rules, and two people, into the directory. It then
 * replaces the ProcessManager home bound in JNDI with a proxy that records each process start and
 * trips a latch. Messages for both rules go through the MessageSender local home. The test waits
 * on the latch, and in finally restores the bound home, the EJB home cache and the profile entry.
 * Only then does it check the recorded start: its requester, its process definition, and its
 * profile and rule, which are run through LifecycleRuleEngine to confirm the filter selects only
 * the suspended person.
 */
package com.ibm.itim.orchestration.lifecycle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.LifecycleRule;
import com.ibm.itim.dataservices.model.ManagableProfile;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.messaging.MessageSenderLocalHome;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;

/**
 * Lifecycle rules: a lifecycle rule of a profile, sent as a message through the messaging
 * layer, reaches LifecycleRuleMessageReceiver; it starts the rule's process (through the workflow's
 * ProcessManager, observed here) only when the rule's filter selects entries, and the process is
 * given the profile and rule whose filter selects exactly those entries.
 */
class LifecycleRuleMessageReceiverTest {

    @Test
    void ruleMessageStartsTheRuleProcessForTheEntriesItsFilterSelects() throws Exception {
        new StoresInitializer().start();
        DistinguishedName tenant = new DistinguishedName("ou=org,dc=com");
        DistinguishedName org = new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com");
        // Statuses 0 and 1 put one person on each side of rule 1's filter; only Sam's DN is kept,
        // as the expected selection.
        addPerson(org, "Ann Active", "0");
        DistinguishedName suspended = addPerson(org, "Sam Suspended", "1");
        Dao dao = Dao.getInstance();
        // The profile's erxml maps the delete operation to the workflow DN later asserted as the
        // process definition. Rule 1 filters on erpersonstatus=1, which matches Sam, and rule 2 on
        // cn=Nobody, which matches no one.
        dao.insert("erobjectprofilename=LcrPerson,ou=objectProfile,ou=itim,ou=org,dc=com", Arrays.asList(
                new AttributeValue("objectclass", Arrays.asList("top", "erObjectProfile")),
                new AttributeValue("erobjectprofilename", "LcrPerson"), new AttributeValue("ercategory", "Person"),
                new AttributeValue("ercustomclass", "inetOrgPerson"),
                new AttributeValue("erxml", "<operation name=\"delete\" definition=\"erglobalid=77,ou=workflow,ou=org,dc=com\"/>"),
                new AttributeValue("erlifecyclerule", Arrays.asList(
                        "<lifecycleRule id=\"1\" name=\"Clean up\" operation=\"delete\"><filter>(erpersonstatus=1)</filter></lifecycleRule>",
                        "<lifecycleRule id=\"2\" name=\"Nobody\" operation=\"delete\"><filter>(cn=Nobody)</filter></lifecycleRule>"))));
        dao.close();

        // the workflow's process manager, as the receiver finds it, records the processes started
        final List<Object[]> started = Collections.synchronizedList(new ArrayList<Object[]>());
        final CountDownLatch processStarted = new CountDownLatch(1);
        // Every call, whatever its method, is recorded with its arguments and answered with 7L.
        final ProcessManager manager = (ProcessManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ProcessManager.class }, (p, m, a) -> {
                    started.add(a);
                    processStarted.countDown();
                    return 7L;
                });
        EJBFactory.getLocalHome("ejb/MessageSenderLocalHome");
        // Kept so it can be rebound in finally, giving later tests the real home back.
        Object deployed = new InitialContext().lookup("wf_ejb.enroleejb.ProcessManagerHome");
        // homes an earlier test looked up stay cached: the receiver is to look this one up
        java.lang.reflect.Field homes = com.ibm.itim.util.EJBFactory.class.getDeclaredField("HOMES");
        homes.setAccessible(true);
        ((java.util.Map<?, ?>) homes.get(null)).clear();
        // The home proxy answers every call with the recording manager.
        new InitialContext().rebind("wf_ejb.enroleejb.ProcessManagerHome", Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] { ProcessManagerHome.class }, (p, m, a) -> manager));

        MessageSenderLocalHome senderHome = (MessageSenderLocalHome) EJBFactory
                .getLocalHome("java:comp/env/ejb/MessageSenderLocalHome");
        // Rule 2 goes first so that, if messages are handled in order, its message is through by
        // the time rule 1's process trips the latch; a single recorded start then shows rule 2
        // started none.
        senderHome.create().send(new LifecycleRuleMessageObject(2, tenant, "PROFILE_TYPE", null, "LcrPerson", null, null));
        senderHome.create().send(new LifecycleRuleMessageObject(1, tenant, "PROFILE_TYPE", null, "LcrPerson", null, null));

        try {
            assertTrue(processStarted.await(20, TimeUnit.SECONDS));
        } finally {
            new InitialContext().rebind("wf_ejb.enroleejb.ProcessManagerHome", deployed);
            ((java.util.Map<?, ?>) homes.get(null)).clear();
            Dao cleanup = Dao.getInstance();
            cleanup.remove("erobjectprofilename=LcrPerson,ou=objectProfile,ou=itim,ou=org,dc=com", null);
            cleanup.close();
        }
        assertEquals(1, started.size());
        // Argument 0 of the start is the requester, of type P, and argument 1 is the process data
        // naming the workflow DN from the profile's erxml.
        assertEquals("P", ((WorkflowRequester) started.get(0)[0]).getType());
        assertEquals("erglobalid=77,ou=workflow,ou=org,dc=com", ((ProcessData) started.get(0)[1]).getProcessDefId());
        // The process data's parameters hold the profile at index 0 and the rule at index 1.
        List params = ((ProcessData) started.get(0)[1]).getParams();
        LifecycleRule rule = (LifecycleRule) params.get(1);
        assertEquals(1, rule.getID());
        // Running rule 1's filter again from the tenant with subtree scope must give only Sam's
        // DN, leaving out Ann, whose status is 0.
        List<DistinguishedName> selected = new ArrayList<DistinguishedName>();
        SearchParameters scope = new SearchParameters();
        scope.setScope(SearchParameters.SUBTREE_SCOPE);
        for (Object e : LifecycleRuleEngine.getInstance().getRuleFilterResults(tenant, (ManagableProfile) params.get(0),
                rule, scope).toCollection()) {
            selected.add(((DirectoryObjectEntity) e).getDistinguishedName());
        }
        assertEquals(Arrays.asList(suspended), selected);
    }

    private static DistinguishedName addPerson(DistinguishedName org, String name, String status) throws Exception {
        Person person = new Person("Person");
        person.setAttribute(new AttributeValue("cn", name));
        // The surname is the text after the first space, so Ann Active gives Active; a name with
        // no space gives indexOf -1, and so the whole name.
        person.setAttribute(new AttributeValue("sn", name.substring(name.indexOf(' ') + 1)));
        person.setAttribute(new AttributeValue("erpersonstatus", status));
        PersonEntity entity = new PersonEntity(person);
        // Adding the entry under org gives it the DN that is returned.
        entity.add(org);
        return entity.getDistinguishedName();
    }
}
