package com.ibm.itim.ui.tasklauncher;

import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.view.HomePageView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Task launcher that renders the user home page.
 * 
 */
public class UserHomeTaskLauncher extends ITIMTaskLauncher {

    @Override
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception
    {

        // The forward target is the home page URL configured in the UI properties, not a URL from
        // the view. The view is still built and set before that URL is returned.
        String url = getHomePageUrl();
        HomePageView view = new HomePageView(super.modelFactory, sessionWrapper, super.listenerHelper, req
                .getLocale());
        view.set();

        return url;

    }

    private String getHomePageUrl()
    {
        final UIProperties props = modelFactory.getUIProperties();
        final String url = props.getHomepageUrl();

        return url;
    }

}
