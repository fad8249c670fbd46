package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * This is the WorkOrderGroupFailListener class. It marks each work order selected in the datatable
 * as failed.
 */
public class WorkOrderGroupFailListener extends WorkOrderGroupListener
{

    /**
     * Mark the work order as failed.
     * 
     * @param wo the work order to fail.
     * @param comments the comment for the submission.
     * @param justification the justification for the submission.
     * @throws ITIMUIException
     */
    @Override
    protected void handleWorkOrder(WorkOrderTodo wo, String comments, String justification)
                    throws ITIMUIException
    {
        // Every selected work order is failed with the same comment and justification entered once
        // for the group.
        wo.failure(comments, justification);
    }

    /**
     * Retrieve the success message which is used to display to the user
     * 
     * @param request the http request
     * @param success the collection containing the completed todos
     * @return the success message.
     */
    @Override
    protected String getSuccessMessage(HttpServletRequest request, Collection success)
    {
        StringBuffer messages = new StringBuffer();
        
        // Up to 10 work orders are listed one per line under the heading. Above that only the
        // count is shown; for example, 11 failed work orders give one message carrying "11".
        if (success.size() <=10)
        {
            messages.append(JspUtils.getSuccess(request, "WORKORDER_GROUP_FAIL"));
            Iterator iter = success.iterator();
            while (iter.hasNext())
            {
                WorkOrderTodo workOrder = (WorkOrderTodo)iter.next();
                // A null requested-for shows the NO_OWNER_BRACKETS text. A null, empty or
                // whitespace-only subject shows NONE.
                String requestedFor = (workOrder.requestedFor() == null) ? 
                        NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : 
                            workOrder.requestedFor();
                String subject = (workOrder.getAssignmentSubject() != null && workOrder.getAssignmentSubject().trim().length() != 0) ? 
                        workOrder.getAssignmentSubject() : 
                            NLSUtils.getText(request.getLocale(), "NONE");
                messages.append("<br>");
                messages.append(JspUtils.getSuccess(request, "WORKORDER_TODO_ACTIVITY_INFO", requestedFor, subject));
            }
        } 
        else
            messages.append(JspUtils.getSuccess(request, "WORKORDER_GROUP_FAIL_BIG", String.valueOf(success.size())));
            
        return messages.toString();
    }
}
