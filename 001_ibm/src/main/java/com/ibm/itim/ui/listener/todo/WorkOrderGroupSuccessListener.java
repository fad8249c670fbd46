/*
 * Marks every work order in the group as completed successfully and builds the confirmation text
 * shown afterwards. The text lists each order when there are at most ten, otherwise it gives only
 * a count.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class WorkOrderGroupSuccessListener extends WorkOrderGroupListener 
{
  private static final String copyright = "Acme Software Confidential - OCO Source Materials " +
                                            "(C) COPYRIGHT Acme Software 2005, 2007 " +
                                            "The source code for this program is not published or otherwise divested " +
                                            "of its trade secrets, irrespective of what has been deposited with the " +
                                            "U.S. Copyright Office.";
  
  /**
   * Passes the shared comments and justification straight to WorkOrderTodo.success. Any
   * ITIMUIException it throws goes back to the caller.
   */
  protected void handleWorkOrder(WorkOrderTodo todo, String comments, String justification) throws ITIMUIException
  {
    todo.success(comments, justification);
  }
  
  /**
   * The output is HTML, with entries separated by <br> tags. For up to ten orders it is a header
   * plus one line per order. An empty collection gives the header alone.
   */
  protected String getSuccessMessage(HttpServletRequest request, Collection workOrders)
  {
    StringBuffer buffer = new StringBuffer();
    
    if (workOrders.size() <= 10)
    {
      buffer.append(JspUtils.getSuccess(request, "WORKORDER_GROUP_SUCCESS"));
      
      for (Iterator iter = workOrders.iterator(); iter.hasNext();)
      {
        WorkOrderTodo workOrder = (WorkOrderTodo) iter.next();
       
        // A missing requestedFor value is replaced by the localized NO_OWNER_BRACKETS text, so
        // every line shows a name.
        String requestedFor = workOrder.requestedFor() == null ? NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : workOrder.requestedFor();
        // A subject that is null, or only whitespace, is shown as the localized NONE text.
        String subject = (workOrder.getAssignmentSubject() != null && workOrder.getAssignmentSubject().trim().length() != 0) ? workOrder.getAssignmentSubject() : NLSUtils.getText(request.getLocale(), "NONE");
        
        buffer.append("<br>");
        buffer.append(JspUtils.getSuccess(request, "WORKORDER_TODO_ACTIVITY_INFO", requestedFor, subject));
      }
    }
    else
    {
      // With eleven or more orders the per-order lines are left out. For example, 11 orders gives
      // a single WORKORDER_GROUP_SUCCESS_BIG message with "11".
      buffer.append(JspUtils.getSuccess(request, "WORKORDER_GROUP_SUCCESS_BIG", String.valueOf(workOrders.size())));
    }
    return buffer.toString();
  }
}
