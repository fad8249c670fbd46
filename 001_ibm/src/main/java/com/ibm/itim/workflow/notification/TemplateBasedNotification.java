/*
 * Turns a stored notification template into one email per recipient locale for a workflow step.
 * The public getNotification looks up the template named by templateName for the process's tenant
 * and asks isNotificationEnabled, which subclasses override, whether to send. If so, the private
 * overload collects recipients, groups their addresses by locale, and for each locale builds a
 * fresh script evaluator and an environment map of DNs, locale and participants before expanding
 * the subject, text body and HTML body. templateName must be set, normally by a subclass
 * constructor, before any call, because both the lookup and the choice of account DN read it. The
 * outer script-interface getters return null; the nested NotificationContext carries the values
 * scripts actually see.
 */
package com.ibm.itim.workflow.notification;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.domain.NotificationTemplate;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.access.AccessDefinition;
import com.ibm.itim.dataservices.model.domain.access.GroupEntity;
import com.ibm.itim.dataservices.model.domain.access.GroupSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.mail.NotificationMessage;
import com.ibm.itim.mail.itim.HTMLMessageRender;
import com.ibm.itim.mail.workflow.WorkflowNotificationContext;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptEvaluatorFactory;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptHostComponent;
import com.ibm.itim.script.extensions.ProcessLogScriptInterface;
import com.ibm.itim.script.extensions.model.ModelScriptInterface;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.TemplateWorkflowNewAccountRuntimeContext;
import com.ibm.itim.workflow.engine.WorkflowDeProvisionRuntimeContext;
import com.ibm.itim.workflow.engine.WorkflowNewAccountRuntimeContext;
import com.ibm.itim.workflow.engine.WorkflowNewPasswordRuntimeContext;
import com.ibm.itim.workflow.engine.WorkflowRuntimeContext;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.ProcessParticipant;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.model.type.ActivityRuntimeParticipant;
import com.ibm.itim.workflow.reminder.Reminder;
import com.ibm.itim.workflow.reminder.ReminderException;
import com.ibm.itim.workflow.script.EmailContextScriptInterface;
import com.ibm.itim.workflow.script.WorkflowScriptInterface;
import com.ibm.itim.xttl.TemplateDocument;
import com.ibm.itim.xttl.TemplateParser;
import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.DefaultSegmentFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * This abstract class implements some of common method of template-based email notification.
 * 
 * @see com.ibm.itim.workflow.notification.TemplateNewAccountNotification
 * @see com.ibm.itim.workflow.notification.TemplateChangeAccountNotification
 */

public abstract class TemplateBasedNotification extends WorkflowEmailNotification implements ScriptHostComponent, WorkflowScriptInterface, EmailContextScriptInterface, ModelScriptInterface
{




   /**
    * Used only as the class argument in trace calls.
    */
   private static final String CLASS_NAME = TemplateBasedNotification.class.getName();
   private static final PDLogger TRC = JLogUtil.getTraceLogger(TemplateBasedNotification.class);

   protected static final SystemLog MSG = SystemLog.getInstance();

   /**
    * Host component name handed to the evaluator in initialize, once per locale.
    */
   private static final String HC_NAME = "Notification";

   /**
    * Chooses which stored template is fetched and which branch in the private getNotification
    * picks the account DN; equals is called on it there, so it must be non-null.
    */
   protected String templateName = null;
   /**
    * Names compared against templateName to decide which runtime context subtype to cast to and
    * which DN to expose to the template.
    */
   private static final String NEWACCOUNT = "NewAccount";
   private static final String RESTOREACCOUNT = "RestoreAccount";
   private static final String CHANGEACCOUNT = "ChangeAccount";
   private static final String NEWPASSWORD = "NewPassword";
   private static final String SUSPENDEDACCOUNT = "SuspendedAccount";
   private static final String DEPROVISION = "Deprovision";
   /**
    * Service profile name for which a ChangeAccount notification rebuilds the account DN from the
    * new user id.
    */
   private static final String ITIMSERVICE = "ITIMService";
   private static final String PROCESSCOMPLETE = "ProcessCompletion";
   /**
    * Also compared against template.getName(), not only templateName, when choosing the execution
    * context.
    */
   private static final String PROCESSTIMEOUT = "ProcessTimeout";
   /**
    * Separator at which the old account DN is cut, so everything from the first comma on is kept
    * as the parent part.
    */
   private static final String COMMA = ",";

