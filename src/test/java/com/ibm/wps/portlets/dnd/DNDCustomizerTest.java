/*
 * Drives the drag-and-drop customizer command and the tags that write its script, first with
 * hand-made host objects and then through a real portal page. The first test builds a request, a
 * response, portlet URIs and a JSP page context from dynamic proxies and maps, runs the command on
 * a shared layout list, and checks the list order, the recorded redirect and the script text. The
 * second test starts Jetty with JSP support and the example portal. It finds the drop and drag
 * URLs in the customizer page's script, sends them together as one request, and follows the
 * redirect. Both tests change the LayoutModel singleton directly, so they share its state.
 */
package com.ibm.wps.portlets.dnd;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.wps.engine.RunData;
import com.ibm.wps.engine.commands.DNDCustomizerCommand;
import com.ibm.wps.model.LayoutModel;
import com.ibm.wps.portlets.dnd.tags.PortletComponentFinalize;
import com.ibm.wps.portlets.dnd.tags.PortletComponentParamTag;
import com.ibm.wps.util.ObjectID;
import com.ibm.wps.portlets.list.ListPortlet;
import java.io.IOException;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.ExamplePortal;
import org.apache.jetspeed.portlet.PortletURI;
import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/** The drag-and-drop customizer command and the JSP tags that write the drop-target script; the customizer page in the example portal. */
class DNDCustomizerTest {

