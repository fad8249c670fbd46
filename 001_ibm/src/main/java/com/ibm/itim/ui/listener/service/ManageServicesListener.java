/*
 * Routes the commands raised on a page that lists services. Each command goes to the task or
 * action it needs. A static table maps task ids to handler objects, and getTaskHandler looks them
 * up for the inherited launch path. handleEvent handles several commands itself: change service,
 * delete, reconcile, refresh, account-form customize and remove, policy enforcement, restart of
 * pending requests, and bulk enable or disable of access. For these it checks a permission on the
 * selected service and either adds a message to the page's filter message box or passes the event
 * on to the superclass. The filter view given to the constructor supplies the results view and the
 * find listener used for refresh. launchTask declines bulk import or export launches while a task
 * of the same kind is active in the session.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.apps.provisioning.ServiceRestartResult;
import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.listener.access.ManageGroupsSelectServiceListener;
import com.ibm.itim.ui.listener.account.ManageAccountRecertificationByServiceListener;
import com.ibm.itim.ui.listener.account.ManageAccountsSelectServiceListener;
import com.ibm.itim.ui.listener.account.RequestAccountByServiceSelectServiceListener;
import com.ibm.itim.ui.listener.bulk.ExportAccessDataListener;
import com.ibm.itim.ui.listener.bulk.ImportAccessDataListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.tasklauncher.service.CreateServiceTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.service.BulkEnableServiceAccessView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This class is listener for manage services page in ITIM Self Service UI.
 */
public class ManageServicesListener extends AbstractManageResourceListener {

    private static final long serialVersionUID = 1L;

    private static final String COPYRIGHT =
        "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
            + "The source code for this program is not published or otherwise divested of "
            + "its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    /**
     * Wrapped around a service name to build the bold inset for the not-authorized messages.
     * bold() produces the same markup from literal tags.
     */
    private static final String BOLD_BEGIN_TAG = "<b>";
    private static final String BOLD_END_TAG = "</b>";

    /*************************************************************************
     * Static Global variables
     *************************************************************************/

    private static Map<String, ITIMUIBase> taskIdToHandlerMap = new HashMap<String, ITIMUIBase>();

    static {
        // Keys are task ids. getTaskHandler turns a command name into a task id and returns the
        // instance stored here, or null for an id with no entry. The map is static, so every
        // listener instance shares these handler objects.
        taskIdToHandlerMap.put("MANAGE_SERVICES-CREATE_SERVICE", new CreateServiceTaskLauncher());
        // The change handler receives LAUNCH_FROM_MANAGE_RESOURCE through its constructor.
        // handleEvent routes a command here only after confirming that the service form has an
        // editable attribute.
        taskIdToHandlerMap.put("MANAGE_SERVICES-CHANGE_SERVICE", new ChangeServiceChangeSelectedListener(
                ChangeServiceChangeSelectedListener.LAUNCH_FROM_MANAGE_RESOURCE));
        taskIdToHandlerMap.put("MANAGE_SERVICES-SERVICE_DETAILS", new ServiceDetailsSelectedListener());
        taskIdToHandlerMap.put("MANAGE_SERVICES-DELETE_SERVICE", new DeleteServiceDeleteSelectedListener());
        // Both bulk access listeners take "manageServices" as their constructor argument.
        // launchTask refuses to start either one while a bulk task of the same kind is already
        // active in the session.
        taskIdToHandlerMap.put("MANAGE_SERVICES-EXPORT_ACCESS_DATA", new ExportAccessDataListener("manageServices"));
        taskIdToHandlerMap.put("MANAGE_SERVICES-IMPORT_ACCESS_DATA", new ImportAccessDataListener("manageServices"));
        taskIdToHandlerMap.put("MANAGE_SERVICES-REQUEST_ACCOUNT", new RequestAccountByServiceSelectServiceListener());
        taskIdToHandlerMap.put("MANAGE_SERVICES-CUSTOMIZE_ACCOUNT_FORM", new CustomizeAccountFormForSelectedServiceListener());
        taskIdToHandlerMap.put("MANAGE_SERVICES-DELETE_ACCOUNT_FORM", new DeleteAccountFormForSelectedServiceListener());
        taskIdToHandlerMap.put("MANAGE_SERVICES-ACCOUNTS", new ManageAccountsSelectServiceListener());
        taskIdToHandlerMap.put("MANAGE_SERVICES-ACCOUNT_RECERTIFICATION_STATUS",
            new ManageAccountRecertificationByServiceListener());
        taskIdToHandlerMap.put("MANAGE_SERVICES-MANAGE_ACCOUNT_DEFAULTS", new AccountDefaultsSelectServiceListener());
        taskIdToHandlerMap.put("MANAGE_SERVICES-SETUP_RECON", new ReconSetupListener());
        taskIdToHandlerMap.put("MANAGE_SERVICES-RECONCILE_NOW", new ReconNowSetupListener());
        taskIdToHandlerMap.put("MANAGE_SERVICES-POLICY_ENFORCEMENT", new ServicePolicyEnforcementLaunchListener());
        // Groups can be managed from the Services page
        taskIdToHandlerMap.put("SET_SYSTEM_SECURITY-MANAGE_GROUPS", new ManageGroupsSelectServiceListener());
        // Two task ids map to separate instances of the same listener class. The security task id
        // and this page's own id therefore both resolve to a group handler.
        taskIdToHandlerMap.put("MANAGE_SERVICES-MANAGE_GROUPS", new ManageGroupsSelectServiceListener());

        // handleEvent checks the enforcePolicyForService operation on the first selected service
        // before it passes this command on to the superclass.
        taskIdToHandlerMap.put("MANAGE_SERVICES-ENFORCE_POLICY", new EnforcePolicyServiceSelectedListener());
    }

