package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.role.AssignmentAttributeDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * 
 * The command performed listener for the Attribute Details page of the role static attribute
 * Assignment Values page.
 * <br><br>
 *
 */
public class OrgRoleAssignmentDetailsListener extends ITIMListener
{
	private static final long serialVersionUID = 1275601133337891030L;
	
	//The view
	private AssignmentAttributeDetailsView m_detailsView = null;

	public OrgRoleAssignmentDetailsListener(AssignmentAttributeDetailsView orgRoleAssignmentDetailsView)
	{
		m_detailsView = orgRoleAssignmentDetailsView;
	}
	
	 /**
     * command performed
     * @param ce CommandEvent
     */
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        String action = ce.getCommandName();
        String forwardUrl = null; 
        
        // Cancel and save both remove the widget and clear the page before returning to the
        // assignment value page.
        if ( "id_role_assignment_attribute_details_param_detail_cancel".equals(action) )
        {
        	m_detailsView.removeWidgetFromPage();
        	m_detailsView.clearPage();
        	
        	//Forward back to the parent page (Attribute value page)
        	forwardUrl = "/jsp/role/role_assignment_value.jsp";
        } else if ( "OK_id_role_assignment_attribute_details_static_save".equals(action) )
        { 
        	//Get the new value entered
        	m_detailsView.updateAssignmentValue();
        	m_detailsView.removeWidgetFromPage();
        	m_detailsView.clearPage();
        	
        	//Forward back to the parent page (Attribute value page)
        	forwardUrl = "/jsp/role/role_assignment_value.jsp";
        }
       
        // Any other command sets no forward.
        if (forwardUrl != null)
        {
        	super.setForward(ce, forwardUrl);
        }
    }
}