    /** A request, response or portlet URL of the host: parameters and attributes in maps, the rest recorded. */
    static Object host(Class type, Map params, Map attrs, StringBuilder record) {
        // The handler picks its behaviour by method name alone, so overloads with the same name
        // take the same path. Any method not named here is recorded as name[args]; and returns
        // null. A primitive return type would fail on that null, so only methods the tests reach
        // may fall through.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "getParameter": return params.get(a[0]);
                case "getAttribute": return attrs.get(a[0]);
                // A URI parameter ends up in the same map as a request attribute. That way a
                // parameter added to a portlet URI shows in its toString, for example
                // {target=column1}.
                case "setAttribute": case "addParameter": return attrs.put(a[0], a[1]);
                case "removeAttribute": return attrs.remove(a[0]);
                case "getContextPath": return "/wps";
                case "getServletPath": return "/portal";
                case "encodeNamespace": return "ns_" + a[0];
                // Every createURI call gets a new proxy with its own empty attribute map and a
                // record that starts as /wps/action. It shares the request's parameter map.
                case "createURI": return host(PortletURI.class, params, new HashMap(), new StringBuilder("/wps/action"));
                case "addAction": record.append("?action=").append(a[0]); return null;
                // For a URI built by createURI with addAction("dropPortlet") and one parameter,
                // this gives /wps/action?action=dropPortlet&{target=column1}.
                case "toString": return record.toString() + (attrs.isEmpty() ? "" : "&" + attrs);
                // The response proxy records the calls it receives here, such as setStatus and
                // setHeader. The first test compares that record word for word.
                default: record.append(m.getName()).append(Arrays.toString(a)).append(';'); return null;
            }
        });
    }

    @Test
    void movesAPortletAndWritesTheDropTargetScript() throws Exception {
        // The list that getComponents returns is filled in place. The test assumes the command
        // reorders that same list object, which is why it is compared after each run.
        ObjectID page = ObjectID.read("page1"), column = ObjectID.read("column1");
        List components = LayoutModel.getInstance().getComponents(page, column);
        ObjectID a = LayoutModel.getInstance().createComponent(ObjectID.read("portletA"));
        ObjectID b = LayoutModel.getInstance().createComponent(ObjectID.read("portletB"));
        components.addAll(Arrays.asList(a, b));

        Map params = new HashMap();
        params.put(DNDCustomizerCommand.PARAMETER_ACTION, "Move");
        params.put(DNDCustomizerCommand.PARAMETER_SRC_COMPOSITION, "page1");
        // The source portlet is b, the second component. Target index 0 should therefore give the
        // order b, a.
        params.put(DNDCustomizerCommand.PARAMETER_SRC_PORTLET, b.toString());
        params.put(DNDCustomizerCommand.PARAMETER_TRG_UNLAYERED_CONTAINER, "column1");
        params.put(DNDCustomizerCommand.PARAMETER_TRG_POSITION_INDEX, "0");
        StringBuilder answer = new StringBuilder();
        RunData run = new RunData((HttpServletRequest) host(HttpServletRequest.class, params, new HashMap(), new StringBuilder()),
                (HttpServletResponse) host(HttpServletResponse.class, params, new HashMap(), answer));
        new DNDCustomizerCommand().execute(run);
        // The response record is only checked after apply. The expected 302 and Location header
        // are the only calls recorded on the response.
        run.apply();
        assertEquals(Arrays.asList(b, a), components);
        assertEquals("setStatus[302];setHeader[Location, /wps/portal?mode=customize&page=page1];", answer.toString());
        // and back down one place
        params.put(DNDCustomizerCommand.PARAMETER_TRG_POSITION_INDEX, "1");
        new DNDCustomizerCommand().execute(new RunData((HttpServletRequest) host(HttpServletRequest.class, params, new HashMap(), new StringBuilder()),
                (HttpServletResponse) host(HttpServletResponse.class, params, new HashMap(), new StringBuilder())));
        assertEquals(Arrays.asList(a, b), components);

        // The same attrs map serves as the portlet request's attributes. The finalize tag's effect
        // on it is checked at the end.
        Map attrs = new HashMap();
        PortletRequest request = (PortletRequest) host(PortletRequest.class, params, attrs, new StringBuilder());
        StringWriter out = new StringWriter();
        Page pc = new Page(out);
        pc.setAttribute("portletRequest", request);
        pc.setAttribute("portletResponse", host(PortletResponse.class, params, new HashMap(), new StringBuilder()));
        DNDControl drop = new DNDControl();
        drop.setPageContext(pc);
        drop.setAction("dropPortlet");
        drop.doStartTag();
        PortletComponentParamTag param = new PortletComponentParamTag();
        param.setPageContext(pc);
        param.setName("target");
        param.setValue("column1");
        // The param tag must run after the drop control's start tag. This test assumes the value
        // it adds lands on the drop URI that the control created.
        param.doStartTag();
        PortletComponentFinalize finish = new PortletComponentFinalize();
        finish.setPageContext(pc);
        // An empty dragMap is put in before the finalize tag runs.
        attrs.put("dragMap", new HashMap());
        finish.doStartTag();
        // The key ns_dnd_drop0 is encodeNamespace's "ns_" prefix in front of dnd_drop0. The value
        // is the drop URI's toString built from createURI, addAction and the target parameter.
        assertTrue(out.toString().contains("wpsDragDrop_DropzoneURITable['ns_dnd_drop0'] = '/wps/action?action=dropPortlet&{target=column1}';"), out.toString());
        // After finalizing, the request holds no dropMap attribute.
        assertNull(attrs.get("dropMap"));
    }

    @Test
    void customizerPageMovesAPortletToAnotherContainer() throws Exception {
        // The left container starts with a and b and the right one with c. The test then moves b
        // to the right.
        ObjectID page = ObjectID.read("pageC"), left = ObjectID.read("left"), right = ObjectID.read("right");
        ObjectID a = LayoutModel.getInstance().createComponent(ObjectID.read("portletA"));
        ObjectID b = LayoutModel.getInstance().createComponent(ObjectID.read("portletB"));
        ObjectID c = LayoutModel.getInstance().createComponent(ObjectID.read("portletC"));
        LayoutModel.getInstance().getComponents(page, left).addAll(Arrays.asList(a, b));
        LayoutModel.getInstance().getComponents(page, right).add(c);

        // Port 0 lets the system pick a free port, and server.getURI gives it back after start.
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        // The web application is read from a path relative to the working directory, so the test
        // has to be run from the directory that holds 001_ibm.
        WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/wps");
        webapp.setParentLoaderPriority(true);
        // The Jasper initializer, its instance manager and the initializer starter bean together
        // let Jetty compile and run the JSP pages.
        webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
        ServletHolder holder = webapp.addServlet(ExamplePortal.class, "/portal");
        holder.setInitParameter("portlet", ListPortlet.class.getName());
        holder.setInitParameter("user", "alice");
        // The portal servlet gets the list portlet, a fixed user and the customizer JSP through
        // its init parameters.
        holder.setInitParameter("customizer", "/dnd/customize.jsp");
        server.setHandler(webapp);
        server.start();
        try {
            // The cookie manager keeps the portal session between requests, so the drop and the
            // later page view run in the same session.
            HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
            URI portal = server.getURI().resolve("/wps/portal");
            String html = client.send(HttpRequest.newBuilder(URI.create(portal + "?mode=customize&page=pageC")).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
            // what the page's script does when portlet B is dropped on the right container
            String drop = null, drag = null;
            // If more than one drop zone names the right container, the last match wins. drop
            // stays null when none matches, which the assertion below catches.
            for (Matcher m = Pattern.compile("wpsDragDrop_DropzoneURITable\\['[^']*'\\] = '([^']*)'").matcher(html); m.find();)
                drop = m.group(1).contains(".tuc=right") ? m.group(1) : drop;
            // The drag parameters are chosen by the source portlet id, taken from b's toString.
            for (Matcher m = Pattern.compile("wpsDragDrop_DragParmsTable\\['[^']*'\\] = '([^']*)'").matcher(html); m.find();)
                drag = m.group(1).contains(".sp=" + b) ? m.group(1) : drag;
            assertNotNull(drop, html);
            assertNotNull(drag, html);
            // The drop URL already holds a query, so the drag parameters are joined to it with &
            // to make one request.
            HttpResponse<String> moved = client.send(HttpRequest.newBuilder(server.getURI().resolve(drop + "&" + drag)).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(302, moved.statusCode());
            // the drop ends on the page's customizer page, which shows the move
            String after = client.send(HttpRequest.newBuilder(server.getURI().resolve(moved.headers().firstValue("Location").get())).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
            // With (?s) the dot also matches line breaks. The page must show right, then portletB,
            // then portletC, in that order anywhere in the text.
            assertTrue(after.matches("(?s).*right.*portletB.*portletC.*"), after);
            assertEquals(Arrays.asList(a), LayoutModel.getInstance().getComponents(page, left));
            assertEquals(Arrays.asList(b, c), LayoutModel.getInstance().getComponents(page, right));
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave the port
            // bound.
            server.stop();
        }
    }

    /** The JSP page of the host: attributes in a map, output to a writer. */
    static class Page extends PageContext {
        /**
         * One map serves every scope. The scope arguments below are ignored, and
         * getAttributesScope always reports page scope.
         */
        final Map attrs = new HashMap();
        final JspWriter out;

        Page(StringWriter w) {
            // A buffer size of 0 with autoFlush false makes every write go straight to the
            // StringWriter, which the test reads without flushing.
            out = new JspWriter(0, false) {
                public void write(char[] c, int o, int l) { w.write(c, o, l); }
                public void newLine() { w.write('\n'); }
                public void print(boolean v) { w.write("" + v); }
                public void print(char v) { w.write(v); }
                public void print(int v) { w.write("" + v); }
                public void print(long v) { w.write("" + v); }
                public void print(float v) { w.write("" + v); }
                public void print(double v) { w.write("" + v); }
                public void print(char[] v) { w.write(v, 0, v.length); }
                public void print(String v) { w.write(v); }
                public void print(Object v) { w.write("" + v); }
                public void println() { newLine(); }
                public void println(boolean v) { print(v); newLine(); }
                public void println(char v) { print(v); newLine(); }
                public void println(int v) { print(v); newLine(); }
                public void println(long v) { print(v); newLine(); }
                public void println(float v) { print(v); newLine(); }
                public void println(double v) { print(v); newLine(); }
                public void println(char[] v) { print(v); newLine(); }
                public void println(String v) { print(v); newLine(); }
                public void println(Object v) { print(v); newLine(); }
                public void clear() { }
                public void clearBuffer() { }
                public void flush() { }
                public void close() { }
                // Nothing is ever buffered, so the remaining space is 0.
                public int getRemaining() { return 0; }
            };
        }

        public void setAttribute(String n, Object v) { attrs.put(n, v); }
        public void setAttribute(String n, Object v, int s) { attrs.put(n, v); }
        public Object getAttribute(String n) { return attrs.get(n); }
        public Object getAttribute(String n, int s) { return attrs.get(n); }
        public Object findAttribute(String n) { return attrs.get(n); }
        public void removeAttribute(String n) { attrs.remove(n); }
        public void removeAttribute(String n, int s) { attrs.remove(n); }
        public int getAttributesScope(String n) { return PAGE_SCOPE; }
        public java.util.Enumeration<String> getAttributeNamesInScope(int s) { return java.util.Collections.enumeration(attrs.keySet()); }
        public JspWriter getOut() { return out; }
        /**
         * Everything from here down returns null or does nothing. A tag that needs the request,
         * session, servlet context or EL from the page context would fail here.
         */
        public javax.servlet.jsp.el.ExpressionEvaluator getExpressionEvaluator() { return null; }
        public javax.servlet.jsp.el.VariableResolver getVariableResolver() { return null; }
        public javax.el.ELContext getELContext() { return null; }
        public void initialize(javax.servlet.Servlet s, javax.servlet.ServletRequest q, javax.servlet.ServletResponse r, String e, boolean n, int b, boolean f) { }
        public void release() { }
        public javax.servlet.http.HttpSession getSession() { return null; }
        public Object getPage() { return null; }
        public javax.servlet.ServletRequest getRequest() { return null; }
        public javax.servlet.ServletResponse getResponse() { return null; }
        public Exception getException() { return null; }
        public javax.servlet.ServletConfig getServletConfig() { return null; }
        public javax.servlet.ServletContext getServletContext() { return null; }
        public void forward(String p) { }
        public void include(String p) { }
        public void include(String p, boolean f) { }
        public void handlePageException(Exception e) { }
        public void handlePageException(Throwable t) { }
    }
}
