/*
 * Replays a pending resource-listener action. The view stored in the session wrapper holds a
 * listener, its earlier CommandEvent and a resource list. processLaunchTask re-fires that event at
 * the listener using the current request, then resets the view's task context. launchTask only
 * sets modelFactory and looks up the existing session wrapper before delegating.
 */
package com.ibm.itim.ui.tasklauncher;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.navigation.WebForward;
import com.ibm.itim.ui.view.ResourceListenerLauncherView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WclFacade;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A task launcher specifically for resource listeners
 */
public class ResourceListenerTaskLauncher extends ITIMTaskLauncher {

    /**
     * Unlike the base launchTask, this looks up the existing session wrapper instead of creating
     * one and sets no locale or exception helper. It also discards the URL from processLaunchTask
     * and returns the forward without calling setForward on it.
     */
    @Override
    public WebForward launchTask(HttpServletRequest request, HttpServletResponse response,
                                 AbstractITIMManagerFactory factory, WebForward forward) throws Exception
    {
        modelFactory = factory;
        sessionWrapper = SessionWrapperUtils.getSessionWrapper(request);

        processLaunchTask(request, response);
        return forward;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        ResourceListenerLauncherView view = ResourceListenerLauncherView.get(sessionWrapper);
        CommandEvent oldCommandEvent = view.getCommandEvent();
        IResourceListener listener = view.getListener();

        // Only listeners that extend ITIMUIBase receive the session wrapper, locale and model
        // factory. The locale is read from the request because this launchTask never sets the
        // inherited locale field.
        if (listener instanceof ITIMUIBase) {
            ITIMUIBase uiBase = (ITIMUIBase) listener;

            uiBase.setSessionWrapper(sessionWrapper);
            uiBase.setLocale(request.getLocale());
            uiBase.setModelFactory(modelFactory);
        }

        /*
         * Create a new CommandEvent that reuses the source and command name
         * of the old one, with a TriggerContext built from the current
         * request and the old servlet context.
         */
        WclFacade wclFacade = (WclFacade)request.getSession().getAttribute("wcl.facade");
        // The facade comes from the session attribute wcl.facade; if that attribute is absent,
        // this line throws NullPointerException. The new trigger context wraps the current request
        // but keeps the servlet context of the original event.
        TriggerContext tc = wclFacade.createTriggerContext(request, (ServletContext)oldCommandEvent.getTriggerContext().getServletContext());
        CommandEvent newCommandEvent = new CommandEvent(oldCommandEvent.getSource(), tc, oldCommandEvent.getCommandName());

        listener.handleEvent(newCommandEvent, view.getResourceList());
        // The reset runs only after the listener has handled the event, so the listener can still
        // read the view's state. If handleEvent throws, the reset is skipped.
        view.resetTaskContext();

        return view.getInitialUrl();
    }
}
