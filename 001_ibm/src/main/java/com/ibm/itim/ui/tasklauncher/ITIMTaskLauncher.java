package com.ibm.itim.ui.tasklauncher;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.navigation.WebForward;
import com.ibm.itim.ui.navigation.WebForwardFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The abstract base class for all ITIM task launchers
 * 
 */
public abstract class ITIMTaskLauncher extends ITIMUIBase implements ITaskLaunchProcessor {

    private static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private WebForwardFactory forwardFactory = null;

    public ITIMTaskLauncher()
    {
        // The forward factory is looked up once per launcher instance.
        forwardFactory = WebForwardFactory.getInstance();
    }

    /**
     * Handles common processing for all task launchers in the application:
     * initializes the model factory, session wrapper, locale and exception
     * helper, then forwards to the url returned by processLaunchTask.
     */
    @Override
    public WebForward launchTask(HttpServletRequest servletReq, HttpServletResponse servletResp,
                                 AbstractITIMManagerFactory factory, WebForward forward) throws Exception
    {
        // Initialization of variables.
        this.modelFactory = factory;
        // A new session wrapper is created here. The resource-listener and success launchers fetch
        // an existing one instead.
        sessionWrapper = SessionWrapperUtils.createSessionWrapper(servletReq);
        this.locale = servletReq.getLocale();
        // Must follow the locale assignment so that exception messages use the request's locale.
        exceptionHelper = new ExceptionHelper(locale);

        // Runs only after the fields above are set, because subclasses read modelFactory,
        // sessionWrapper and locale.
        final String url = processLaunchTask(servletReq, servletResp);
        // The same forward object passed in is updated and returned.
        forward.setForward(servletReq, url);

        return forward;
    }

    /**
     * The 'processLaunchTask' method which each of the concrete task launchers
     * will implement
     *
     * @return the url to forward to
     */
    public abstract String processLaunchTask(HttpServletRequest servletReq, HttpServletResponse servletResp)
            throws Exception;

}
