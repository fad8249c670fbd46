// Example host that plays the portal for one portlet (init parameter "portlet": its class): a servlet
// that turns each request into the portlet API's request, response, session, data and settings. It
// logs the user ("user", added to the portal's user directory, which the file "users" keeps when it
// is given, as it keeps the other users "people" names; the member service over that directory is
// bound at ejb/MemberServiceHome), made the caller of the request's thread, in on a new session, which shows the portlet's
// view first (the page a session begins on, where the other modes are opened); builds the pages of
// the layout model that "layout" names; runs the portal command a request names ("command": the class
// com.ibm.wps.engine.commands.<command>Command, such as the drag-and-drop customizer's) and answers its
// redirect; else sends the action ("action") to actionPerformed, then calls the mode ("mode": view,
// edit, configure, help or title), whose JSPs are included through the web application, or shows the
// customizer page ("customize": the JSP of the init parameter "customizer").
// The other init parameters are the portlet's configuration.
package org.apache.jetspeed.portlet;

import com.ibm.portal.WpsException;
import com.ibm.wps.engine.Command;
import com.ibm.wps.engine.RunData;
import com.ibm.wps.model.LayoutModel;
import com.ibm.wps.puma.UserManager;
import com.ibm.wps.util.ObjectID;
import com.ibm.ws.security.core.SecurityContext;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.http.HttpSession;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.event.ActionListener;

public class ExamplePortal extends HttpServlet {
    private PortletAdapter portlet;
    private PortletContext context;
    /** The portlet data of each user, kept while the portal runs. */
    private final Map data = new HashMap();

