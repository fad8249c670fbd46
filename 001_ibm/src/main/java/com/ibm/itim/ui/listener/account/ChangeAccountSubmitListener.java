package com.ibm.itim.ui.listener.account;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.AccessChanges;
import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SchedulePageWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.ChangeAccountView;
import com.ibm.itim.ui.view.account.RequestAccountForOtherView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.WComponent;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Command Listener for submitting the form that changes an account on a service, it returns the success view (view/ChangeAccountView)
 */
public class ChangeAccountSubmitListener extends ITIMListener
{


    /**
     * The view whose account, service, form and success page this listener works on; it is set
     * once in the constructor.
     */
    private ChangeAccountView _view;



    /**
     * indicates the submitted form has a password field
     */
    private boolean isPasswordOnForm = false;
    /**
     * Session key for the custom form values. A later schedule or justification submit reads them
     * back from here, not from its own event.
     */
    private String CUSTOM_FIELD_MAP = "custom_field_map";

    /**
     * Submits the form immediately
     */
    public static final String COMMAND_SUBMIT_NOW = "OK_";

    /**
     * Displays Schedule page with the label "Schedule"
     */
    public static final String COMMAND_SCHEDULE_FOR_LATER = "OK_SCHEDULE";

    /**
     * Submits the form from the schedule page
     */
    private static final String COMMAND_SCHEDULE_SUBMIT = "OK";

    /**
     * Submits the form from the Justification page with the label "Submit"
     */
    public static final String COMMAND_CONFIRM_SUBMIT = "SUBMIT";

    /**
     * Shows the Schedule Confirmation with Input Widget
     */
    public static final String COMMAND_CONTINUE = "CONTINUE";

    /**
     * Command name upon cancel button
     */
    public static final String COMMAND_CANCEL = "cancel";


    /**
     * Creates a new submit listener with a given view
     *
     * @param view a ChangeAccountView
     */
    public ChangeAccountSubmitListener(ChangeAccountView view)
    {
        this._view = view;
    }



    /**
     * Dispatches on the command name. OK_ updates at once. OK_SCHEDULE and CONTINUE only store the
     * form and show a schedule or justification page. OK and SUBMIT, sent from those pages,
     * perform the update with the stored form. Any other command name does nothing here.
     */
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        String dateString = "";
        String commandName = ce.getCommandName();

