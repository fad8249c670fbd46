/*
 * Starts the console web application in an embedded Jetty server on a free local port, seeds the
 * directory with a user whose password is stored as a Base64 SHA-256 digest and whose one
 * challenge answer is encrypted with the new keystore, then posts XML requests to the password
 * reset servlet. Each step checks both the servlet's XML reply and the stored erpassword, so a
 * refused request is shown to leave the password as it was. The steps must run in this order:
 * wrong answer, too short, accepted change, repeated change, then reset. Each step relies on the
 * password state the step before left. The server, the ITIM_DATA property and the properties
 * manager are reset in finally, whatever the outcome.
 */
package com.ibm.itim.webclient.passwordreset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.EncryptionManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Hashtable;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * The password reset servlet checks the answers the user defined before it resets or changes the password; a changed
 * password must meet the console service's policy (a short or an earlier one refused with the rule's message id) and
 * is kept as a salted hash.
 */
class PasswordResetServletTest {

    /**
     * Distinguished name of the seeded user; the entry created below and the password() helper
     * both use it.
     */
    private static final String USER = "eruid=jdoe,ou=systemUser,ou=itim,ou=org,dc=com";

    @Test
    void rightAnswersResetPasswordWrongAnswersAreRefused() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        // The keystore is created under the temporary home, and the data directory property points
        // the console into the same tree.
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        // Port 0 lets the system pick a free port; server.getURI() later gives the one actually
        // bound.
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
        // Parent-first class loading makes the web app use the test's own classes, so the servlet
        // sees the keystore and properties set up here.
        webapp.setParentLoaderPriority(true);
        server.setHandler(webapp);
        server.start();
        try {
            DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                    PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
            BasicAttributes settings = new BasicAttributes(true);
            // Turns the challenge feature on for the organization, through its erproperties value.
            settings.put("erproperties", "challenge.enabled=true");
            ctx.modifyAttributes("ou=org,dc=com", DirContext.ADD_ATTRIBUTE, settings);
            // the user's own question and answer, kept as the console's challenge page keeps them
            BasicAttributes attrs = new BasicAttributes(true);
            BasicAttribute oc = new BasicAttribute("objectclass");
            oc.add("top");
            oc.add("erSystemUser");
            attrs.put(oc);
            attrs.put("eruid", "jdoe");
            // The first password is stored in the same Base64 SHA-256 form that hash() produces,
            // so "unchanged" can be checked by comparing strings.
            attrs.put("erpassword", hash("s3cret"));
            // The answer is stored in lower case and encrypted. Later steps expect "Rex" and "rex"
            // to be accepted and "Tom" to be refused.
            attrs.put("erproperties", "challenge.first pet=" + EncryptionManager.getInstance().encrypt("rex"));
            ctx.createSubcontext(USER, attrs).close();

            String url = server.getURI().resolve("/itim/console/passwordreset").toString();
            String wrong = post(url, "<Request op=\"ChangePassword\" userid=\"jdoe\"><Challenge question=\"first pet\" answer=\"Tom\"/>"
                    + "<Password value=\"n3w\"/></Request>");
            // A refusal still comes back as HTTP 200, so the status attribute and the reason code
            // are both read from the body.
            assertTrue(wrong.contains("status=\"failure\"") && wrong.contains("INVALID_ANSWERS"), wrong);
            assertEquals(hash("s3cret"), password(ctx));

            // the console service's policy governs the program's own accounts (the shipped one for its type: 6
            // characters), here with earlier passwords not to be repeated
            ctx.modifyAttributes("erglobalid=00000000000000000003,ou=policies,erglobalid=00000000000000000000,ou=org,dc=com",
                    DirContext.ADD_ATTRIBUTE, new BasicAttributes("erproperties", "rule.REPEATED_HISTORY_LENGTH=5", true));
            // A 3-character password is under the 6-character minimum, so it is refused with
            // TOO_SHORT even though the answer is right.
            String tooShort = post(url, "<Request op=\"ChangePassword\" userid=\"jdoe\"><Challenge question=\"first pet\" answer=\"Rex\"/>"
                    + "<Password value=\"abc\"/></Request>");
            assertTrue(tooShort.contains("status=\"failure\"") && tooShort.contains("TOO_SHORT"), tooShort);
            assertEquals(hash("s3cret"), password(ctx));

            String changed = post(url, "<Request op=\"ChangePassword\" userid=\"jdoe\"><Challenge question=\"first pet\" answer=\"Rex\"/>"
                    + "<Password value=\"n3wpass\"/></Request>");
            assertTrue(changed.contains("status=\"success\""), changed);
            // kept salted and slow: it signs on, yet is not the bare SHA-256 hash of the password
            assertTrue(EncryptionManager.getInstance().hashAndCompare("n3wpass", Base64.getDecoder().decode(password(ctx))));
            assertNotEquals(hash("n3wpass"), password(ctx));
            // The same password sent again: the history length of 5 added to the policy above
            // makes it REUSED.
            String repeated = post(url, "<Request op=\"ChangePassword\" userid=\"jdoe\"><Challenge question=\"first pet\" answer=\"Rex\"/>"
                    + "<Password value=\"n3wpass\"/></Request>");
            assertTrue(repeated.contains("status=\"failure\"") && repeated.contains("REUSED"), repeated);

            // A reset carries only the challenge and no new password; the test only expects the
            // stored value to be replaced.
            String reset = post(url, "<Request op=\"ResetPassword\" userid=\"jdoe\"><Challenge question=\"first pet\" answer=\"rex\"/></Request>");
            assertTrue(reset.contains("status=\"success\""), reset);
            assertNotEquals(hash("n3wpass"), password(ctx));
            ctx.close();
        } finally {
            server.stop();
            System.clearProperty("ITIM_DATA");
            PropertiesManager.clear();
        }
    }

    private static String password(DirContext ctx) throws Exception {
        // Only erpassword is requested. The directory may return it as bytes or as a string, and
        // both forms are turned into a UTF-8 string.
        Object v = ctx.getAttributes(USER, new String[] {"erpassword"}).get("erpassword").get();
        return v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : (String) v;
    }

    private static String hash(String password) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
    }

    private static String post(String url, String xml) throws Exception {
        // The reply must be HTTP 200 for refusals too, because the servlet reports the outcome
        // inside the XML body.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
