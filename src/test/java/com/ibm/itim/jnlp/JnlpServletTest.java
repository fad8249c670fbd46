/*
 * Tests the servlets that serve JNLP files in two ways. Two tests call a servlet directly, through
 * java.lang.reflect proxies for the session, the request and the response, each backed by a map or
 * a writer the test reads afterwards; run checks the JNLP content type and returns the body. The
 * third test starts the console web application in an embedded Jetty server on a free local port
 * and drives its pages over HTTP as the administrator. It finds each page's form action and links
 * by regex, builds, edits and deletes an account request workflow, and opens a recertification
 * policy's notebook, checking the designer JNLP files that their links return.
 */
package com.ibm.itim.jnlp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.system.FormDesignerView;
import com.ibm.itim.util.EncryptionManager;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The JNLP servlets answer with a JNLP file (well-formed XML) whose code base is the client URL the browser sent,
 * and whose jar the console serves there; an account request workflow's notebook shows the designer's link once its
 * activities' Advanced is chosen.
 */
class JnlpServletTest {

    /**
     * Backs the proxy session: setAttribute, getAttribute and removeAttribute act on this map, so
     * a test can seed it before a servlet runs and read it afterwards.
     */
    private final Map<String, Object> sessionAttributes = new HashMap<String, Object>();

