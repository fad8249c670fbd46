/*
 * Launches the post office configuration page. It fetches the configuration from the session's
 * system object in one chained call, builds a PostOfficeConfigurationView with the inherited
 * session wrapper and locale, sets the view and returns the JSP path.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.api.PostOfficeConfiguration;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.PostOfficeConfigurationView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PostOfficeConfigurationTaskLauncher extends ITIMTaskLauncher {

    private static final String COPYRIGHT = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Systems 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    @Override
    public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // If getSystemInstance returned null, this chained call would throw a
        // NullPointerException, which leaves processLaunchTask through its throws Exception
        // clause.
        PostOfficeConfiguration poConfig = modelFactory.getSystemInstance(request.getSession()).getPostOfficeConfiguration();

        PostOfficeConfigurationView view = new PostOfficeConfigurationView(sessionWrapper, this.locale, poConfig);
        view.set();
        return "/jsp/system/post_office_configuration.jsp";
    }

}
