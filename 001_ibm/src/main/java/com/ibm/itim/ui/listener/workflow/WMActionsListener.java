/*
 * Handles the buttons of the mail template editor opened from a mail activity. OK refreshes the
 * template from the editor view and saves it. Every path then resets the editor and returns to the
 * mail activity template page with its template table refreshed. Both views are read from the
 * session, so they must be stored there before the command arrives.
 */
package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.api.MailTemplate;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.workflow.helper.WActivityListenerHelper;
import com.ibm.itim.ui.view.workflow.MailActivityTemplateView;
import com.ibm.itim.ui.view.workflow.MailTemplateView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

public class WMActionsListener extends ITIMListener {

    private static Logger log = Logger.getLogger(WMActionsListener.class.getPackage().getName());

    private SessionWrapper wrapper;
    private WActivityListenerHelper activityHelper;
    
    public WMActionsListener(SessionWrapper wrapper, 
    		WActivityListenerHelper activityHelper) {
        this.wrapper = wrapper;
        this.activityHelper = activityHelper;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, "WMActionsListener internal error", e);
            addMessageInfoForException(e, locale);
        }
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        
    	MailTemplateView mailTemplateView = (MailTemplateView) wrapper.getAttribute(
    			"view_workflow_mailtemplate_session_id");    	
    	MailActivityTemplateView mailActivityTemplateView = 
    		(MailActivityTemplateView) wrapper.getAttribute(
    			"view_workflow_mail_activity_temp_session_id");
    	
    	// The command name, not the source component's name, tells OK apart from other commands.
    	// Any other command leaves the editor without saving.
    	String action = ce.getCommandName();
        
        if ("OK_id_workflow_mailtemplate_ok".equals(action)) {
        	activityHelper.clearMailTemplateMessages();
        	MailTemplate mailTemplate = activityHelper.getRefreshedMailTemplate(mailTemplateView);
        	// At status 0 the helper saves the template and selects it in the activity view using
        	// the trigger context. Any other status saves the template without selecting it.
        	if (mailTemplateView.getStatus() == 0) {
        		activityHelper.saveAndSelectMailTemplate(mailTemplate, mailActivityTemplateView, 
        				ce.getTriggerContext());  
        	} else {
        		mailTemplate.save();
        	}
        	// The view is unset only after the template has been read from it and saved.
        	mailTemplateView.unset();
            activityHelper.refreshMailTemplatesTable(mailActivityTemplateView);     
            setForward(ce, "/jsp/workflow/mail_activity_template.jsp");
        } 
        else {        	
        	mailTemplateView.unset();
            activityHelper.refreshMailTemplatesTable(mailActivityTemplateView);     
            setForward(ce, "/jsp/workflow/mail_activity_template.jsp");   
        }
    }
}
