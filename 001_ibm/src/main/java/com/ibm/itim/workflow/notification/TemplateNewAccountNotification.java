package com.ibm.itim.workflow.notification;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.NotificationTemplate;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.mail.workflow.WorkflowNewAccountContext;
import com.ibm.itim.mail.workflow.WorkflowNotificationContext;
import com.ibm.itim.workflow.engine.TemplateWorkflowNewAccountRuntimeContext;
import com.ibm.itim.workflow.engine.WorkflowRuntimeContext;
import com.ibm.itim.workflow.model.ProcessParticipant;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * This system notification extends {@linkplain TemplateBasedNotification}.
 * It overrides the getRecipentUsers() method to select the requestee and,
 * depending on the notification instructions, the requester as
 * notification participants.
 */

public class TemplateNewAccountNotification extends TemplateBasedNotification
{



   private static final String CLASS_NAME = TemplateNewAccountNotification.class.getName();
   private static final PDLogger TRC = JLogUtil.getTraceLogger(TemplateNewAccountNotification.class);
   

   public TemplateNewAccountNotification() {
      super();
      // This name selects the NewAccount branch in the base class, which casts the context to
      // WorkflowNewAccountRuntimeContext.
      templateName = "NewAccount";
   }

   /**
    * Check if the template based notification is enabled.
    * 
    * The notification is enabled if a new access request has notification turned on
    * for the access, or an access batch has new accesses that require notification.
    * Otherwise the notification template decides.
    * 
    * @param template
    *           the notification template
    * @param context
    *           the runtime context
    * @return true if system notification is enabled.
    */
   public boolean isNotificationEnabled(NotificationTemplate template, Object context) {
      // The access checks here can only switch notification on. When they fail, the template's
      // enabled flag still decides. Unlike the change notification, ER is not handled here.
      WorkflowRuntimeContext runtimeContext = (WorkflowRuntimeContext) context;

      WorkflowProcess rootProcess = runtimeContext.getRootProcess();
      String rootProcessType = rootProcess.getProcessType();

      if (rootProcessType.equalsIgnoreCase("EA")) {
         String accessID = rootProcess.getSubjectAccessID();
         if (isNotificationEnabledForAccess(accessID, "EA")) {
            return true;
         }
      }

      if (context instanceof TemplateWorkflowNewAccountRuntimeContext) {
         TemplateWorkflowNewAccountRuntimeContext ctx = (TemplateWorkflowNewAccountRuntimeContext) context;
         // An access batch qualifies only with new accesses that carry provisioning notification;
         // removed accesses are not considered.
         if (rootProcessType.equalsIgnoreCase("AB") && ctx.hasNewAccess() && ctx.getAccessesWithProvisioningNotification().size() > 0) {
            return true;
         }
      }

      return super.isNotificationEnabled(template, context);
   }

   /**
    * This operation processes the user information. <br>
    * If the notification instruction is none then it is a No-op. <br>
    * If the notification instruction is by-default it sends to the
    * requestee and/or the requester(if the requester is a real person) <br>
    * Otherwise it sends to the requestee. <br>
    * 
    * @see com.ibm.itim.workflow.notification.WorkflowEmailNotification#getRecipentUsers(WorkflowNotificationContext)
    * @param wkCtx
    *           the context which contains the requestee and the process
    * @return A Collection of Person instances who follow along on sending
    *         email.
    */
   protected Collection getRecipentUsers(WorkflowNotificationContext wkCtx) {
      // wkCtx must be a WorkflowNewAccountContext, or this cast throws.
      WorkflowNewAccountContext acctCtx = (WorkflowNewAccountContext) wkCtx;
      DistinguishedName userDN = acctCtx.getUserDN();
      ArrayList userInfoCol = new ArrayList();
      Person personInfo = null;
      WorkflowProcess processInfo = acctCtx.getProcess();

      // get participant objects from the workflow
      final int notify = processInfo.getNotificationInstructions();
      if (notify == 0) {
         // return empty list for no op
         return Collections.EMPTY_LIST;
      }

      if (notify == 3) {
         // requestee and/or requester
         if (userDN != null && userDN.getAsString() != null && userDN.getAsString().length() > 0) {
            personInfo = getRequesteeInfo(userDN);
            if (personInfo != null) {
               userInfoCol.add(personInfo);
            }
         }


         ProcessParticipant requester = processInfo.getRequester();
         // Only a requester of type "U" is added.
         if (requester != null && "U".equals(requester.getType())) {





            DistinguishedName requesterDN = requester.getDistinguishedName();
            personInfo = null;
            if (requesterDN != null && requesterDN.getAsString().length() > 0) {
               personInfo = getRequesterInfo(requesterDN);
            }

            if (personInfo != null) {
               userInfoCol.add(personInfo);
            }
         }

         return userInfoCol;

      }

      // any other notification instruction: notify the requestee
      personInfo = getRequesteeInfo(userDN);
      if (personInfo != null) {
         userInfoCol.add(personInfo);
      }
      return userInfoCol;
   }

}
