// Stand-in for the portal engine's URL tracker (com.ibm.wps.engine.Tracker): the engine's request
// parameters and base URLs.
package com.ibm.wps.engine;

import com.ibm.portal.WpsException;

public class Tracker {
    public static final String URI_HOME_PUBLIC = "portal";
    public static final String URI_HOME_PROTECTED = "myportal";

    public static String getParameter(RunData runData, String name) throws WpsException {
        return getParameter(runData, name, true);
    }

    public static String getParameter(RunData runData, String name, boolean required) throws WpsException {
        String v = runData.getRequest().getParameter(name);
        if (v == null && required) throw new WpsException("missing parameter " + name);
        return v;
    }

    public static String getBaseURL(RunData runData) {
        return runData.getRequest().getContextPath();
    }
}
