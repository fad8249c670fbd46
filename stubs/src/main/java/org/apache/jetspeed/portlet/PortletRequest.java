// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the request a portlet serves, an HTTP request with the portlet's session, user, data and
// settings.
package org.apache.jetspeed.portlet;

import javax.servlet.http.HttpServletRequest;

public interface PortletRequest extends HttpServletRequest {
    PortletSession getPortletSession();
    PortletSession getPortletSession(boolean create);
    User getUser();
    PortletData getData();
    PortletSettings getPortletSettings();
}