    /*************************************************************************
     * Class Local variables
     *************************************************************************/

    private ServiceFilterView _view;

    /*************************************************************************
     * Class Constructors
     *************************************************************************/

    public ManageServicesListener(final ServiceFilterView view) {
        // The view is kept for two uses: refresh calls its find listener, and getFilterResultsView
        // returns its results view. The constructor does not check it for null.
        _view = view;
    }

    /**
     * Listen to All events on this page.
     * 
     * @param ce
     */
    @Override
    protected void handleEvent(CommandEvent ce) {

        // Clear the controller bean's message set.
        clearMessageBox();

        // This is a special case.
        if (ce.getSource() instanceof WHyperlink) {

            // Recreate the CommandEvent so that ManageResourceListener will know how to route it.
            ce = new CommandEvent(ce.getSource(), ce.getTriggerContext(), getCommandName("MANAGE_SERVICES-CHANGE_SERVICE"));
        }

        // This is read after any hyperlink rewrite. A click on a service name link therefore
        // always compares equal to the change-service command name below.
        String commandName = ce.getCommandName();

        // Change service loads the form XML first. It then picks one of three outcomes: the change
        // task, the details task, or an error message, depending on the modify operation and the
        // form's per-attribute permissions.
        if (commandName.equals(getCommandName("MANAGE_SERVICES-CHANGE_SERVICE"))) {

            try {
                List selectedResourceList = getSelectedResourceList(ce.getSource());
                Service selectedService = (Service) selectedResourceList.get(0);

                // Get service form XML and obtain 'write permissions' map for service form.
                ServiceSearch search = modelFactory.getServiceSearch(sessionWrapper.getSession());
                // Passed empty to getServiceXML and read afterwards for the permission code of
                // each form attribute.
                Map permissionMap = new HashMap();
                String customFormXml = search.getServiceXML(locale, selectedService, permissionMap);

                // Check for menu item authorization of this service
                if (selectedService.isOperationAllowed("modify")) {

                    Set permissionKeySet = permissionMap.keySet();
                    Iterator permissionKeySetIterator = permissionKeySet.iterator();
                    // Only a value of "w" or "rw", in any case, counts as writable, and the loop
                    // stops at the first one. For example, {name:"r", description:"RW"} sets the
                    // flag on reaching description. A map holding only "r" values or nulls leaves
                    // it false and leads to the details task.
                    boolean writePermission = false;

                    // Loop through all form attributes and check for 'write' permissions.
                    while (permissionKeySetIterator.hasNext() && !writePermission) {

                        String permissionKey = (String) permissionKeySetIterator.next();
                        String permissionValue = (String) permissionMap.get(permissionKey);

                        if (permissionValue != null && (permissionValue.equalsIgnoreCase("w") || permissionValue.equalsIgnoreCase("rw"))) {
                            writePermission = true;
                        }
                    }

                    // Check if any of the form attributes are editable.
                    if (writePermission) {

                        // The list is stored in the task session even when it is empty, so the
                        // change task always finds the attribute.
                        List messageInfoList = new ArrayList();
                        // Labels left in the session under this key are turned into a bulleted
                        // warning. The key is then removed, so the warning appears only on the
                        // next change launch.
                        Collection invalidAttributeLabels = (Collection) sessionWrapper.getSession().getAttribute(
                            "invalid_attribute.labels");
                        if (null != invalidAttributeLabels && invalidAttributeLabels.size() > 0) {
                            String messageKey = "WARN_CONTAINS_INVALID_ATTRIBUTE";
                            String[] messageArgs = {JspUtils.createBulletListHTML((Vector) invalidAttributeLabels)};
                            MessageInfo invalidAttributeMessageInfo = new MessageInfo(locale, messageKey, UIMessageResources.class
                                .getName(), getTmsId(messageKey), 2, 0, messageArgs,
                                false);
                            // Add MessageInfo to MessageBox
                            messageInfoList.add(invalidAttributeMessageInfo);
                            sessionWrapper.getSession().removeAttribute("invalid_attribute.labels");
                        }

                        // Put the form XML, permissions and messages into the task session.

                        SessionWrapper taskSessionWrapper = new SessionWrapper(sessionWrapper.getSession(),
                            "MANAGE_SERVICES-CHANGE_SERVICE");
                        // These three values are stored under a wrapper scoped to the
                        // change-service task id, which is where the launched task is expected to
                        // read them.
                        taskSessionWrapper.setAttribute("xml", customFormXml);
                        taskSessionWrapper.setAttribute("map.permissions", permissionMap);
                        taskSessionWrapper.setAttribute("list.service.invalid_attribute.messageInfos", messageInfoList);
                    } else {
                        // If there are no editable fields on this form, show service details instead

                        SessionWrapper taskSessionWrapper = new SessionWrapper(sessionWrapper.getSession(),
                            "MANAGE_SERVICES-SERVICE_DETAILS");
                        // Only the XML goes to the details task. The command is then renamed so
                        // the superclass launches the details handler and not the change handler.
                        taskSessionWrapper.setAttribute("xml", customFormXml);

                        // Recreate the CommandEvent so that ManageResourceListener will know how to route it.
                        ce = new CommandEvent(ce.getSource(), ce.getTriggerContext(),
                            getCommandName("MANAGE_SERVICES-SERVICE_DETAILS"));
                    }

                    // Launch service change/details task.
                    super.handleEvent(ce);
                } else {
                    // if this Service is not authorized, throw not authorized message as MessageInfo
                    if (ce.getSource() instanceof WButton || ce.getSource() instanceof WPopupMenu) {
                        // The inset is the service name in bold, inserted into the not-authorized
                        // message.
                        String inset = BOLD_BEGIN_TAG + selectedService.getName() + BOLD_END_TAG;
                        MessageInfo unauthorizedMessage = new MessageInfo(locale,
                            "ERROR_CHANGE_SERVICE_NOT_AUTHORIZED", UIMessageResources.class.getName(), getTmsId(
                                "ERROR_CHANGE_SERVICE_NOT_AUTHORIZED"), 1,
                            0, new String[] {inset}, false);
                        // findMessageBox casts the event source to WComponent, so a button or
                        // popup menu source resolves to the page's filter message box.
                        WMessageBox msgBox = findMessageBox(ce.getSource());
                        msgBox.addMessage(unauthorizedMessage);


                    } else if (ce.getSource() instanceof WHyperlink) {
                        // Cannot change but presumably we can view the service since user could get here and is not authorized to modify
                        SessionWrapper taskSessionWrapper = new SessionWrapper(sessionWrapper.getSession(),
                            "MANAGE_SERVICES-SERVICE_DETAILS");
                        taskSessionWrapper.setAttribute("xml", customFormXml);
                        // Recreate the CommandEvent so that ManageResourceListener will know how to route it.
                        ce = new CommandEvent(ce.getSource(), ce.getTriggerContext(),
                            getCommandName("MANAGE_SERVICES-SERVICE_DETAILS"));

                        // Without modify permission, a button or name menu click shows an error and
                        // stays on the page, while a hyperlink click falls back to service details.
                        super.handleEvent(ce);
                    }
                }

            } catch (ITIMUIException e) {
                // A failure while reading the selection, the search object or the form XML leaves
                // the page and goes to the error page.
                forwardToErrorPage(ce, e);
            }

        } else if (commandName.equals(getCommandName("MANAGE_SERVICES-DELETE_SERVICE"))) {

            // A new delete listener is built for each event and given this listener's session
            // wrapper and locale before use. checkAuthorization returns null when the delete may
            // go ahead; otherwise it returns the message to show on this page.
            DeleteServiceDeleteSelectedListener listener = new DeleteServiceDeleteSelectedListener();

            listener.setSessionWrapper(sessionWrapper);
            listener.setLocale(locale);

            try {
                // Perform delete if list has authorized resources, grab reasons for failure otherwise
                MessageInfo unauthorizedMessage = listener.checkAuthorization(ce, getSelectedResourceList(ce.getSource()));
                if (unauthorizedMessage == null) {
                    listener.commandPerformed(ce);
                } else {
                    WMessageBox msgBox = findMessageBox(ce.getSource());
                    msgBox.addMessage(unauthorizedMessage);
                }
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
        } else if (commandName.equals("recon")) {

            // This command is matched on the literal name "recon", not through getCommandName. The
            // whole selected list is handed to the reconcile listener.
            ReconcileAccountsSelectServiceListener listener = new ReconcileAccountsSelectServiceListener();

            listener.setSessionWrapper(sessionWrapper);
            listener.setLocale(locale);

            try {
                listener.handleEvent(ce, getSelectedResourceList(ce.getSource()));
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }


        } else if (commandName.equals("refresh")) {
            // Refresh reruns the page's search by handing the same event to the view's find
            // listener.
            _view.getFindListener().commandPerformed(ce);

        } else if (commandName.equals(getCommandName("MANAGE_SERVICES-CUSTOMIZE_ACCOUNT_FORM"))) {
            // Task to customize Account form for the selected service.

            try {
                // Customizing the account form needs the customizeAccountForm operation on the
                // first selected service. Without it, the user gets a message naming that service
                // and stays on the page.
                List selectedResourceList = getSelectedResourceList(ce.getSource());

                // Only the first selected service is checked.
                Service selectedService = (Service) selectedResourceList.get(0);

                //Ensure user is authorized 
                if (selectedService.isOperationAllowed("customizeAccountForm")) {
                    //Allow task to continue
                    super.handleEvent(ce);
                } else {
                    // Not Authorized Case
                    String inset = BOLD_BEGIN_TAG + selectedService.getName() + BOLD_END_TAG;
                    // This key differs from the removal branch's key, although both branches check
                    // the same operation.
                    String msgKey = "SERVICE_SPECIFIC_ACCOUNT_FORM_CUSTOMIZE_NOT_AUTHORIZED";
                    MessageInfo unauthorizedMessage = new MessageInfo(locale, msgKey, UIMessageResources.class.getName(),
                        super.getTmsId(msgKey), 1, 0, new String[] {inset},
                        false);
                    WMessageBox msgBox = findMessageBox(ce.getSource());
                    msgBox.addMessage(unauthorizedMessage);
                }

            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
        } else if (commandName.equals(getCommandName("MANAGE_SERVICES-DELETE_ACCOUNT_FORM"))) {
            // Task to remove Account form(s) for a selected service(s).

            try {
                // Removing account forms is guarded by the same customizeAccountForm operation as
                // customizing them. Only the message key differs.
                List selectedResourceList = getSelectedResourceList(ce.getSource());

                // Only the first selected service is checked.
                Service selectedService = (Service) selectedResourceList.get(0);

                //Ensure user is authorized 
                if (selectedService.isOperationAllowed("customizeAccountForm")) {
                    //Allow task to continue
                    super.handleEvent(ce);
                } else {
                    // Not Authorized Case
                    String inset = BOLD_BEGIN_TAG + selectedService.getName() + BOLD_END_TAG;
                    String msgKey = "SERVICE_SPECIFIC_ACCOUNT_FORM_REMOVE_NOT_AUTHORIZED";
                    MessageInfo unauthorizedMessage = new MessageInfo(locale, msgKey, UIMessageResources.class.getName(),
                        super.getTmsId(msgKey), 1, 0, new String[] {inset},
                        false);
                    WMessageBox msgBox = findMessageBox(ce.getSource());
                    msgBox.addMessage(unauthorizedMessage);
                }

            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
        } else if (commandName.equals(getCommandName("MANAGE_SERVICES-ENFORCE_POLICY"))) {
            try {
                // Policy enforcement follows the same check-then-delegate pattern, using the
                // enforcePolicyForService operation.
                List selectedResourceList = getSelectedResourceList(ce.getSource());

                // Only the first selected service is checked.
                Service selectedService = (Service) selectedResourceList.get(0);

                //Ensure user is authorized 
                if (selectedService.isOperationAllowed("enforcePolicyForService")) {
                    //Allow task to continue
                    super.handleEvent(ce);
                } else {
                    // Not Authorized Case
                    String msgKey = "ERROR_GROUP_AUTHORIZATION";
                    // Unlike the other not-authorized messages, this one gets an empty inset
                    // array, so no service name appears in it.
                    MessageInfo unauthorizedMessage = new MessageInfo(locale, msgKey, UIMessageResources.class.getName(),
                        super.getTmsId(msgKey), 1, 0, new String[0],
                        false);
                    WMessageBox msgBox = findMessageBox(ce.getSource());
                    msgBox.addMessage(unauthorizedMessage);
                }
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
        } else if (commandName.equals(getCommandName("MANAGE_SERVICES-RETRY_PENDING"))) {
            try {
                // Restart of pending requests works on the first selected service only. Every
                // outcome is reported on this page; nothing here launches another task.
                List selectedResourceList = getSelectedResourceList(ce.getSource());
                Service selectedService = (Service) selectedResourceList.get(0);

                // A single-element inset array, holding the bold service name, is reused by every
                // restart message below.
                String[] serviceNameTokens = {bold(selectedService.getName())};
                WMessageBox msgBox = findMessageBox(ce.getSource());

                ServiceRestartResult status = null;

                // Check for menu item authorization of this service
                if (selectedService.isOperationAllowed("restartService")) {
                    try {

                        // A failed restart can show up in two ways. It can throw ITIMUIException,
                        // which the inner catch turns into a page message. Or it can return a
                        // result that carries test and retry statuses and an optional cause.
                        status = selectedService.restart();

                        // The ServiceRestartTestResult will contain the value returned by the service's test method
                        ServiceRestartResult.ServiceRestartTestResult testStatus = status.getTestStatus();
                        // Three test outcomes are reported: SUCCESS, SUCCESS_INSECURE, and any
                        // other value, which is treated as a failed test.
                        if (testStatus == ServiceRestartResult.ServiceRestartTestResult.SUCCESS) {
                            MessageInfo messageInfo = new MessageInfo(locale, "TEST_SERVICE_SUCCESSFUL",
                                UIMessageResources.class.getName(), super.getTmsId("TEST_SERVICE_SUCCESSFUL"),
                                3, 0, serviceNameTokens, false);
                            msgBox.addMessage(messageInfo);
                        } else if (testStatus == ServiceRestartResult.ServiceRestartTestResult.SUCCESS_INSECURE) {
                            msgBox.addMessage(new MessageInfo(locale, "TEST_SERVICE_NON_SECURE",
                                UIMessageResources.class.getName(), super.getTmsId("TEST_SERVICE_NON_SECURE"),
                                2, 0, serviceNameTokens, false));
                        } else {
                            msgBox.addMessage(new MessageInfo(locale, "TEST_SERVICE_FAILED",
                                UIMessageResources.class.getName(), super.getTmsId("TEST_SERVICE_FAILED"),
                                1, 0, serviceNameTokens, false));
                        }

                        // Only report the restart if the test was successful.
                        if (status.isTestSuccess()) {
                            // Four retry outcomes are distinguished: success, not attempted
                            // because reconciliation is in progress, not attempted because no
                            // requests were pending, and any other value, which is reported as a
                            // failed restart.
                            ServiceRestartResult.ServiceRestartRetryResult retryStatus = status.getRetryStatus();
                            if (ServiceRestartResult.ServiceRestartRetryResult.SUCCESS == retryStatus) {
                                // retry was success
                                MessageInfo messageInfo = new MessageInfo(locale, "TEST_SERVICE_RESTART_SUCCESS",
                                    UIMessageResources.class.getName(), super.getTmsId("TEST_SERVICE_RESTART_SUCCESS"),
                                    3, 0, serviceNameTokens, false);
                                msgBox.addMessage(messageInfo);
                            } else if (ServiceRestartResult.ServiceRestartRetryResult.NOT_ATTEMPTED_RECON_IN_PROGRESS == retryStatus) {
                                // retry request information: reconciliation is in progress and the retry was not attempted
                                MessageInfo messageInfo = new MessageInfo(locale,
                                    "TEST_SERVICE_SUCCESSFUL_CURRENTLY_RECONNING", UIMessageResources.class.getName(),
                                    super.getTmsId("TEST_SERVICE_SUCCESSFUL_CURRENTLY_RECONNING"), 2,
                                    0, serviceNameTokens, false);
                                msgBox.addMessage(messageInfo);
                            } else if (ServiceRestartResult.ServiceRestartRetryResult.NOT_ATTEMPTED_NO_REQUESTS == retryStatus) {
                                // retry request information: no pending requests were found to restart so the retry was not attempted
                                MessageInfo messageInfo = new MessageInfo(locale,
                                    "TEST_SERVICE_SUCCESS_NO_WORK_TO_RESTART", UIMessageResources.class.getName(),
                                    super.getTmsId("TEST_SERVICE_SUCCESS_NO_WORK_TO_RESTART"), 3,
                                    0, serviceNameTokens, false);
                                msgBox.addMessage(messageInfo);
                            } else {
                                // retry was failure
                                MessageInfo messageInfo = new MessageInfo(locale, "TEST_SERVICE_RESTART_FAILED",
                                    UIMessageResources.class.getName(), super.getTmsId("TEST_SERVICE_RESTART_FAILED"),
                                    1, 0, serviceNameTokens, false);
                                msgBox.addMessage(messageInfo);
                            }
                        }

                        // If getCauseOfFailure is non-null display the message information.
                        MessageInfo causeMessageInfo = exceptionHelper.getMessageInfo((Throwable) status.getCauseOfFailure());
                        if (causeMessageInfo != null) {
                            msgBox.addMessage(causeMessageInfo);
                        }

                    } catch (ITIMUIException e) {

                        // The provisioning service can throw exception as well as return the response in ServiceRestartResult, handle both cases

                        MessageInfo messageInfo = new MessageInfo(locale, e.getMessageKey(), UIMessageResources.class.getName(),
                            getTmsId(e.getMessageKey()), 1, 0, e.getMessageVariables(),
                            false);
                        // The inner catch keeps a restart failure on this page as a message. Only
                        // the outer catch, which covers reading the selection and the message box,
                        // leads to the error page.
                        msgBox.addMessage(messageInfo);
                    }

                } else {
                    // Message info for unauthorized attempt at menu item invocation
                    MessageInfo messageInfo = new MessageInfo(locale, "RETRY_SERVICE_NOT_AUTHORIZED",
                        UIMessageResources.class.getName(), super.getTmsId("RETRY_SERVICE_NOT_AUTHORIZED"),
                        1, 0, serviceNameTokens, false);
                    // Without the restartService operation, no restart is attempted and only this
                    // message is shown.
                    msgBox.addMessage(messageInfo);
                }
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }

        } else if (commandName.equals(getCommandName("MANAGE_SERVICES-BULK_ENABLE_ACCESS"))) {

            try {
                // Bulk enable filters the selection, splits the remaining services by the modify
                // operation, and then either shows an error or forwards to a confirmation page
                // listing the authorized services.
                WMessageBox msgBox = findMessageBox(ce.getSource());
                List selectedList = getSelectedResourceList(ce.getSource());

                // Remove the service that has already been enabled.
                List validList = removeServiceWithInvalidAccessStatus(selectedList, true/*bulk enable*/);

                // Check the privileges of those valid services.
                List<Service> unauthorizedServiceList = new LinkedList<Service>();
                List<String> unauthorizedServiceNameList = new LinkedList<String>();
                List<Service> authorizedServiceList = new LinkedList<Service>();
                List<String> authorizedServiceNameList = new LinkedList<String>();
                // Counts the filtered services whose access flag is off. A count of zero means
                // there is nothing to enable.
                int disabledServiceCount = 0;

                // Each filtered service lands in exactly one of the two lists, decided by the
                // modify operation. The name lists run parallel to the service lists.
                for (Iterator it = validList.iterator(); it.hasNext();) {
                    Service service = (Service) it.next();
                    AccessDecorator ad = (AccessDecorator) service;
                    if (!ad.isAccess()) {
                        ++disabledServiceCount;
                    }
                    if (service.isOperationAllowed("modify")) {
                        authorizedServiceList.add(service);
                        authorizedServiceNameList.add(service.getName());
                    } else {
                        unauthorizedServiceList.add(service);
                        unauthorizedServiceNameList.add(service.getName());
                    }
                }

                // Localized task and type names are used as insets in the bulk access messages.
                String taskName = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(),
                    "BULK_ENABLE_ACCESS");
                String typeName = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(),
                    "SERVICES_LOWER_CASE");
                MessageInfo unauthorizedMessage = null;
                String messageKey = null;
                String[] insets = null;
                // The nothing-to-enable check takes precedence over the all-unauthorized check.
                // For example, with three filtered services that are all disabled and none
                // modifiable, the second error applies. With one of the three modifiable, neither
                // error applies and the flow goes on to the confirmation page.
                if (disabledServiceCount == 0) {
                    // All selected services are already enabled.
                    messageKey = "ERROR_BULK_ACCESS_NOTHING_TO_ENABLE";
                    insets = new String[] {typeName};
                    unauthorizedMessage = new MessageInfo(locale, messageKey, UIMessageResources.class.getName(),
                        getTmsId(messageKey), 3, 0, insets, false);
                } else if (authorizedServiceList.isEmpty()) {
                    // The user doesn't have privilege for any of the selected services.
                    messageKey = "ERROR_BULK_ACCESS_NOT_AUTHORIZED_ALL";
                    insets = new String[] {taskName, typeName};
                    unauthorizedMessage = new MessageInfo(locale, messageKey, UIMessageResources.class.getName(),
                        getTmsId(messageKey), 3, 0, insets, false);
                }

                if (unauthorizedMessage != null) {
                    // Show error message and stay on page. 
                    msgBox.addMessage(unauthorizedMessage);
                } else {
                    // Go to confirmation page with the authorized service list.

                    // Add the listeners for the buttons on the confirmation page.
                    BulkEnableServiceAccessView view = getBulkEnableServiceAccessView(authorizedServiceList);
                    if (view != null) {
                        view.clearPage();
                    }
                    view.set();


                    // Unauthorized services do not stop the flow when at least one service is
                    // authorized; they only add a warning on the confirmation page.
                    if (unauthorizedServiceNameList.size() > 0) {
                        // Show the warning message on the confirmation page. 
                        if (unauthorizedServiceNameList.size() <= 10) {
                            messageKey = "ERROR_BULK_ACCESS_NOT_AUTHORIZED_ITEMS";
                        } else {
                            messageKey = "ERROR_BULK_ACCESS_NOT_AUTHORIZED_NUMBER";
                        }
                        String inset = getInset(unauthorizedServiceNameList);
                        insets = new String[] {taskName, typeName, inset};

                        // The filter page's message box is detached from this listener, and the
                        // confirmation view takes this listener as its message producer. The
                        // warning added next is therefore shown on the confirmation page.
                        if (msgBox != null) {
                            super.removeConsumer(msgBox);
                        }
                        view.setMessageProducer(this);
                        this.addMessageInfoForException(new ITIMUIException(messageKey, insets), locale);
                    }


                    // The forward goes to the confirmation view's URL, whose OK and cancel buttons
                    // were wired up in getBulkEnableServiceAccessView.
                    super.setForward(ce, view.getUrl());
                }
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
        } else if (commandName.equals(getCommandName("MANAGE_SERVICES-BULK_DISABLE_ACCESS"))) {

            // Bulk disable mirrors delete: a fresh listener is configured and checks the
            // selection. The listener either performs the command or hands back a message for this
            // page.
            DeleteServiceAccessDeleteSelectedListener listener = new DeleteServiceAccessDeleteSelectedListener();

            listener.setSessionWrapper(sessionWrapper);
            listener.setLocale(locale);

            try {
                // Perform delete if list has authorized resources, grab reasons for failure otherwise
                MessageInfo unauthorizedMessage = listener.checkAuthorization(ce, getSelectedResourceList(ce.getSource()));
                if (unauthorizedMessage == null) {
                    listener.commandPerformed(ce);
                } else {
                    WMessageBox msgBox = findMessageBox(ce.getSource());
                    msgBox.addMessage(unauthorizedMessage);
                }
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
        } else {
            // Any other command, including tasks in the static map not intercepted above, is
            // handed to the superclass unchanged.
            super.handleEvent(ce);
        }
    }

    @Override
    protected boolean launchTask(final CommandEvent ce) throws ITIMUIException {
        // Launches through the superclass unless the command is a bulk import or export task whose
        // kind is already active. For example, an export command while an export is running
        // returns false, while an export command during an import still launches.
        boolean taskLaunched = false;

        if (!isBulkAccessTask(ce) || !isBulkTaskActive(ce)) {
            taskLaunched = super.launchTask(ce);
        }

        return taskLaunched;
    }

    /**
     * Check if the command is for the task where bulk access import / export operations can be performed.
     */
    private boolean isBulkAccessTask(final CommandEvent ce) {
        // The command name is converted to a task id, which is compared against the two bulk
        // access task ids.
        String taskId = getTaskId(ce.getCommandName());

        return "MANAGE_SERVICES-EXPORT_ACCESS_DATA".equals(taskId) || "MANAGE_SERVICES-IMPORT_ACCESS_DATA".equals(taskId);
    }

    /**
     * Check if there is an bulk operation task active.
     */
    private boolean isBulkTaskActive(final CommandEvent ce) {
        // Each bulk task id is checked against its own session state. Any other id is reported as
        // not active.
        String taskId = getTaskId(ce.getCommandName());

        if ("MANAGE_SERVICES-EXPORT_ACCESS_DATA".equals(taskId)) {
            return BulkUtils.isExportTaskActive(sessionWrapper.getSession());
        } else if ("MANAGE_SERVICES-IMPORT_ACCESS_DATA".equals(taskId)) {
            return BulkUtils.isImportTaskActive(sessionWrapper.getSession());
        }

        return false;
    }

    @Override
    protected WMessageBox findMessageBox(final Object eventSource) {

        // The source must be a WComponent on a page that contains a component with id
        // "messagebox.filter". All messages in handleEvent go to that box.
        AWPage page = ((WComponent) eventSource).getAWPage();

        return (WMessageBox) page.findComponentById("messagebox.filter");

    }

    @Override
    protected ITIMUIBase getTaskHandler(CommandEvent ce) {
        // Returns null when the task id has no entry in the static map.
        String taskId = getTaskId(ce.getCommandName());
        return taskIdToHandlerMap.get(taskId);
    }

    @Override
    protected FilterResultsView getFilterResultsView() {
        // The superclass reads the selected services through this results view.
        return _view.getResultsView();
    }

    private String bold(String in) {
        // Produces the same markup as the BOLD_BEGIN_TAG and BOLD_END_TAG constants, for example
        // "<b>LDAP1</b>" for a service named LDAP1.
        StringBuilder str = new StringBuilder();
        str.append("<b>");
        str.append(in);
        str.append("</b>");
        return str.toString();
    }

    /**
     * Keeps the services whose access flag differs from isAccessEnabled and that are not HR feeds,
     * preserving their order. For example, with true, a disabled non-HR-feed service is kept,
     * while an enabled service or an HR feed is dropped. Null or empty input returns null instead
     * of a list.
     */
    private List removeServiceWithInvalidAccessStatus(List list, boolean isAccessEnabled) {
        if (list != null && !list.isEmpty()) {
            List filteredList = new LinkedList();

            for (Iterator it = list.iterator(); it.hasNext();) {
                Service service = (Service) it.next();
                AccessDecorator ad = (AccessDecorator) service;
                if (ad.isAccess() != isAccessEnabled) {
                    if (!service.isHRFeed())
                        filteredList.add(service);
                }
            }

            return filteredList;
        }

        return null;
    }

    private BulkEnableServiceAccessView getBulkEnableServiceAccessView(List authorizedServiceList) throws ITIMUIException {

        // The view receives the session wrapper, locale, task group id, task name and the
        // authorized services, with two boolean flags passed through as given.
        BulkEnableServiceAccessView view = new BulkEnableServiceAccessView(sessionWrapper, locale,
            "MANAGE_SERVICES", "BULK_ENABLE_ACCESS", authorizedServiceList, true, false);

        List<CommandInfo> commandInfoList = new ArrayList<CommandInfo>();
        // The OK and cancel buttons are each bound to a listener that holds this same view. The
        // listeners are registered as command infos before the view is returned.
        commandInfoList.add(new CommandInfo("button.ok", "ENABLE", new BulkEnableServiceAccessListener(view), 0,
            true));
        commandInfoList.add(new CommandInfo("button.cancel", "CANCEL", new BulkEnableServiceAccessBackListener(view), 0,
            true));

        // The list is converted to an array sized to its two entries before it is handed to the
        // view.
        view.setPageCommandInfos(commandInfoList.toArray(new CommandInfo[commandInfoList.size()]));

        return view;
    }

}
