/*
 * Rebuilds the activity nodes of a request's tree from the request's current activity list. The
 * listener keeps the session wrapper and reads the browser locale into the inherited locale field.
 * On a command, it takes the RequestDetailsView from the session and refreshes that view's tree
 * model with the view's own request. Each activity becomes a node wrapping an ActivityVO, and an
 * activity with a positive sub-process ID gets a "clickme" child node. A second overload works on
 * a given tree model and inserts at the front instead of appending.
 */
package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.Activity;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.requests.RequestDetailsView;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * RDActivitiesRefreshListener handles user actions when selecting the refresh
 * button for the activities on the request details view.
 */
public class RDActivitiesRefreshListener extends ITIMListener
{

    private static Logger log;

    static  {
        log = Logger.getLogger(
            com.ibm.itim.ui.listener.requests.RDActivitiesRefreshListener.class
                .getPackage().getName());
    }
    
	private SessionWrapper wrapper;
	
	public RDActivitiesRefreshListener(SessionWrapper wrapper) {
		this.wrapper = wrapper;
		this.locale = (Locale) wrapper.getSession().getAttribute("browserLocale");
		// Written at finest level, so it appears only when that level is enabled for the package
		// logger.
		log.finest("SESSION:" + wrapper.getSession().getId() + "LOCALEE:" + this.locale);
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
            log.log(Level.SEVERE, "RDactivititiesRefreshListener internal error",	e);
			addMessageInfoForException(e, locale);
		}
	}

	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		
		// Requires a RequestDetailsView under view_request_details_session_id; without one the
		// method throws NullPointerException, which commandPerformed does not catch.
		RequestDetailsView DetailsView = (RequestDetailsView)wrapper.getAttribute("view_request_details_session_id");
		DefaultExtendedTreeModel activitiesTreeModel=(DefaultExtendedTreeModel)wrapper.getAttribute("id_request_details_activities_tree");
		refreshActivities(DetailsView, DetailsView.getRequest());
	}

	/**
	 * Updates the activities tree with new data.
	 * 
	 * @param DetailsView
	 * @throws ITIMUIException
	 */
	public void refreshActivities(RequestDetailsView DetailsView, Request request) throws ITIMUIException
	{
		List activities = request.getActivities();
		DetailsView.getTree();

		
		// Nodes go into the model the details view returns here.
		DefaultExtendedTreeModel activitiesTreeModel = DetailsView.getTreeModel();
		// Nodes are appended to the root after any children it already holds, and the root is not
		// cleared first. Activities A and B therefore end up as the root's last two children, in
		// that order, and a second call adds them again.
		for (int i = 0; i < activities.size(); i++) {
			Activity activity = (Activity) activities.get(i);
			ActivityVO activityVO = new ActivityVO(activity);
			DefaultMutableTreeNode activityNode = new DefaultMutableTreeNode(activityVO);
			long processId = activity.getSubProcessId();
			// Only a positive sub-process ID gets the child; 0 or a negative ID leaves the node
			// with no children.
			if (processId > 0) {
				activitiesTreeModel.insertNodeInto(new DefaultMutableTreeNode("clickme"), activityNode, 0);
			}
			((DefaultMutableTreeNode)activitiesTreeModel.getRoot()).add(activityNode);
			
		}
	}

    
    /**
     * Unlike the overload above, this one inserts each node at index 0. The
     * root therefore holds them in reverse list order, ahead of earlier children.
     */
    public void refreshActivities(DefaultExtendedTreeModel activitiesTreeModel, Request request) throws ITIMUIException
    {
        List activities = request.getActivities();
        
        // Example: activities A, B, C leave the root's first three children as C, B, A.
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = (Activity) activities.get(i);
            ActivityVO activityVO = new ActivityVO(activity);
            DefaultMutableTreeNode activityNode = new DefaultMutableTreeNode(activityVO);
            long processId = activity.getSubProcessId();
            // Both branches insert at root index 0; they differ only in whether the "clickme"
            // child is added first.
            if (processId > 0) {
                activitiesTreeModel.insertNodeInto(new DefaultMutableTreeNode("clickme"), activityNode, 0);
                ((DefaultMutableTreeNode)activitiesTreeModel.getRoot()).insert(activityNode, 0);
            }
            else {
                ((DefaultMutableTreeNode)activitiesTreeModel.getRoot()).insert(activityNode, 0);
            }
            
        }
    }


	
}
