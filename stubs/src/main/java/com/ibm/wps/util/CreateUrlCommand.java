// Stand-in for the portal's URL command (com.ibm.wps.util.CreateUrlCommand): the URL of a page
// (content node) below the portal's protected home.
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
        url = node == null ? null : new StringBuffer(Tracker.getBaseURL(runData)).append('/')
                .append(runData.getUser() == null ? Tracker.URI_HOME_PUBLIC : Tracker.URI_HOME_PROTECTED).append("/!/").append(node.getUniqueName());
    }

    public StringBuffer getURL() {
        return url;
    }
}
