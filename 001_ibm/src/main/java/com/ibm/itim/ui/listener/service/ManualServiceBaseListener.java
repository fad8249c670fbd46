package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Participant;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The listener for submitting, creating, or modifying a manual service.
 */
public class ManualServiceBaseListener extends ITIMListener {
    private static final String copyright =
        "Example Confidential - OCO Source Materials "
            + "(C) COPYRIGHT Example Corp. 2007 "
            + "The source code for this program is not published or "
            + "otherwise divested of its trade secrets, "
            + "irrespective of what has been deposited "
            + "with the U.S. Copyright Office.";
    
    private static final Logger logger = 
        Logger.getLogger(ManualServiceBaseListener.class.getPackage().getName());
     
    /**
     * The other tasks available after creating/modifying the service.
     */
    protected static final String[][] OTHER_TASKS = {
        {"MANAGE_SERVICES-REQUEST_ACCOUNT", "REQUEST_ACCOUNT_SERVICE"},
        {"DESIGN_WORKFLOWS-MANAGE_ACCOUNT_REQUEST_WORKFLOWS", "WORK_WITH_WORKFLOW_SERVICE"},
        {"MANAGE_POLICIES-MANAGE_IDENTITY_POLICIES", "WORK_WITH_IDENTITY_POLICY_SERVICE"},
        {"MANAGE_SERVICES-ENFORCE_POLICY","ENFORCE_POLICY_FOR_SERVICE"}
        };
    
    /**
     * Set by setFileUploaded and reset to null by clearFileUploaded; the upload listener calls one
     * or the other on every upload event.
     */
    protected String _fileName;
    /**
     * Uploaded file text, decoded as UTF-8 by the upload listener; null means no usable upload and
     * no reconciliation.
     */
    protected String _fileData;
    
    /**
     * Sets participant information on the new/changed service, based on what
     * was chosen by the administrator.
     * 
     * @param sessionWrapper_ the current user session.
     * @param pageWPage_ the calling page.
     */
    protected Service setServiceParticipantAttributes(
        SessionWrapper sessionWrapper_, WComponent pageWPage_) {
        // Expects the session attribute "service" to hold a ManualService; any other type fails
        // this cast.
        ManualService service = (ManualService)sessionWrapper_
            .getAttribute("service");
        
        return setServiceParticipantAttributes(sessionWrapper_, service, pageWPage_);
    }
    
    /**
     * Blank escalation text means 0. Otherwise the trimmed text must parse as a long, or
     * Long.parseLong throws NumberFormatException before any participant is set.
     */
    protected Service setServiceParticipantAttributes(
        SessionWrapper sessionWrapper_, Service service_, WComponent pageWPage_) {
        // Escalation time (0 is default)
        WTextEntry escTimeEntry = (WTextEntry)pageWPage_.getAWPage()
            .findComponentById("textentry.escalate_time");
        long escalateTime = 0;
        if (escTimeEntry.getText().trim().length() > 0) {
            escalateTime = Long.parseLong(escTimeEntry.getText().trim());
        }        
        service_.setEscalationPeriod(escalateTime);
            
        // Participant
        service_.setParticipant(createParticipant(
            sessionWrapper_, "listmodel.participant_type", "participant", false));
        
        // Escalation participant
        service_.setEscalationParticipant(createParticipant(
            sessionWrapper_, "listmodel.escalate_participant_type", "participant.escalation", true));
        
        return service_;
    }
    
    /**
     * The subject map decides which operations are written. A key missing from either body map
     * passes null for that body.
     */
    protected Service setNotificationMessages(SessionWrapper sessionWrapper_, Service service_) {
        Map messageSubjectMap = 
            (Map)sessionWrapper_.getAttribute("map.message_subjects");
        Map messageBodyMap = 
            (Map)sessionWrapper_.getAttribute("map.message_bodies");
        Map messageXhtmlBodyMap = 
            (Map)sessionWrapper_.getAttribute("map.message_xhtml_bodies");
        for (Iterator it = messageSubjectMap.keySet().iterator(); it.hasNext();) {
            String operation = (String)it.next();
            service_.setOperationMessage(operation, 
                (String)messageSubjectMap.get(operation), 
                (String)messageBodyMap.get(operation),
                (String)messageXhtmlBodyMap.get(operation));
        }
        return service_;
    }
    
