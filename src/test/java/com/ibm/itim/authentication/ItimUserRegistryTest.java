/*
 * Starts the directory and the database once with a fresh keystore. It then adds a system user
 * whose password is stored as a Base64 SHA-256 digest, and drives ItimUserRegistry and SSOIDMapper
 * against that user. The registry test checks the realm, a right and a wrong password, the FAILURE
 * row the wrong one writes to AUDIT_EVENT, and lookup by exact name. The mapper tests map names of
 * the program's realm and of an outside LDAP realm, once with the real default tenant and once
 * with one the directory lacks. Both tests share the settings and ITIM_DATA, which are reset after
 * all of them.
 */
package com.ibm.itim.authentication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.authentication.mapping.SSOIDMapper;
import com.ibm.itim.authentication.registry.ItimUserRegistry;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.websphere.security.CustomRegistryException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Base64;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The user registry checks a user's password against the directory (a wrong one is audited: AUDIT_EVENT, FAILURE, the
 * user as initiator); the SSO ID mapper finds users there.
 */
class ItimUserRegistryTest {

    @BeforeAll
    static void start() throws Exception {
        // the data folder with the keystore the password check opens
        Path home = Files.createTempDirectory("itim");
        // The keystore folder is created before createKeystore runs; ITIM_DATA then points at its
        // parent, and the settings are cleared so that they are read from there.
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        new StoresInitializer().start(); // the directory and the database
        // The true flag makes the attribute set ignore case in attribute ids.
        BasicAttributes attrs = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass");
        oc.add("top");
        oc.add("erSystemUser");
        attrs.put(oc);
        attrs.put("eruid", "jdoe");
        // The password is stored as the Base64 text of its SHA-256 digest, the form the check must
        // accept for the right password to pass below.
        attrs.put("erpassword", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
        // The connection settings are copied into a Hashtable because InitialDirContext takes one.
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        // The context returned for the new entry is closed at once; only the entry itself is
        // needed.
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
    void checksPasswordAgainstDirectory() throws Exception {
        ItimUserRegistry registry = new ItimUserRegistry();
        // Initialized with no properties at all.
        registry.initialize(new Properties());
        assertEquals("itimCustomRealm", registry.getRealm());
        // A right password returns the user id itself.
        assertEquals("jdoe", registry.checkPassword("jdoe", "s3cret"));
        assertThrows(CustomRegistryException.class, () -> registry.checkPassword("jdoe", "wrong"));
        // The rejected attempt must leave a FAILURE row in AUDIT_EVENT for the user, with action
        // Authenticate and the same user as initiator.
        try (Connection c = DBConnectionManager.getConnection(); PreparedStatement ps = c.prepareStatement("SELECT ACTION,"
                + " INITIATOR_NAME FROM " + DBConnectionManager.DBOWNER + ".AUDIT_EVENT WHERE ENTITY_NAME = ? AND RESULT_SUMMARY = ?")) {
            ps.setString(1, "jdoe");
            ps.setString(2, "FAILURE");
            try (ResultSet rs = ps.executeQuery()) {
                assertTrue(rs.next());
                assertEquals("Authenticate", rs.getString(1));
                assertEquals("jdoe", rs.getString(2));
            }
        }
        assertTrue(registry.isValidUser("jdoe"));
        assertFalse(registry.isValidUser("jd*")); // a name, not a pattern

        SSOIDMapper mapper = new SSOIDMapper();
        // A name from another realm, host:port followed by an LDAP DN, maps to the system user
        // whose id equals the DN's uid; a uid with no such user maps to null.
        assertEquals("jdoe", mapper.mapUserIDToItimID("host1.example:389/uid=jdoe,ou=users,o=example").toString());
        assertEquals(null, mapper.mapUserIDToItimID("host1.example:389/uid=nobody,ou=users,o=example"));
        // Runs main with no arguments; the test only needs it to return without throwing.
        SSOIDMapper.main(new String[0]);
    }

    @Test
    void ssoMapperWithoutDefaultTenant() throws Exception {
        // a default tenant the directory does not hold: names of the program's realm still map,
        // other realms' users are not found
        Properties enrole = PropertiesManager.gInstance().getProperties("enrole");
        // The change is made on the Properties object that the settings hand out, so the mapper
        // sees it; the finally puts the old value back for the other test.
        String tenant = enrole.getProperty("enrole.defaulttenant.id");
        enrole.setProperty("enrole.defaulttenant.id", "nosuchtenant");
        try {
            SSOIDMapper mapper = new SSOIDMapper();
            assertEquals("jdoe", mapper.mapUserIDToItimID("itimCustomRealm/jdoe").toString());
            assertEquals(null, mapper.mapUserIDToItimID("host1.example:389/uid=jdoe,ou=users,o=example"));
        } finally {
            enrole.setProperty("enrole.defaulttenant.id", tenant);
        }
    }
}
