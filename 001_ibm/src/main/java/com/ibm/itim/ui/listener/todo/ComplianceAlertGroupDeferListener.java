package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Listener for the group compliance alert defer action.
 */
public class ComplianceAlertGroupDeferListener extends ITIMListener {
    private static final String copyright = "Copyright notice";
    
    /**
     * Holds the day choices shown on the defer page. It lives across calls on this listener, so
     * commandPerformed clears it before refilling it.
     */
    protected DefaultExtendedListModel deferralComboModel = new DefaultExtendedListModel();

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        HttpServletRequest request = getRequest(ce);
        
        // Set the page title so we know where we are
        sessionWrapper.setAttribute("title.compliance.alert.attribute.defer", JspUtils.getArrowed(request,
                JspUtils.getPortfolio(request, 
                "MANAGE_TODO_LIST"), 
                JspUtils.getPortfolio(request,
                "MANAGE_COMPLIANCE_ALERTS"), 
                JspUtils.getText(request, "DEFER")));
		
        
        // The selected rows of this table are the alerts being deferred. The group page must
        // already have put this table in the session.
        ItimExtendedTableModel table = 
        	(ItimExtendedTableModel)sessionWrapper.getAttribute("table.todo.compliance.alert");
        List todoList = (List)table.getSelectedObjects();
        // Ids are collected as strings so that the limit lookup can take every selected alert into
        // account at once.
        ArrayList idList = new ArrayList();
        
        for(Iterator it = todoList.iterator(); it.hasNext();){
        	ComplianceAlertTodo todo = (ComplianceAlertTodo)it.next();
        	idList.add(String.valueOf(todo.getId()));
        }
        
		try {
			// The limit is asked of the first selected alert, but the id array passed covers all
			// selected alerts, so at least one row must be selected.
			ComplianceAlertTodo todo = (ComplianceAlertTodo)todoList.get(0);
			int deferralLimit = todo.getDeferralDaysLimit(idList.toArray());
			
			deferralComboModel.clear();
			
			// Offers whole days from 1 up to the limit. A limit of 3 gives the entries 1, 2 and 3
			// at indexes 0 to 2.
			for (int i = 0; i < deferralLimit; i++) {
				deferralComboModel.add(i, new Integer(i + 1));
			}
			
			// A limit of zero or less leaves the loop empty, so a single 0 entry is added to keep
			// the combo from being blank.
			if(deferralComboModel.isEmpty()){
				deferralComboModel.add(0, new Integer(0));
			}
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
			// Returning here skips storing the model and the listeners and skips the forward to
			// the defer page, so the error page stays as the forward.
			return;
		}

        sessionWrapper.setAttribute("modellist.compliance.deferral",deferralComboModel);
         
         // Set up listeners
         sessionWrapper.setAttribute("listener.ca.defer.ok", new ComplianceAlertGroupDeferOkListener());
         // Close returns to the group alert page and its page scope rather than to a single
         // alert's details.
         sessionWrapper.setAttribute("listener.todo.ca.details.close", 
                 new BackListener("/jsp/todo/compliance_alert_group.jsp", 
                                                       "page.todo.compliance.alert.group"));
         