    /**
     * Every method the switch does not name returns null. getId gives S1, which the form designer
     * test expects as the applet's sessionId.
     */
    private final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpSession.class}, (p, m, a) -> {
                switch (m.getName()) {
                case "setAttribute": return sessionAttributes.put((String) a[0], a[1]);
                case "getAttribute": return sessionAttributes.get(a[0]);
                case "removeAttribute": return sessionAttributes.remove(a[0]);
                case "getId": return "S1";
                default: return null;
                }
            });

    /**
     * Request attributes land here, kept apart from the session map.
     */
    private final Map<String, Object> requestAttributes = new HashMap<String, Object>();

    /**
     * Answers getSession with the proxy session above and getParameter only for clientUrl. The
     * servlets build the code base from that value, so each expected codebase is that value plus
     * /applet.
     */
    private final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> {
                switch (m.getName()) {
                case "getSession": return session;
                case "getParameter": return "clientUrl".equals(a[0]) ? "https://console.example/itim/console" : null;
                case "getServerName": return "console.example";
                case "setAttribute": return requestAttributes.put((String) a[0], a[1]);
                case "getAttribute": return requestAttributes.get(a[0]);
                default: return null;
                }
            });

    @Test
    void recertificationAppletJnlpHasClientCodeBase() throws Exception {
        // The seeded applet text carries a placeholder that the servlet must replace:
        // "ISIM_CODE_BASE_PLACEHOLDER/applet" has to come back as the client URL followed by
        // /applet.
        sessionAttributes.put("RECERTIFICATION_APPLET_STRING", "<jnlp spec=\"1.0+\" codebase=\"ISIM_CODE_BASE_PLACEHOLDER/applet\"></jnlp>");
        String jnlp = run(new RecertificationPolicyCreateJnlpServlet());
        assertTrue(jnlp.contains("codebase=\"https://console.example/itim/console/applet\""), jnlp);
        // The servlet also records the operation it serves in the session, under the key
        // operation.
        assertEquals("isRecertificationCreate", sessionAttributes.get("operation"));
    }

    @Test
    void formDesignerJnlpStartsTheDesignerAppletOfTheSession() throws Exception {
        // what the design-forms task does: the session's form designer in the page's view
        new FormDesignerView(SessionWrapperUtils.getSessionWrapper(request), Locale.FRENCH,
                AbstractITIMManagerFactory.getFactory().getSystemInstance(session).getFormDesigner(Locale.FRENCH)).set();
        // The FormDesignerView set just before puts the session's French form designer where the
        // servlet reads it. The parsed file must name formdesigner.jar, the FormDesigner applet
        // class, session id S1 and locale fr.
        Document jnlp = parse(run(new DesignFromJnlpServlet()));
        assertEquals("https://console.example/itim/console/applet", jnlp.getDocumentElement().getAttribute("codebase"));
        assertEquals("formdesigner.jar", ((Element) jnlp.getElementsByTagName("jar").item(0)).getAttribute("href"));
        assertEquals("com.ibm.itim.webclient.formdesigner.applet.FormDesigner",
                ((Element) jnlp.getElementsByTagName("applet-desc").item(0)).getAttribute("main-class"));
        assertEquals("S1", params(jnlp).get("sessionId"));
        assertEquals("fr", params(jnlp).get("locale"));
    }

    /** The JNLP file as XML (a parse failure fails the test). */
    static Document parse(String jnlp) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(jnlp)));
    }

    /** The applet's parameters the JNLP file gives. */
    static Map<String, String> params(Document jnlp) {
        Map<String, String> params = new HashMap<String, String>();
        NodeList list = jnlp.getElementsByTagName("param");
        // Each param element adds its name and value; a later param with the same name replaces an
        // earlier one.
        for (int i = 0; i < list.getLength(); i++) {
            params.put(((Element) list.item(i)).getAttribute("name"), ((Element) list.item(i)).getAttribute("value"));
        }
        return params;
    }

    /**
     * Builds a response proxy that records the last content type set and hands out a PrintWriter
     * over body on each getWriter call, so all writes collect in one buffer; other methods return
     * null.
     */
    private String run(HttpServlet servlet) throws Exception {
        StringWriter body = new StringWriter();
        String[] contentType = new String[1];
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {HttpServletResponse.class}, (p, m, a) -> {
                    if (m.getName().equals("setContentType")) contentType[0] = (String) a[0];
                    return m.getName().equals("getWriter") ? new PrintWriter(body) : null;
                });
        servlet.service(request, response);
        // A servlet that never sets the JNLP content type fails here, before its body is looked
        // at.
        assertEquals("application/x-java-jnlp-file", contentType[0]);
        return body.toString();
    }

    /**
     * The cookie manager keeps the login session's cookie across every get and post. Normal
     * redirects are followed, so each form submission ends on the page it leads to.
     */
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();
    /**
     * Set once the server has started, to the context root on the port it chose; get and post
     * resolve their paths against it.
     */
    private URI base;

    /**
     * Through the console's pages as the administrator: Manage Account Request Workflows creates a workflow with an
     * approval (its designer, opened first, named as the page's name field), finds it, adds a mail from a template through its notebook, whose designer link answers the
     * designer's JNLP file (the entity type Account, the designer's jar at its code base), and deletes it. A
     * recertification policy's change notebook links the designer's JNLP file on the policy and its process.
     */
    @Test
    void accountRequestWorkflowPagesAndDesignerLink() throws Exception {
        // A fresh temporary home with a data/keystore folder. ITIM_DATA points at its data folder,
        // and the cached properties are dropped before the keystore is created from the enrole
        // properties under this home; the finally block undoes both.
        Path home = Files.createTempDirectory("itim");
        Files.createDirectories(home.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext webapp = new WebAppContext();
        webapp.setContextPath("/itim/console");
        // the web application with the designer jars the build packs (pom.xml, as jetty:run and the war serve them)
        webapp.setBaseResource(new ResourceCollection(new String[] {"001_ibm/src/main/webapp", "target/applet-jars"}));
        // Parent loader priority makes the web application load classes from the test's class path
        // first.
        webapp.setParentLoaderPriority(true);
        // The Jasper initializer and the instance manager let the webapp compile and run its JSP
        // pages; the starter bean runs such initializers when the context starts.
        webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
        server.setHandler(webapp);
        server.start();
        try {
            base = server.getURI().resolve("/itim/console/");
            get("main");
            // The get of main opens a session, and this post logs in as admin on that session,
            // whose cookie the client keeps.
            post("j_security_check", "j_username=admin&j_password=secret1");
            // Every post to the details page resends the name field, so the workflow keeps the
            // name Audited across the page's round trips.
            String name = "id_workflow_details_general_name=Audited&";
            // search() lists the workflows matching Audited, and its form's Create opens the
            // details page of a new workflow.
            String details = post(action(search()), "id_filter_button_create=Create");
            // a new workflow's designer bears the name in its page's field (processDefID, its "Workflow name:")
            Matcher named = Pattern.compile("href=\"/itim/console/(jnlp/EntitlementRequestJnlp[^\"]*)\"")
                    .matcher(post(action(details), name + "id_workflow_details_activities_selection=1"));
            // Choosing Advanced (selection=1) on the unsaved workflow shows the designer link, and
            // its JNLP's processDefID equals the name field's value, Audited. Hrefs escape
            // ampersands, so each "&amp;" is turned back into "&" before the request.
            assertTrue(named.find());
            assertEquals("Audited", params(parse(get(named.group(1).replace("&amp;", "&")))).get("processDefID"));
            // Back on Simple (selection=0), a simple activity of type 0 is created, and its page's
            // form then receives the participant.
            details = post(action(details), name + "id_workflow_details_activities_selection=0");
            String activity = post(action(details), name + "id_workflow_details_activities_simple_type=0&id_workflow_details_activities_simple_create=Create");
            // Participant text Nobody returns a page that contains CTGIMU589W. The same activity
            // form is then sent again with System Administrator, after which the details page
            // lists an APPROVAL activity.
            details = post(action(activity), "id_workflow_activity_participant_combo=4&id_workflow_activity_participant_text=Nobody&id_workflow_activity_ok=OK");
            assertTrue(details.contains("CTGIMU589W"), details);
            details = post(action(activity), "id_workflow_activity_participant_combo=4"
                    + "&id_workflow_activity_participant_text=System+Administrator&id_workflow_activity_ok=OK");
            assertTrue(details.matches("(?s).*>APPROVAL\\d+<.*"), details);
            // OK saves the workflow, and the page must report that it was saved.
            assertTrue(post(action(details), name + "id_workflow_details_ok=OK").contains("was saved."));

            // Reopening the workflow through its search row and Change shows the saved approval;
            // the approval's link opens its page, whose Change form must still hold System
            // Administrator.
            details = post(action(get(row(search(), "Audited"))), "id_filter_button_change=Change");
            // the approval's participant chosen on its page was saved: its page shows it again
            Matcher approval = Pattern.compile("href=\"/itim/console/([^\"]*)\">APPROVAL\\d+<").matcher(details);
            assertTrue(approval.find(), details);
            activity = post(action(get(approval.group(1).replace("&amp;", "&"))), "id_workflow_details_activities_simple_change=Change");
            assertTrue(activity.contains("value=\"System Administrator\""), activity);
            // Cancel leaves the approval as it was. Type 1 then creates the second activity, whose
            // mail subject comes from the template loaded and accepted on the templates page.
            details = post(action(activity), "id_workflow_activity_cancel=Cancel");
            activity = post(action(details), name + "id_workflow_details_activities_simple_type=1&id_workflow_details_activities_simple_create=Create");
            String templates = post(action(activity), "id_workflow_activity_load_from_template=Load");
            activity = post(action(templates), "id_workflow_activity_mail_template_ok=OK");
            assertTrue(activity.contains("value=\"Create the account\""), activity);
            details = post(action(activity), "id_workflow_activity_subject=Create+the+account&id_workflow_activity_ok=OK");
            // The details list shows APPROVAL before MAIL, and while Simple is chosen no designer
            // link appears.
            assertTrue(details.matches("(?s).*>APPROVAL\\d+<.*>MAIL\\d+<.*"), details);
            assertFalse(details.contains("jnlp/EntitlementRequestJnlp"), details);
            // the last activity picked: Move Down off, Move Up moves it first, where Move Up is off; Move Down takes it back
            Matcher mail = Pattern.compile("href=\"/itim/console/([^\"]*)\">MAIL\\d+<").matcher(details);
            assertTrue(mail.find(), details);
            // Prefix of a disabled button's id: off plus "movedown\"" matches only a disabled Move
            // Down, and likewise for Move Up.
            String off = "disabled=\"disabled\" id=\"id_workflow_details_activities_simple_";
            details = get(mail.group(1).replace("&amp;", "&"));
            assertTrue(details.contains(off + "movedown\"") && !details.contains(off + "moveup\""), details);
            details = post(action(details), name + "id_workflow_details_activities_simple_moveup=Move+Up");
            assertTrue(details.matches("(?s).*>MAIL\\d+<.*>APPROVAL\\d+<.*") && details.contains(off + "moveup\""), details);
            details = post(action(details), name + "id_workflow_details_activities_simple_movedown=Move+Down");
            assertTrue(details.matches("(?s).*>APPROVAL\\d+<.*>MAIL\\d+<.*") && details.contains(off + "movedown\""), details);
            // Advanced shows the designer's link in place of the simple activities, Simple shows them again
            details = post(action(details), name + "id_workflow_details_activities_selection=1");
            // With Advanced chosen, the simple activities' create control is gone and the designer
            // link appears in its place.
            assertFalse(details.contains("id_workflow_details_activities_simple_create"), details);
            Matcher link = Pattern.compile("href=\"/itim/console/(jnlp/EntitlementRequestJnlp[^\"]*)\"").matcher(details);
            assertTrue(link.find(), details);
            // The designer link is fetched as a plain HTTP request, and only the media type before
            // any ";" parameters is compared.
            HttpResponse<String> jnlp = client.send(HttpRequest.newBuilder(base.resolve(link.group(1).replace("&amp;", "&"))).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals("application/x-java-jnlp-file", jnlp.headers().firstValue("Content-Type").get().split(";")[0]);
            Document file = parse(jnlp.body());
            // The code base is the console's applet path, and the params name Account as the
            // entity type and open as the state.
            assertEquals(base.resolve("applet").toString(), file.getDocumentElement().getAttribute("codebase"));
            assertEquals("Account", params(file).get("entityTypeName"));
            assertEquals("open", params(file).get("state"));
            // the designer's jar, at the code base
            String jar = ((Element) file.getElementsByTagName("jar").item(0)).getAttribute("href");
            // Fetching codebase + "/" + href must return 200, which needs the jars from
            // target/applet-jars among the webapp's resources.
            assertEquals(200, client.send(HttpRequest.newBuilder(URI.create(file.getDocumentElement().getAttribute("codebase") + "/" + jar))
                    .build(), HttpResponse.BodyHandlers.ofByteArray()).statusCode());
            // Back on Simple, both activities keep their order and the link is gone again; saving
            // must succeed once more.
            details = post(action(details), name + "id_workflow_details_activities_selection=0");
            assertTrue(details.matches("(?s).*>APPROVAL\\d+<.*>MAIL\\d+<.*") && !details.contains("jnlp/EntitlementRequestJnlp"), details);
            assertTrue(post(action(details), name + "id_workflow_details_ok=OK").contains("was saved."));

            // Delete on the row leads to a confirmation form, whose DELETE button removes the
            // workflow; after that the search no longer lists Audited.
            String confirm = post(action(get(row(search(), "Audited"))), "id_filter_button_delete=Delete");
            post(action(confirm), "DELETE=Delete");
            assertFalse(search().contains(">Audited<"));

            // a recertification policy chosen on Manage Recertification Policies: Change opens its notebook, whose link
            // answers the designer's JNLP file on the policy (/jnlp/RecertificationPolicyModifyJnlp)
            javax.naming.directory.DirContext ctx = new javax.naming.directory.InitialDirContext(new java.util.Hashtable<Object, Object>(
                    PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
            // The policy entry is written straight into the directory over JNDI, using the
            // enrole.ldapconnection properties. Its attribute names ignore case, and it sits under
            // the organization root's ou=policies.
            javax.naming.directory.BasicAttributes attrs = new javax.naming.directory.BasicAttributes(true);
            javax.naming.directory.BasicAttribute oc = new javax.naming.directory.BasicAttribute("objectclass", "top");
            oc.add("erRecertificationPolicy");
            attrs.put(oc);
            attrs.put("erglobalid", "4720");
            attrs.put("erpolicyitemname", "Quarterly");
            attrs.put("ertype", "ACCOUNT");
            // The JNLP's processDefXML param must equal this text exactly, "&amp;" included, so
            // the servlet has to escape the XML once more for it to come through the parse
            // unchanged.
            String process = "<PROCESSDEFINITION ID=\"RP\" NAME=\"Quarterly\" DESCRIPTION=\"Review &amp; sign\"/>";
            attrs.put("erxml", process);
            // createSubcontext returns a context that is closed at once, since only the new entry
            // is needed.
            ctx.createSubcontext("erglobalid=4720,ou=policies,erglobalid=00000000000000000000,ou=org,dc=com", attrs).close();
            ctx.close();
            // Searches the policies with criteria 0 and the text "*".
            String policies = post(action(get("action/load/com.ibm.itim.ui.tasklauncher.policy.ManageRecertificationPoliciesTaskLauncher")),
                    "combobox.criteria=0&textentry.criteria=%2A&button.find=Search");
            // A Quarterly row is found by its checkbox link, shown as either ballot-box character,
            // followed after any tags by the name in the next cell.
            Matcher policy = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*Quarterly<").matcher(policies);
            assertTrue(policy.find(), policies);
            // Change on the chosen policy opens its notebook, whose link to
            // RecertificationPolicyModifyJnlp must return a JNLP file with the policy's name as
            // processDefID.
            String notebook = post(action(get(policy.group(1).replace("&amp;", "&"))),
                    "listener.modify.policy%5Brecertification.polices.filter.view%5D=Change");
            Matcher designer = Pattern.compile("href=\"/itim/console/(jnlp/RecertificationPolicyModifyJnlp[^\"]*)\"").matcher(notebook);
            assertTrue(designer.find(), notebook);
            jnlp = client.send(HttpRequest.newBuilder(base.resolve(designer.group(1).replace("&amp;", "&"))).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals("application/x-java-jnlp-file", jnlp.headers().firstValue("Content-Type").get().split(";")[0]);
            assertEquals("Quarterly", params(parse(jnlp.body())).get("processDefID"));
            assertEquals(process, params(parse(jnlp.body())).get("processDefXML"));
        } finally {
            // Stops the server and clears ITIM_DATA and the properties cache even when an
            // assertion fails, so that later tests start without them.
            server.stop();
            System.clearProperty("ITIM_DATA");
            PropertiesManager.clear();
        }
    }

    /** Manage Account Request Workflows' search for Audited. */
    private String search() throws Exception {
        return post(action(get("action/load/com.ibm.itim.ui.tasklauncher.workflow.ManageAccountRequestWorkflowsTaskLauncher")),
                "id_filter_search_info=Audited&id_filter_search_by=0&id_filter_find=Search");
    }

    /** The link that selects the table row of the name. */
    private static String row(String html, String name) {
        // The name is quoted, so characters such as "." in it match literally. The first link
        // whose text is exactly the name wins, and a missing one fails with the whole page as the
        // message.
        Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">" + Pattern.quote(name) + "<").matcher(html);
        assertTrue(m.find(), name + " in " + html);
        return m.group(1).replace("&amp;", "&");
    }

    /** The action of the page's first form. */
    private static String action(String html) {
        // The first form on the page supplies the path, with each "&amp;" unescaped.
        Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
        assertTrue(m.find(), html);
        return m.group(1).replace("&amp;", "&");
    }

    /**
     * Any status but 200 fails, with the body as the message; since redirects are followed, this
     * is the status of the final page.
     */
    private String get(String path) throws Exception {
        HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode(), r.body());
        return r.body();
    }

    /**
     * Sends the form exactly as the callers write it, already URL-encoded, with + for spaces and
     * escapes such as %2A and %5B.
     */
    private String post(String path, String form) throws Exception {
        HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode(), r.body());
        return r.body();
    }
}
