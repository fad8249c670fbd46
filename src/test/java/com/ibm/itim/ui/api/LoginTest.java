/*
 * Starts a directory server once for the class, with a fresh data directory and keystore, and adds
 * the system user jdoe whose erpassword is the Base64 SHA-256 digest of s3cret. The test signs on
 * through the manager factory with an HttpSession proxy backed by a map. It tries a wrong password
 * and an unknown user before the right pair, then checks the account the session reports.
 * ITIM_DATA and the cached properties are set before the server starts and cleared after it stops.
 */
package com.ibm.itim.ui.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.util.EncryptionManager;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The console's sign-on refuses a wrong password and signs the session on with the right one. */
class LoginTest {

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        // PropertiesManager is cleared after the data directory is set, so properties are read
        // again from it rather than taken from an earlier cache.
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        DirectoryStarter.start();
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass");
        oc.add("top");
        oc.add("erSystemUser");
        attrs.put(oc);
        attrs.put("eruid", "jdoe");
        // The stored password is an unsalted SHA-256 digest in Base64, the form that sign-on
        // accepts in this test.
        attrs.put("erpassword", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
        // The connection settings from enrole.ldapconnection are copied into a Hashtable, the type
        // InitialDirContext takes.
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        ctx.createSubcontext("eruid=jdoe,ou=systemUser,ou=itim,ou=org,dc=com", attrs).close();
        ctx.close();
    }

    @AfterAll
    static void stop() {
        DirectoryStarter.stop();
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    @Test
    void refusesWrongPassword() throws Exception {
        Map<String, Object> attributes = new HashMap<String, Object>();
        // setAttribute stores into the map, and every other method looks up its first argument
        // there, so getAttribute reads back what sign-on set.
        HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { HttpSession.class }, (p, m, a) -> m.getName().equals("setAttribute")
                        ? attributes.put((String) a[0], a[1]) : attributes.get(a[0]));
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        Login login = factory.getLoginObject(session);
        assertFalse(login.login("jdoe", "wrong"));
        assertFalse(login.login("nobody", "s3cret"));
        // After the two refused attempts no subject has been stored in the session.
        assertNull(attributes.get("jaas.subject"));
        assertTrue(login.login("jdoe", "s3cret"));
        // The system instance reached through the same session reports the signed-on account.
        assertEquals("jdoe", factory.getSystemInstance(session).getLoggedInITIMAccount().getUserId());
    }
}
