// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet.event): an action sent to a portlet
// through a URL it made.
package org.apache.jetspeed.portlet.event;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletRequest;

public class ActionEvent {
    private final PortletAdapter portlet;
    private final String action;
    private final PortletRequest request;

    public ActionEvent(PortletAdapter portlet, String action, PortletRequest request) {
        this.portlet = portlet;
        this.action = action;
        this.request = request;
    }

    public String getActionString() {
        return action;
    }

    public PortletRequest getRequest() {
        return request;
    }

    public PortletAdapter getPortlet() {
        return portlet;
    }
}