    /**
     * Performs manual reconciliation with uploaded attribute file data,
     * and sets up the success page with warning message (if applicable).
     * 
     * @param service_ The service to reconcile.
     * @param isSupportingDataOnly_ Passed on to the manual reconciliation.
     * @return Success view URL
     */
    protected String reconcileAndSetupSuccessPage(Service service_,
        boolean isSupportingDataOnly_) {
        boolean didReconcile = false;
        MessageInfo warningMessageInfo = null;
        if (_fileData != null) {
            try {
                service_.performManualReconciliation(_fileData, isSupportingDataOnly_);
                didReconcile = true;
            } catch (ITIMUIException e) {
                warningMessageInfo = exceptionHelper.getMessageInfo(e);
                warningMessageInfo.setMsgType(2);
                logger.finest("Recon failed; created warning message.");
            }
        }
        // Built after reconciliation so didReconcile picks the message text and the extra task.
        SuccessView successView = createSuccessView(service_, didReconcile);
        if (warningMessageInfo != null) {
            successView.setWarningMessageInfo(warningMessageInfo);
        }
        successView.set();
        return successView.getUrl();
    }
    
    /**
     * Creates the SuccessView that will be displayed after the service
     * was created or modified.
     * 
     * @param service_ The service that was just created or modified.
     * @param didReconcile_ True if the form successfully reconciled its attribute list
     * @return The success view
     */
    protected SuccessView createSuccessView(Service service_, boolean didReconcile_) {
        // Message args always have three entries; without reconciliation the third is an empty
        // string, so the message key keeps a fixed argument count.
        SuccessView view = new SuccessView(sessionWrapper, locale, 
            "MANAGE_SERVICES", "CHANGE_SERVICE");
        String reconcileMessage = "";
        if (didReconcile_) {
            reconcileMessage = NLSUtils.getSuccess(
                locale, "MANUAL_SERVICE_RECON_SUCCESS");
        }
        view.setSuccessMessageKey("CHANGE_SERVICE_MANUAL");
        view.setSuccessMessageArgs(new String[] {
            service_.getName(), service_.getServiceTypeName(locale),
            reconcileMessage});
        RelatedTasksListener relatedTasksListener = 
            new ServiceRelatedTasksListener(service_);
        // Only display the recon task if the person actually reconciled.
        if (didReconcile_) {
            // The same listener serves both the recon task and OTHER_TASKS; the task id list is
            // set on it only when reconciliation succeeded.
            List taskIdList = new LinkedList();
            relatedTasksListener.setTaskIdList(taskIdList);
            // Only display this task if recon was successful    
            taskIdList.add("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST");
            // Added before OTHER_TASKS so the recon status task comes ahead of the fixed tasks.
            view.addOtherTask("VIEW_RECON_REQUEST_STATUS", relatedTasksListener);
        }
        view.addOtherTasks(OTHER_TASKS, relatedTasksListener);
        return view;
    }
    
    /**
     * @param sessionWrapper_ The current session.
     * @param typeListModelId_ ID for the list model that holds the participant type.
     * @param participantObjId_ If the participant is a person, group, or role, this is the session
     * attribute ID for that item.
     * @param isEscalation_ If true, escalation participant is returned; otherwise,
     * the default participant is returned.
     * @return Based upon which participant type the administrator selected,
     * this either returns the manager, supervisor, group member, or a specific
     * person, role or group. The returned object becomes the participant property
     * of the service, and is used for processing requests and escalations.
     */
    private Participant createParticipant(SessionWrapper sessionWrapper_, String typeListModelId_, 
        String participantObjId_, boolean isEscalation_) {
        Participant p = null;
        DefaultExtendedListModel typeListModel = (DefaultExtendedListModel)
            sessionWrapper_.getAttribute(typeListModelId_);
        switch (typeListModel.getMinSelectionIndex()) {
        case 0:
            p = modelFactory.createWorkflowParticipant(sessionWrapper_.getSession(), 
                1, isEscalation_);
            break;
        case 1:
            p = modelFactory.createWorkflowParticipant(sessionWrapper_.getSession(), 
                2, isEscalation_);
            break;
        case 2:
            p = modelFactory.createWorkflowParticipant(sessionWrapper_.getSession(), 
                4, isEscalation_);
            break;
        case 3:
            Person person = (Person)sessionWrapper_.getAttribute(participantObjId_);
            p = modelFactory.createWorkflowParticipant(sessionWrapper_.getSession(), 
                person, isEscalation_);
            break;
        case 4:
            OrgRole orgRole = (OrgRole)sessionWrapper_.getAttribute(participantObjId_);
            p = modelFactory.createWorkflowParticipant(sessionWrapper_.getSession(), 
                orgRole, isEscalation_);
            break;            
        case 5:
            Group group = (Group)sessionWrapper_.getAttribute(participantObjId_);
            p = modelFactory.createWorkflowParticipant(sessionWrapper_.getSession(), 
                group, isEscalation_);
            break;            
        }
        return p;
    }
    
    public void setFileUploaded(String filename_, String fileData_) {
        _fileName = filename_;
        _fileData = fileData_;
    }
    
    public void clearFileUploaded() {
        _fileName = null;
        _fileData = null;
    }
}
