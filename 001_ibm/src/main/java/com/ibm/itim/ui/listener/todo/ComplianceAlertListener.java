package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Template for acting on a batch of compliance alerts. Subclasses pick the alerts, perform the
 * action and build the result page.
 */
public abstract class ComplianceAlertListener extends ITIMListener
{
	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006, 2009 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public final void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
        HttpServletRequest request = getRequest(ce);
        
		WForm childForm = AWInputComponent.findWForm((WComponent)ce.getSource());
        WTextArea textArea = (WTextArea)childForm.findComponentById("text.ca.comments");
        
        // The comments area may sit in the child form or in its parent; the child form is checked
        // first.
        if (textArea == null)
        {
        	// Fall back to the parent form
            WForm parentForm = AWInputComponent.findParentWForm(childForm);
            textArea = (WTextArea)parentForm.findComponentById("text.ca.comments");
        }

		Collection alerts = getAlerts();
		Iterator iter = alerts.iterator();
		ComplianceAlertTodo todo = null;
        // The same comment text is passed for every alert in the batch.
        String comments = (String) textArea.getCurrentValue();
        List<ComplianceAlertTodo> successList = new LinkedList<ComplianceAlertTodo>();
        List<ComplianceAlertTodo> warningList = new LinkedList<ComplianceAlertTodo>();
        List<ITIMUIException> failureList = new LinkedList<ITIMUIException>();

		while ( iter.hasNext() )
		{
			todo = (ComplianceAlertTodo)iter.next();
			try
			{
				// Each alert is handled on its own, so one failure does not stop the rest. A
				// recoverable failure keeps the alert as a warning; other failures keep only the
				// exception.
				handleAlert(todo, 1, comments);
				successList.add(todo);
			}
			catch (ITIMUIRecoverableException ie)
			{
				warningList.add(todo);
			}
			catch (ITIMUIException e1)
			{
		        failureList.add(e1);
			}
		}
        
        // The error page is used only when nothing succeeded and nothing was a warning. An empty
        // selection also ends here, with an empty failure list.
        if (successList.isEmpty() && warningList.isEmpty())
        {
			forwardToErrorPage(ce, failureList);
        }
        else
        {
            // prepare the success page 
        	super.setForward(ce, cleanup(request, successList, warningList, failureList));
        }
	}
	
	/**
	 * Fix up the table and display the appropriate message.  The result depends
	 * on the context from which the CA alert was handled.
	 * @param request the http servlet request
	 * @param successList a collection of alerts that have been successfully handled
	 * @param warningList a collection of alerts whose activities could not be found
	 * @param failureList a collection of exceptions that would be displayed to the user
	 * @return the forward location (currently limited to "success.jsp" or "compliance_alert_group.jsp")
	 */
	protected abstract String cleanup(HttpServletRequest request, Collection successList, Collection warningList, Collection failureList);
	
	/**
	 * Get the alerts that should be handled.
	 */
	protected abstract Collection getAlerts();
	
	protected abstract void handleAlert(ComplianceAlertTodo todo, int action, String comments) throws ITIMUIException;
	
	/**
	 * Generate the appropriate success message based on the context.  The result depends
	 * on the context from which the CA alert was handled.
	 * @param request the http servlet request
	 * @param successList a collection of successfully handled alerts
	 * @return the message description
	 */
	protected abstract String getSuccessMessage(HttpServletRequest request, Collection successList);
}
