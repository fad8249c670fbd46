/*
 * Reports a work order as successful by passing the comments and justification to
 * WorkOrderTodo.success, and builds the success text. Only the first work order in the collection
 * is read. An empty collection yields "".
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles WorkOrderDetails Success Result 
 */
public class WorkOrderDetailsSuccessListener extends WorkOrderDetailsListener
{
	
	protected void handleWorkOrder( WorkOrderTodo todo, String comments, String justification ) throws ITIMUIException
	{
		todo.success( comments, justification );
	}
	
	protected String getSuccessMessage( HttpServletRequest request, Collection workOrders )
	{
		Iterator iter = workOrders.iterator();
		if( iter.hasNext() )
		{
			WorkOrderTodo workOrder = (WorkOrderTodo)iter.next();
			// A null requestedFor becomes the localized NO_OWNER_BRACKETS text, so both message
			// forms always get a name.
			String requestedFor = workOrder.requestedFor()  ==  null ? NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : workOrder.requestedFor();
            
            // The assignment subject must be non-null and non-blank after trimming. A subject of "
            // " takes the group form.
            if ((workOrder.getAssignmentSubject() != null) && 
                     !(workOrder.getAssignmentSubject().trim().length()==0))
            {
			    return JspUtils.getSuccess( request, "WORKORDER_SUCCESS", 
			                                workOrder.getAssignmentSubject(), requestedFor );
            }
            else
            {
                // The group form joins WORKORDER_GROUP_SUCCESS and an activity info line with
                // "<br>", filling the activity slot with the localized NONE text.
                StringBuffer buffer = new StringBuffer();
                buffer.append(JspUtils.getSuccess(request, "WORKORDER_GROUP_SUCCESS"));
                buffer.append("<br>");
                buffer.append(JspUtils.getSuccess(request, "WORKORDER_TODO_ACTIVITY_INFO", 
                        requestedFor, NLSUtils.getText(request.getLocale(), "NONE")));
    
                return buffer.toString();
            }
		}
		return "";
	}

    }
