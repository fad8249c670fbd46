package com.ibm.itim.workflow.notification;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.mail.workflow.WorkflowNotificationContext;
import com.ibm.itim.workflow.model.ProcessParticipant;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.util.ModelObjectHelper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Template based notification sent when a top-level workflow process completes.
 */
public class TemplateProcessCompleteNotification extends 
        TemplateBasedNotification {
    
    private static final String CLASS_NAME = 
        TemplateProcessCompleteNotification.class.getName();
    private static final PDLogger TRC = 
        JLogUtil.getTraceLogger(TemplateProcessCompleteNotification.class);

    /**
     * Creates a new instance of TemplateProcessCompleteNotification.
     */
    public TemplateProcessCompleteNotification() { 
        templateName = "ProcessCompletion"; 
    }

    /**
     * Sends notification only if it is a parent process.
     * @see com.ibm.itim.workflow.notification.TemplateBasedNotification#getNotification(java.lang.Object)
     */
    public Collection getNotification(final Object context) {
        WorkflowNotificationContext wkCtx = (WorkflowNotificationContext) context;
        WorkflowProcess processInfo = wkCtx.getProcess();
        // A parent process id of 0 marks a top-level process; only these reach the superclass, and
        // every subprocess gets an immutable empty list.
        if (processInfo.getParentProcessId() == 0) { 
            return super.getNotification(context);
        } else {
            // Only want parent processes to generate a completion notice.
            return Collections.EMPTY_LIST;
        }
    }
    
    /**
     * @see com.ibm.itim.workflow.notification.TemplateBasedNotification#getRecipentUsers(WorkflowNotificationContext)
     */
    protected Collection getRecipentUsers(WorkflowNotificationContext wkCtx) {
        
        // temporary collection to hold persons
        Collection userInfoCol = new ArrayList();

        WorkflowProcess processInfo = wkCtx.getProcess();

        // A null result gives no recipients, even when notification instructions ask for one.
        String resultSummary = processInfo.getResult();
        // only get info for parent processes
        if (processInfo.getParentProcessId() == 0 && resultSummary != null) {
            // check the result summary, if 'SF' or 'SW', then send message to system admin
            // the other two are notification instructions
            int notify = processInfo.getNotificationInstructions();
            // The requester is considered for SF or SW results and for notification instructions 1
            // or 3; system admins are added only for SF or SW.
            if ("SF".equals(resultSummary) ||
                "SW".equals(resultSummary) ||
                notify == 1 || notify == 3) {
                  
                // get the requester of the process
                ProcessParticipant requester = processInfo.getRequester();
                // Only requesters of type "U" are looked up as people. A null or other requester
                // falls to the admin branch, so instructions 1 or 3 alone then add no one.
                if (requester != null && "U".equals(requester.getType())) {
                
                    DistinguishedName dn = requester.getDistinguishedName();
                    // An empty distinguished name is skipped rather than looked up.
                    if(dn != null && dn.getAsString().length() > 0) {
                        Person personInfo = null;
                        // Lookup failures are logged and swallowed, so the notice proceeds with
                        // whatever recipients remain, possibly none.
                        try {
                            // get the requester person, and add it to the collection
                            SystemUserEntity user = ModelObjectHelper.getSystemUser(dn);
                            // The owner must be a Person; any other type throws
                            // ClassCastException, which is not caught here.
                            personInfo = (Person) user.getOwner().getDirectoryObject();
                            userInfoCol.add(personInfo);
                        } catch (ModelCommunicationException m) {
                            TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getRecipentUsers", m, "Couldn't get a SystemUserEntity because of a communication problem");
                            MSG.logError(CLASS_NAME, "getRecipentUsers", m.getMessageId(), m.getTokens());
                        } catch (ObjectNotFoundException m) {
                            TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getRecipentUsers", m, "Couldn't get a SystemUserEntity because it wasn't found");
                            MSG.logError(CLASS_NAME, "getRecipentUsers", m.getMessageId(), m.getTokens());
                        } catch (ModelIntegrityException me) {
                            TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getRecipentUsers", me);
                            MSG.logError(CLASS_NAME, "getRecipentUsers", me.getMessageId(), me.getTokens());                            
                        }
                    }
                  
                } else { 
                    // requester is system, so check to get system admins
                    if ("SF".equals(resultSummary) || "SW".equals(resultSummary)) {
                        userInfoCol.addAll(getSystemAdminInfo(wkCtx));
                    }
                } 
            
            }
            
        }

        // Never null; an empty collection means no recipients.
        return userInfoCol;
    }

}
