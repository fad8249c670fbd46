/*
 * Handles the commands of the mail template picker page and returns to the activity editor. On the
 * OK command it takes the first selected template and copies its subject, plain body and HTML body
 * into the activity page's form components and into the ActivityView, so the page and the view
 * hold the same text. Both views and the page are read from the session wrapper, so they must be
 * stored there before a command arrives. If no template is selected, a warning is queued and the
 * picker stays open. In every other case the picker view is unset and the request is forwarded to
 * the activity JSP.
 */
package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.api.MailTemplate;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.workflow.ActivityView;
import com.ibm.itim.ui.view.workflow.MailActivityTemplateView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MAActionsListener extends ITIMListener {   
    private  static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static Logger log = Logger.getLogger(MAActionsListener.class.getPackage().getName());    
    
    /**
     * The session wrapper given at construction; both views and the activity page are looked up
     * through it rather than through the event's context.
     */
    private SessionWrapper wrapper;
    
    public MAActionsListener(SessionWrapper wrapper) {
        this.wrapper = wrapper;
    }
    
	@Override
	public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        // Any ITIMUIException from processing is logged and turned into a user message using the
        // inherited locale, so it does not leave this listener.
        try {
            safeCommandPerformed(ce);                
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, "MAActionsListener internal error", e);
            addMessageInfoForException(e, locale);
        }
	}
	
	// need this wrapper because safeCommandPerformed throws ITIMUIException
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        // Both views are fetched before the command is checked because both branches call the
        // template view.
        ActivityView activityView = (ActivityView)wrapper.getAttribute("view_workflow_activity_session_id");
        MailActivityTemplateView mailActivityTemplateView = (MailActivityTemplateView)wrapper.getAttribute("view_workflow_mail_activity_temp_session_id");

        String action = ce.getCommandName();
        // Only this command copies template data; any other command name goes to the else branch
        // and just leaves the picker.
        if (action.equals("id_workflow_activity_mail_template_ok")) {
	           ItimExtendedTableModel wTable = mailActivityTemplateView.getTableModel();
	            Collection selectedRows = wTable.getSelectedObjects();
	            
	            // Check if mail template is selected
	            if (selectedRows==null || selectedRows.size()==0) {
	                ITIMMessageInfo messageInfo = new ITIMMessageInfo(locale, "WARN_WORKFLOW_NO_MAILTEMPLATE_SELECTED",
	                        UIMessageResources.class.getName(), null,
	                        2,
	                        0, null, false);
	                addMessageInfo(messageInfo);
	            } else {
	                // get mail template and populate activity
	                Iterator iterator = selectedRows.iterator();
	                // Only the first element is used; if several rows are selected the rest are
	                // ignored, and which one is first depends on the collection's iteration order.
	                MailTemplate mailTemplate = (MailTemplate) iterator.next();
	                String subject = mailTemplate.getSubject();
	                String body = mailTemplate.getBody();
	                String htmlBody = mailTemplate.getHtmlBody();	                
	                
	                // The activity page object is stored in session under the name the activity
	                // view reports, and the three component ids below also come from that view.
	                AWPage page = (AWPage)wrapper.getAttribute(activityView.getPageName());
	                
	                WTextEntry subjectTextEntry = (WTextEntry) page.findComponentById(activityView.getSubjectId());
	                // Each value is written to the rendered component and to the view, so a later
	                // redisplay or save of the activity shows the template's text.
	                subjectTextEntry.setText(subject);
	                activityView.setSubject(subject);
	                
	                WTextArea bodyTextArea = (WTextArea) page.findComponentById(activityView.getBodyId());
	                bodyTextArea.setText(body);
	                activityView.setBody(body);
	                
	                WTextArea htmlBodyTextArea = (WTextArea) page.findComponentById(activityView.getHtmlBodyId());
	                htmlBodyTextArea.setText(htmlBody);
	                activityView.setHtmlBody(htmlBody);
	                
	                // The picker view is unset before forwarding, the same as in the other branch,
	                // so each exit from the picker except the empty-selection warning drops it.
	                mailActivityTemplateView.unset();
	                setForward(ce, "/jsp/workflow/activity.jsp");
	            }
	            
        } else {
            mailActivityTemplateView.unset();
            setForward(ce, "/jsp/workflow/activity.jsp");
        }
    }
}
