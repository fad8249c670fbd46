/*
 * Checks that the subform filter lets a request through only when the system user it targets is
 * the signed-in user. Before any test, two system users, jdoe and asmith, are created in a started
 * directory. The run helper builds request and response proxies that answer from fixed values,
 * then calls the filter inside Subject.doAs with a subject whose only principal is jdoe. It
 * reports the status the filter set, or 0 when the filter reached the chain instead.
 */
package com.ibm.isim.ui.subforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.DirectoryStarter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.security.Principal;
import java.security.PrivilegedExceptionAction;
import java.util.Base64;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The subform filter lets through a request for the signed-in user and refuses one for another user. */
class IsimSubformServletFilterTest {

    /**
     * Base DN under which both test users are created; each target DN passed to run is built on
     * it.
     */
    private static final String USERS = "ou=systemUser,ou=itim,ou=org,dc=com";

    @BeforeAll
    static void start() throws Exception {
        // Clears cached properties before the directory starts, so the connection properties read
        // below come from a fresh load.
        PropertiesManager.clear();
        DirectoryStarter.start();
        // InitialDirContext needs a Hashtable environment, so the "enrole.ldapconnection" property
        // group is copied into one.
        InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
                PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
        for (String uid : new String[] {"jdoe", "asmith"}) {
            // The true flag makes attribute names case-insensitive in this set.
            BasicAttributes attrs = new BasicAttributes(true);
            BasicAttribute oc = new BasicAttribute("objectclass");
            oc.add("top");
            oc.add("erSystemUser");
            attrs.put(oc);
            attrs.put("eruid", uid);
            // Each user goes in as eruid=<uid> under USERS; the context that createSubcontext
            // returns is not used, so it is closed at once.
            ctx.createSubcontext("eruid=" + uid + "," + USERS, attrs).close();
        }
        ctx.close();
    }

    @AfterAll
    static void stop() {
        DirectoryStarter.stop();
        PropertiesManager.clear();
    }

    @Test
    void requestForSignedInUserPassesOtherUserGets401() throws Exception {
        // jdoe asks for jdoe's own entry, so the chain runs and the status stays 0; asmith's entry
        // is someone else's, so the filter answers 401.
        assertEquals(0, run("eruid=jdoe," + USERS));
        assertEquals(401, run("eruid=asmith," + USERS));
    }

    /** Runs the filter as the signed-in jdoe; gives the status set, 0 when the chain was reached. */
    private static int run(String requestForDN) throws Exception {
        // The target DN is Base64-encoded into a systemusers REST path and given back for every
        // getHeader call, whatever header name is asked for.
        String href = "/itim/rest/systemusers/" + Base64.getEncoder().encodeToString(requestForDN.getBytes("UTF-8"));
        Map<String, Object> answers = new HashMap<String, Object>();
        answers.put("getHeader", href);
        answers.put("getRequestURI", "/itim/console/subform/index.html");
        answers.put("getContextPath", "/itim/console");
        answers.put("isRequestedSessionIdValid", Boolean.TRUE);
        // The proxy answers each method by its name from the map and gives null for any other, so
        // a method with a primitive return that the filter calls must be in the map.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(IsimSubformServletFilterTest.class.getClassLoader(),
                new Class[] {HttpServletRequest.class}, (p, m, a) -> answers.get(m.getName()));
        // One-element arrays let the proxy and chain lambdas record results that this method reads
        // afterwards.
        int[] status = {0};
        PrintWriter out = new PrintWriter(new StringWriter());
        // setStatus is recorded, and getWriter gives a writer whose output is discarded, so a
        // filter that writes an error body still completes.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(IsimSubformServletFilterTest.class.getClassLoader(),
                new Class[] {HttpServletResponse.class}, (p, m, a) -> {
                    if (m.getName().equals("setStatus")) status[0] = (Integer) a[0];
                    return m.getName().equals("getWriter") ? out : null;
                });
        boolean[] passed = {false};
        IsimSubformServletFilter filter = new IsimSubformServletFilter();
        filter.init(null);
        Subject signedIn = new Subject();
        // The subject's only principal is named jdoe; running the filter under it through
        // Subject.doAs is how the signed-in user is supplied.
        signedIn.getPrincipals().add((Principal) () -> "jdoe");
        Subject.doAs(signedIn, (PrivilegedExceptionAction<Void>) () -> {
            filter.doFilter(request, response, (rq, rs) -> passed[0] = true);
            return null;
        });
        // A status of 0 must mean the chain was reached, and any status set must mean it was not.
        if (status[0] == 0) assertTrue(passed[0]);
        else assertFalse(passed[0]);
        return status[0];
    }
}
