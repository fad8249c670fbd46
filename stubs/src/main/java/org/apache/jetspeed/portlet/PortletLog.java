// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the portal's log.
package org.apache.jetspeed.portlet;

public interface PortletLog {
    boolean isDebugEnabled();
    boolean isErrorEnabled();
    void debug(String text);
    void error(String text, Throwable t);
}
