package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.api.Todo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * This is the WorkOrderGroupDetailsListener class. It redirects to the work order details page. The
 * listener picks up the selected work order Todo from the table and sets up the links to the
 * requested-for person, the requested-by person and the request type.
 */
public class WorkOrderGroupDetailsListener extends ITIMListener
{
    /**
     * Logger is named after the package, so every listener in this package logs under the same
     * name.
     */
    private static final Logger LOGGER = Logger.getLogger(WorkOrderGroupDetailsListener.class
                    .getPackage().getName());

    /**
     * Process a command event in this listener. Look for the work order object and set up the view
     * model to display the details.
     * 
     * @param ce the command event
     */
    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);

        HttpServletRequest request = getRequest(ce);
        AbstractITIMManagerFactory.getFactory().getPersonSearch(sessionWrapper.getSession());

        // Locate work order item
        WHyperlink hyperlink = (WHyperlink) ce.getSource();
        // The hyperlink description holds the row index into the work order table as a decimal
        // string. A description that is not a number throws NumberFormatException, which is not
        // caught here.
        int idx = Integer.parseInt(hyperlink.getDescription());

        ItimExtendedTableModel todoModel = (ItimExtendedTableModel) sessionWrapper
                        .getAttribute("table.todo.workorder");
        Todo workOrder = (Todo) todoModel.get(idx);

        Person currentPerson = null;
        // Get the currently logged in person
        try
        {
            // The current person is compared with the lock owner below. That comparison chooses
            // between the editable details page and the read-only one.
            currentPerson = AbstractITIMManagerFactory.getFactory().getSystemInstance(
                            request.getSession()).getCurrentPerson();
            // Set up link to the requested for target (person)
            Person requestedFor = null;
            // A failed lookup of the requested-for person is only logged. The page then shows that
            // field without a link.
            try
            {
                requestedFor = TodoListenerUtils.getRequestedForPerson(workOrder);
            }
            catch (ITIMUIException e2)
            {
                LOGGER.log(Level.WARNING, "NO_PERSON_FOUND", e2);
            }
            if (requestedFor == null)
            {
                // If we couldn't get a requested for person, don't set a hyperlink
                sessionWrapper.setAttribute("todo.requestedfor.link",
                                new Boolean(false));
            }
            else
            {
                sessionWrapper.setAttribute("todo.requestedfor.link",
                                new Boolean(true));
                sessionWrapper.setAttribute("todo.requestedfor", requestedFor);
                // Set up the pointer to the details page listener for the requested for...
                List personList = new ArrayList(1);
                personList.add(requestedFor);
                // The back target of the person details page follows the lock rule used again
                // below. It is the editable details page when the work order is unlocked or locked
                // by the current person, and the read-only page otherwise.
                PersonDetailsLinkListener requestedForLinkListener = new PersonDetailsLinkListener(
                                personList, JspUtils.getArrowed(request, JspUtils
                                                .getPortfolio(request,
                                                                "MANAGE_TODO_LIST"),
                                                JspUtils.getPortfolio(request,
                                                                "VIEW_TODO_LIST"),
                                                JspUtils.getTitle(request,
                                                                "TODO_WORKORDER_DETAILS"),
                                                JspUtils.getTitle(request, "PERSON_DETAILS")),
                                                ((!workOrder.isLocked() || workOrder.getLockOwner()
                                                                .equals(currentPerson))) ? "/jsp/todo/workorder_details.jsp"
                                                                : "/jsp/todo/details_ro.jsp");
                sessionWrapper.setAttribute("listener.requestedfor",
                                requestedForLinkListener);
            }

            // Set up link to the requested by target (person)
            Person requestedBy = null;
            // Same handling as for requested-for: a lookup failure is logged and the link flag is
            // set to false.
            try
            {
                requestedBy = TodoListenerUtils.getRequestedByPerson(workOrder);
            }
            catch (ITIMUIException e1)
            {
                LOGGER.log(Level.WARNING, "NO_PERSON_FOUND", e1);
            }
            if (requestedBy == null)
            {
                // If we couldn't get a requested by person, don't set a hyperlink
                sessionWrapper.setAttribute("todo.requestedby.link",
                                new Boolean(false));
            }
            else
            {
                sessionWrapper.setAttribute("todo.requestedby.link",
                                new Boolean(true));
                sessionWrapper.setAttribute("todo.requestedby", requestedBy);

                // Set up the pointer to the details page listener for the requested by...
                List personList = new ArrayList(1);
                personList.add(requestedBy);
                PersonDetailsLinkListener requestedByLinkListener = new PersonDetailsLinkListener(
                                personList, JspUtils.getArrowed(request, JspUtils
                                                .getPortfolio(request,
                                                                "MANAGE_TODO_LIST"),
                                                JspUtils.getPortfolio(request,
                                                                "VIEW_TODO_LIST"),
                                                JspUtils.getTitle(request,
                                                                "TODO_WORKORDER_DETAILS"),
                                                JspUtils.getTitle(request, "PERSON_DETAILS")),
                                                ((!workOrder.isLocked() || workOrder.getLockOwner()
                                                                .equals(currentPerson))) ? "/jsp/todo/workorder_details.jsp"
                                                                : "/jsp/todo/details_ro.jsp");
                sessionWrapper.setAttribute("listener.requestedby",
                                requestedByLinkListener);
            }
        }
        catch (ITIMUIException e)
        {
            // Execution continues after the error forward, so the steps below still run.
            LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
            forwardToErrorPage(ce, e);
        }

        // Get the activity on which this work order is based
        Request activity = null;
        try
        {
            // grab the root request for the dialogs
            activity = workOrder.getRootRequest();

            // The root request's name is used as the process name first. It is replaced below when
            // that name is null or empty.
            workOrder.setProcessName(activity.getName());
            // if the root request has no name, work out a name for the workflow from the request
            if ((activity.getName() == null) || (activity.getName().length() == 0))
            {
                // Fallback to the work order's own request. Recertification, suspend and delete
                // get fixed localized names, and any other request keeps its own name.
                activity = workOrder.getRequest();
                String processName = "";
                if (activity.isRecert())
                {
                    processName = JspUtils.getText(request, "WF_PT_RECERTIFICATION_OPERATION");
                }
                else if (activity.isManualServiceSuspend())
                {
                    processName = JspUtils.getText(request, "WF_PT_SUSPEND_ACCOUNT");
                }
                else if (activity.isManualServiceDelete())
                {
                    processName = JspUtils.getText(request, "WF_PT_DELETE_ACCOUNT");
                }
                else
                {
                    // grab the sub activity name
                    processName = activity.getName();
                }
                // set the workflow process name
                workOrder.setProcessName(processName);
                // Clearing activity here means no request-type link is offered when the process
                // name had to be derived.
                activity = null;
            }
        }
        catch (ITIMUIException e1)
        {
            // A failure to read the activity is only logged and the details page still opens.
            // Activity stays null if the root request could not be read.
            LOGGER.log(Level.WARNING, "ERROR_RETRIEVE_ACTIVITY", e1);
        }

        try
        {
            // Stored before forwarding so the details page can read the selected work order from
            // the session.
            sessionWrapper.setAttribute("current.todo", workOrder);

            // Set up the view model for the activity (request type) details
            if (activity == null)
            {
                // Set up the display-of-link-value, if there is a request type.
                sessionWrapper.setAttribute("todo.request.type.link",
                                new Boolean(false));
            }
            else
            {

                // This header has one more breadcrumb level (VIEW_REQUEST_TYPE) than the details
                // page title built below.
                String header = JspUtils.getArrowed(request, JspUtils.getPortfolio(request,
                                "MANAGE_TODO_LIST"), JspUtils.getPortfolio(
                                request, "VIEW_TODO_LIST"), JspUtils
                                .getTitle(request, "TODO_WORKORDER_GROUP"),
                                JspUtils.getTitle(request,
                                                "TODO_WORKORDER_DETAILS"),
                                JspUtils.getTitle(request, "VIEW_REQUEST_TYPE"));
                try
                {
                    TodoListenerUtils
                                    .setupRequestTypeDetailsView(
                                                    sessionWrapper,
                                                    activity,
                                                    workOrder.getSubject(),
                                                    header,
                                                    ((!workOrder.isLocked() || workOrder.getLockOwner()
                                                                    .equals(currentPerson))) ? "/jsp/todo/workorder_details.jsp"
                                                                    : "/jsp/todo/details_ro.jsp");
                    // The link flag and request type are stored only after the view setup
                    // succeeds. A recoverable failure sets the flag to false instead.
                    sessionWrapper.setAttribute("todo.request.type.link",
                                    new Boolean(true));
                    sessionWrapper.setAttribute("todo.requesttype", activity);
                }
                catch (ITIMUIRecoverableException e)
                {
                    // Set up the display-of-link-value, since we couldn't get a request type
                    sessionWrapper.setAttribute("todo.request.type.link",
                                    new Boolean(false));
                }

            }

            String header = JspUtils.getArrowed(request, JspUtils.getPortfolio(request,
                            "MANAGE_TODO_LIST"), JspUtils.getPortfolio(
                            request, "VIEW_TODO_LIST"), JspUtils
                            .getTitle(request, "TODO_WORKORDER_GROUP"),
                            JspUtils.getTitle(request,
                                            "TODO_WORKORDER_DETAILS"));

            sessionWrapper.setAttribute("title.workorder.details", header);

            if (workOrder.isEscalated())
            {
                // The page reads this flag as a Boolean: true only for escalated work orders.
                sessionWrapper.setAttribute("todo.activity.status",
                                new Boolean(true));
            }
            else
            {
                sessionWrapper.setAttribute("todo.activity.status",
                                new Boolean(false));
            }
            // If the activity is currently locked by someone else, then go to the ro todo page.
            if (workOrder.isLocked()
                            && !(workOrder.getLockOwner().equals(currentPerson)))
            {

                // Hook up the done button...
                sessionWrapper.removeAttribute("page.todo.details.ro");
                // Both branches return to the work order group page when the done button is
                // pressed.
                sessionWrapper.setAttribute("listener.todo.details.ro.close",
                                new BackListener("/jsp/todo/workorder_group.jsp"));
                // Read-only page only when the work order is locked by a person other than the
                // current one.
                super.setForward(ce, "/jsp/todo/details_ro.jsp");
            }
            else
            {
                // Hook up the done button...
                sessionWrapper
                                .removeAttribute("page.todo.workorder.details");
                sessionWrapper.setAttribute(
                                "listener.todo.workorder.details.close",
                                new BackListener("/jsp/todo/workorder_group.jsp"));
                super.setForward(ce, "/jsp/todo/workorder_details.jsp");
            }
        }
        catch (ITIMUIException e)
        {
            LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
            forwardToErrorPage(ce, e);
        }
    }
}
