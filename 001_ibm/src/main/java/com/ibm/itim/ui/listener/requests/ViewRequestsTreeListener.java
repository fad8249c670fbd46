/*
 * Reacts to clicks on nodes in the request details tree. Each click updates the RequestDetailsView
 * kept in the session. A process node loads its request, an activity node shows its activity view,
 * and any other node is marked as an exception node. Before new content is shown, the details
 * page's content container is emptied recursively, and each removed component's page attribute
 * goes with it. Nothing happens when no details view is in the session.
 */
package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.Activity;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.requests.ActivityView;
import com.ibm.itim.ui.view.requests.RequestDetailsView;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.tags.core.WJspPage;

import java.util.Locale;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Listens when a user clicks on a node in the view requests tree.
 * 
 */
public class ViewRequestsTreeListener extends ITIMListener implements
        IExtendedTreeSelectionListener {
    private static final long serialVersionUID = -5688827649239840335L;


    private SessionWrapper wrapper;


    /**
     * Constructor for ViewRequestsTreeListener.
     * 
     */
    public ViewRequestsTreeListener(SessionWrapper wrapper, Locale locale) {
        this.wrapper = wrapper;
        // locale is an inherited field, not declared in this class.
        this.locale = locale;
    }

    @Override
    public void valueChanged(ExtendedTreeSelectionEvent event) {
        try {
            // only handle selections that come with a trigger context
            if (event.getContext() != null) {
                safeValueChanged(event);
            }
        } catch (ITIMUIException e) {
            // Create Command Event from Selection Event
            CommandEvent ce = new CommandEvent(event.getSource(),
                    (TriggerContext) event.getContext(),
                    "ExtendedTreeSelectionEvent");
            forwardToErrorPage(ce, e);
        }
    }

    /**
     * Event handler method.
     */
    public void safeValueChanged(ExtendedTreeSelectionEvent e)
            throws ITIMUIException {
        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) e.getPath()
                .getLastPathComponent();
        Object obj = treeNode.getUserObject();
        RequestDetailsView requestDetailsView = (RequestDetailsView) wrapper
                .getAttribute("view_request_details_session_id");

        if (requestDetailsView != null) {
            if (obj instanceof ProcessVO) {
                ProcessVO processVo = (ProcessVO) obj;
                Request request = processVo.getRequest();

                // If loading the request fails, the node is marked as an exception node and the
                // page is left as it was. Clearing happens only after a successful load.
                try {
                    requestDetailsView.setRequest(request);
                } catch (ITIMUIException itimException) {
                    // node type 2: exception node
                    requestDetailsView.setNodeType(2);
                    return;
                }
                clearViewPage(requestDetailsView);
                // node type 1: process node
                requestDetailsView
                        .setNodeType(1);
            } else if (obj instanceof ActivityVO) {
                displayActivity(requestDetailsView, (ActivityVO) obj);
            } else {
                // node type 2: exception node
                requestDetailsView
                        .setNodeType(2);
            }
        }
    }

    protected void displayActivity(RequestDetailsView requestDetailsView,
            ActivityVO activityVo) throws ITIMUIException {
        Activity activity = activityVo.getActivity();

        // getActivityView fetches the view for the activity, or null if there is none
        ActivityView activityView = requestDetailsView
                .getActivityView(activity);

        // With no view for the activity, the page is neither cleared nor redrawn, but the node is
        // still marked as an activity node.
        if (activityView != null) {
            activityView.setActivity(activity);
            clearViewPage(requestDetailsView);
            activityView.set();

            wrapper.setAttribute("activity_session_id", activityView);

        }
        // node type 0: activity node, set only after the activity was displayed
        requestDetailsView.setNodeType(0);
    }

    /**
     * Removes all components from the content container of the request details page.
     */
    protected void clearViewPage(RequestDetailsView requestDetailsView) {
        // The page is stored in the session under the view's page name. If none is stored, nothing
        // is removed.
        WJspPage page = (WJspPage) wrapper.getAttribute(requestDetailsView
                .getPageName());

        if (page != null) {
            WContainer contentContainer = (WContainer) page
                    .findComponentById(requestDetailsView
                            .getContentContainerId());
            removeComponents(page, contentContainer);
        }
    }

    /**
     * Recursively removes the child components of a container and their page attributes.
     */
    protected void removeComponents(WJspPage page, WContainer container) {
        int size = container.getChildComponentCount();

        // The loop runs from the last child down to index 0, so each removal leaves the indices
        // still to be visited unchanged. For 3 children it visits 2, 1, then 0. Nested containers
        // are emptied before they are removed themselves.
        for (int i = (size - 1); i >= 0; i--) {
            WComponent childComponent = container.getChildComponent(i);

            if (childComponent instanceof WContainer) {
                removeComponents(page, (WContainer) childComponent);
            }
            container.remove(childComponent);
            page.removeAttribute(childComponent.getID());
        }
    }

}
