/*
 * Handles command events from the page listing one person's accounts. A refresh reloads the
 * accounts table. Add-to-vault first checks the selected accounts and shows messages instead of
 * running the task if any check fails. All other commands go to the base class's handleEvent. The
 * flags _returnPersonAsSelected and _returnPersonAndAccountAsSelected are shared between
 * handleEvent and the overridden getSelectedResourceList: they are set just before delegating and
 * cleared right after. They decide whether the selection passed on is the table's accounts, the
 * person alone, or the person plus one account.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.account.AbstractManageAccountsListener;
import com.ibm.itim.ui.listener.account.RequestAccountForOtherSelectPersonListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.person.ManagePeopleAccountsView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ManagePeopleAccountsListener extends AbstractManageAccountsListener
{
    /**
     * Constant fields
     */
    private final static String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005"
        + " The source code for this program is not published or otherwise "
        + "divested of its trade secrets, irrespective of what has been "
        + "deposited with the U.S. Copyright Office.";

    private static final Logger LOGGER = Logger
        .getLogger(ManagePeopleAccountsListener.class.getPackage().getName());

    /**
     * Supplies the person, the accounts table, the message box and the cancel button id used
     * throughout this listener.
     */
    private ManagePeopleAccountsView _view;

    /**
     * While true, getSelectedResourceList returns only the view's person instead of the table
     * selection. It is set for request-account and some change-password cases, and reset after
     * each delegated event.
     */
    private boolean _returnPersonAsSelected;

    /**
     * While true, getSelectedResourceList returns the person followed by the first selected
     * account. This takes precedence over _returnPersonAsSelected when building that list.
     */
    private boolean _returnPersonAndAccountAsSelected;

    public ManagePeopleAccountsListener(ManagePeopleAccountsView view)
    {
        super(2);
        _view = view;
        _returnPersonAsSelected = false;
        _returnPersonAndAccountAsSelected = false;
    }

    public void handleEvent(CommandEvent ce)
    {
        clearMessageBox();

        String commandName = ce.getCommandName();
        LOGGER.finest("Command event: " + commandName);

        if (commandName.equals("refresh"))
        {
            // Retrieve accounts from APML
            // Create new tableModel and manually assign to filter results view
            // Manually invoke tableModel's multi-selection listener
            // Manually send the 'cancel' button refresh event
            try
            {
                _view.refreshAccountsTable(ce);
                // Rebuilding the table leaves button states stale, so the multi-selection
                // listeners are fired by hand to recompute them against the new model.
                _view.getResultsView().getTableModel().invokeMultiSelectionListeners(ce.getTriggerContext());

                String closeButtonId = _view.getCancelButtonId();
                WButton refreshButton = (WButton) ce.getSource();
                AWPage page = refreshButton.getAWPage();
                // The cancel button is found on the page of the refresh button by its id and
                // marked dirty so it is redrawn. The cast assumes a refresh always comes from a
                // WButton.
                WComponent button = page.findComponentById(closeButtonId);
                button.setDirty(true);
            }
            catch (ITIMUIException e)
            {
                forwardToErrorPage(ce, e);
            }
        }
        else if (commandName.equals(getCommandName("MANAGE_CV-ADD_TO_VAULT")))
        {
            try
            {
                // Calls the base version directly, so the person flags cannot affect this list; it
                // is always the accounts selected in the table.
                List<Account> resourceList = super.getSelectedResourceList(ce.getSource());

                //Counters for invalid accounts
                int numberOfInvalidAccounts = 0;
                int credentialAlreadyInVault = 0;
                boolean allSelectedAlreadyInVault = false;
                //Store accounts that users are not authorized to use

                List<String> unauthorizedList = new ArrayList<String>();

                for (int i = 0; i < resourceList.size(); i++)
                {
                    Account account = resourceList.get(i);
                    // An account counts as invalid for the vault if it has no owner, is inactive,
                    // is a product's own account, or has ownership type "Individual". An account
                    // can fail several of these tests but is counted only once.
                    if ((account.getOwnerDN() == null) || (account.isActive() == false)
                            || (account.isITIMAccount() == true) || (account.getOwnershipType().getName()
                            .equals("Individual")))
                    {
                        numberOfInvalidAccounts++;
                    }

                    if (account.isCredentialInVault() == true)
                    {
                        credentialAlreadyInVault++;
                    }

                    if (account.isAddToVaultAllowed() == false)
                    {
                        unauthorizedList.add(account.getUserId());
                    }

                }

                // If nothing is selected, both counts are 0, so this test also holds and the empty
                // selection is reported as already in the vault.
                if (credentialAlreadyInVault == resourceList.size())
                {
                    allSelectedAlreadyInVault = true;
                }

                if (numberOfInvalidAccounts > 0 || allSelectedAlreadyInVault || unauthorizedList.size() > 0)
                {
                    ITIMUIException err = null;

                    // Only one of the invalid and already-in-vault messages is shown, and invalid
                    // wins. For example, with 3 selected, 1 invalid and 2 in the vault, only
                    // INVALID_FOR_VAULT with argument "1" is added. If all 3 were valid and in the
                    // vault, CREDENTIAL_ALREADY_IN_VAULT would be added instead.
                    if (numberOfInvalidAccounts > 0)
                    {
                        err = new ITIMUIException("INVALID_FOR_VAULT",
                                new String[] { new Integer(numberOfInvalidAccounts).toString() });
                        super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
                    }
                    else if (allSelectedAlreadyInVault)
                    {
                        err = new ITIMUIException("CREDENTIAL_ALREADY_IN_VAULT", new String[] {});
                        super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
                    }

                    // The unauthorized message is added in addition to either of the messages
                    // above, so up to two messages can appear together.
                    if (unauthorizedList.size() > 0)
                    {
                        // Up to 10 unauthorized user IDs get the ITEMS message, with getInset of
                        // the list, and 11 or more get the NUMBER message, with their number.
                        if (unauthorizedList.size() <= 10)
                        {
                            Object[] args = { NLSUtils.getText(locale,
                                    "ADD_TO_VAULT"), getInset(unauthorizedList) };
                            err = new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_ITEMS", args);
                            super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
                        }

                        else
                        {
                            Object[] args = {
                                NLSUtils.getText(locale, "ADD_TO_VAULT"),
                                new Integer(unauthorizedList.size()).toString() };
                            err = new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_NUMBER", args);
                            super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
                        }
                    }
                }
                else
                {
                    // The task runs only when every selected account passed all three checks.
                    super.handleEvent(ce);
                }
            }
            catch (ITIMUIException e)
            {
                forwardToErrorPage(ce, e);
            }

        }
        else
        {
            // The refresh and add-to-vault commands were already matched above. So only other
            // commands coming from a hyperlink, such as a drill-down link in a row, are rewritten
            // into change-account.
            if (ce.getSource() instanceof WHyperlink)
            {
                ce = new CommandEvent(ce.getSource(), ce.getTriggerContext(),
                        getCommandName("MANAGE_PEOPLE-CHANGE_ACCOUNT"));
            }
            else if (commandName.equals(getCommandName("MANAGE_PEOPLE-REQUEST_ACCOUNT")))
            { // For request account, return the person as selected
                _returnPersonAsSelected = true;
            }
            else if (commandName.equals(getCommandName("MANAGE_USERS_ACCOUNTS-CHANGE_PASSWORD")))
            {
                // These defaults apply if the lookup below fails: ownership type stays null, which
                // picks the person-and-account path.
                SystemProperties systemProps = null;
                Account selectedAccount = null;
                String selectedAccountOwnershipType = null;
                boolean isAccountExcludedFromPwdSynch = false;

                try
                {
                    systemProps = modelFactory.getSystemInstance(sessionWrapper.getSession()).getSystemProperties();
                    List<Account> accountList = super.getSelectedResourceList(ce.getSource());
                    // Only the first selected account is inspected; change password is assumed to
                    // act on a single account.
                    selectedAccount = accountList.get(0);

                    selectedAccountOwnershipType = selectedAccount.getOwnershipType().getName();
                    isAccountExcludedFromPwdSynch = selectedAccount.isExcludeFromSynchPassword();
                }
                catch (ITIMUIException e)
                {
                    LOGGER.log(Level.WARNING, "ERROR_ACCESSING_PROPERTY", e);
                }

                // Person alone is returned only when system properties were read, password sync is
                // allowed, the account is not excluded from sync, and its ownership is
                // "Individual" in any case. Every other combination, including a null ownership
                // type, returns the person and the account.
                if (((systemProps != null) && ((!systemProps.isPwdSyncAllowed()) || isAccountExcludedFromPwdSynch))
                        || (selectedAccountOwnershipType == null)
                        || (!selectedAccountOwnershipType
                            .equalsIgnoreCase("Individual")))
                {
                    _returnPersonAndAccountAsSelected = true;
                }
                else
                {
                    _returnPersonAsSelected = true;
                }
            }

            // The flags set above only take effect during this call, through calls to the
            // overridden getSelectedResourceList.
            super.handleEvent(ce);

            // Both flags are cleared so the next event starts from the table selection again.
            _returnPersonAsSelected = false;
            _returnPersonAndAccountAsSelected = false;
        }
    }

    /**
     * Returns the handler for the task named in the command event.
     *
     * @param ce the command event currently being processed.
     * @return the matching handler, or null if this listener does not handle the task
     */
    protected ITIMUIBase getTaskHandler(CommandEvent ce)
    {
        ITIMUIBase handler = null;
        Locale locale = ce.getTriggerContext().getLocale();

        // Maps a task id to its handler. Command names are first reduced to task ids. Unknown ids
        // fall through and return null.
        String taskId = getTaskId(ce.getCommandName());

        if (taskId.equals("MANAGE_PEOPLE-REQUEST_ACCOUNT"))
        {
            handler = getRequestAccountHandler();
        }
        else if (taskId.equals("MANAGE_PEOPLE-CHANGE_ACCOUNT"))
        {
            handler = getChangeAccountHandler(locale);
        }
        else if (taskId.equals("MANAGE_PEOPLE-DELETE_ACCOUNT"))
        {
            handler = getDeleteAccountHandler(locale);
        }
        else if (taskId.equals("MANAGE_PEOPLE-SUSPEND_ACCOUNT"))
        {
            handler = getSuspendAccountHandler();
        }
        else if (taskId.equals("MANAGE_PEOPLE-RESTORE_ACCOUNT"))
        {
            handler = getRestoreAccountHandler();
        }
        else if (taskId.equals("MANAGE_USERS_ACCOUNTS-CHANGE_PASSWORD"))
        {
            handler = getChangePasswordAccountHandler();
        }
        else if (taskId.equals("MANAGE_CV-ADD_TO_VAULT"))
        {
            handler = getAddToCredentialVaultHandler();
        }
        else if (taskId.equals("MANAGE_PEOPLE-CHANGE_ACCOUNT_CATEGORY"))
        {
            handler = getChangeCategoryAccountHandler();
        }

        return handler;
    }

    /**
     * With neither flag set, the table selection is returned unchanged. Otherwise a new list
     * starts with the view's person. For example, person P with accounts A and B selected and the
     * person-and-account flag set gives [P, A].
     */
    protected List getSelectedResourceList(Object eventSource) throws ITIMUIException
    {
        List resourceList = null;
        if (!_returnPersonAsSelected && !_returnPersonAndAccountAsSelected)
        {
            resourceList = super.getSelectedResourceList(eventSource);
        }
        else
        {
            resourceList = new LinkedList();
            resourceList.add(_view.getPerson()); // Return person as selected

            if (_returnPersonAndAccountAsSelected)
            {
                List accountList = super.getSelectedResourceList(eventSource); // Return person AND account as selected
                resourceList.add(accountList.get(0));
            }
        }

        return resourceList;
    }

    public ITIMUIBase getRequestAccountHandler()
    {
        // A new handler instance is created on every call.
        return new RequestAccountForOtherSelectPersonListener();
    }

    protected WMessageBox findMessageBox(Object eventSource)
    {
        // The event source is ignored; messages always go to the view's own message box.
        return _view.getMessageBox();
    }

    protected FilterResultsView getFilterResultsView()
    {
        return _view.getResultsView();
    }

}
