package com.ibm.itim.ui.controller;

import com.ibm.commontask.environment.GenericEnvironment;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.ErrorPageView;
import com.ibm.itim.ui.view.account.PasswordRulesView;
import com.ibm.itim.ui.help.HelpProperties;
import com.ibm.itim.ui.listener.CanvasCloseListener;
import com.ibm.itim.ui.listener.TaskbarRefreshListener;
import com.ibm.itim.ui.navigation.WebForward;
import com.ibm.itim.ui.navigation.WebForwardFactory;
import com.ibm.itim.ui.tasklauncher.ITaskLaunchProcessor;
import com.ibm.itim.ui.tasklauncher.ResourceListenerTaskLauncher;
import com.ibm.itim.ui.validator.RoleValidator;
import com.ibm.itim.ui.UISecurity;
import com.ibm.psw.cct.config.CctXMLParser;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.page.PageManager;
import com.ibm.psw.wcl.core.renderer.DefaultRendererFactory;
import com.ibm.psw.wcl.core.skin.DefaultSkinManager;
import com.ibm.psw.wcl.core.trigger.TriggerManager;

import java.io.IOException;
import java.io.Serializable;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The console: builds the signed-in user's console (portfolio of the tasks of the user's view, taskbar,
 * canvas with the welcome task) and answers its requests: a trigger of a component (/action?wt=..)
 * reaches the component's listeners, a task's page (/action/load/&lt;launcher class&gt;) is prepared by the
 * task's launcher. Its framework session is built as ITIMForgottenPasswordServlet builds it.
 */
