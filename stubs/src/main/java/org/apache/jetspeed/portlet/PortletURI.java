// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): a URL back to the portlet; toString() gives it.
package org.apache.jetspeed.portlet;

public interface PortletURI {
    void addAction(String action);
    void addParameter(String name, String value);
}
