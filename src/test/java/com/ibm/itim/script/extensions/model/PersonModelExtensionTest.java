/*
 * Starts the stores, initializes an evaluator for the HostSelection host with a Host rooted at the
 * shipped tenant, and runs scripts that search people through PersonSearch and then read and write
 * a found person's properties. The evaluator is disposed in finally even when an assertion fails,
 * and the directory is stopped once after all tests.
 */
package com.ibm.itim.script.extensions.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptEvaluatorFactory;
import com.ibm.itim.startup.StoresInitializer;

/** A host's script searches the people of its tenant through the PersonSearch bean (PersonModelExtension; the engine declares an instance of the bean class). */
class PersonModelExtensionTest {

    @AfterAll
    static void stopDirectory() {
        DirectoryStarter.stop();
    }

    /** A model host acting in the shipped tenant. */
    static class Host implements ModelScriptInterface {
        /**
         * The root DN is the only context this host supplies. The logical and service profile
         * contexts are null.
         */
        public Object getRootDN() { return new DistinguishedName("erglobalid=00000000000000000000,ou=org,dc=com"); }
        public Object getLogicalContext() { return null; }
        public String getServiceProfileContext() { return null; }
    }

    @Test
    void scriptSearchesPeople() throws Exception {
        new StoresInitializer().start();
        ScriptEvaluator evaluator = ScriptEvaluatorFactory.newInstance();
        try {
            evaluator.initialize("HostSelection", new Host());
            // The limit of 2 would let a second match show, so the expected length 1 means
            // uid=admin matches exactly one person.
            assertEquals("1:System Administrator", evaluator.evaluate(
                    "var p = PersonSearch.searchByFilter('Person', '(uid=admin)', 2);"
                    + " p.length + ':' + p[0].getPropertyAsString('cn')"));
            // Stores a Java byte array as description, reads back its first value and decodes it
            // with the platform charset. "ab" is plain ASCII, so the text survives the round trip.
            assertEquals("ab", evaluator.evaluate(
                    "var q = PersonSearch.searchByFilter('Person', '(uid=admin)', 2)[0];"
                    + " q.setProperty('description', new java.lang.String('ab').getBytes());"
                    + " new java.lang.String(q.getProperty('description')[0])"));
        } finally {
            evaluator.dispose();
        }
    }
}
