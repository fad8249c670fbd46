// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the settings of the portlet instance.
package org.apache.jetspeed.portlet;

public interface PortletSettings {
    String getAttribute(String name);
    PortletApplicationSettings getApplicationSettings();
}
