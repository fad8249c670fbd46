/*
 * Opens the mail template picker from the activity editor. On the load-from-template command it
 * first saves any typed participant text into the ActivityView, but only for participant types 5
 * and 7, so the text survives the switch between pages. It then builds a new
 * MailActivityTemplateView, fills its table with the system's mail templates sorted in their
 * natural order, selects row 0 if there is one, clears and registers the view, and forwards to the
 * picker JSP. The workflow name and status given to the constructor are passed on unchanged to the
 * new view.
 */
package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.MailActivityDefinition;
import com.ibm.itim.ui.api.MailTemplate;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.workflow.helper.WActivityListenerHelper;
import com.ibm.itim.ui.listener.workflow.helper.WDetailsListenerHelper;
import com.ibm.itim.ui.view.workflow.ActivityView;
import com.ibm.itim.ui.view.workflow.MailActivityTemplateView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MALoadFromTemplateListener extends ITIMListener {
    private static Logger log = Logger.getLogger(MALoadFromTemplateListener.class.getPackage().getName());    
    
    private SessionWrapper wrapper;
    private WDetailsListenerHelper detailsHelper;
    /**
     * Assigned from the event's command name on every call, then read within the same call.
     */
    private String action;
    private String wfName;
    /**
     * Package-private; it is only passed on to the new template view.
     */
    int status;

    public MALoadFromTemplateListener(SessionWrapper wrapper, WDetailsListenerHelper detailsHelper, String wfName, int status) {
        this.wrapper = wrapper;
        this.detailsHelper = detailsHelper;
        this.wfName = wfName;
        this.status = status;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);                
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, "MALoadFromTemplateListener internal error", e);
            addMessageInfoForException(e, locale);
        }                       
    }

    // need this wrapper because safeCommandPerformed throws ITIMUIException
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        // This local wrapper, taken from the trigger context, hides the field. The view and page
        // here come from it, while setupMailActivityTemplateView and refreshMailTemplatesTable use
        // the wrapper from the constructor.
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());

        ActivityView activityView = (ActivityView)wrapper.getAttribute("view_workflow_activity_session_id");
        AWPage page = (AWPage)wrapper.getAttribute(activityView.getPageName());
        
        action = ce.getCommandName();
        if (action.equals("id_workflow_activity_load_from_template")) {
            // Keep the participant text entered on the activity page in the view.
            DefaultExtendedListModel comboModel = (DefaultExtendedListModel) wrapper
                    .getAttribute(activityView.getParticipantComboModelId());
            // The lead index of the participant combo is mapped to a participant type by the
            // activity helper; for any type other than 5 or 7, the stored participant text is left
            // as it was.
            int comboIndex = comboModel.getLeadSelectionIndex();
            WActivityListenerHelper activityHelper = detailsHelper.getActivityHelper();
            int participantType = activityHelper.getParticipantType(comboIndex);
            if (participantType == 5
                    || participantType == 7) {
                WTextEntry participantTextEntry = (WTextEntry)page.findComponentById(activityView.getParticipantTextId());
                activityView.setParticipantText(participantTextEntry.getText());
            }
            // The forward is set only after setup succeeds; if setup throws an ITIMUIException, no
            // forward is set and commandPerformed logs the error and shows a message.
            setupMailActivityTemplateView(wfName, status, ce.getTriggerContext());
           	super.setForward(ce, "/jsp/workflow/mail_activity_template.jsp");
        }
    }
    
	/**
	 * Creates a mail activity definition through the factory for the wrapper's session and
	 * attaches it to a new view. The table is filled before selecting so that row 0 can exist;
	 * then clearPage and set are called on the view.
	 */
	public void setupMailActivityTemplateView(String wfName, int status, AContext ac) throws ITIMUIException {

		MailActivityDefinition mailActivity=AbstractITIMManagerFactory.getFactory().createMailActivityDefinition(wrapper.getSession());
        MailActivityTemplateView mailActivityTemplateView = new MailActivityTemplateView(wrapper, detailsHelper, wfName, status);
        mailActivityTemplateView.setMailActivityDefinition(mailActivity);
        
        refreshMailTemplatesTable(mailActivityTemplateView);
        selectMailTemplate(mailActivityTemplateView, 0, ac);
        
        mailActivityTemplateView.clearPage();
        mailActivityTemplateView.set();
	}
   
    /**
     * Selects a single row only when the index is in range. With 3 rows and index 0 it selects
     * 0..0; with an empty table nothing is selected, and pressing OK later gives the no-template
     * warning.
     */
    public void selectMailTemplate(MailActivityTemplateView mailActivityTemplateView, int index, AContext ac) {
        ItimExtendedTableModel model = mailActivityTemplateView.getTableModel();
        if (model.getRowCount() > index) {
            model.setSelectionInterval(index, index, ac);
        }
    }      
    
	public void refreshMailTemplatesTable(MailActivityTemplateView mailActivityTemplateView) throws ITIMUIException {
	    // The returned list is sorted in place, so it must be modifiable and its elements must be
	    // mutually Comparable, or Collections.sort throws.
	    List mailTemplates = AbstractITIMManagerFactory.getFactory().getSystemInstance(wrapper.getSession()).getMailTemplates();
        ItimExtendedTableModel model = mailActivityTemplateView.getTableModel();
		// The table is cleared first so that a repeated refresh does not duplicate rows.
		model.clear();
		Collections.sort(mailTemplates);
		for ( int i = 0; i < mailTemplates.size(); i++ ) {
			MailTemplate mailTemplate = (MailTemplate)mailTemplates.get(i);
			// Each row shows the template name and its subject. The template passed as the row
			// object to addRow is what the other listeners cast selected objects back to as
			// MailTemplate.
			Object rowData[] = new Object[] {
                    new DisplayableValue(mailTemplate.getName(), mailTemplate, true, false),
                    mailTemplate.getSubject()
            };

            model.addRow(rowData, mailTemplate);
		}
	}

}