   /**
    * {@inheritDoc}
    */
   @Override
   public Collection getNotification(Object context) {






      // The context must be a WorkflowRuntimeContext or this cast throws ClassCastException; the
      // tenant DN scopes the template lookup.
      WorkflowRuntimeContext runtimeContext = (WorkflowRuntimeContext) context;
      WorkflowProcess workflowProcess = runtimeContext.getProcess();
      DistinguishedName tenantDN = workflowProcess.getTenantDN();

      try {

         final Reminder reminder = Reminder.getInstance();






         // The template may come back null; the default isNotificationEnabled then returns false,
         // so no mail is built.
         NotificationTemplate template = reminder.getTemplate(templateName, tenantDN.getAsString());
         if (isNotificationEnabled(template, context)) {
            return getNotification(context, template);
         }
      } catch (ReminderException e) {
         // A failed lookup is only traced and falls through to the empty result below, the same as
         // a disabled template.
         TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getNotification", e);
      }

      if (TRC.isLoggable(Level.DEBUG_MAX)) {
         TRC.text(Level.DEBUG_MAX, CLASS_NAME, "getNotification", "System notification, " + templateName + ", was not enabled or could not be found.  Therefore returning empty collection.");
      }
      // Callers get an empty list both when the template is disabled or absent and when the lookup
      // threw, so the two cases look alike.
      return Collections.EMPTY_LIST;
   }

   /**
    * Check if the template based notification is enabled.
    * 
    * Read the notification template object to find out if it is enabled.
    * 
    * A {@linkplain WorkflowRuntimeContext} is passed in
    * as an argument to this method. Sub-class of {@linkplain TemplateBasedNotification}
    * can override this method to provide more specific way of determing wheter system
    * notification is enabled or not.
    * 
    * @param template
    *           the notification template, may be null
    * @param context
    *           the runtime context
    * @return true if the template exists and is enabled.
    */
   public boolean isNotificationEnabled(NotificationTemplate template, Object context) {
      // Without a subclass override, sending depends only on the template existing and carrying
      // its enabled flag.
      if (template != null && template.isEnabled()) {
         return true;
      } else {
         return false;
      }

   }

