// Stand-in for the portal's URL command (com.ibm.wps.util.CreateUrlCommand): the URL of a page
// (content node) in the example portal that serves the request, its customizer page.
package com.ibm.wps.util;

import com.ibm.wps.engine.RunData;
import com.ibm.wps.engine.Tracker;

public class CreateUrlCommand {
    private RunData runData;
    private com.ibm.portal.ObjectID node;
    private StringBuffer url;

    public void setRunData(RunData runData) {
        this.runData = runData;
    }

    public void setContentNode(com.ibm.portal.ObjectID node) {
        this.node = node;
    }

    public void execute() {
        url = node == null ? null : new StringBuffer(Tracker.getBaseURL(runData)).append(runData.getRequest().getServletPath())
                .append("?mode=customize&page=").append(node.getUniqueName());
    }

    public StringBuffer getURL() {
        return url;
    }
}