    public void init() throws ServletException {
        final ServletContext sc = getServletContext();
        context = (PortletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {PortletContext.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "include":
                    ((HttpServletRequest) a[1]).setAttribute("portletRequest", a[1]);
                    ((HttpServletRequest) a[1]).setAttribute("portletResponse", a[2]);
                    sc.getRequestDispatcher((String) a[0]).include((HttpServletRequest) a[1], (HttpServletResponse) a[2]);
                    return null;
                case "getText": return ResourceBundle.getBundle((String) a[0], (Locale) a[2]).getString((String) a[1]);
                case "getLog": return log;
                case "getService": throw new PortletException("No portlet service " + a[0]);
                default:
                    try {
                        return m.invoke(sc, a);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
            }
        });
        String user = getInitParameter("user");
        try {
            if (getInitParameter("users") != null)
                UserManager.getPumaService().setStore(new java.io.File(getInitParameter("users")));
            if (UserManager.getPumaService().findUserById(user) == null)
                UserManager.getPumaService().add(new com.ibm.wps.puma.User(user, user, user, user));
            // the portal's other users ("people": name:given name:family name,...), each with a member id of its own
            for (String person : getInitParameter("people") == null ? new String[0] : getInitParameter("people").split(",")) {
                String[] n = person.split(":");
                if (UserManager.getPumaService().find(n[0]) == null)
                    UserManager.getPumaService().add(new com.ibm.wps.puma.User(java.util.UUID.randomUUID().toString(), n[0], n[1], n[2]));
            }
            com.ibm.wkplc.util.servicelocator.ServiceManager.bind("ejb/MemberServiceHome", new com.ibm.wps.puma.PumaMemberService());
            // the pages of the layout model ("layout"): page:container=portlet,...;container=...|page:...
            String layout = getInitParameter("layout");
            for (String page : layout == null ? new String[0] : layout.split("\\|")) {
                String[] containers = page.split(":", 2);
                for (String container : containers[1].split(";")) {
                    String[] portlets = container.split("=", 2);
                    List components = LayoutModel.getInstance().getComponents(ObjectID.read(containers[0]), ObjectID.read(portlets[0]));
                    for (String portlet : portlets.length < 2 ? new String[0] : portlets[1].split(","))
                        components.add(LayoutModel.getInstance().createComponent(ObjectID.read(portlet)));
                }
            }
            portlet = (PortletAdapter) Class.forName(getInitParameter("portlet")).getDeclaredConstructor().newInstance();
            portlet.init(new Config());
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    protected void service(HttpServletRequest hreq, HttpServletResponse hres) throws ServletException, IOException {
        Request request = new Request(hreq);
        Response response = new Response(hres, hreq);
        RunData runData = new RunData(request, response);
        SecurityContext.setUser(request.getRemoteUser());
        try {
            if (hreq.getSession().getAttribute("portal.loggedIn") == null) {
                hreq.getSession().setAttribute("portal.loggedIn", Boolean.TRUE);
                portlet.login(request);
                // a session begins on the user's page, the portlet in view mode; its other modes are opened from there
                portlet.doView(request, new Response(new HttpServletResponseWrapper(hres) {
                    public java.io.PrintWriter getWriter() { return new java.io.PrintWriter(java.io.Writer.nullWriter()); }
                }, hreq));
            }
            String command = hreq.getParameter("command");
            if (command != null) {
                ((Command) Class.forName("com.ibm.wps.engine.commands." + command + "Command").getDeclaredConstructor().newInstance())
                        .execute(runData);
                runData.apply();
                return;
            }
            String action = hreq.getParameter("action");
            if (action != null)
                ((ActionListener) portlet).actionPerformed(new ActionEvent(portlet, action, request));
            String mode = hreq.getParameter("mode");
            response.setContentType("text/html; charset=UTF-8");
            if (mode == null || mode.equals("view"))
                portlet.doView(request, response);
            else if (mode.equals("edit"))
                portlet.doEdit(request, response);
            else if (mode.equals("configure"))
                portlet.doConfigure(request, response);
            else if (mode.equals("customize"))
                context.include(getInitParameter("customizer"), request, response);
            else if (mode.equals("help"))
                portlet.doHelp(request, response);
            else if (mode.equals("title"))
                ((PortletTitleListener) portlet).doTitle(request, response);
            else
                hres.sendError(HttpServletResponse.SC_BAD_REQUEST, "No portlet mode " + mode);
        } catch (PortletException | WpsException | ReflectiveOperationException e) {
            throw new ServletException(e);
        } finally {
            SecurityContext.setUser(null);
        }
    }

    private final PortletLog log = new PortletLog() {
        public boolean isDebugEnabled() { return false; }
        public boolean isErrorEnabled() { return true; }
        public void debug(String text) { getServletContext().log(text); }
        public void error(String text, Throwable t) { getServletContext().log(text, t); }
    };

    private class Config implements PortletConfig {
        public PortletContext getContext() { return context; }
        public String getServletName() { return getInitParameter("portlet"); }
        public ServletContext getServletContext() { return context; }
        public String getInitParameter(String name) { return ExamplePortal.this.getInitParameter(name); }
        public java.util.Enumeration getInitParameterNames() { return ExamplePortal.this.getInitParameterNames(); }
    }

    /** Settings of a store of named values. */
    private static class Settings extends HashMap implements PortletSettings, PortletApplicationSettings, PortletData {
        public String getAttribute(String name) { return (String) get(name); }
        public PortletApplicationSettings getApplicationSettings() { return new Settings(); }
        public void setAttribute(String name, Object value) { put(name, value); }
        public void removeAttribute(String name) { remove(name); }
        public void store() { }
    }

    private class Request extends HttpServletRequestWrapper implements PortletRequest {
        Request(HttpServletRequest request) {
            super(request);
        }

        public String getRemoteUser() {
            return getInitParameter("user");
        }

        public PortletSession getPortletSession() {
            return getPortletSession(true);
        }

        public PortletSession getPortletSession(boolean create) {
            final HttpSession s = getSession(create);
            return (s == null) ? null : (PortletSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[] {PortletSession.class}, (p, m, a) -> {
                        try {
                            return m.invoke(s, a);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });
        }

        public User getUser() {
            return UserManager.getPumaService().findUserById(getRemoteUser());
        }

        public PortletData getData() {
            synchronized (data) {
                Settings d = (Settings) data.get(getRemoteUser());
                if (d == null)
                    data.put(getRemoteUser(), d = new Settings());
                return d;
            }
        }

        public PortletSettings getPortletSettings() {
            return new Settings();
        }
    }

    private static class Response extends HttpServletResponseWrapper implements PortletResponse {
        private final String base;
        /** The mode of the page being built: its URLs keep it, as a portal's do. */
        private final String mode;

        Response(HttpServletResponse response, HttpServletRequest request) {
            super(response);
            base = request.getContextPath() + request.getServletPath();
            mode = request.getParameter("mode") == null ? "view" : request.getParameter("mode");
        }

        public PortletURI createURI() {
            return new URI(base, mode, null);
        }

        public PortletURI createURI(PortletWindow.State state) {
            return new URI(base, mode, state);
        }

        public String encodeNamespace(String name) {
            return "lp_" + name;
        }
    }

    /** A URL back to the portlet: the portal's path with the mode, action, parameters and window state. */
    private static class URI implements PortletURI {
        private final StringBuffer url;

        URI(String base, String mode, PortletWindow.State state) {
            url = new StringBuffer(base).append("?mode=").append(mode);
            if (state != null)
                addParameter("windowState", state.toString());
        }

        public void addAction(String action) {
            addParameter("action", action);
        }

        public void addParameter(String name, String value) {
            try {
                url.append('&').append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        public String toString() {
            return url.toString();
        }
    }
}
