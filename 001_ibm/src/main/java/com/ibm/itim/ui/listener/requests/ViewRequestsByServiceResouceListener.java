/*
 * Shows all requests for one service. The service is the first entry of the resource list handed
 * in with the event. The handler builds the view, sets the service as its target and stores the
 * view in the session as the current request view. It then runs the request search and forwards to
 * the request filter page, or to the error page on an ITIMUIException.
 */
package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.requests.RFAllByServiceView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

public class ViewRequestsByServiceResouceListener extends ITIMListener implements IResourceListener
{
    private static final long serialVersionUID = 2445169286749570140L;

    @Override
    public void handleEvent(CommandEvent event, List resourceList)
    {
        try
        {
            RFAllByServiceView view = createView();

            // Only the first resource is used and it must be a Service.
            Service myService = (Service) resourceList.get(0);
            view.setTarget(myService);
            view.set();

            // Record current view in session and redisplay requests page
            sessionWrapper.setAttribute("view_requests_session_id", view);
            ((RFRequestFindListener) view.getRequestFindListener()).findRequests(sessionWrapper, locale,
                            sessionWrapper.getSession(), null);
            setForward(event, "/jsp/requests/request_filter.jsp");
        }
        catch (ITIMUIException e)
        {
            forwardToErrorPage(event, e);
        }
    }

    /**
     * Overridable factory, so subclasses can supply a different view.
     */
    protected RFAllByServiceView createView() throws ITIMUIException
    {
        return new RFAllByServiceView(sessionWrapper);
    }
}