         // When finished set the forward page
         super.setForward(ce, "/jsp/todo/compliance_alert_attribute_defer.jsp");            
    }
    
    /**
     * Defers one alert by the chosen number of days. Any failure propagates as an ITIMUIException
     * to the caller.
     */
    protected void handleAlert(ComplianceAlertTodo alert, int deferralDays, String comments) throws ITIMUIException {
        alert.defer(deferralDays, comments);
    }
    
    protected String getSuccessMessage(HttpServletRequest request, Collection alerts) {
        StringBuffer buffer = new StringBuffer();
        // Up to 10 alerts are listed one per line with subject and requester, and a missing
        // requester is shown as the NO_OWNER_BRACKETS text. For 11 or more alerts, only the count
        // is given, e.g. "11".
        if (alerts.size() <= 10) {
            buffer.append(JspUtils.getSuccess(request, "TODO_GROUP_DEFER"));
            Iterator iter = alerts.iterator();
            while (iter.hasNext()) {
                ComplianceAlertTodo alert = (ComplianceAlertTodo) iter.next();
                String requestedFor = (alert.requestedFor() == null) ? 
                    NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : alert.requestedFor() ;
                buffer.append("<br>");
                buffer.append(JspUtils.getSuccess(request, "TODO_ACCOUNT_USER_INFO", 
                    alert.getSubject(), requestedFor));
            }
        } else {
            buffer.append(JspUtils.getSuccess(request, "TODO_GROUP_DEFER_BIG", String.valueOf(alerts.size())));
        }

        return buffer.toString();
    }
    
    protected String cleanup(HttpServletRequest request, Collection successList, Collection warningList, 
            Collection failureList) {
        String fwd;
        ItimExtendedTableModel table = (ItimExtendedTableModel) sessionWrapper.getAttribute("table.todo.compliance.alert");
        // Removes the rows that were selected, which are the alerts just processed, so the
        // emptiness check below reflects only what remains.
        table.removeSelectedModelRows();

        if (table.isEmpty()) {
            // update the todo count
            TodoListenerUtils.updateTodoTable(request);
            
            setupSuccessPage(request, successList, warningList, failureList);
            
            fwd = "/jsp/common/success.jsp";
        } else  {
            String message = getSuccessMessage(request, successList);
            
            StringBuffer warningBuffer = new StringBuffer();
            
            // Warnings list alerts that could not be found, each on its own line under the
            // ERROR_ACTIVITIES_NOT_FOUND heading, with a closing break after the last one.
            if (!warningList.isEmpty()) {
                Iterator iter = warningList.iterator();
                warningBuffer.append("<br>");
                warningBuffer.append(JspUtils.getText(request, "ERROR_ACTIVITIES_NOT_FOUND"));
                while (iter.hasNext()) {
                    ComplianceAlertTodo alert = (ComplianceAlertTodo) iter.next();
                    warningBuffer.append("<br>");
                    warningBuffer.append(JspUtils.getSuccess(request, "TODO_ACCOUNT_USER_INFO", 
                        alert.getSubject(), alert.requestedFor()));
                }
                warningBuffer.append("<br>");
            }
            
            // display the result message
            WMessageBox msgBox = getMessageBox("messagebox.todo.success");
            
            
            msgBox.setVisible(true);
            msgBox.removeAllMessages();
            addInformationMessageInfo(locale, "TODO_MSG", new Object[] { 
                message, warningBuffer.toString()
            });

            if (!failureList.isEmpty()) {
                Iterator it = failureList.iterator();
                while (it.hasNext()) {
                    // Each failure entry is cast to ITIMUIException and added as its own message
                    // below the summary.
                    ITIMUIException e = (ITIMUIException) it.next();
                    addMessageInfoForException(e, locale);
                }
            }
            
            ICustomScope pageScope 
                = (ICustomScope) sessionWrapper.getAttribute("page.todo.compliance.alert");
            // The rows that were selected are gone, so the correct and defer buttons on the group
            // page are disabled. The page scope may be absent, in which case the buttons are left
            // alone.
            if (pageScope != null) {
                WButton correct = (WButton) pageScope.getAttribute("button.ca.correct");
                correct.setEnabled(false);
                WButton defer = (WButton) pageScope.getAttribute("button.ca.defer");
                defer.setEnabled(false);    
            }   
                 
            fwd = "/jsp/todo/compliance_alert_group.jsp";
        } 

        return fwd;
    }
    
    protected Collection getAlerts() {
        ItimExtendedTableModel table = 
        	(ItimExtendedTableModel)sessionWrapper.getAttribute("table.todo.compliance.alert");
        // Returns the alerts currently selected in the shared table, the same ones
        // commandPerformed read.
        return table.getSelectedObjects();
    }
    
    protected void setupSuccessPage(HttpServletRequest request, Collection successList, Collection warningList, Collection failureList) {
        String message = getSuccessMessage(request, successList);

        SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_TODO_LIST",
                "MANAGE_COMPLIANCE_ALERTS");
        if (!successList.isEmpty()) {
            view.setSuccessMessageKey(message);
        } else {
            // set a warning bucket
            view.setSuccessMessageKey("TODO_BLANK_WARNING");
        
            if (!warningList.isEmpty()) {
            view.setWarningMessageInfo(
                new MessageInfo(locale, "TODO_NOT_FOUND", UIMessageResources.class
                        .getName(), PSUtils.getTmsId(
                        "TODO_NOT_FOUND", locale), 3,
                        0, new Object[] { ((ComplianceAlertTodo) warningList.iterator().next()).getSubject() }, false));
            }
        }
            
        StringBuffer buffer = new StringBuffer();
        // This warning info is set after the one above and lists every alert that was not found,
        // each with its requester or the NO_OWNER_BRACKETS text.
        if (!warningList.isEmpty()) {
            Iterator iter = warningList.iterator();
            while (iter.hasNext()) {
                ComplianceAlertTodo alert = (ComplianceAlertTodo) iter.next();
                String requestedFor = (alert.requestedFor() == null) ? 
                        NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : alert.requestedFor() ;
                buffer.append("<br>");
                buffer.append(JspUtils.getSuccess(request, 
                    "TODO_ACCOUNT_USER_INFO", alert.getSubject(), requestedFor));
            }
            
            view.setWarningMessageInfo(
                    new MessageInfo(locale, "ERROR_ACTIVITIES_NOT_FOUND", UIMessageResources.class
                            .getName(), PSUtils.getTmsId(
                            "ERROR_ACTIVITIES_NOT_FOUND", locale), 2,
                            0, new Object[] {buffer}, false));
        }  
                
        if (!failureList.isEmpty()) {
            view.setMessageProducer(this);
            Iterator it = failureList.iterator();
            while (it.hasNext()) {
                ITIMUIException e = (ITIMUIException) it.next();
                addMessageInfoForException(e, locale);
            }
        }

        view.addOtherTasks(new String[][] {
            {
                "ADMIN_CONSOLE_VIEW_TODO_LIST", "TODO_VIEW_LIST"
            }
 
        });
        view.set();
        
    }
}
