// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the base class of a portlet; the portal calls init, then the
// mode methods (doView, doEdit, doConfigure, doHelp), login and logout.
package org.apache.jetspeed.portlet;

import java.io.IOException;

public abstract class PortletAdapter {
    private PortletConfig config;

    public void init(PortletConfig config) throws PortletException {
        this.config = config;
    }

    public PortletConfig getPortletConfig() {
        return config;
    }

    public PortletLog getPortletLog() {
        return config.getContext().getLog();
    }

    public void login(PortletRequest request) throws PortletException {
    }

    public void logout(PortletSession session) throws PortletException {
    }

    public void doView(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }

    public void doEdit(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }

    public void doConfigure(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }

    public void doHelp(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }
}
