package com.ibm.itim.ui.controller;

import com.ibm.commontask.environment.GenericEnvironment;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Login;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.help.HelpProperties;
import com.ibm.itim.ui.help.servlet.HelpCommandManager;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.logging.JLogHandler;
import com.ibm.itim.ui.navigation.WebForwardFactory;
import com.ibm.itim.ui.view.ErrorPageView;
import com.ibm.itim.ui.view.account.PasswordRulesView;
import com.ibm.psw.reuse.web.RuSessAttr;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.page.PageManager;
import com.ibm.psw.wcl.core.renderer.DefaultRendererFactory;
import com.ibm.psw.wcl.core.skin.DefaultSkinManager;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ITIMForgottenPasswordServlet extends HttpServlet {

    private static final long serialVersionUID = -6201486464623530039L;

    public static final String COPYRIGHT =
            "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 "
                    + "The source code for this program is not published or otherwise "
                    + "divested of its trade secrets, irrespective of what has been deposited " + "with the U.S. Copyright Office.";

    private static Logger LOGGER = Logger.getLogger("com.ibm.itim.ui");
    private static TIMPSServiceability PSLOGGER = new TIMPSServiceability();

    // name of the ITIM logging property file.
    private static final String LOGGING_PROPERTY_FILE = "enrole.logging";
    // property within ITIM logging property file specifieng whether to log via
    // WAS
    private static final String FORWARD_LOGGING_TO_WAS = "logger.forwardToWAS";

    // attributes of the servlet context
    public static final String FRAME_RELOAD_MANAGER = "frame.reload.manager";
    public static final String PAGE_MANAGER = "page.manager";
    public static final String RENDERER_FACTORY = "renderer.factory";
    public static final String RESOURCE_LOADER_MANAGER = "resource.loader.manager";
    public static final String SKIN_MANAGER = "skin.manager";
    public static final String TRIGGER_MANAGER = "trigger.manager";

    // path of the trigger manager servlet for all WCL triggers
    private static final String TM_PATH = "/action";

    // used for all WCL report Servlets
    public static final String REPORT_PATH = "/report";
    public static final String REPORT_CRYSTAL_PATH = "/report/crystal";

    private static final String HEADER_CONTENT_TYPE = "content-type";
    private static final String ENC_TYPE_MULTIPART = "multipart/form-data";

    private AbstractITIMManagerFactory factory = null;
    private WebForwardFactory webForwardFactory = null;

    private ServletContext sContext;

    public ITIMForgottenPasswordServlet() {
        super();
    }

    @Override
    public void init() throws ServletException {
        super.init();

        // initialize the logger first so messages can be logged as soon
        // as possible.
        initLogging();

        try {
            // register the appropriate environment
            GenericEnvironment.setEnvironment(2);

            webForwardFactory = WebForwardFactory.getInstance();
            factory = AbstractITIMManagerFactory.getFactory();

            DefaultRendererFactory rendererFactory = new DefaultRendererFactory();
            ServletContext servletContext = getServletContext();
            servletContext.setAttribute(RENDERER_FACTORY, rendererFactory);

            // Load properties for Help and store it as an attribute of the
            // servlet context.
            HelpProperties helpProperties = new HelpProperties();
            servletContext.setAttribute(HelpProperties.ID, helpProperties);

        } catch (Exception e) {
            LOGGER.fine("Caught Exception " + e);
            throw new ServletException(e);
        }
    }

    public void setServletContext(ServletContext context) {
        sContext = context;
    }

    public void doGet(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException, IOException {
        try {
            // As soon as a user gets to a console a locale should be set in the
            // session.
            setLocale(req);

            // The character encoding should be set for international support.
            req.setCharacterEncoding("UTF-8");

            // The content type determines how the browser will handle the page
            // response from the server. In this case, the content is
            // 'text/html' and the encoding is 'UTF-8' - or Unicode.
            resp.setContentType("text/html; charset=UTF-8");

            WclFacade wclFacade = (WclFacade) RuSessAttr.get(req, "wcl.facade");

            if (wclFacade == null) {
                wclFacade = createFacade(req.getSession(), TM_PATH);
                // load skin and set it as current before constructing any components
                setStyles(wclFacade, req);
                RuSessAttr.set(req, "wcl.facade", wclFacade);
            }

            HelpCommandManager helpManager = (HelpCommandManager) RuSessAttr.get(req, "command.manager");
            if (helpManager == null) {
                helpManager = new HelpCommandManager();
                RuSessAttr.set(req, "command.manager", helpManager);
            }

            // The rendering context is used to obtain the layout of this page.
            RenderingContext renderingContext =
                    wclFacade.createRenderingContext(req, resp, this.getServletContext(), null, null, null, null, null, null, PSLOGGER);
            // This call will use PSLogger.

            // Server components are also created using the facade.
            TriggerContext triggerContext = createTriggerContext(wclFacade, req, resp);

            req.setAttribute("rendering.context", renderingContext);
            req.setAttribute("trigger.context", triggerContext);

            LoginForgotPasswordProcessor processor = new LoginForgotPasswordProcessor(req, resp);
            processor.processRequest(triggerContext);

        } catch (ITIMUIException e) {
            LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
            displaySevereError(req, resp, e);
        }
    }

    /**
     * Fill the password view with the password policy of the logged on user.
     * 
     * @param req containing request information used in composing the password policy view.
     */
    protected void setupPasswordRulesView(HttpServletRequest req) throws ITIMUIException {

        HttpSession session = req.getSession(false);
        Login login = this.factory.getLoginObject(session);
        ItimSystem itimSystem = factory.getSystemInstance(session);
        ITIMAccount itimAcct = itimSystem.getLoggedInITIMAccount();
        String userId = itimAcct.getUserId();
        Locale locale = (Locale) session.getAttribute("browserLocale");
        SessionWrapper sessionWrapper = SessionWrapperUtils.getSessionWrapper(req);
        PasswordRulesView rulesView = new PasswordRulesView(sessionWrapper, locale);
        rulesView.setPasswordPolicy(login.getPasswordPolicy(userId));
        rulesView.setInstructionKey("CHANGE_PASSWORD_EXPIRED_RULES");
        rulesView.set();

    }

    private WclFacade createFacade(HttpSession session, String tm_path) {
        WclFacade wclFacade = null;

        if (session.getAttribute("page.manager") == null) {
            PageManager pm = new PageManager("s", false, false);
            session.setAttribute("page.manager", pm);
        }

        // the Facade will locate context specific objects when requested
        wclFacade =
                new WclFacade(tm_path, "s", "trigger.manager", "a", "renderer.factory", "a", "skin.manager", "s", "resource.loader.manager", "s",
                        "page.manager", "s", "frame.reload.manager", (String) null, (String) null);

        return wclFacade;

    }

    private TriggerContext createTriggerContext(WclFacade wclFacade, HttpServletRequest request, HttpServletResponse response)
            throws ITIMUIException {
        // determine if the content type is multi-part (used to upload files)
        // and replace the servlet request with a replacement object capable of
        // wrapping it.
        Object o = request;
        String contentType = ((HttpServletRequest) o).getHeader(HEADER_CONTENT_TYPE);
        if ((contentType != null) && (contentType.indexOf(ENC_TYPE_MULTIPART) >= 0)) {
            o = new MultipartServletRequest((HttpServletRequest) o);
        }

        return wclFacade.createTriggerContext((HttpServletRequest) o, response, getServletContext(), null, null, null, PSLOGGER);

    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        doGet(req, resp);
    }

    @Override
    public ServletContext getServletContext() {
        ServletContext ctx;
        try {
            ctx = super.getServletContext();
        } catch (Exception e) {
            ctx = sContext;
        }

        return ctx;
    }

    private void initLogging() {
        // Check if the logging should be done through the main WAS log file.
        boolean forwardToWAS = false;
        try {
            PropertiesManager pm = PropertiesManager.gInstance();
            String value = pm.getProperty(LOGGING_PROPERTY_FILE, FORWARD_LOGGING_TO_WAS);
            if ((value != null) && (value.length() > 0)) {
                forwardToWAS = new Boolean(value).booleanValue();
            }
        } catch (IOException e) {
            // If exception no logging to WAS.
        }
        if (forwardToWAS) {
            LOGGER = Logger.getLogger("com.ibm.itim.ui", "com.ibm.itim.ui.resources.UIMessageResources");
            LOGGER.setUseParentHandlers(true);
        } else {
            LOGGER.setUseParentHandlers(false);
            LOGGER.addHandler(new JLogHandler());
            LOGGER.setLevel(java.util.logging.Level.ALL);
        }

    }

    private void setStyles(WclFacade wclFacade, HttpServletRequest request) {
        DefaultSkinManager skinManager = (DefaultSkinManager) wclFacade.getSkinManager(wclFacade.createTriggerContext(request, getServletContext()));

        skinManager.loadSkins("com/ibm/itim/ui/skin/neutral/NeutralSkin.xml");
        skinManager.setCurrentSkin("NeutralSkin");
    }

    /**
     * Handle a ITIMUIException by simply displaying an error page with the details of the error.
     * 
     * @param request JavaServlet request object.
     * @param response JavaServlet response object.
     * @param itimException Exception with error details.
     */
    private void displaySevereError(HttpServletRequest request, HttpServletResponse response, ITIMUIException itimException,
            ICommandListener closeListener) {

        Locale locale = request.getLocale();

        ExceptionHelper helper = new ExceptionHelper(locale);

        MessageInfo messageInfo = helper.getMessageInfo(itimException);
        MessageInfo causeMessageInfo = helper.getCauseMessageInfo(itimException);

        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        ErrorPageView errorView = new ErrorPageView(wrapper, locale);
        errorView.addMessageInfo(messageInfo);
        if (causeMessageInfo != null) {
            errorView.addMessageInfo(causeMessageInfo);
        }

        errorView.setCloseListener(closeListener);
        errorView.set();

        // Forward to the error page.
        RequestDispatcher requestDispatcher = request.getRequestDispatcher(errorView.getUrl());
        try {
            requestDispatcher.forward(request, response);
        } catch (Exception e) {
            LOGGER.severe(e.getLocalizedMessage());
        }

    }

    private void displaySevereError(HttpServletRequest request, HttpServletResponse response, ITIMUIException itimException) {

        displaySevereError(request, response, itimException, new TaskCloseListener());
    }

    /**
     * Store the users locale in the session.
     * 
     * @param req containing session to store users locale in session attribute.
     */
    private void setLocale(HttpServletRequest req) {
        HttpSession session = req.getSession();
        session.setAttribute("browserLocale", req.getLocale());
    }

}
