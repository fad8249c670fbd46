/*
 * Handles the follow-up after compliance alerts chosen in the group table are acted on.
 * ComplianceAlertListener.commandPerformed gets the alerts from getAlerts, handles each one, and
 * passes the success, warning and failure lists to cleanup. Cleanup removes fully corrected alerts
 * from the session table and refreshes the description of partly corrected ones. If the table ends
 * up empty, it refreshes the to-do table and builds the success page with setupSuccessPage.
 * Otherwise it returns to the group page with messages, and the correct and defer buttons are
 * disabled.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public abstract class ComplianceAlertGroupListener extends ComplianceAlertListener
{
	private static final Logger logger = Logger.getLogger(ComplianceAlertGroupListener.class.getPackage().getName());    

	/**
	 * Returns the forward path, either the common success page or the group page.
	 */
	protected final String cleanup(HttpServletRequest request, Collection successList, Collection warningList, Collection failureList)
	{
		ItimExtendedTableModel table = (ItimExtendedTableModel)sessionWrapper.getAttribute("table.todo.compliance.alert");
		WTable wTable = (WTable)sessionWrapper.getSession().getAttribute("CA_TABLE");
        try {
			
        	// Remove fully corrected alerts from the table and refresh the
			// description of the remaining ones
			
		  Vector dataVector=table.getDataVector();
		  Iterator<ComplianceAlertTodo> lstSuccessCompliance=successList.iterator();
		  
		  while (lstSuccessCompliance.hasNext())
		  {
			  ComplianceAlertTodo todo=lstSuccessCompliance.next();
			  
			  // For example, an alert whose every issue is corrected leaves the table. An alert
			  // with one issue left stays, and only its row description is rewritten.
			  if (todo.isAllComplianceIssuesCorrected())
				   {
					table.remove(todo);
				 }
			  else
			     {
				  
				  int numRows= dataVector.size();			  
				  String subjectName=todo.getSubject();
				  
				// Rows are matched by comparing the subject label in column 3, ignoring case. Only
				// the first matching row is updated because of the break.
				for(int i=0;i<numRows;i++)
				{			
					
					 Vector innerVector=(Vector)dataVector.get(i);
					 DisplayableValue displayableValSubject=(DisplayableValue)innerVector.get(3);
					 String subject=displayableValSubject.getLabel();
					 
					 if(subjectName.equalsIgnoreCase(subject))
					 {
					         // The new description is built from the issues the server still
					         // reports, localized, and written into column 4 of the row.
					         List lstComplianceIssuesGotFromServer=todo.getComplianceIssues();
					         String newDescriptionToBeParsed=TodoListenerUtils.getChangeDescriptionForAlertBasedOnAttributesToBeCorrected(todo,sessionWrapper.getSession(),lstComplianceIssuesGotFromServer);
					         String newDescription=TodoListenerUtils.parseXTTLWithLocale(newDescriptionToBeParsed,locale);
						     innerVector.set(4, newDescription);	
					         
					         break;
					 }
					
				 }
					
			     }						
	    }
		
		 wTable.setIsSelectableColumn(7);
        }
        catch(Exception ex)
        {
        	// A failure while refreshing rows is logged as a warning. The page choice below still
        	// uses the table as it stands.
        	logger.log(Level.WARNING, ex.getMessage(), ex);
        }
        finally
        {
		 // Runs whether or not the refresh failed, and resets the table's selection with an empty
		 // vector.
		 table.setSelectedObjects(-1, new Vector());
        }
		String fwd;
		// An empty table means no alerts remain to show, so the group page is left for the success
		// page.
		if (table.isEmpty())
		{
			TodoListenerUtils.updateTodoTable(request);
			setupSuccessPage(request, successList, warningList, failureList);
			fwd = "/jsp/common/success.jsp";
		}
		else
		{
			// There are messages to display
			String message = getSuccessMessage(request, successList);

			StringBuffer warningBuffer = new StringBuffer();
			// Each warning adds a line with the alert's subject and requested-for person under the
			// activities-not-found heading.
			if (!warningList.isEmpty())
			{
				//prepare the warning messages
				Iterator iter = warningList.iterator();
				warningBuffer.append("<br>");
				warningBuffer.append(JspUtils.getText(request, "ERROR_ACTIVITIES_NOT_FOUND"));
		        
		        while( iter.hasNext() )
		        {
		        	ComplianceAlertTodo alert = (ComplianceAlertTodo)iter.next();
		            warningBuffer.append("<br>");
					warningBuffer.append(JspUtils.getSuccess(request, "TODO_ACCOUNT_USER_INFO", alert.getSubject(), alert.requestedFor()));
		        }
				warningBuffer.append("<br>");
			}

			WMessageBox msgBox=getMessageBox("messagebox.todo.success");
	        msgBox.setVisible(true);
	        msgBox.removeAllMessages();
	        addInformationMessageInfo(locale, "TODO_MSG", new Object[]{message, warningBuffer.toString()});
			// Each failure exception becomes its own message in the message box.
			if (!failureList.isEmpty())
			{
				Iterator it = failureList.iterator();
				while( it.hasNext() )
				{
					ITIMUIException e = (ITIMUIException)it.next();
					addMessageInfoForException(e, locale);
				}
			}
			
			ICustomScope pageScope = (ICustomScope)sessionWrapper.getAttribute("page.todo.compliance.alert");
			if (pageScope != null)
			{
			    // Both buttons are disabled after the selection is reset. The page scope may be
			    // absent, and then nothing is changed.
			    WButton correct = (WButton)pageScope.getAttribute("button.ca.correct");
			    correct.setEnabled(false);
			    WButton defer = (WButton)pageScope.getAttribute("button.ca.defer");
			    defer.setEnabled(false);
			}
			
			fwd = "/jsp/todo/compliance_alert_group.jsp";
		}
		return fwd;
	}

	protected final Collection getAlerts()
	{
		ItimExtendedTableModel table = (ItimExtendedTableModel)sessionWrapper.getAttribute("table.todo.compliance.alert");
		// The alerts to handle are the rows currently selected in the session table.
		return table.getSelectedObjects();
	}
	
	protected void setupSuccessPage(HttpServletRequest request, Collection successList, Collection warningList, Collection failureList)
	{
		String message = "";
		if (!successList.isEmpty())
		{
			//prepare the success message
			message = getSuccessMessage(request, successList);
		}

		SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_TODO_LIST", "MANAGE_COMPLIANCE_ALERTS" );
        // With no successes, the caller's check ensures the warning list is not empty. The first
        // warning's subject is then used for the not-found message.
        if (!successList.isEmpty())
        {
        	view.setSuccessMessageKey(message);
        }
        else
        {
            view.setSuccessMessageKey("TODO_BLANK_WARNING");
            view.setWarningMessageInfo(new MessageInfo(locale, "TODO_NOT_FOUND", UIMessageResources.class.getName(), PSUtils.getTmsId("TODO_NOT_FOUND", locale), 3, 0,
					new Object[] { ((ComplianceAlertTodo) warningList.iterator().next()).getSubject() }, false));
        }

		StringBuffer buffer = new StringBuffer();
		if (!warningList.isEmpty())
		{
			//prepare the warning messages
			Iterator iter = warningList.iterator();
	        while( iter.hasNext() )
	        {
	            ComplianceAlertTodo alert = (ComplianceAlertTodo)iter.next();
	            // A null requested-for value is replaced by the localized no-owner text, so the
	            // message always has a name.
	            String requestedFor =  alert.requestedFor()==null?NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : alert.requestedFor();
	            buffer.append("<br>");
				buffer.append(JspUtils.getSuccess(request, "TODO_ACCOUNT_USER_INFO", alert.getSubject(), requestedFor));
	        }			

	        view.setWarningMessageInfo(new MessageInfo(locale, "ERROR_ACTIVITIES_NOT_FOUND", UIMessageResources.class.getName(), PSUtils.getTmsId("ERROR_ACTIVITIES_NOT_FOUND", locale), 2, 0,
					new Object[] { buffer }, false));
		}
		// This listener becomes the view's message producer, and the exception messages are added
		// to it.
		if (!failureList.isEmpty())
		{
			// An exception failure occurred.
			view.setMessageProducer(this);
			Iterator it = failureList.iterator();
			while( it.hasNext() )
			{
				ITIMUIException e = (ITIMUIException)it.next();
				addMessageInfoForException(e, locale);
			}
		}
        // Add the other tasks
        view.addOtherTasks(new String[][]{{"ADMIN_CONSOLE_VIEW_TODO_LIST", "TODO_VIEW_LIST"}});
		view.set();
	}
}
