/*
 * Defers a set of compliance alerts by a number of days chosen in a combo box, with an explanation
 * taken from a text area, and reports the outcome. Subclasses supply the alerts through getAlerts
 * and the success message through getSuccessMessage. commandPerformed finds the two inputs, defers
 * and refreshes each alert, and sorts the results into deferred alerts, process names of
 * recoverable failures, and hard exceptions. When nothing was deferred or warned, it forwards to
 * the error page. Otherwise setupSuccessPage stores a success view with other-task links, and the
 * listener forwards to the common success page.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public abstract class ComplianceAlertDeferOkListener extends ITIMListener {

    public static final String COPYRIGHT = "IBM Confidential - OCO Source " +
        "Materials (C) COPYRIGHT IBM Corp. 2009 " +
        "The source code for this program is not published " +
        "or otherwise divested of its trade secrets, " +
        "irrespective of what has " +
        "been deposited with the U.S. Copyright Office.";

    private static final Logger LOGGER =
        Logger.getLogger(ComplianceAlertDeferOkListener.class.getPackage()
                .getName());

    
    /**  
     *  
     * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)  
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        HttpServletRequest request = getRequest(ce);
       
        // Both inputs are looked up by component id in the form that encloses the clicked
        // component.
        WComponent component = (WComponent)ce.getSource();
        WForm childForm = AWInputComponent.findParentWForm(component);
        WTextArea textArea = (WTextArea)childForm.findComponentById(
            "text.ca.attribute.explanation");
        
        WComboBox wc = (WComboBox)childForm.findComponentById(
        "todo.ca.defer.days.combobox");
        
        // When the text area is not in the nearest form, both inputs are looked up one form
        // further out. When it is found there, the combo box is taken from that same form.
        if(textArea==null)
        {
        	WForm parentForm = AWInputComponent.findParentWForm(childForm);
            textArea = (WTextArea)parentForm.findComponentById("text.ca.attribute.explanation");
            wc = (WComboBox)parentForm.findComponentById("todo.ca.defer.days.combobox");
        }
        String explanation = (String)textArea.getCurrentValue();

        DefaultExtendedListModel comboModel =
            (DefaultExtendedListModel) wc
                .getModel();
        // The day count is the entry at the combo model's lead selection index, cast to Integer
        // and unboxed to int.
        int deferralDays = (Integer) comboModel.get(comboModel
                .getLeadSelectionIndex());
         
        Collection alerts = getAlerts();
        List deferredList = new LinkedList();
        List warningList = new LinkedList();
        List exceptionList = new LinkedList();
                
        Iterator iter = alerts.iterator();
        while (iter.hasNext()) {
            ComplianceAlertTodo alert = (ComplianceAlertTodo) iter.next();
            try {
                // An alert counts as deferred only when both defer and refresh return normally.
                // The alert object itself, not a name, goes into deferredList for
                // getSuccessMessage.
                alert.defer(deferralDays, explanation);
                alert.refresh();
                deferredList.add(alert);
            } catch (ITIMUIRecoverableException e) {
                // A recoverable failure keeps only the process name, so it counts as a warning
                // rather than an error.
                warningList.add(alert.getProcessName());
            } catch (ITIMUIException e) {
                exceptionList.add(e);
                LOGGER.finest("Could not defer : " + alert.getProcessName());
            }
        }
        
        // An empty alert collection also ends here, because all three lists stay empty, and the
        // error page gets an empty exception list.
        if (deferredList.isEmpty() && warningList.isEmpty()) {

            //none were deferred
            LOGGER
                .finest("All deferrals failed; showing error page.");
            forwardToErrorPage(ce, exceptionList);
        } else {
            //at least one deferral
            LOGGER
                .finest("Atleast one activity was deferred; showing success page.");

            // setupSuccessPage prepares the view in the session. The forward then uses the fixed
            // success JSP path.
            setupSuccessPage(request, deferredList, warningList, exceptionList,
                deferralDays);
            setForward(ce, "/jsp/common/success.jsp");
        }
    }
        
    /**
     * Create/populate the SuccessView for these deferrals.
     * 
     * @param request
     *            The HttpServletRequest
     * @param deferredList
     *            The list of the alerts that have been deferred
     * @param warningList
     *            The list of process names of the alerts that could not be deferred.
     * @param exceptionList
     *            The list of exceptions of the alerts that failed.
     * @param deferralDays
     *            The number of deferral days.
     * 
     * @return URL of the success page
     */
    private String setupSuccessPage(HttpServletRequest request,
            List deferredList, List warningList, List exceptionList,
            int deferralDays) {

        // The message is computed before the view exists, even when deferredList is empty. It is
        // applied, as a message key, only when at least one alert was deferred.
        String message = getSuccessMessage(request, deferredList, deferralDays);

        SuccessView view = new SuccessView(sessionWrapper, locale,
            "VIEW_TODO_LIST", "MANAGE_COMPLIANCE_ALERTS");

        if (!deferredList.isEmpty()) {
            view.setSuccessMessageKey(
                    message);
        }

        if (!exceptionList.isEmpty()) {
            // The view takes this listener as its message producer, and each hard failure is added
            // below as a message on this listener.
            view.setMessageProducer(this);

            Iterator it = exceptionList.iterator();
            while (it.hasNext()) {
                ITIMUIException e = (ITIMUIException) it.next();
                addMessageInfoForException(e, locale);
            }
        }

        String[] viewTodoListOtherTask =
        { "ADMIN_CONSOLE_VIEW_TODO_LIST", "TODO_VIEW_LIST" };

        String[] continueWorkingWithGroupedActivitiesOtherTask =
            TodoListenerUtils
                .getContinueWorkingWithGroupedActivitiesOtherTask(sessionWrapper);

        String[][] otherTasks = null;

        if (continueWorkingWithGroupedActivitiesOtherTask != null) {
            otherTasks =
                new String[][]
                {
                    continueWorkingWithGroupedActivitiesOtherTask,
                    viewTodoListOtherTask };
        } else {
            otherTasks = new String[][] { viewTodoListOtherTask };
        }

        ItemGroupRelatedTasksListener relatedTasksListener =
            new ItemGroupRelatedTasksListener();

        // The tasks skip the viewable check and are handled by a new
        // ItemGroupRelatedTasksListener. clearPage and set follow, once all content has been
        // added.
        view.addOtherTasksWithOutViewableCheck(otherTasks, relatedTasksListener);
        view.clearPage();
       
        view.set();

        return view.getUrl();
    }
        
    /**
     * Supplies the alerts to defer. Each element is cast to ComplianceAlertTodo in the loop, so an
     * element of any other type stops the command with a ClassCastException.
     */
    abstract protected Collection getAlerts();
    
    /**
     * Returns the success message key, built from the request, the deferred alert objects and the
     * day count. It is called once per successful command, before the SuccessView is created.
     */
    abstract protected String getSuccessMessage(HttpServletRequest request, Collection deferredList, int deferralDays);
}
