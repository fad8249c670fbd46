// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the portlet's configuration.
package org.apache.jetspeed.portlet;

import javax.servlet.ServletConfig;

public interface PortletConfig extends ServletConfig {
    PortletContext getContext();
}
