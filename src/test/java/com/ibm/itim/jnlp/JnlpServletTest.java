package com.ibm.itim.jnlp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.system.FormDesignerView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/** C18: the JNLP servlets answer with a JNLP file whose code base is the client URL the browser sent. */
class JnlpServletTest {

    private final Map<String, Object> sessionAttributes = new HashMap<String, Object>();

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
    void recertificationAppletJnlpHasClientCodeBase() throws Exception {
        sessionAttributes.put("RECERTIFICATION_APPLET_STRING", "<jnlp spec=\"1.0+\" codebase=\"ISIM_CODE_BASE_PLACEHOLDER/applet\"></jnlp>");
        String jnlp = run(new RecertificationPolicyCreateJnlpServlet());
        assertTrue(jnlp.contains("codebase=\"https://console.example/itim/console/applet\""), jnlp);
        assertEquals("isRecertificationCreate", sessionAttributes.get("operation"));
    }

    @Test
    void formDesignerJnlpStartsTheDesignerAppletOfTheSession() throws Exception {
        // what the design-forms task does: the session's form designer in the page's view
        new FormDesignerView(SessionWrapperUtils.getSessionWrapper(request), Locale.FRENCH,
                AbstractITIMManagerFactory.getFactory().getSystemInstance(session).getFormDesigner(Locale.FRENCH)).set();
        String jnlp = run(new DesignFromJnlpServlet());
        assertTrue(jnlp.contains("codebase=\"https://console.example/itim/console/applet\""), jnlp);
        assertTrue(jnlp.contains("main-class=\"com.ibm.itim.webclient.formdesigner.applet.FormDesigner\""), jnlp);
        assertTrue(jnlp.contains("<param name=\"sessionId\" value=\"S1\"/>") && jnlp.contains("value=\"fr\""), jnlp);
    }

    private String run(HttpServlet servlet) throws Exception {
        StringWriter body = new StringWriter();
        String[] contentType = new String[1];
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {HttpServletResponse.class}, (p, m, a) -> {
                    if (m.getName().equals("setContentType")) contentType[0] = (String) a[0];
                    return m.getName().equals("getWriter") ? new PrintWriter(body) : null;
                });
        servlet.service(request, response);
        assertEquals("application/x-java-jnlp-file", contentType[0]);
        return body.toString();
    }
}
