/*
 * Sends the user to a fixed success page. launchTask prepares the shared fields from the request
 * and forwards to the path processLaunchTask returns, and that path never depends on the request.
 */
package com.ibm.itim.ui.tasklauncher;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.navigation.WebForward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * TaskLauncher that forwards the user to a success page.
 * 
 */
public class SuccessOnLoginTaskLauncher extends ITIMTaskLauncher {

    /**
     * Differs from the base launchTask by looking up the existing session wrapper instead of
     * creating one, and by not building an exception helper.
     */
    @Override
    public WebForward launchTask(HttpServletRequest servletReq, HttpServletResponse servletResp,
                                 AbstractITIMManagerFactory factory, WebForward forward) throws Exception
    {
        // Initialization of variables.
        super.modelFactory = factory;
        sessionWrapper = SessionWrapperUtils.getSessionWrapper(servletReq);
        super.locale = servletReq.getLocale();
        final String url = processLaunchTask(servletReq, servletResp);
        forward.setForward(servletReq, url);

        return forward;
    }

    @Override
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception
    {
        return "/jsp/common/success.jsp";
    }

}
