/*
 * Drives the console's JNLP and save servlets against stores started and stopped inside each test,
 * using a session and a request built from dynamic proxies over hash maps. Each test first sets a
 * view through the request's session wrapper, runs a JNLP servlet and reads the launch parameters
 * it wrote. It then puts a Base64 string of a serialized ProcessDefinition into the session, under
 * a cache name followed by processDefinitionName, and runs SaveOperationJnlpServlet. The result is
 * checked by reading the saved entry's erxml back from the directory, so view, session entry and
 * save must come in that order.
 */
package com.ibm.itim.jnlp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.OperationWorkflowDefinition;
import com.ibm.itim.ui.api.RecertificationPolicy;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.policy.RecertificationPolicyCreateWizardView;
import com.ibm.itim.ui.view.policy.RecertificationPolicyModifyNotebookView;
import com.ibm.itim.ui.view.system.DefineOperationView;
import com.ibm.itim.workflow.definition.ProcessDefinition;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/** The operation designer's JNLP starts the workflow designer; saving writes the process it left in the session. */
class SaveOperationJnlpServletTest {

    /**
     * Backs the session proxy's attributes, so what a view or servlet stores in the session is
     * seen by the next servlet run and by the test.
     */
    private final Map<String, Object> sessionAttributes = new HashMap<String, Object>();

