// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the user's session with the portlet.
package org.apache.jetspeed.portlet;

import javax.servlet.http.HttpSession;

public interface PortletSession extends HttpSession {
}
