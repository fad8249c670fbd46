// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet.event): a portlet that handles actions.
package org.apache.jetspeed.portlet.event;

import org.apache.jetspeed.portlet.PortletException;

public interface ActionListener {
    void actionPerformed(ActionEvent event) throws PortletException;
}