    /**
     * Only attribute calls and getId are answered, and any other method returns null. That is
     * harmless for void or object results, but for a primitive return type the proxy throws
     * NullPointerException, so a servlet calling such a method would fail here.
     */
    private final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpSession.class}, (p, m, a) -> {
                switch (m.getName()) {
                case "setAttribute": return sessionAttributes.put((String) a[0], a[1]);
                case "getAttribute": return sessionAttributes.get(a[0]);
                case "removeAttribute": return sessionAttributes.remove(a[0]);
                case "getAttributeNames": return Collections.enumeration(sessionAttributes.keySet());
                // A fixed id; every call sees the same session.
                case "getId": return "S1";
                default: return null;
                }
            });

    /**
     * Kept apart from the session's attributes; after a save the servlet leaves the operation name
     * here.
     */
    private final Map<String, Object> requestAttributes = new HashMap<String, Object>();

    /**
     * getSession returns the one session whatever its argument, so asking for a new session also
     * yields this one.
     */
    private final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> {
                switch (m.getName()) {
                case "getSession": return session;
                // Only clientUrl has a value; the JNLP codebase asserted below is that value with
                // /applet appended.
                case "getParameter": return "clientUrl".equals(a[0]) ? "https://console.example/itim/console" : null;
                case "getServerName": return "console.example";
                case "setAttribute": return requestAttributes.put((String) a[0], a[1]);
                case "getAttribute": return requestAttributes.get(a[0]);
                default: return null;
                }
            });

    @Test
    void designedOperationIsSaved() throws Exception {
        // Stopped in finally, so a failed assertion does not leave the stores running for the next
        // test.
        StoresInitializer stores = new StoresInitializer();
        stores.start();
        try {
            // The definition is built for the Person category and named before the view takes it.
            // The view gets the request's session wrapper and is set() before the JNLP servlet
            // runs, which is how that servlet finds the operation named checkBadge.
            OperationWorkflowDefinition def = AbstractITIMManagerFactory.getFactory()
                    .createOperationWorkflowDefinition(session, "Person");
            def.setOperationName("checkBadge");
            DefineOperationView view = new DefineOperationView(SessionWrapperUtils.getSessionWrapper(request),
                    Locale.ENGLISH, def, false);
            view.set();
            String jnlp = run(new DefineOperationJnlpServlet());
            assertTrue(jnlp.contains("codebase=\"https://console.example/itim/console/applet\""), jnlp);
            assertTrue(jnlp.contains("main-class=\"com.ibm.itim.webclient.workflow.designer.applet.WfDesignerApplet\""), jnlp);
            // The operation's name becomes the processDefID launch parameter.
            assertEquals("checkBadge", JnlpServletTest.params(JnlpServletTest.parse(jnlp)).get("processDefID"));

            // what the designer keeps in the session when its process is done
            ProcessDefinition pd = ProcessDefinition.create("checkBadge");
            // Java serialization followed by Base64 is the same encoding designed() uses; the save
            // servlet receives the process only as this string in the session.
            pd.setDescription("badge check");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(pd);
            }
            // The key is the cache name operation_session_cache_name followed by
            // processDefinitionName, built the same way as in designed().
            session.setAttribute("operation_session_cache_nameprocessDefinitionName",
                    Base64.getEncoder().encodeToString(bytes.toByteArray()));
            run(new SaveOperationJnlpServlet());

            // After saving, the servlet leaves the operation name as a request attribute.
            assertEquals("checkBadge", requestAttributes.get("operationName"));
            // Read back from the directory by the definition's DN, so the check sees what was
            // stored, not the object in memory; the process description appears in erxml.
            String xml = new DirectoryObjectSearch().lookup(view.getWorkflowDefinition().getDN()).getDirectoryObject().getAttribute("erxml").getString();
            assertTrue(xml.contains("badge check"), xml);

            // an operation without a name is refused, and nothing is written
            OperationWorkflowDefinition nameless = AbstractITIMManagerFactory.getFactory()
                    .createOperationWorkflowDefinition(session, "Person");
            // The unnamed definition's save throws ITIMUIException, and the definition still has
            // no DN afterwards, so no entry was made.
            assertThrows(ITIMUIException.class, nameless::save);
            assertNull(nameless.getDN());
        } finally {
            stores.stop();
        }
    }

    /** A recertification policy is named, created, then changed, as its workflow: the designer's process saved into the policy entry. */
    @Test
    void designedRecertificationPolicyIsSaved() throws Exception {
        StoresInitializer stores = new StoresInitializer();
        stores.start();
        try {
            // the create page names the policy (its name, OK)
            RecertificationPolicyCreateWizardView create = new RecertificationPolicyCreateWizardView(
                    SessionWrapperUtils.getSessionWrapper(request), Locale.ENGLISH);
            // Only the name is set. It becomes processDefID, while opWfType marks the workflow as
            // a recertification one.
            create.setPolicyName("Yearly");
            create.set();
            Map<String, String> params = JnlpServletTest.params(JnlpServletTest.parse(run(new RecertificationPolicyCreateJnlpServlet())));
            assertEquals("recertificationWf", params.get("opWfType"));
            assertEquals("Yearly", params.get("processDefID"));
            // The designed process goes under the create page's cache name; the modify step below
            // uses the modify page's name.
            designed("page.recertification.policy.create", params.get("processDefID"), "first review");
            run(new SaveOperationJnlpServlet());
            // After the save, exactly one recertification policy is named Yearly, and its erxml
            // holds the designed description.
            List<?> found = AbstractITIMManagerFactory.getFactory().getPolicySearch(session).searchRecertPolicy("Yearly");
            assertEquals(1, found.size());
            RecertificationPolicy policy = (RecertificationPolicy) found.get(0);
            assertTrue(policy.getAttributeValue("erxml").contains("first review"));

            RecertificationPolicyModifyNotebookView change = new RecertificationPolicyModifyNotebookView(
                    SessionWrapperUtils.getSessionWrapper(request), Locale.ENGLISH);
            // The notebook is given the stored policy, so the modify JNLP carries its id as
            // customProcessInfoDN and its current erxml as processDefXML for the designer to start
            // from.
            change.setRecertificationPolicy(policy);
            change.set();
            params = JnlpServletTest.params(JnlpServletTest.parse(run(new RecertificationPolicyModifyJnlpServlet())));
            assertEquals(policy.getId(), params.get("customProcessInfoDN"));
            assertEquals(policy.getAttributeValue("erxml"), params.get("processDefXML"));
            // The name is Yearly again. The new description replaces the old one in the same
            // entry, which is read back by the policy's DN.
            designed("page.recertification.policy.modify", "Yearly", "second review");
            run(new SaveOperationJnlpServlet());
            String xml = new DirectoryObjectSearch().lookup(policy.getDN()).getDirectoryObject().getAttribute("erxml").getString();
            assertTrue(xml.contains("second review"), xml);
        } finally {
            stores.stop();
        }
    }

    /** What the designer keeps in the session under the cache name when its process is done. */
    private void designed(String cacheName, String name, String description) throws Exception {
        // Serializes a new process and Base64-encodes it in the form the save servlet reads from
        // the session. The key is the cache name followed by processDefinitionName, so
        // page.recertification.policy.create becomes
        // page.recertification.policy.createprocessDefinitionName.
        ProcessDefinition pd = ProcessDefinition.create(name);
        pd.setDescription(description);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(pd);
        }
        session.setAttribute(cacheName + "processDefinitionName", Base64.getEncoder().encodeToString(bytes.toByteArray()));
    }

    private String run(HttpServlet servlet) throws Exception {
        StringWriter body = new StringWriter();
        // The response answers getWriter with a new PrintWriter over the one StringWriter and
        // gives null to every other call. A PrintWriter over a Writer adds no buffer of its own,
        // so the text reaches body even if the servlet never flushes.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {HttpServletResponse.class}, (p, m, a) -> m.getName().equals("getWriter") ? new PrintWriter(body) : null);
        servlet.service(request, response);
        return body.toString();
    }
}
