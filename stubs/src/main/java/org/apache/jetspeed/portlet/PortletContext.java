// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the portlet application's context: includes JSPs, looks up texts and services, logs.
package org.apache.jetspeed.portlet;

import java.io.IOException;
import java.util.Locale;
import javax.servlet.ServletContext;

public interface PortletContext extends ServletContext {
    void include(String path, PortletRequest request, PortletResponse response) throws PortletException, IOException;
    String getText(String bundle, String key, Locale locale);
    Object getService(Class type) throws Exception;
    PortletLog getLog();
}
