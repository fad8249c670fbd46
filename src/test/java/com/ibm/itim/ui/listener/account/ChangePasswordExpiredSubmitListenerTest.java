/*
 * Starts the console web app on an embedded Jetty server over a fresh temporary data directory and
 * drives its pages over HTTP, while editing the directory over JNDI to set up the test's
 * conditions. The client field holds one cookie session: each signOn replaces it, so a post goes
 * to the session of the latest sign-on, and signOn must run before any post. action pulls the next
 * request's path out of the page just returned.
 */
package com.ibm.itim.ui.listener.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.EncryptionManager;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * A user whose account is marked to change its expired password signs on to the expired-password page first, whose
 * OK refuses what the console service's policy refuses (a short password, an earlier one) and sets a good one; the
 * console follows, and sign-on then takes the new password.
 */
class ChangePasswordExpiredSubmitListenerTest {

    /**
     * The administrator's system-user entry, whose erchangepswdrequired flag sends the next
     * sign-on to the expired-password page.
     */
    private static final String ADMIN = "eruid=admin,ou=systemUser,ou=itim,ou=org,dc=com";

    /**
     * Null until the first signOn, then replaced on every sign-on.
     */
    private HttpClient client;

    @Test
    void changesExpiredPassword() throws Exception {
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        // ITIM_DATA is set and the cached properties cleared before the keystore is made, so the
        // properties, and the keystore, come from this test's directory and not from an earlier
        // test's.
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        // Port 0 lets the system pick a free port; base is read back from the server after start.
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
        webapp.setParentLoaderPriority(true);
        webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
        server.setHandler(webapp);
        server.start();
        try {
            URI base = server.getURI().resolve("/itim/console/");
            DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                    PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
            // Adds a repeated-history rule of length 5 to the entry under ou=policies; the second
            // half of the test depends on it to refuse a password that was just used.
            ctx.modifyAttributes("erglobalid=00000000000000000003,ou=policies,erglobalid=00000000000000000000,ou=org,dc=com",
                    DirContext.ADD_ATTRIBUTE, new BasicAttributes("erproperties", "rule.REPEATED_HISTORY_LENGTH=5", true));
            ctx.modifyAttributes(ADMIN, DirContext.REPLACE_ATTRIBUTE, new BasicAttributes("erchangepswdrequired", "true", true));

            String page = signOn(base, "secret1");
            assertTrue(page.contains("Change Expired Password") && page.contains("Minimum length: 6"), page);
            String refused = post(base, action(page), "PASSWORD=abc&button.ok=OK");
            assertTrue(refused.contains("CTGIMV109E") && refused.contains("name=\"PASSWORD\""), refused);
            refused = post(base, action(refused), "PASSWORD=abc&button.ok=OK");
            // Splitting on the message code gives 2 pieces when the code appears once in the page
            // and 3 when it appears twice, so a refusal that piles up its messages fails here.
            assertEquals(2, refused.split("CTGIMV109E").length, refused); // refused again: its message once
            String console = post(base, action(refused), "PASSWORD=secret22&button.ok=OK");
            assertTrue(console.contains("canvas") && !console.contains("name=\"PASSWORD\""), console);
            // The old password is refused now, with the sign-on error page.
            assertTrue(signOn(base, "secret1").contains("logon.error"));
            assertTrue(signOn(base, "secret22").contains("canvas"));

            // marked again: the password just set is an earlier one
            ctx.modifyAttributes(ADMIN, DirContext.REPLACE_ATTRIBUTE, new BasicAttributes("erchangepswdrequired", "true", true));
            // Marked again, this sign-on lands on the expired-password page once more.
            page = signOn(base, "secret22");
            String repeated = post(base, action(page), "PASSWORD=secret22&button.ok=OK");
            assertTrue(repeated.contains("it repeats an earlier password"), repeated);
            ctx.close();
        } finally {
            // Stops the server and drops the property and cached properties, so later tests in the
            // same JVM do not inherit this directory.
            server.stop();
            System.clearProperty("ITIM_DATA");
            PropertiesManager.clear();
        }
    }

    /** Signs on in a new session: the page that follows. */
    private String signOn(URI base, String password) throws Exception {
        // A new client with its own CookieManager drops the previous session's cookies, so each
        // sign-on starts a new session.
        client = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
        // The first request to main opens the session that the form login on j_security_check then
        // signs in.
        client.send(HttpRequest.newBuilder(base.resolve("main")).build(), HttpResponse.BodyHandlers.ofString());
        return post(base, "j_security_check", "j_username=admin&j_password=" + password);
    }

    /** The action of the page's form. */
    private static String action(String html) {
        Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
        assertTrue(m.find(), html);
        // The action is read from an HTML attribute, so its escaped ampersands are turned back
        // into plain separators.
        return m.group(1).replace("&amp;", "&");
    }

    private String post(URI base, String path, String form) throws Exception {
        HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        // The client follows redirects, so any status other than 200 fails here, with the body as
        // the message.
        assertEquals(200, r.statusCode(), r.body());
        return r.body();
    }
}
