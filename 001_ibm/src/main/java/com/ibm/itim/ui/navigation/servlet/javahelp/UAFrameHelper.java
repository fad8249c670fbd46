/*
 * Builds a help frame for a help ID. It looks up the "view-enduser-helpset" help set under a base
 * URL, resolves the ID to a content URL, wraps both in a help view and registers that view with a
 * frame reload manager. The base URL, context root and locale come from the constructor arguments
 * or from a request, and refresh re-derives them from a newer request. The reload manager is set
 * only by a constructor.
 */
package com.ibm.itim.ui.navigation.servlet.javahelp;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.ua.web.UaHelp;
import com.ibm.psw.ua.web.UaHelpService;
import com.ibm.psw.ua.web.UaHelpView;
import com.ibm.psw.wcl.core.frame.WFrame;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.logging.Logger;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.help.Map;
import javax.servlet.http.HttpServletRequest;

/**
 * A java help frame helper.
 */
public class UAFrameHelper {

    public static final String COPYRIGHT = "Acme Confidential - OCO Source "
            + "Materials (C) COPYRIGHT Acme Corp. 2005 The source code for "
            + "this program is not published or otherwise divested of its "
            + "trade secrets, irrespective of what has been deposited with "
            + "the U.S. Copyright Office.";

    private static final Logger LOGGER = Logger.getLogger(UAFrameHelper.class
            .getPackage().getName());

    /**
     * Base URL that generateHelpFrame searches for the help set.
     */
    private String helpSetUrlPath = null;
    /**
     * Passed to the help object as its HTTP prefix.
     */
    private String contextRoot = null;
    /**
     * Locale used both to find the help set and to build the view.
     */
    private Locale locale = null;
    /**
     * Every generated view is registered with this manager.
     */
    private IFrameReloadManager frameReloadManager = null;

    /**
     * Constructor.
     * 
     * @param helpSetPath
     *            the root form which the help set path starts
     */
    public UAFrameHelper(String helpSetPath, String contextRoot, Locale locale,
            IFrameReloadManager frameReloadMgr) {
        this.helpSetUrlPath = helpSetPath;
        this.contextRoot = contextRoot;
        this.locale = locale;
        this.frameReloadManager = frameReloadMgr;
    }
    
    /**
     * Constructor.
     * 
     * @param req
     *            the http servlet request the help set path is derived from
     */
    public UAFrameHelper(HttpServletRequest req) {
        this.helpSetUrlPath = req.getScheme() + "://" + req.getServerName()
                + ":" + req.getServerPort() + req.getContextPath() + "/help/";
        this.contextRoot = req.getContextPath();
        this.locale = req.getLocale();
        // Taken from the session attribute "frame.reload.manager".
        this.frameReloadManager = (IFrameReloadManager) req.getSession()
                .getAttribute("frame.reload.manager");
    }
   

    /**
     * Re-derives the URL, context root and locale from a new request. The reload manager is kept
     * as it was.
     */
    public void refresh(HttpServletRequest req) {

        this.helpSetUrlPath = req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort() + req.getContextPath() + "/help/";

        this.contextRoot = req.getContextPath();
        this.locale = req.getLocale();
        
    }

    /**
     * Generates a help frame object.
     * 
     * @param helpId
     *            the help id
     * @return the help frame
     * @exception ITIMUIException
     */
    public WFrame generateHelpFrame(String helpId)
            throws ITIMUIException {
        WFrame helpFrame = null;

        try {
          
            UaHelpService helpService = new UaHelpService();
            LOGGER.finest("Loading help set from: " + helpSetUrlPath);
            HelpSet helpset = helpService.findHelpSet("view-enduser-helpset",
                    helpSetUrlPath, locale);

            // A help ID not known to the help set raises BadIDException here.
            Map.ID id = Map.ID.create(helpId, helpset);

            Map m = helpset.getCombinedMap();
            // The ID is resolved against the combined map of the help set.
            URL url = m.getURLFromID(id);

            UaHelp ha = new UaHelp(helpset);
            
            ha.setHttpPrefix(contextRoot);

            ha.setCurrentHelpID(helpId);
            ha.setUaVisible(true);
            
            LOGGER.finest("Generating User Assistance view...\nUAHelp: " + ha
                    + "\nFrame Reload Manager: " + frameReloadManager
                    + "\nlocale:  " + locale);

            // The view is built from the configured help object and shows the URL resolved above.
            UaHelpView wur = new UaHelpView(ha, frameReloadManager, locale);
            wur.setContentURL(url.toString());

            helpFrame = (WFrame) wur;
            // Registration lets the reload manager reload the view frame later.
            frameReloadManager.registerFrameReloadable(wur);
        } catch (BadIDException e) {
            LOGGER.fine("ID: " + e.getID());
            // Both failure types are wrapped in ITIMUIException, so callers handle only one
            // exception type.
            throw new ITIMUIException(e);
        } catch (MalformedURLException mue) {
            LOGGER.fine("bad url: " + mue.getCause());
            throw new ITIMUIException(mue);
        }

        return helpFrame;
    }


    public String getContextRoot() {
        // The root from the constructor or from the latest refresh.
        return contextRoot;
    }

}
