// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the data a user keeps for one portlet instance.
package org.apache.jetspeed.portlet;

import java.io.IOException;

public interface PortletData {
    Object getAttribute(String name);
    void setAttribute(String name, Object value);
    void removeAttribute(String name);
    void store() throws IOException;
}
