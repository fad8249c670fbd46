/*
 * Records a task URL, publishes it to a console canvas context as "canvas.task_url", and places
 * the session wrapper on the request as "session_wrapper". setForward writes the URL, sendResponse
 * later dispatches the request to it, and closeTask either redirects to "/main" or closes the task
 * in the console held in the session under "console.page". A context given through setContext
 * before setForward is used in place of the console's canvas context. The help display methods do
 * nothing.
 */
package com.ibm.itim.ui.navigation.servlet.basic;

import com.ibm.commontask.environment.ForwardHandler;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.help.HelpDisplay;
import com.ibm.itim.ui.navigation.WebForward;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * A CCT forward.
 */
public class CctForward extends ForwardHandler implements WebForward,
        HelpDisplay {

    /**
     * Constant used to identify the context root
     */
    private String CONTEXT_ROOT = "/itim";

    /**
     * The logger
     */

    private static final Logger LOGGER = Logger
            .getLogger(CctForward.class.getPackage().getName());

    /**
     * Set by both setForward overloads. It stays null until then, and while it is null
     * sendResponse sets headers only.
     */
    private String taskUrl = null;
    /**
     * "/itim" from the no-argument constructor, otherwise the request's context path. It is used
     * as the prefix for task URLs that are not already rooted.
     */
    private String contextRoot = null;
    /**
     * When non-null, this context receives the task URL in place of the console canvas context.
     */
    private IWccContext context = null;

    /**
     * Standard constructor.
     */
    public CctForward() {
        // use this constructor if you don't have request object.
        this.contextRoot = CONTEXT_ROOT;
    }

    /**
     * Constructor.
     * 
     * @param req
     *            the http servlet request object
     */
    public CctForward(HttpServletRequest req) {
        // use this constructor if you have request object.
        this.contextRoot = req.getContextPath();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.navigation.WebForward#setForward(com.ibm.psw.wcl.core.CommandEvent,
     *      java.lang.String)
     */
    public void setForward(CommandEvent ce, String url) throws ITIMUIException {
        this.taskUrl = url;
        // Unlike the request overload, this one also sets the event's forward path.
        ce.setForwardPath(url);

        TriggerContext tc = ce.getTriggerContext();

        // The wrapper is exposed to the forwarded page through the request attribute
        // "session_wrapper".
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);

        HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext()
                .getRequest();
        request.setAttribute("session_wrapper", wrapper);

        // This call must come after taskUrl is assigned, because setCurrentUrl reads that field.
        setCurrentUrl((HttpSession) tc.getSession());
    }

    /**
     * Servlet overload: it records the URL and publishes the wrapper, but has no command event
     * whose forward path it could set.
     */
    public void setForward(HttpServletRequest request, String url)
            throws ITIMUIException {
        this.taskUrl = url;

        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        request.setAttribute("session_wrapper", wrapper);

        setCurrentUrl(request.getSession());
    }

    /**
     * The explicit context wins. Otherwise the console's canvas context is used, and if neither
     * exists no URL is recorded.
     */
    private void setCurrentUrl(HttpSession session) {
        if (this.context != null) {
            setCurrentUrl(this.context);
        } else {
            CctConsole cctConsole = (CctConsole) session
                    .getAttribute("console.page");
            if (cctConsole != null) {
                setCurrentUrl(cctConsole.getConsoleCanvas().getContext());
            }
        }
    }

    private void setCurrentUrl(IWccContext context) {
        // absolute and context-rooted URLs are stored as is
        if (this.taskUrl != null
                && (this.taskUrl.startsWith(contextRoot) || this.taskUrl.startsWith("http"))) {
            context.put("canvas.task_url",
                    this.taskUrl);
        } else {
            context.put("canvas.task_url", contextRoot
                    + this.taskUrl);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.navigation.WebForward#closeTask(com.ibm.psw.wcl.core.CommandEvent)
     */
    public void closeTask(CommandEvent ce) {
        TriggerContext tc = ce.getTriggerContext();
        HttpServletRequest request = (HttpServletRequest) tc.getRequest();
        HttpSession session = request.getSession();

        // The session wrapper is destroyed before either closing path runs.
        SessionWrapperUtils.destroySessionWrapper(ce.getTriggerContext());

        CctConsole cctConsole = (CctConsole) session
                .getAttribute("console.page");

        // With no console in the session, closing means redirecting to the main page.
        if (cctConsole == null) {
            // The to-do check is made only when a "jaas.subject" attribute shows a logged-in
            // subject.
            if (session.getAttribute("jaas.subject") != null) {
                try {
                    // check for todo tasks
                    Person person = AbstractITIMManagerFactory.getFactory()
                            .getSystemInstance(session).getCurrentPerson();
                    if (person.hasTodos()) {
                        // Sets a session flag so the main page can show the to-do event.
                        session.setAttribute("ccevent.key",
                                "ccevent.todo");
                    }
                } catch (ITIMUIException e) {
                    // A lookup failure is only logged, and the redirect below still happens.
                    LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
                }
            }
            // Uses the request's context path rather than the contextRoot field.
            tc.setRedirectPath(request.getContextPath() + "/main");
        } else {

            WccCanvas canvas = cctConsole.getConsoleCanvas();
            IWccContext context = canvas.getContext();
            // Closes whichever task the console canvas currently shows.
            cctConsole.closeTask(context);

            // fall back to the home task when no task is left open
            if (cctConsole.getConsoleTaskbar().getTaskbarButtonCount() == 0) {
                // When closing leaves no taskbar buttons, the "HOME" task is found and launched so
                // the console is never left empty.
                IWccContext homeContext = PSUtils.findTaskContextForId(
                        cctConsole, "HOME");
                cctConsole.launchTask(homeContext);
            }
        }

    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.navigation.WebForward#getTaskUrlPath()
     */
    public String getTaskUrlPath() {
        return this.taskUrl;
    }

    /**
     * Directly forwards the request to the task URL, if one is set.
     * 
     * @param response
     *            The HttpServletResponse
     * @param rc
     *            The Rendering Context.
     * @exception RendererException
     * @exception ServletException
     * @exception IOException
     */
    public void sendResponse(HttpServletResponse response, RenderingContext rc)
            throws RendererException, IOException, ServletException {
        final HttpServletRequest request = (HttpServletRequest) rc.getRequest();

        // set the response headers
        JspUtils.setResponseHeaders(response);

        // The stored URL is dispatched raw, without the context-root prefix that setCurrentUrl
        // adds.
        if (taskUrl != null) {
            RequestDispatcher dispatcher = request
                    .getRequestDispatcher(this.taskUrl);
            dispatcher.forward(request, response);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.help.HelpDisplay#show()
     */
    public void show() {
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.help.HelpDisplay#hide()
     */
    public void hide() {

    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.help.HelpDisplay#update()
     */
    public void update() {}

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.help.HelpDisplay#update(java.lang.String)
     */
    public void update(String form_id) {

    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.navigation.WebForward#setContext(com.ibm.psw.wcc.context.IWccContext)
     */
    public void setContext(IWccContext context) {
        // Only affects later setForward calls; a URL already published is not rewritten.
        this.context = context;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.navigation.WebForward#getContext()
     */
    public IWccContext getContext() {
        return this.context;
    }
}
