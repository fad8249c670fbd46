// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): a portlet's failure.
package org.apache.jetspeed.portlet;

public class PortletException extends Exception {
    public PortletException(String message) {
        super(message);
    }

    public PortletException(String message, Throwable cause) {
        super(message, cause);
    }
}
