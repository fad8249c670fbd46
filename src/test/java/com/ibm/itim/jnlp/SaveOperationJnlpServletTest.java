package com.ibm.itim.jnlp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.OperationWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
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
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/** C18: the operation designer's JNLP starts the workflow designer; saving writes the process it left in the session. */
class SaveOperationJnlpServletTest {

    private final Map<String, Object> sessionAttributes = new HashMap<String, Object>();

    private final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpSession.class}, (p, m, a) -> {
                switch (m.getName()) {
                case "setAttribute": return sessionAttributes.put((String) a[0], a[1]);
                case "getAttribute": return sessionAttributes.get(a[0]);
                case "removeAttribute": return sessionAttributes.remove(a[0]);
                case "getAttributeNames": return Collections.enumeration(sessionAttributes.keySet());
                case "getId": return "S1";
                default: return null;
                }
            });

    private final Map<String, Object> requestAttributes = new HashMap<String, Object>();

    private final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> {
                switch (m.getName()) {
                case "getSession": return session;
                case "getParameter": return "clientUrl".equals(a[0]) ? "https://console.example/itim/console" : null;
                case "setAttribute": return requestAttributes.put((String) a[0], a[1]);
                case "getAttribute": return requestAttributes.get(a[0]);
                default: return null;
                }
            });

    @Test
    void designedOperationIsSaved() throws Exception {
        StoresInitializer stores = new StoresInitializer();
        stores.start();
        try {
            OperationWorkflowDefinition def = AbstractITIMManagerFactory.getFactory()
                    .createOperationWorkflowDefinition(session, "Person");
            def.setOperationName("checkBadge");
            DefineOperationView view = new DefineOperationView(SessionWrapperUtils.getSessionWrapper(request),
                    Locale.ENGLISH, def, false);
            view.set();
            String jnlp = run(new DefineOperationJnlpServlet());
            assertTrue(jnlp.contains("codebase=\"https://console.example/itim/console/applet\""), jnlp);
            assertTrue(jnlp.contains("main-class=\"com.ibm.itim.webclient.workflow.designer.applet.WfDesignerApplet\""), jnlp);

            // what the designer keeps in the session when its process is done
            ProcessDefinition pd = ProcessDefinition.create("checkBadge");
            pd.setDescription("badge check");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(pd);
            }
            session.setAttribute("operation_session_cache_nameprocessDefinitionName",
                    Base64.getEncoder().encodeToString(bytes.toByteArray()));
            run(new SaveOperationJnlpServlet());

            assertEquals("checkBadge", requestAttributes.get("operationName"));
            String xml = new DirectoryObjectSearch().lookup(view.getWorkflowDefinition().getDN()).getDirectoryObject().getAttribute("erxml").getString();
            assertTrue(xml.contains("badge check"), xml);

            // an operation without a name is refused, and nothing is written
            OperationWorkflowDefinition nameless = AbstractITIMManagerFactory.getFactory()
                    .createOperationWorkflowDefinition(session, "Person");
            assertThrows(ITIMUIException.class, nameless::save);
            assertNull(nameless.getDN());
        } finally {
            stores.stop();
        }
    }

    private String run(HttpServlet servlet) throws Exception {
        StringWriter body = new StringWriter();
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {HttpServletResponse.class}, (p, m, a) -> m.getName().equals("getWriter") ? new PrintWriter(body) : null);
        servlet.service(request, response);
        return body.toString();
    }
}