   /**
    * Determines the notification e-mail content for this workflow system notification
    * Since notification is template based, the retrieve text must be parsed
    * and evaluated before constructing the notification email
    *
    * If there is an exception thrown when evaluating the template (typically due to invalid
    * template) then the exception is poked into the log and no notification is constructed
    * for that locale.
    *
    * @param context the workflow context from which the info will be retrieved
    * @param template Notification template object
    *
    * @return a Collection containing one NotificationMessage instance per recipient locale;
    *         if there are no notification participants then an empty collection shall be returned.
    */
   private Collection getNotification(Object context, NotificationTemplate template) {

      // Reassigned for every locale so each evaluation gets its own scripting context.
      WorkflowScriptingRuntimeContext wsContext = null;
      WorkflowRuntimeContext runtimeContext = (WorkflowRuntimeContext) context;






      String subject = template.getSubject();
      String htmlMessage = template.getHTMLBody();
      String message = template.getTextBody();

      // Null parts become empty strings so the trim checks later simply skip them and the message
      // is built with "" instead of null.
      if (subject == null)
         subject = "";
      if (htmlMessage == null)
         htmlMessage = "";
      if (message == null)
         message = "";

      ArrayList notfications = new ArrayList();
      // Recipients are resolved once; getUserEmails maps each Locale to a collection of addresses,
      // and the participant set built here is shared by every locale's environment.
      Collection recipentUsers = this.getRecipentUsers(runtimeContext);
      Map localeMap = this.getUserEmails(recipentUsers);
      Collection participants = createActivityRuntimeParticipants(recipentUsers);

      // Messages are added in this map's key order, one per locale that has addresses.
      Iterator i = localeMap.keySet().iterator();

      while (i.hasNext()) {

         Locale locale = (Locale) i.next();
         Collection emailCol = (Collection) localeMap.get(locale);
         ScriptEvaluator eval = null;
         // each locale is evaluated from the unparsed template text
         String localeSubject = subject;
         String localeMessage = message;
         String localeHtmlMessage = htmlMessage;

         // A locale whose address collection is empty produces no message and no evaluator.
         if (emailCol.size() > 0) {
            try {
               WorkflowProcess process = runtimeContext.getProcess();
               ExecutionContext executionContext = null;

               // For ProcessTimeout the execution context covers the whole process even when an
               // activity is present; otherwise it includes the activity id if there is one.
               if (PROCESSTIMEOUT.equals(template.getName())) {



                  executionContext = new ExecutionContext(process.getId());

               } else {
                  Activity activity = runtimeContext.getActivity();

                  if (activity != null) {
                     executionContext = new ExecutionContext(process.getId(), activity.getId());
                  } else
                     executionContext = new ExecutionContext(process.getId());
               }

               // A new evaluator per locale; the finally block disposes it whether evaluation
               // succeeds, fails or continues.
               eval = ScriptEvaluatorFactory.newInstance();

               wsContext = new WorkflowScriptingRuntimeContext(executionContext);
               // The tenant DN given here becomes the root DN that scripts read through
               // NotificationContext.
               NotificationContext nContext = new NotificationContext(wsContext, wsContext.getProcess().getTenantDN(), context);

               // Initialization must precede template execution, because the evaluator placed in
               // the environment below is what the templates run scripts through.
               eval.initialize(HC_NAME, nContext);

               TemplateParser parser = TemplateParser.newInstance(new DefaultSegmentFactory());
               Map environment = new HashMap();
               DistinguishedName DN = null;







               // Picks the account DN for the template by templateName; each branch casts the
               // context to the subtype that template type is expected to come with, and templates
               // not listed leave DN null.
               if (templateName.equals(NEWACCOUNT) || templateName.equals(RESTOREACCOUNT)) {
                  WorkflowNewAccountRuntimeContext wfContext = (WorkflowNewAccountRuntimeContext) context;
                  DN = wfContext.getAccountDN();
               } else if (templateName.equals(CHANGEACCOUNT)) {
                  String ERUID = "eruid=";
                  WorkflowNewAccountRuntimeContext wfContext = (WorkflowNewAccountRuntimeContext) context;
                  TemplateWorkflowNewAccountRuntimeContext templateWFContext = (TemplateWorkflowNewAccountRuntimeContext) context;
                  // For the named service the stored account DN still holds the old user id; e.g.
                  // old DN "eruid=old,ou=x" with user id "new" yields "eruid=new,ou=x". This
                  // relies on the old DN containing a comma.
                  if (templateWFContext.getAccountServiceProfileName().equals(ITIMSERVICE)) {
                     String oldAccountDN = wfContext.getAccountDN().toString();
                     String reminder = oldAccountDN.substring(oldAccountDN.indexOf(COMMA));
                     DN = new DistinguishedName(ERUID + templateWFContext.getAccountUserId() + reminder);
                  } else
                     DN = wfContext.getAccountDN();
               } else if (templateName.equals(NEWPASSWORD)) {
                  WorkflowNewPasswordRuntimeContext wfContext = (WorkflowNewPasswordRuntimeContext) context;
                  DN = wfContext.getAccountDN();
               } else if (templateName.equals(SUSPENDEDACCOUNT)) {
                  WorkflowDeProvisionRuntimeContext wfContext = (WorkflowDeProvisionRuntimeContext) context;
                  DN = wfContext.getAccountInfo().getDistinguishedName();
               } else if (templateName.equals(DEPROVISION)) {
                  WorkflowDeProvisionRuntimeContext wfContext = (WorkflowDeProvisionRuntimeContext) context;
                  // Deprovision exposes the person DN instead, so "account.dn" is put as null for
                  // it.
                  environment.put("person.dn", wfContext.getUserDN());
               } else if (templateName.equals(PROCESSCOMPLETE)) {
                  ProcessParticipant requester = process.getRequester();

                  // ProcessCompletion adds the requester only when its type is "U"; ProcessTimeout
                  // below takes the root process's requester with no type check.
                  if (requester != null && "U".equals(requester.getType())) {
                     environment.put("requester.dn", requester.getDistinguishedName());
                  }
               } else if (templateName.equals(PROCESSTIMEOUT)) {
                  WorkflowProcess rootProcess = runtimeContext.getRootProcess();
                  ProcessParticipant requester = rootProcess.getRequester();

                  if (requester != null)
                     environment.put("requester.dn", requester.getDistinguishedName());
               }

               // Keys every template can read; "account.dn" is always present, possibly null.
               environment.put("script.evaluator", eval);
               environment.put("locale", locale);
               environment.put("account.dn", DN);
               environment.put("execution.context", executionContext);
               environment.put("participants", participants);

               // The service profile name is optional: a missing service or profile, an empty
               // name, or any of the caught exceptions only leave "service.profile.name" out of
               // the environment.
               try {
                  ServiceEntity serviceEntity = runtimeContext.getService();

                  if (serviceEntity != null) {
                     try {
                        ObjectProfile objectProfile = serviceEntity.getProfile();

                        if (objectProfile != null) {
                           String serviceProfileName = objectProfile.getName();

                           if (serviceProfileName != null && serviceProfileName.length() > 0)
                              environment.put("service.profile.name", serviceProfileName);
                        }
                     } catch (ModelCommunicationException e) {



                     } catch (ObjectNotFoundException e) {



                     }
                  }
               } catch (RuntimeException e) {



               }

               // Blank parts are not parsed and stay empty.
               if (localeSubject.trim().length() > 0) {
                  // The subject is only template-expanded; the two bodies additionally go through
                  // handleInlineVariables with the tenant, locale and logon parameters.
                  localeSubject = parser.parseAndExecuteTemplate(new TemplateDocument(localeSubject, 0), environment, false);
               }
               if (localeMessage.trim().length() > 0) {
                  localeMessage = parser.parseAndExecuteTemplate(new TemplateDocument(localeMessage, 0), environment, false);

                  localeMessage = HTMLMessageRender.handleInlineVariables(localeMessage, process.getTenantDN().getAsString(), locale, getLogonParams(runtimeContext, locale));
               }
               if (localeHtmlMessage.trim().length() > 0) {
                  localeHtmlMessage = parser.parseAndExecuteTemplate(new TemplateDocument(localeHtmlMessage, 1), environment, false);

                  localeHtmlMessage = HTMLMessageRender.handleInlineVariables(localeHtmlMessage, process.getTenantDN().getAsString(), locale, getLogonParams(runtimeContext, locale));
               }

            } catch (TemplateParseException e) {
               TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getNotification", e);
               continue;
            } catch (TemplateExecuteException e) {
               TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getNotification", e);
               continue;
            } catch (ScriptException e) {
               TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getNotification", e);
               continue;
            } finally {
               if (eval != null) {
                  eval.dispose();
                  eval = null;
               }
            }

            // Each message carries just the addresses of its locale, with all three parts already
            // expanded.
            NotificationMessage notifyMsg = new NotificationMessage(emailCol, localeSubject, localeMessage, localeHtmlMessage);
            notfications.add(notifyMsg);
         }
      }

      // Empty when there are no recipients, every locale has no addresses, or every locale failed.
      return notfications;
   }

