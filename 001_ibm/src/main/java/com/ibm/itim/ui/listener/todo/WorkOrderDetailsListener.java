package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.components.message.MessageInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * Class containing all of the functionality for handling the result of the Workorder Details
 */

public abstract class WorkOrderDetailsListener extends WorkOrderListener 
{
    
    public static final String COPYRIGHT = "Example Corp. proprietary notice placeholder";
    
    protected Collection getWorkOrders()
    {
        Vector v = new Vector(1);
        // The cast needs the attribute to be a WorkOrderTodo. A missing attribute still gives a
        // one-element collection holding null.
        v.add((WorkOrderTodo) sessionWrapper.getAttribute("current.todo"));
        return v;        
    }
    
    protected String cleanup(HttpServletRequest request, 
                            Collection successList, Collection warningList, Collection failureList)
    {
        TodoListenerUtils.updateTodoTable(request);

        sessionWrapper.setAttribute("num.todos", (Integer)sessionWrapper.getAttribute("num.todos") - 1);

        // The page is built after the table update and the count change.
        setupSuccessPage(request, successList, warningList, failureList);

        return "/jsp/common/success.jsp";
    }

   
    protected void setupSuccessPage(HttpServletRequest request, 
                                           Collection successList, Collection warningList, Collection failureList)
    {
        //Only the first item in successList is used for the message.
        String message = getSuccessMessage(request, successList);

        SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_TODO_LIST", "MANAGE_WORKORDERS");
                    
        if(!successList.isEmpty())
        {
            view.setSuccessMessageKey(message);
        }
        else
        {
            view.setSuccessMessageKey("TODO_BLANK_WARNING");
            view.setWarningMessageInfo(new MessageInfo(locale, "TODO_NOT_FOUND", UIMessageResources.class.getName(),PSUtils.getTmsId("TODO_NOT_FOUND", locale), 3, 0, new Object[] { ((WorkOrderTodo) warningList.iterator().next()).getSubject() }, false));                        
        }

        // Each warning item adds one "<br>"-led line of subject and requester. The whole buffer is
        // the single argument of ERROR_ACTIVITIES_NOT_FOUND.
        StringBuffer buffer = new StringBuffer();
        
        if (!warningList.isEmpty())
        {
            Iterator iter = warningList.iterator();
            while(iter.hasNext())
            {
                WorkOrderTodo workOrder = (WorkOrderTodo)iter.next();
                String requestedFor = workOrder.requestedFor()  ==  null ? NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : workOrder.requestedFor();
                buffer.append("<br>");
                buffer.append(JspUtils.getSuccess(request, "TODO_ACCOUNT_USER_INFO", workOrder.getSubject(), requestedFor));                
            }
            view.setWarningMessageInfo(new MessageInfo(locale, "ERROR_ACTIVITIES_NOT_FOUND", UIMessageResources.class.getName(),PSUtils.getTmsId("ERROR_ACTIVITIES_NOT_FOUND", locale), 2, 0, new Object[] {buffer}, false));
        }
        
        if(!failureList.isEmpty())
        {   
        // Every failureList item must be an ITIMUIException. Each one adds its own message through
        // this listener, which is set as the view's message producer.
        view.setMessageProducer(this);
        Iterator it = failureList.iterator();
            
        while(it.hasNext())
        {
            ITIMUIException e = (ITIMUIException)it.next();
            addMessageInfoForException(e, locale);
        }
      }           
           
        String[] viewTodoListOtherTask = {"ADMIN_CONSOLE_VIEW_TODO_LIST", "TODO_VIEW_LIST"};
        String[] continueWorkingWithGroupedActivitiesOtherTask = TodoListenerUtils.getContinueWorkingWithGroupedActivitiesOtherTask(sessionWrapper);
        
        String[][] otherTasks;
        
        if (continueWorkingWithGroupedActivitiesOtherTask != null)
        {
            otherTasks = new String[][] {continueWorkingWithGroupedActivitiesOtherTask, viewTodoListOtherTask};        
        }
        else
        { 
            otherTasks = new String[][] {viewTodoListOtherTask};
        }
        
        ItemGroupRelatedTasksListener relatedTasksListener = new ItemGroupRelatedTasksListener();
        
        view.addOtherTasksWithOutViewableCheck(otherTasks, relatedTasksListener);
        
        // The page is cleared before set is called.
        view.clearPage();
        view.set();
    }

  
}
