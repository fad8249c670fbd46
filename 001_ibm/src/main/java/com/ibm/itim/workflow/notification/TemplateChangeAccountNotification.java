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
public class TemplateChangeAccountNotification extends TemplateBasedNotification
{



   private static final String CLASS_NAME = TemplateChangeAccountNotification.class.getName();
   private static final PDLogger TRC = JLogUtil.getTraceLogger(TemplateChangeAccountNotification.class);
   public TemplateChangeAccountNotification() {
      super();
      // This name selects the ChangeAccount branch in the base class, which casts the context to
      // both new-account runtime context types.
      templateName = "ChangeAccount";
   }

   /**
    * Check if the template based notification is enabled.
    * 
    * For access request processes the notification option of the access is used;
    * for access batch processes the notification is enabled if new or removed accesses
    * require notification. Otherwise the notification template decides.
    * 
    * @param template
    *           the notification template
    * @param context
    *           the runtime context
    * @return true if system notification is enabled.
    */
   @Override
   public boolean isNotificationEnabled(NotificationTemplate template, Object context) {
      // For EA and ER root processes, the access's own notification option decides, and the
      // template's enabled flag is not consulted.
      WorkflowRuntimeContext runtimeContext = (WorkflowRuntimeContext) context;

      WorkflowProcess rootProcess = runtimeContext.getRootProcess();
      String rootProcessType = rootProcess.getProcessType();

      if (rootProcessType.equalsIgnoreCase("EA") || rootProcessType.equalsIgnoreCase("ER")) {
         String accessID = rootProcess.getSubjectAccessID();
         return isNotificationEnabledForAccess(accessID, rootProcessType);
      } else if (rootProcessType.equalsIgnoreCase("AB") && context instanceof TemplateWorkflowNewAccountRuntimeContext) {
         TemplateWorkflowNewAccountRuntimeContext ctx = (TemplateWorkflowNewAccountRuntimeContext) context;
         if (ctx.hasNewAccess() && ctx.getAccessesWithProvisioningNotification().size() > 0)
            return true;
         if (ctx.hasRemovedAccess() && ctx.getAccessWithDeprovisioningNotification().size() > 0)
            return true;
         return false;
      }

      return super.isNotificationEnabled(template, context);
   }

   /**
    * This operation processes the user information. <br>
    * 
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
   @Override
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