   /**
    * Create a collection of workflow activityRuntimeParticipants.
    * 
    * @param recipentUsers
    *           the Person instances to be notified
    * @return a Collection of ActivityRuntimeParticipant instances
    */
   private Collection createActivityRuntimeParticipants(Collection recipentUsers) {


      // Each Person becomes a participant of type "P" keyed by its DN; elements that are not
      // Person instances make the cast throw ClassCastException.
      Collection participants = new HashSet();
      Iterator i = recipentUsers.iterator();
      while (i.hasNext()) {
         Person personObject = (Person) i.next();
         ActivityRuntimeParticipant activityRuntimeParticipant = new ActivityRuntimeParticipant(personObject.getDistinguishedName(), "P");
         participants.add(activityRuntimeParticipant);
      }

      return participants;

   }

   /**
    * Not supported for template based system notifications.
    *
    * @param context the workflow context
    * @param locale locale of the email message
    *
    * @throws UnsupportedOperationException always
    */
   @Override
   protected String getSubject(WorkflowNotificationContext context, Locale locale)
      throws UnsupportedOperationException {
      // Template notifications build their text in getNotification, so these base-class hooks are
      // never meant to be reached.
      throw new UnsupportedOperationException("The getSubject method is not supported for template based system notifications.");
   }

   /**
    * Not supported for template based system notifications.
    *
    * @param context the workflow context
    * @param loc locale of the email message
    *
    * @throws UnsupportedOperationException always
    */
   @Override
   protected String getMessage(WorkflowNotificationContext context, Locale loc)
      throws UnsupportedOperationException {
      throw new UnsupportedOperationException("The getMessage method is not supported for template based system notifications.");
   }

