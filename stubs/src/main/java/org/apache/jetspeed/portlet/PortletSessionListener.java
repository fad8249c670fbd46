// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): a portlet told of its user's login and logout.
package org.apache.jetspeed.portlet;

public interface PortletSessionListener {
    void login(PortletRequest request) throws PortletException;
    void logout(PortletSession session) throws PortletException;
}
