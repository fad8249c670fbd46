// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the response a portlet writes its markup to; it makes the URLs that come back to the portlet.
package org.apache.jetspeed.portlet;

import javax.servlet.http.HttpServletResponse;

public interface PortletResponse extends HttpServletResponse {
    PortletURI createURI();
    PortletURI createURI(PortletWindow.State state);
    String encodeNamespace(String name);
}