   /**
    * Not supported for template based system notifications.
    *
    * @param context the workflow context
    * @param loc locale of the email message
    *
    * @throws UnsupportedOperationException always
    */
   @Override
   protected String getHTMLMessage(WorkflowNotificationContext context, Locale loc)
      throws UnsupportedOperationException {
      throw new UnsupportedOperationException("The getHTMLMessage method is not supported for template based system notifications.");
   }

   /**
    * Host object passed to the script evaluator; it captures the process and activity once at
    * construction, so later changes to the scripting context are not reflected.
    */
   private static final class NotificationContext implements WorkflowScriptInterface, EmailContextScriptInterface, ModelScriptInterface, ProcessLogScriptInterface
   {

      private WorkflowScriptingRuntimeContext workflowRuntimeContext;
      private Object process;
      private Object activity;
      private Object rootDN;
      private Object emailContext;

      /**
       * dn is the tenant DN and eContext the original runtime context, exposed to scripts as the
       * root DN and the email context.
       */
      public NotificationContext(WorkflowScriptingRuntimeContext wsContext, DistinguishedName dn, Object eContext) {
         workflowRuntimeContext = wsContext;
         process = workflowRuntimeContext.getProcess();
         activity = workflowRuntimeContext.getActivity();
         rootDN = dn;
         emailContext = eContext;
      }

      public Object getWorkflowRuntimeContext() {
         return workflowRuntimeContext;
      }

      public Object getProcess() {
         return process;
      }

      public Object getScriptActivity() {
         return activity;
      }

      public Object getEmailContext() {
         return emailContext;
      }

      /**
       * No logical context is exposed to scripts from a notification.
       */
      public Object getLogicalContext() {
         return null;
      }

      public Object getRootDN() {
         return rootDN;
      }

      /**
       * No service profile context is exposed either; templates read the profile name from the
       * environment instead.
       */
      public String getServiceProfileContext() {
         return null;
      }

   }

   /**
    * These outer getters satisfy the implemented interfaces but all return null; scripts get real
    * values only from NotificationContext.
    */
   public Object getProcess() {
      return null;
   }

   public Object getScriptActivity() {
      return null;
   }

   public Object getWorkflowRuntimeContext() {
      return null;
   }

   public Object getEmailContext() {
      return null;
   }

   public Object getLogicalContext() {
      return null;
   }

   public Object getRootDN() {
      return null;
   }

   public String getServiceProfileContext() {
      return null;
   }

   /**
    * Looks up the access group whose DN is accessID and returns its new-access flag for "EA" or
    * its deprovision flag for "ER"; any other request type, or a lookup that throws one of the
    * caught exceptions, yields false.
    */
   protected boolean isNotificationEnabledForAccess(String accessID, String requestType) {
      try {
         GroupEntity groupEntity = new GroupSearch().lookup(new DistinguishedName(accessID));
         AccessDefinition access = groupEntity.getAccessDefinition();

         if (requestType.equals("EA"))
            return access.getProvisioningConfiguration().getNotificationOption().getNotifyNewAccess();
         else if (requestType.equals("ER"))
            return access.getProvisioningConfiguration().getNotificationOption().getNotifyAccessDeprovision();
      } catch (ObjectNotFoundException oe) {
         // Lookup failures are only traced, so a missing or unreachable access disables the
         // notification rather than failing the workflow.
         TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "isNotificationEnabledForNewAccess", oe, "System error when retrieving information for access:" + accessID);
      } catch (ModelCommunicationException me) {
         TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "isNotificationEnabledForNewAccess", me, "System error when retrieving information for access:" + accessID);
      } catch (ModelIntegrityException e) {
         TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "isNotificationEnabledForNewAccess", e, "System error when retrieving information for access:" + accessID);
      }

      return false;

   }

}
