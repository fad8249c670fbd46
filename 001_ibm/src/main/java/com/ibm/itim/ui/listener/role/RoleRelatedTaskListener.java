/*
 * Handles clicks on the related-task links of role pages. The hyperlink's index picks a task id
 * from _taskIdList. Three ids are handled here by resetting or rebuilding views in the session and
 * forwarding to them, and any other id is passed to launchTask, followed by the loading page.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.view.role.OrgRoleCreateView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.view.role.OrgRoleMembershipView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

/**
 * <p>Listener corresponding to the list of related tasks found on pages required
 * after role management.</p>
 * <p>Attached to the view to respond to the selected related task link
 * or button.</p>
 *
 * @see RelatedTasksListener
 */
public class RoleRelatedTaskListener extends RelatedTasksListener
{
	public void handleEvent(CommandEvent ce) 
	{
		WHyperlink hyperlink = (WHyperlink) ce.getSource();
		// The index is used as a position in _taskIdList.
		int index = getRelatedTaskLinkIndex(hyperlink);
		String taskId = _taskIdList.get(index);
		// Read only in the final branch; the three handled ids forward directly.
		boolean taskLaunched = true;
	
		if ("RETURN_TO_THE_LIST_OF_ROLES_I_WAS_WORKING_WITH".equals(taskId))
		{
			
			// If no filter view is in the session, no forward is set.
			OrgRoleFilterView view = (OrgRoleFilterView) sessionWrapper.getAttribute("view.orgrole_filter");
			if (view != null) {
				super.setForward(ce,view.getUrl());
			}
		}
		else if ("VIEW_MEMBERSHIP_OF_SELECTED_ROLE".equals(taskId))
		{
		
			// The saved state is popped before the membership view is read from the session.
			sessionWrapper.popState();
			OrgRoleMembershipView view = (OrgRoleMembershipView)sessionWrapper.getAttribute(OrgRoleMembershipView.ID);
			if (view != null) {   
				  // Both result tables are cleared and the remove button disabled, so the
				  // membership page opens with no results or selection.
				  view.getResultsView().getTableModel().clear(); 
		          ItimExtendedTableModel roleResultsTableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("ID_ROLE_RESULTS_TABLE_MODEL");
		          if (roleResultsTableModel != null) {
		        	   roleResultsTableModel.clear();
		          } 
		          view.getRemoveButton().setEnabled(false);
				  super.setForward(ce,view.getUrl());
			}
		}
	
		else if ("CREATE_ANOTHER_ROLE".equals(taskId))
		{
			
				// Any previous create view is cleared and unset before it is replaced.
				OrgRoleCreateView view = (OrgRoleCreateView) sessionWrapper.getAttribute(OrgRoleCreateView.ID);
				if (view != null) {
					view.clearPage();
					view.unSet();
				}
			
				try{
		            // A new role object is created for the fresh create view; if that fails, the
		            // error page is shown instead.
		            OrgRole orgRole = modelFactory.createOrgRole(sessionWrapper.getSession());
					view = new OrgRoleCreateView(sessionWrapper, locale, orgRole);
					view.set(); 
					view.clearPage(); 
					 
					super.setForward(ce,view.getUrl());
				}catch(ITIMUIException e){
					 forwardToErrorPage(ce,e);
				}
		}
		else
		{
			// Task ids not handled above are launched generically and the loading page is told
			// whether the launch succeeded.
			taskLaunched = launchTask(taskId, ce.getTriggerContext());
			forwardToLoadingPage(ce, taskLaunched);
		}
	}
}
