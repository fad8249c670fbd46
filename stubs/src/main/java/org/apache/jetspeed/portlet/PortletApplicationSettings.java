// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the settings of the portlet application.
package org.apache.jetspeed.portlet;

public interface PortletApplicationSettings {
    String getAttribute(String name);
}