        try
        {
            if (ce.getCommandName().equals(COMMAND_SUBMIT_NOW))
            {
                Map customFieldsMap = (Map) WidgetFactory.retrieveCustomFields((WComponent) ce.getSource());
                // A required field left empty is taken off the account, whose update then refuses the change as create does.
                for (Object widget : WidgetFactory.getCustomWidgets(((WComponent) ce.getSource()).getAWPage()))
                {
                    String name = ((CustomWidget) widget).getName().replaceFirst("^(multiple\\.)?data\\.", "");
                    if (((CustomWidget) widget).isRequired() && ((CustomWidget) widget).isEnabled() && !customFieldsMap.containsKey(name))
                        _view.getAccount().removeAttribute(name);
                }
                isPasswordOnForm = _view.isPasswordFieldOnForm();
                // This must be stored before updateAccount runs, because updateAccount reads the
                // field map back from the session.
                sessionWrapper.setAttribute(CUSTOM_FIELD_MAP, customFieldsMap);

                // if user id is changed on login system account
                boolean showUserIdMessage = isLoginAccountUserIdChange(customFieldsMap);

                // This runs before the update. If it throws, the account is left unchanged and the
                // catch below shows the warning on the form.
                checkSharedAccountIdChanged(customFieldsMap);

                List<String> addedAccessNames = new ArrayList<String>();
                List<String> removedAccessNames = new ArrayList<String>();
                // updateAccount fills the two empty lists with the names of added and removed
                // accesses.
                dateString = updateAccount((WComponent) ce.getSource(), commandName, addedAccessNames, removedAccessNames);

                // setup display
                SuccessView view = _view.getSuccessView(dateString, addedAccessNames, removedAccessNames);
                if (showUserIdMessage)
                    addUserIdChangedMessage(view);
                view.set();
                setForward(ce, view.getUrl());
            }
            else if (ce.getCommandName().equals(COMMAND_SCHEDULE_FOR_LATER))
            {
                Map customFieldsMap = (Map) WidgetFactory.retrieveCustomFields((WComponent) ce.getSource());
                checkSharedAccountIdChanged(customFieldsMap);

                // The password flag is recorded on this step, which is the one that sees the form.
                // The later OK submit comes from the schedule page instead.
                isPasswordOnForm = _view.isPasswordFieldOnForm();
                sessionWrapper.setAttribute(CUSTOM_FIELD_MAP, customFieldsMap);
                // setup display
                SchedulePageWithInputView scheduleView = new SchedulePageWithInputView(this, "/jsp/common/custom_form.jsp", COMMAND_SCHEDULE_SUBMIT,
                    "MANAGE_ACCOUNTS_PERSON", "CHANGE_ACCOUNT", "SCHEDULE", sessionWrapper, locale);

                scheduleView.clearPage();
                scheduleView.set();
                setForward(ce, scheduleView.getUrl());

            }
            else
            {
                // These commands follow an OK_SCHEDULE or CONTINUE event on this same instance,
                // which stored the field map and the password flag they rely on.
                if (ce.getCommandName().equals(COMMAND_SCHEDULE_SUBMIT) || ce.getCommandName().equals(COMMAND_CONFIRM_SUBMIT))
                {
                    List<String> addedAccessNames = new ArrayList<String>();
                    List<String> removedAccessNames = new ArrayList<String>();
                    dateString = updateAccount((WComponent) ce.getSource(), commandName, addedAccessNames, removedAccessNames);

                    // setup display
                    SuccessView view = _view.getSuccessView(dateString, addedAccessNames, removedAccessNames);
                    view.set();
                    setForward(ce, view.getUrl());
                }
                else
                {
                    if (ce.getCommandName().equals(COMMAND_CONTINUE))
                    {
                        Map customFieldsMap = (Map) WidgetFactory.retrieveCustomFields((WComponent) ce.getSource());
                        checkSharedAccountIdChanged(customFieldsMap);
                        isPasswordOnForm = _view.isPasswordFieldOnForm();
                        sessionWrapper.setAttribute(CUSTOM_FIELD_MAP, customFieldsMap);

                        // SUBMIT is wired back to this listener, matching COMMAND_CONFIRM_SUBMIT,
                        // and CANCEL returns to the custom form page.
                        LinkedHashMap buttonMap = new LinkedHashMap();
                        buttonMap.put("SUBMIT", this);
                        buttonMap.put("CANCEL", new BackListener("/jsp/common/custom_form.jsp"));

                        // setup display
                        ScheduleConfirmationWithInputView justificationView = new ScheduleConfirmationWithInputView(sessionWrapper, locale,
                            "MANAGE_PEOPLE", // we could use a different title
                            "CHANGE_ACCOUNT", "CONFIRM_PROCEED", (String[]) null, "SUBMIT", (ICommandListener) buttonMap.get("SUBMIT"), "CANCEL",
                            (ICommandListener) buttonMap.get("CANCEL"));
                        justificationView.clearPage();
                        justificationView.setShowSchedulePage(false); // This is the justification page
                        justificationView.set();
                        super.setForward(ce, justificationView.getUrl());
                    }
                }
            }

        }
        catch (ITIMUIException e)
        {
            String msgKey = e.getMessageKey();
            // These keys concern the new user id, a checked-out or in-use account, or a required value
            // left empty. They are shown on the form so the user can correct the entry; every other
            // error goes to the error page.
            if (!msgKey.equals("ERROR_ACCOUNT_USER_ID_TAKEN") && !msgKey.equals("CONSOLEUI_CHANGE_USER_ID_ACCOUNTS_CHECKEDOUT") && !msgKey.equals("CONSOLEUI_CHANGE_USER_ID_ACCOUNTS_IN_USE")
                && !msgKey.equals("REQUIRED_FIELD_MISSING_VALUE"))
            {
                forwardToErrorPage(ce, e);
            }
            else
            {
                AccountFormHelper helper = new AccountFormHelper(_view, sessionWrapper, locale);
                if (helper.displayUserIdError(e, ce, (WComponent) ce.getSource()))
                {
                    // Forwarding to the custom form URL keeps the warning flag set, so a resubmit
                    // of the same form skips the shared account check.
                    setForward(ce, _view.getCustomFormView().getUrl());
                }
            }
        }
    }



    /**
     * Throws at most once per visit to the form. It throws only when the user id changed, the flag
     * is absent, and the credential status is CHECKED_OUT or INCLUSIVE. The flag is set before
     * throwing, so a second submit proceeds with the change.
     */
    private void checkSharedAccountIdChanged(Map<String, AttributeValue> customFieldsMap) throws ITIMUIException
    {
        // if WARNING has already been displayed, don't do it again
        boolean isMessageShownForSharedAccountIdChange = (String) sessionWrapper.getAttribute("message_for_shared_account_id_change_is_shown") != null;
        // Only the presence of the attribute counts, not its value.
        if (!isMessageShownForSharedAccountIdChange && isUserIdChanged(_view.getAccount(), customFieldsMap))
        {
            AccountManager acctMgr = modelFactory.getAccountManager(sessionWrapper.getSession());
            // getCredentialStatus takes a collection; this one-element vector asks about the
            // current account only.
            Vector<Account> accounts = new Vector<Account>(1);
            accounts.add(_view.getAccount());

            AccountManager.CredentialStatus credStatus = acctMgr.getCredentialStatus(accounts);

            // only throws exception if the account is checked out or in use
            String messageKey = null;
            if (credStatus == AccountManager.CredentialStatus.CHECKED_OUT)
            {
                messageKey = "CONSOLEUI_CHANGE_USER_ID_ACCOUNTS_CHECKEDOUT";
            }
            else if (credStatus == AccountManager.CredentialStatus.INCLUSIVE)
            {
                messageKey = "CONSOLEUI_CHANGE_USER_ID_ACCOUNTS_IN_USE";
            }

            if (messageKey != null)
            {
                // Set before the throw so that the next submit is not blocked again.
                sessionWrapper.setAttribute("message_for_shared_account_id_change_is_shown", "true");
                throw new ITIMUIException(messageKey);
            }

        }
    }

    @Override
    public void setForward(CommandEvent ce, String url)
    {
        // Leaving the custom form for any other page clears the warning flag, so a later visit
        // warns again. A null URL leaves the flag as it is.
        if (url != null && !url.equals(_view.getCustomFormView().getUrl()))
            sessionWrapper.removeAttribute("message_for_shared_account_id_change_is_shown");
        super.setForward(ce, url);
    }


    /**
     * Applies the stored field values to the account and returns the formatted schedule date. The
     * schedule date defaults to now and the justification to empty unless a schedule or
     * justification view is found in the session.
     */
    private String updateAccount(WComponent component, String commandName, List<String> addedAccessNames, List<String> removedAccessNames) throws ITIMUIException
    {
        String dateString = "";

        Account account = _view.getAccount();
        Map customFieldsMap = (Map) sessionWrapper.getAttribute(CUSTOM_FIELD_MAP);
        if (isPasswordOnForm)
        {
            // figure out if we must set the password or not
            RequestAccountForOtherView requestView = new RequestAccountForOtherView(sessionWrapper, locale);
            requestView.setPerson(account.getOwner());
            requestView.setService(account.getService());
            requestView.setOwnershipType(_view.getOwnershipType());
            requestView.loadPasswordProperties();
            // When no password has to be set, the account's current value replaces the typed one,
            // or the field is dropped if the account has none. This edits the map held in the
            // session.
            if (!requestView.mustSetPassword())
            {
                // tell the view to avoid sending a password to the server
                _view.setPasswordIgnored(true);

                // replace the requested password value with the old one
                Object oldValue = account.getAttribute("erpassword");

                if (oldValue != null)
                {
                    customFieldsMap.put("erpassword", oldValue);
                }
                else
                {
                    customFieldsMap.remove("erpassword");
                }
            }
        }
        Date scheduleDate = new Date();
        String justification = "";

        if (commandName.equals(COMMAND_SCHEDULE_SUBMIT))
        {
            SchedulePageWithInputView scheduleView = (SchedulePageWithInputView) sessionWrapper.getAttribute(SchedulePageWithInputView.ID);
            if (scheduleView != null)
            {
                scheduleDate = scheduleView.getSubmittedDate(component);
                dateString = scheduleView.getSubmittedDateString(scheduleDate);
                justification = scheduleView.getInput();
            }
        }
        if (commandName.equals(COMMAND_CONFIRM_SUBMIT))
        {
            // submitted from the justification page
            ScheduleConfirmationWithInputView justificationView = (ScheduleConfirmationWithInputView) sessionWrapper
                .getAttribute(ScheduleConfirmationWithInputView.ID);
            if (justificationView != null)
            {
                justification = justificationView.getInput();
            }
        }

        // The returned string is always scheduleDate formatted as a long date with a short time in
        // the listener's locale.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, locale);
        dateString = dateFormat.format(scheduleDate);

        // update the account
        Collection attributeValues = customFieldsMap.values();
        Map permissionMap = _view.getCustomFormView().getPermissionMap();
        account.update(attributeValues, permissionMap, scheduleDate, justification);

        // get new added/removed access if any
        Service service = _view.getService();
        // Computed after the update, from the same values and permission map that were passed to
        // it.
        AccessChanges accessChanges = account.getAccessChanges(attributeValues, permissionMap, service, true);

        getAddedAndRemovedAccesses(accessChanges, addedAccessNames, removedAccessNames);
        return dateString;
    }

    /*
     * Get added access and removed access if any
     *
     * @param accessChanges the access changes collection
     * @param addedAccessNames the list containing names of new access
     * @param removedAccessNames the list containing names of removed access
     */
    private void getAddedAndRemovedAccesses(AccessChanges accessChanges, List<String> addedAccessNames, List<String> removedAccessNames)
    {
        // get new added/removed access if any
        if (accessChanges != null)
        {
            // Added and removed names go to separate lists. A null accessChanges leaves both lists
            // untouched.
            Collection<AccessDefinition> newAccess = accessChanges.getNewAccess();
            getChangedAccesses(newAccess, addedAccessNames);
            Collection<AccessDefinition> removedAccess = accessChanges.getRemovedAccess();
            getChangedAccesses(removedAccess, removedAccessNames);
        }
    }

    /**
     * Adds the names of the enabled accesses to the given list.
     *
     * @param newAccess the accesses to inspect
     * @param addedAccessNames the list receiving the access names
     */
    private void getChangedAccesses(Collection<AccessDefinition> newAccess, List<String> addedAccessNames)
    {
        // Skips a null collection, null entries, disabled accesses and null or empty names.
        // Duplicates are kept, in iteration order.
        if (newAccess != null)
        {

            for (AccessDefinition accessDefinition : newAccess)
            {

                if (accessDefinition != null && accessDefinition.isAccessEnabled())
                {
                    String accessName = accessDefinition.getName();
                    if (accessName != null && accessName.length() > 0)
                        addedAccessNames.add(accessName);
                }
            }
        }
    }

    /**
     * Check if user entered anything in user id account entry field when modifying account, and then submits. Checks if supplied user id is same as
     * login
     *
     * @param customFieldsMap custom form field values from page
     * @return true, if changing the login user id (the user will need to log out)
     * @throws ITIMUIException something went wrong (e.g. talking to service)
     */
    private boolean isLoginAccountUserIdChange(Map<String, AttributeValue> customFieldsMap) throws ITIMUIException
    {
        boolean change = false;
        Account account = _view.getAccount();
        // only for ITIM accounts
        if (account.isITIMAccount() && isUserIdChanged(account, customFieldsMap))
        {
            ItimSystem system = modelFactory.getSystemInstance(sessionWrapper.getSession());
            // True only when the changed account is the one the current user is logged in with.
            change = account.equals(system.getLoggedInITIMAccount());
        }
        return change;
    }

    /**
     * Have we changed the userId on this account?
     *
     * @param account the account to check
     * @param customFieldsMap a Map of {@link AttributeValue} from the form
     * @return <code>true</code> if we have changed the {@link Account}'s user id
     */
    private boolean isUserIdChanged(Account account, Map<String, AttributeValue> customFieldsMap)
    {
        // has userId changed?
        boolean changed = false;

        // An absent or empty eruid counts as unchanged. The comparison is case-sensitive, and a
        // null old id with a non-empty new id counts as changed.
        String oldId = account.getUserId();
        AttributeValue newUIDAttribute = customFieldsMap.get("eruid");
        if (newUIDAttribute != null)
        {
            String newId = newUIDAttribute.getString();
            if (newId != null && newId.length() > 0)
            {
                if (!newId.equals(oldId))
                {
                    changed = true;
                }
            }
        }

        return changed;
    }

    /**
     * Add message to success view saying user id has been changed
     *
     * @param view the view to add the message to
     */
    private void addUserIdChangedMessage(SuccessView view)
    {
        // The info message added next is held by this listener, which is set as the view's message
        // producer.
        view.setMessageProducer(this);
        addMessageInfo(PSUtils.createTMSInfoMessage("ERROR_CHANGE_ITIM_ACCOUNT_USERID", locale));
    }
}