public class ITIMControlServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger("com.ibm.itim.ui");
    private static final TIMPSServiceability PSLOGGER = new TIMPSServiceability();

    private static final String TM_PATH = "/action";
    private static final String LOAD_PATH = "/load/";
    /** Put in the context of the task the console shows once another closed: its next load shows the page it was left on. */
    private static final String RESHOW = "canvas.reshow";
    /** The console's tasks and portfolio. */
    private static final String CONSOLE_CONFIG = "/WEB-INF/console.xml";

    private AbstractITIMManagerFactory factory;

    @Override
    public void init() throws ServletException {
        GenericEnvironment.setEnvironment(2);
        factory = AbstractITIMManagerFactory.getFactory();
        getServletContext().setAttribute("renderer.factory", new DefaultRendererFactory());
        getServletContext().setAttribute(HelpProperties.ID, new HelpProperties());
    }

    /** Sends the browser back to the console's start, which builds the console again. */
    public static void redirectToServletBase(TriggerContext tc) {
        HttpServletRequest request = (HttpServletRequest) tc.getRequest();
        HttpSession session = request.getSession();
        session.removeAttribute("console.page");
        tc.setRedirectPath(request.getContextPath() + "/main");
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        req.setCharacterEncoding("UTF-8");
        resp.setContentType("text/html; charset=UTF-8");
        HttpSession session = req.getSession();
        session.setAttribute("browserLocale", req.getLocale());
        // the collator the console's lists sort their labels with
        session.setAttribute("text.comparator", java.text.Collator.getInstance(req.getLocale()));
        if (session.getAttribute("consoleui_itim_login_error_msg") != null) {
            req.getRequestDispatcher("/jsp/logon/login_error.jsp").forward(req, resp);
            return;
        }

        WclFacade wclFacade = (WclFacade) session.getAttribute("wcl.facade");
        if (wclFacade == null) {
            if (session.getAttribute("page.manager") == null) {
                session.setAttribute("page.manager", new PageManager("s", false, false));
            }
            wclFacade = new WclFacade(TM_PATH, "s", "trigger.manager", "a", "renderer.factory", "a", "skin.manager", "s",
                    "resource.loader.manager", "s", "page.manager", "s", "frame.reload.manager", null, null);
            DefaultSkinManager skinManager = (DefaultSkinManager) wclFacade.getSkinManager(wclFacade.createTriggerContext(req, getServletContext()));
            skinManager.loadSkins("com/ibm/itim/ui/skin/neutral/NeutralSkin.xml");
            skinManager.setCurrentSkin("NeutralSkin");
            session.setAttribute("wcl.facade", wclFacade);
        }
        HttpServletRequest request = req;
        String contentType = req.getContentType();
        if (contentType != null && contentType.indexOf("multipart/form-data") >= 0) {
            try {
                request = new MultipartServletRequest(req);
            } catch (ITIMUIException e) {
                throw new ServletException(e);
            }
        } else { // the parameters as one map that may change (a rule's cell erases a value it refused: PasswordRulesTableCell)
            final java.util.Map<String, String[]> parameters = new java.util.HashMap<String, String[]>(req.getParameterMap());
            request = new javax.servlet.http.HttpServletRequestWrapper(req) {
                public java.util.Map<String, String[]> getParameterMap() {
                    return parameters;
                }
            };
        }
        RenderingContext rc = wclFacade.createRenderingContext(request, resp, getServletContext(), null, null, null, null, null, null, PSLOGGER);
        TriggerContext tc = wclFacade.createTriggerContext(request, resp, getServletContext(), null, null, null, PSLOGGER);
        request.setAttribute("rendering.context", rc);
        request.setAttribute("trigger.context", tc);
        if (("/" + PasswordPickupProcessor.PWD_PICKUP_URI).equals(req.getServletPath())) {
            try { new PasswordPickupProcessor(request, resp).processRequest(tc); } catch (ITIMUIException e) { forwardToErrorPage(request, resp, e); }
            return;
        }

        try {
            if (session.getAttribute("expired.password.should.be.changed") != null
                    && ((TriggerManager) tc.getTriggerFactory()).getTargetComponent(tc) == null) {
                // the signed-on account must change its password (ITIMControlServletFilter) before anything else
                PasswordRulesView rules = new PasswordRulesView(SessionWrapperUtils.getSessionWrapper(request), req.getLocale());
                rules.setPasswordPolicy(factory.getLoginObject(session).getPasswordPolicy(req.getRemoteUser()));
                rules.setInstructionKey("CHANGE_PASSWORD_EXPIRED_RULES");
                rules.set();
                request.getRequestDispatcher("/jsp/account/change_password_expired.jsp").forward(request, resp);
                return;
            }
            String path = req.getPathInfo();
            String kept = path != null && path.startsWith(LOAD_PATH) ? keptPage(request) : null;
            if (kept != null) {
                // the task shown again after another closed: the page it was left on
                request.getRequestDispatcher(kept).forward(request, resp);
                return;
            }
            if (path != null && path.startsWith(LOAD_PATH)) {
                // a task's page: its launcher prepares it and names it
                ITaskLaunchProcessor launcher = Class.forName(path.substring(LOAD_PATH.length()), false, getClass().getClassLoader())
                        .asSubclass(ITaskLaunchProcessor.class).getDeclaredConstructor().newInstance();
                WebForward forward = launcher.launchTask(request, resp, factory,
                        WebForwardFactory.getInstance().getCurrentWebForward(request));
                if (forward.getTaskUrlPath() == null) {
                    // a launcher that names no page: the canvas stays as it is
                    resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
                    return;
                }
                request.getRequestDispatcher(forward.getTaskUrlPath()).forward(request, resp);
                return;
            }
            TriggerManager tm = (TriggerManager) tc.getTriggerFactory();
            WComponent target = tm.getTargetComponent(tc);
            if (target != null) {
                selectOwnTask(session, target);
                WForm form = (target instanceof WForm) ? (WForm) target : AWInputComponent.findWForm(target);
                // a link (GET) sends no form: the fields keep their values (and the refusals of the form's last check stay)
                if (form != null && "POST".equals(request.getMethod())) {
                    form.takeShownOff();
                    takeSentValues(form, tc);
                }
                SessionWrapper shown = SessionWrapperUtils.getSessionWrapper(session); // of the task the target is on
                WComponent targetPage = AWInputComponent.findAWPage(target); // its page, should the listener take the target off it
                tm.handleTrigger(tc);
                if (resp.isCommitted()) {
                    return; // the listener answered itself (a download)
                } else if (request.getAttribute("BULK_DATA_TO_DOWNLOAD") != null) {
                    // a file the listener hands on as the download (bulk access data)
                    resp.setContentType("application/octet-stream");
                    resp.setHeader("Content-Disposition", "attachment; filename=\"" + request.getAttribute("BULK_DATA_TO_DOWNLOAD_FILE_NAME") + "\"");
                    resp.getOutputStream().write((byte[]) request.getAttribute("BULK_DATA_TO_DOWNLOAD"));
                } else if (tc.getRedirectPath() != null) {
                    resp.sendRedirect(tc.getRedirectPath());
                } else if (tc.getForwardPath() != null) {
                    request.getRequestDispatcher(tc.getForwardPath()).forward(request, resp);
                } else if (shown != null && shown.isDestroyed()) {
                    // the listener closed the task: the console is shown again, with the task now open at the page it was left on
                    ((CctConsole) session.getAttribute("console.page")).getConsoleCanvas().getContext().put(RESHOW, Boolean.TRUE);
                    request.getRequestDispatcher("/jsp/common/loading_no_refresh.jsp").forward(request, resp);
                } else {
                    // the page the component is on (a frame's page, or the console)
                    WComponent page = AWInputComponent.findAWPage(target) != null ? AWInputComponent.findAWPage(target) : targetPage;
                    resp.getWriter().write(((page != null) ? page : AContext.findTopLevelContainer(target)).getOutput(rc).toString());
                }
                return;
            }
            resp.getWriter().write(getConsole(session, wclFacade, rc).getOutput(rc).toString());
        } catch (ITIMUIException e) {
            forwardToErrorPage(request, resp, e);
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
            throw new ServletException(e);
        }
    }

    /**
     * A page posts to its own task: when the task whose session wrapper keeps the target (or a container of it) is
     * open in the taskbar but not shown, the console shows it again, so its listeners read that task's views.
     */
    private static void selectOwnTask(HttpSession session, WComponent target) {
        CctConsole console = (CctConsole) session.getAttribute("console.page");
        if (console == null) return;
        for (WComponent c = target; c != null; c = c.getParent()) {
            for (java.util.Enumeration<String> names = session.getAttributeNames(); names.hasMoreElements();) {
                String taskId = names.nextElement();
                Object wrapper = session.getAttribute(taskId);
                if (wrapper instanceof SessionWrapper && ((SessionWrapper) wrapper).holds(c)) {
                    if (!taskId.equals(PSUtils.getCurrentTaskId(session)) && PSUtils.isTaskLaunched(console, taskId))
                        console.launchTask(PSUtils.findTaskContextForId(console, taskId));
                    return;
                }
            }
        }
    }

    /**
     * The page (CctForward keeps it in the task's context) of the task the console shows again after another closed, or of a
     * task whose launcher is ResourceListenerTaskLauncher once its listener has run (its page is no longer Loading...), when the
     * canvas loads that task (its own launcher) and its views are kept.
     */
    private static String keptPage(HttpServletRequest request) {
        CctConsole console = (CctConsole) request.getSession().getAttribute("console.page");
        IWccContext task = console == null ? null : console.getConsoleCanvas().getContext();
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request.getSession());
        String url = task == null || task.remove(RESHOW) == null && !request.getPathInfo().endsWith(ResourceListenerTaskLauncher.class.getName())
                || !String.valueOf(task.get("IWccCanvasProperties.CANVAS_TASK_URL")).endsWith(request.getPathInfo()) ? null
                : (String) task.get("canvas.task_url");
        return url == null || url.endsWith("loading_no_refresh.jsp") || wrapper == null || wrapper.isDestroyed() ? null
                : url.substring(request.getContextPath().length());
    }

    /** Answers the error page (ErrorPageView) with the exception's messages. */
    private static void forwardToErrorPage(HttpServletRequest request, HttpServletResponse resp, ITIMUIException e)
            throws ServletException, IOException {
        LOGGER.log(Level.FINE, e.getMessage(), e);
        ErrorPageView view = new ErrorPageView(SessionWrapperUtils.getSessionWrapper(request), request.getLocale());
        view.addITIMUIExceptions(java.util.Collections.singletonList(e));
        view.set();
        request.getRequestDispatcher(ErrorPageView.URL).forward(request, resp);
    }

    /** The fields of a sent form take the values the browser sent for them (hidden or disabled ones, not sent, keep theirs). */
    private static void takeSentValues(WContainer c, TriggerContext tc) {
        for (int i = 0; i < c.getChildComponentCount(); i++) {
            WComponent f = c.getChildComponent(i);
            if (!f.isVisible() || !f.isEnabled()) continue;
            if (f instanceof AWInputComponent && !(f instanceof WButton) && f.isEnabled())
                ((AWInputComponent) f).getFormUpdateCallback().setCurrentValue(tc);
            else if (f instanceof WContainer) takeSentValues((WContainer) f, tc);
            if (f instanceof com.ibm.psw.wcl.components.table.WTable) // its editable cells take the values sent for the cells shown
                for (int col = 0; col <= ((com.ibm.psw.wcl.components.table.WTable) f).getModel().getColumnCount(); col++) {
                    Object[] r = ((com.ibm.psw.wcl.components.table.WTable) f).getColumnRenderer(col);
                    if (r != null && r[1] instanceof com.ibm.psw.wcl.core.cell.AWEditableCell)
                        ((com.ibm.psw.wcl.core.cell.AWEditableCell) r[1]).handleExtractCurrentValues(tc);
                }
        }
    }

    /** The session's console, built for the signed-in user when it has none. */
    private CctConsole getConsole(HttpSession session, WclFacade wclFacade, RenderingContext rc) throws Exception {
        CctConsole console = (CctConsole) session.getAttribute("console.page");
        if (console == null) {
            ITIMConsoleConfigImpl config = new ITIMConsoleConfigImpl(factory, session);
            try (Reader xml = new InputStreamReader(getServletContext().getResourceAsStream(CONSOLE_CONFIG), "UTF-8")) {
                config.handleAndAddConfig(CctXMLParser.parseConsoleXML(xml), rc.getLocale());
            }
            console = new CctConsole(wclFacade, rc, config, new RoleValidator(UISecurity.getUserRole(session)), true, false, true);
            console.addSignOffListener(new SignOffListener());
            // the canvas's close button with no task left launches Home; a menu task marks the taskbar's buttons changed
            console.getConsoleCanvas().addPropertyChangeListener("CLOSING_PROPERTY", new CanvasCloseListener(session));
            new TaskbarRefreshListener(console);
            session.setAttribute("console.page", console);
        }
        return console;
    }

    /** The console's sign-out button: the browser goes to the server's sign-out, which ends the session and opens the console's start. */
    static class SignOffListener implements ICommandListener, Serializable {
        private static final long serialVersionUID = 1L;

        public void commandPerformed(CommandEvent event) {
            TriggerContext tc = event.getTriggerContext();
            tc.setRedirectPath(((HttpServletRequest) tc.getRequest()).getContextPath()
                    + PasswordPickupProcessor.LOGOUT_AND_REDIRECT_TO_CONSOLE_MAIN);
        }
    }
}
