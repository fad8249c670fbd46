/*
 * Starts the stores and inserts an account entry with eruid adoe whose erservice names the SERVICE
 * DN. It then evaluates IdentityPolicy.userIDExists for a taken id and a free id. The
 * ScriptEvaluator is initialised with a Host, which supplies the subject person and the service
 * through the script interfaces it implements. The evaluator is disposed in a finally block, and
 * the directory is stopped after all tests.
 */
package com.ibm.itim.policy.script;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptEvaluatorFactory;
import com.ibm.itim.script.extensions.AttributesScriptInterface;
import com.ibm.itim.script.extensions.ServiceScriptInterface;
import com.ibm.itim.script.extensions.SubjectScriptInterface;
import com.ibm.itim.startup.StoresInitializer;

/** An identity policy script asks the IdentityPolicy bean whether user ids are taken on its service. */
class IdentityPolicyScriptTest {

    private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";
    /**
     * The account's erservice and the Host's service both carry this DN, which is what ties adoe
     * to the service being asked about.
     */
    private static final String SERVICE = "erglobalid=8101,ou=services," + ORG;

    @AfterAll
    static void stopDirectory() {
        DirectoryStarter.stop();
    }

    /** The identity policy host: the person and the service the account is for. */
    static class Host implements IdentityPolicyScriptInterface, ServiceScriptInterface, SubjectScriptInterface,
            AttributesScriptInterface {
        /**
         * The person is built in memory with its own DN and is never written to the directory.
         */
        final Object person = new Person(new DistinguishedName("erglobalid=8102,ou=people," + ORG), "Person", "Ann",
                new AttributeValues(), null);
        /**
         * The service entity wraps a Service that has the SERVICE DN and the LdapProfile profile;
         * it exists only in memory.
         */
        final Object service = new ServiceEntity(new Service(new DistinguishedName(SERVICE), "LdapProfile", "ldap",
                new AttributeValues(), null));
        public Object getSubject() { return person; }
        public Object getService() { return service; }
        public String getUserClassName() { return "Person"; }
        /**
         * Returns a new empty map on each call.
         */
        public Map getAttributes() { return new HashMap(); }
    }

    @Test
    void userIdsTakenOnTheService() throws Exception {
        // The stores are started inside the test, while only the directory is stopped in the
        // AfterAll method.
        new StoresInitializer().start();
        BasicAttributes account = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass", "top");
        oc.add("erAccountItem");
        account.put(oc);
        account.put("erglobalid", "8103");
        account.put("eruid", "adoe");
        account.put("erservice", SERVICE);
        Dao dao = Dao.getInstance();
        // The account is written straight through Dao, so the only thing linking it to the service
        // is its erservice value.
        dao.insert("erglobalid=8103,ou=accounts," + ORG, account);
        dao.close();

        ScriptEvaluator evaluator = ScriptEvaluatorFactory.newInstance();
        try {
            // The host is bound under "IdentityPolicy", the name the scripts below call through.
            evaluator.initialize("IdentityPolicy", new Host());
            // adoe has an account entry on the service, so the answer is TRUE; bdoe has none, so
            // the next line gets FALSE.
            assertEquals(Boolean.TRUE, evaluator.evaluate("IdentityPolicy.userIDExists('adoe', false, false)"));
            assertEquals(Boolean.FALSE, evaluator.evaluate("IdentityPolicy.userIDExists('bdoe', false, false)"));
        } finally {
            evaluator.dispose();
        }
    }
}
