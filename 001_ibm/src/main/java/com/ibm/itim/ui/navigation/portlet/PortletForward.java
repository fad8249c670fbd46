/*
 * Keeps the last forward URL for a portlet request and returns it from getTaskUrlPath, without
 * forwarding or redirecting anything itself. The constructor stores the new object in the HTTP
 * session so later code in the same session can find it. Context and task-closing calls are
 * accepted but have no effect.
 */
package com.ibm.itim.ui.navigation.portlet;

import com.ibm.commontask.environment.ForwardHandler;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.navigation.WebForward;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * A portlet forward.
 */
public class PortletForward extends ForwardHandler implements WebForward {

    private static final Logger logger = Logger.getLogger(PortletForward.class
            .getPackage().getName());

    public static final String COPYRIGHT = "Acme Confidential - OCO Source "
            + "Materials (C) COPYRIGHT Acme Corp. 2005 The source code for "
            + "this program is not published or otherwise divested of its "
            + "trade secrets, irrespective of what has been deposited with "
            + "the U.S. Copyright Office.";

    /**
     * The id of this portlet forward object.
     */
    public static final String ID = "PORTLET_FORWARD";

    /**
     * Last URL given to either setForward overload; null until one of them is called.
     */
    private String currentUrl = null;

    /**
     * Constructor.
     * @param request the http servlet request
     */
    public PortletForward(HttpServletRequest request) {
        // getSession() with no argument creates a session if the request has none, so the
        // attribute below always has a session to go into.
        HttpSession session = request.getSession();
        // Stored under "PORTLET_FORWARD", replacing any forward object placed there earlier in the
        // same session.
        session.setAttribute(PortletForward.ID, this);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.navigation.WebForward#setForward(com.ibm.psw.wcl.core.CommandEvent,
     * java.lang.String)
     */
    public void setForward(CommandEvent ce, String url) throws ITIMUIException {
        // The command event is ignored; only the URL is kept.
        currentUrl = url;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.navigation.WebForward#setForward(javax.servlet.http.HttpServletRequest,
     * java.lang.String)
     */
    public void setForward(HttpServletRequest request, String url)
            throws ITIMUIException {
        currentUrl = url;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.navigation.WebForward#setContext(com.ibm.psw.wcc.context.IWccContext)
     */
    public void setContext(IWccContext context) {}

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.navigation.WebForward#getContext()
     */
    public IWccContext getContext() {
        // setContext keeps nothing, so this always returns null.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.navigation.WebForward#getTaskUrlPath()
     */
    public String getTaskUrlPath() {
        // Returns the URL as it was passed in, with no context root added.
        return currentUrl;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.navigation.WebForward#closeTask(com.ibm.psw.wcl.core.CommandEvent)
     */
    public void closeTask(CommandEvent ce) {}

}
