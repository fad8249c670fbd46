/*
 * Prepares the change-password page for a person picked from a search result, optionally narrowed
 * to one of that person's accounts. commandPerformed clears old page state and passes the selected
 * results to handleEvent. handleEvent builds a ChangePasswordView from system and UI settings,
 * picks which accounts to list, and fills the view with an account table, option list, link cells
 * and a rule-selection listener. It then adds a warning if credentials are checked out and
 * forwards to the change-password JSP. The view, password-rules view, person and account
 * collection are stored in the session, and the table model is also kept in a field. Failures are
 * turned into error-page forwards.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.account.ChangePasswordView;
import com.ibm.itim.ui.view.account.PasswordRuleTableView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Listener that opens the change password page for a selected person.
 * 
 */
public class ChangePasswordPersonSelectedListener
        extends FilterCommandListener
        implements IResourceListener
{

    /** copyright statement */
    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 "
            + "The source code for this program is not published or otherwise "
            + "divested of its trade secrets, irrespective of what has been "
            + "deposited with the U.S. Copyright Office.";

    private Logger logger = Logger.getLogger(ChangePasswordPersonSelectedListener.class.getPackage().getName());

    /** 
     * Constructs a default listener
     */
    public ChangePasswordPersonSelectedListener()
    {
    }

    /**
     * Constructs a listener with the given model factory
     * @param modelFactory the model factory
     */
    public ChangePasswordPersonSelectedListener(AbstractITIMManagerFactory modelFactory)
    {
        super(modelFactory);
    }

    @Override
    public void commandPerformed(CommandEvent ce)
    {
        // Base command handling runs first, then any chpassPage attribute left in the session is
        // removed before the page is rebuilt.
        super.commandPerformed(ce);
        sessionWrapper.removeAttribute("chpassPage");

        // The list must hold the Person at index 0 and, when forwarded from an account selection,
        // an Account at index 1; handleEvent casts the entries in that order.
        List selectedResults = super.getSelectedResultsList(sessionWrapper);
        handleEvent(ce, selectedResults);
    }

    /**
     * creates a view  
     */
    public ChangePasswordView createView() throws ITIMUIException
    {
        // Builds a view for changing another person's passwords rather than one's own. The sync,
        // edit and show-generated flags are copied from the system properties and the generate
        // flag from the UI properties. The view is stored under changepasswordview.sessionid so it
        // can be found after this request.
        ChangePasswordView chpassView = new ChangePasswordView(sessionWrapper);
        chpassView.setIsForSelf(false);
        ItimSystem systemInstance = modelFactory.getSystemInstance(sessionWrapper.getSession());
        SystemProperties systemProperties = systemInstance.getSystemProperties();
        boolean isSyncOn = systemProperties.isPwdSyncAllowed();
        boolean isEditEnabled = systemProperties.isPwdEditAllowed();
        boolean isGenPwdShown = systemProperties.isShowGenPwd();
        // need to get cct values from system and set into view
        UIProperties uiprops = modelFactory.getUIProperties();
        chpassView.setGenerating(uiprops.isGeneratePasswordEnabled());
        chpassView.setSyncOn(isSyncOn);
        chpassView.setEditOn(isEditEnabled);
        chpassView.setGenPwdShown(isGenPwdShown);
        sessionWrapper.setAttribute("changepasswordview.sessionid", chpassView);
        return chpassView;
    }

    @Override
    public void handleEvent(CommandEvent ce, List resourceList)
    {
        // get the accounts that the person selected has
        TriggerContext triggerCtxt = ce.getTriggerContext();
        Locale locale = triggerCtxt.getLocale();
        // Declared outside the try so the catch blocks can put the name into their messages; it
        // stays null if the failure happens before the person is read.
        String personName = null;
        try
        {
            // The view is built before the accounts are chosen because its sync flag decides which
            // branch below runs.
            ChangePasswordView chpassView = createView();
            setScheduleView(locale);

            // An empty list throws IndexOutOfBoundsException here, which the catch below does not
            // handle since it only catches ITIMUIException.
            Person person = (Person)resourceList.get(0);
            personName = person.getName();

            // in the case we're forwarding from the AccountSelected listener, we will receive
            // an account in the resource list.
            Account specificAccount = (resourceList.size() > 1) ? (Account)resourceList.get(1) : null;
            Collection accounts = null;
            // The passed account is listed alone when sync is off, when it is not
            // Individual-owned, or when it is excluded from sync. Example: with sync on and a
            // non-excluded Individual account, the else branch runs instead and lists all of the
            // person's Individual accounts with passwords.
            if (specificAccount != null
                    && (!chpassView.isSyncOn()
                            || !(specificAccount.getOwnershipType().getName().equalsIgnoreCase("Individual")) || specificAccount.isExcludeFromSynchPassword()))
            {
                // we came here from AccountSelected
                accounts = new LinkedList();
                accounts.add(specificAccount);
                // Unlike the sync branch, which fixes the ownership type to Individual, this
                // branch takes the type and sync exclusion from the account itself.
                chpassView.setSelectedAccountOwnershipType(specificAccount.getOwnershipType().getName());
                chpassView.setIsSelectedAccountExcludedFromPasswordSynch(specificAccount.isExcludeFromSynchPassword());
                if (specificAccount.isHidePasswordAccount())
                {
                    // A hide-password account turns editing off for this page even when the system
                    // properties allow edits.
                    chpassView.setEditOn(false);
                }
            }
            else
            {
                // we weren't passed a specific account
                if (chpassView.isSyncOn())
                {
                    // get only the individual accounts for this person
                    accounts = person.getAccountsWithPasswords("Individual");
                    chpassView.setSelectedAccountOwnershipType("Individual");
                }
                else
                {
                    // there are no accounts selected and sync is not on.  get all accounts
                    accounts = person.getAccountsWithPasswords();
                }
            }

            // An empty result is an error in both branches. The message key depends on whether an
            // account was passed, so the message names that account's user ID or only the person.
            if (accounts.size() == 0)
            {
                if (specificAccount != null)
                {
                    // we came here from AccountSelected, with a selected account, but
                    // no accounts remain, so report the selected account
                    throw new ITIMUIException("ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_ACCOUNT", 
                                                        new Object[] {personName, specificAccount.getUserId()});
                }
                else
                {
                    // sync must have been on and the selected person only has 
                    // service accounts
                    throw new ITIMUIException(
                                              "MANAGER_NO_ACCOUNTS_CHANGE_PASSWORD",
                                              new Object[] { personName });
                }
            }
            else
            {
                // we found some accounts, so forward to the view
                configureChangePasswordView(locale, chpassView, person, accounts);
                // Person and account collection are kept in the session so they remain available
                // after this request.
                sessionWrapper.setAttribute("var.current.person", person);
                sessionWrapper.setAttribute("var.change.password.accounts", accounts);
                // Runs after the view is configured, so any warning is added to the message box of
                // the finished view.
                checkCredentialStatus(locale, chpassView, accounts);
                super.setForward(ce, "/jsp/account/change_password.jsp");
            }
        }
        catch (ITIMUIException e)
        {
            // MANAGER_NO_ACCOUNTS is rebuilt with the person name as its message variable. The
            // password-manager "no valid account" key is replaced by
            // MANAGER_NO_ACCOUNTS_CHANGE_PASSWORD. Any other key goes to the error page unchanged.
            if ("MANAGER_NO_ACCOUNTS".equals(e.getMessageKey()))
            {
                MessageInfo messageInfo = this.getMessageInfo(ce.getTriggerContext(), e,
                                                              new Object[] { personName });
                super.forwardToErrorPage(ce, messageInfo);
            }
            else if ("com.ibm.itim.apps.ejb.organization.account.PasswordManagerBean.NO_VALID_ACCOUNT_SELECTED".equals(e.getMessageKey()))
            {
                ITIMUIException ee = new ITIMUIException("MANAGER_NO_ACCOUNTS_CHANGE_PASSWORD");
                MessageInfo messageInfo = this.getMessageInfo(ce.getTriggerContext(), ee,
                                                              new Object[] { personName });
                super.forwardToErrorPage(ce, messageInfo);
            }
            else
            {
                super.forwardToErrorPage(ce, e);
            }
        }

    } // end handleEvent

    //check accounts for which has current checked out and linked shared partners
    protected void checkCredentialStatus(Locale locale, ChangePasswordView chpassView, Collection<Account> accounts) throws ITIMUIException
    {
        // Asks the account manager for one combined status over all listed accounts. CHECKED_OUT
        // and INCLUSIVE each map to a warning key; any other status leaves the view's messages
        // untouched.
        AccountManager acctMgr = modelFactory.getAccountManager(sessionWrapper.getSession());
        AccountManager.CredentialStatus credStatus = acctMgr.getCredentialStatus(accounts);

        String messageKey = null;

        if (credStatus == AccountManager.CredentialStatus.CHECKED_OUT)
        {
            messageKey = "CONSOLE_UI_CHANGE_PASSWORD_ACCOUNTS_CHECKED_OUT";
        }
        else if (credStatus == AccountManager.CredentialStatus.INCLUSIVE)
        {
            messageKey = "CONSOLE_UI_CHANGE_PASSWORD_ACCOUNTS_IN_USE";
        }

        if (messageKey != null)
        {
            ExceptionHelper helper = new ExceptionHelper(locale);
            MessageInfo messageInfo = helper.getMessageInfo(new ITIMUIException(messageKey));
            chpassView.setMessageProducer(this);

            WMessageBox msgBox = chpassView.getMessageBox();
            // Earlier messages are cleared so the credential warning is the only message shown.
            msgBox.removeAllMessages();

            if (msgBox != null)
            {
                msgBox.addMessage(messageInfo);
            }
        }
    }//checkCredentialStatus

    /**
     * configures the change_password view given a list of accounts for which
     * this user can reset passwords
     * @param person 
     * @param accounts
     * @throws ITIMUIException 
     */
    void configureChangePasswordView(Locale locale,
                                     ChangePasswordView chpassView, Person person,
                                     Collection accounts) throws ITIMUIException
    {
        // The one table model built here is shared by the account link listener, the service link
        // listener and the rule selection listener, so all of them act on the same rows.
        chpassView.setPersonName(person.getName());

        DefaultExtendedListModel optionsListModel = getOptionsListModel(locale);
        chpassView.setOptionsListModel(optionsListModel);

        // Also stored in the tableModel field returned by getAccountsTableModel; each call
        // replaces the previous model.
        tableModel = configureAccountsTable(locale, accounts);
        chpassView.setAccountLinkCell(new HyperlinkTableCell(
                                                             new AccountTableAccountLinkListener(
                                                                                                 modelFactory,
                                                                                                 null,
                                                                                                 "CHANGE_PASSWORD",
                                                                                                 "/jsp/account/change_password.jsp",
                                                                                                 tableModel)));

        chpassView.setServiceLinkCell(new HyperlinkTableCell(
                                                             new AccountTableServiceLinkListener(
                                                                                                 modelFactory,
                                                                                                 null,
                                                                                                 "CHANGE_PASSWORD",
                                                                                                 "/jsp/account/change_password.jsp",
                                                                                                 tableModel)));

        // Row selection in the account table notifies this listener, which holds the
        // password-rules view built for this person and locale.
        UpdatePasswordRulesListSelectionListener selectionListener = getPasswordRulesUpdateListeber(locale,
                                                                                                    person);
        tableModel.addListSelectionListener(selectionListener);

        // set the password rules into the part using the listener because it has
        // everything that we need
        chpassView.setListSelectionListener(selectionListener);

        chpassView.setAccountTableModel(tableModel);
        chpassView.setPasswordOptionListener(new ChangePasswordOptionListener(
                                                                              chpassView));
        chpassView.setSubmitListener(new ChangePasswordSubmitListener(modelFactory));

        // view rules action
        chpassView.setViewRulesListener(new ChangePasswordViewRulesListener());
    }

    /**
     * Two localized entries in fixed order, generate password first and allow edit second; that
     * order fixes each option's index in the list model.
     */
    DefaultExtendedListModel getOptionsListModel(Locale locale)
    {
        // setup the list model for the password options list
        Vector options = new Vector();
        options.add(NLSUtils.getText(locale, "GENERATE_PWD"));
        options.add(NLSUtils.getText(locale, "ALLOW_PWD_EDIT"));
        DefaultExtendedListModel optionsListModel = new DefaultExtendedListModel(
                                                                                 options);
        return optionsListModel;
    }

    UpdatePasswordRulesListSelectionListener getPasswordRulesUpdateListeber(
                                                                            Locale locale,
                                                                            Person person)
    {
        // create the password rules view and a listener that keeps it updated
        PasswordRuleTableView passwordRulesView = new PasswordRuleTableView(
                                                                            modelFactory,
                                                                            sessionWrapper,
                                                                            listenerHelper,
                                                                            locale);
        sessionWrapper.setAttribute("passwordruletableview.sessionid",
                                    passwordRulesView);

        UpdatePasswordRulesListSelectionListener selectionListener = new UpdatePasswordRulesListSelectionListener(
                                                                                                                  passwordRulesView,
                                                                                                                  person,
                                                                                                                  locale);
        return selectionListener;
    }

    /**
     * Takes a collection of accounts and adds them to a new table model
     * @param accounts
     * @param locale
     * @return the table model holding one row per account
     * @throws ITIMUIException
     */
    protected DefaultExtendedTableModel configureAccountsTable(Locale locale, Collection<Account> accounts)
            throws ITIMUIException
    {
        // Set the table model

        Vector columns = new Vector();
        // Four columns: service name, user ID, localized ownership type, and one with an empty
        // header.
        columns.add(NLSUtils.getText(locale, "SERVICE_NAME"));
        columns.add(NLSUtils.getText(locale, "USER_ID"));
        columns.add(NLSUtils.getText(locale, "OWNERSHIP_TYPE"));
        columns.add("");

        ItimSystem itimSystem = modelFactory.getSystemInstance(sessionWrapper.getSession());

        Collection<OwnershipType> colOwnershipTypes = getOwnershipTypes(itimSystem);

        Vector rows = new Vector();
        Iterator<Account> accountIterator = accounts.iterator();
        while (accountIterator.hasNext())
        {
            Account account = accountIterator.next();

            String serviceName = account.getServiceName();
            String attrOwnershipType = account.getOwnershipType().getName();
            // Null when no system ownership type matches the account's type name.
            String ownershipTypeLabel = getOwnershipTypeLabel(locale, colOwnershipTypes, attrOwnershipType);

            List row = new Vector();
            // The service cell carries the service name as its value, the user-ID and ownership
            // cells carry the Account, and the last column holds the Account itself.
            row.add(new DisplayableValue(serviceName, serviceName, true));
            row.add(new DisplayableValue(account.getUserId(), account, true));
            row.add(new DisplayableValue(ownershipTypeLabel, account, false));
            row.add(account);

            rows.add(row);
        }

        // Returns a new model on every call; an empty account collection gives a table with
        // columns and no rows.
        DefaultExtendedTableModel tableModel = new DefaultExtendedTableModel(rows, columns);

        return tableModel;
    }

    String getOwnershipTypeLabel(Locale locale, Collection<OwnershipType> colOwnershipTypes, String attrOwnershipType)
    {
        String ownershipTypeLabel = null;
        // Linear, case-insensitive search by name in which the first match's localized label wins.
        // Example: an account type "individual" matches a system type "Individual". Null is
        // returned when nothing matches.
        for (OwnershipType ownershipType : colOwnershipTypes)
        {
            if (ownershipType.getName().equalsIgnoreCase(attrOwnershipType))
            {
                ownershipTypeLabel = ownershipType.getLabel(locale);
                break;
            }
        }
        return ownershipTypeLabel;
    }

    protected Collection<OwnershipType> getOwnershipTypes(ItimSystem itimSystem) throws ITIMUIException
    {
        Collection<OwnershipType> colOwnershipTypes = null;
        try
        {
            colOwnershipTypes = itimSystem.getSystemProperties().getSystemOwnershipTypes();
        }
        catch (ITIMUIException e)
        {
            // Rewraps the failure with the original message and keeps the first exception as the
            // cause.
            throw new ITIMUIException(e.getMessage(), e);
        }
        return colOwnershipTypes;
    }

    protected void setScheduleView(Locale locale)
    {
        // Builds the schedule fragment for the page's locale and calls set() on it right away;
        // handleEvent does this before the person is read.
        ScheduleFragmentView scheduleView = new ScheduleFragmentView(sessionWrapper, locale);
        scheduleView.set();

    }

    /**
     * Retrieves the message info for an ITIM UI Exception.
     */
    public MessageInfo getMessageInfo(TriggerContext tc, ITIMUIException e,
                                      Object[] messageVariables)
    {
        // Localizes the exception text, derives the TMS id from that text, and wraps both with the
        // caller's message variables in an ITIMMessageInfo.
        String message = e.getMessage(locale);
        MessageInfo messageInfo = new ITIMMessageInfo(
                                                      locale,
                                                      message,
                                                      UIMessageResources.class.getName(),
                                                      e.getTmsId(message), 1,
                                                      0,
                                                      messageVariables,
                                                      true);
        return messageInfo;
    }

    /**
     * Table model from the most recent configureChangePasswordView call; null until that method
     * has run.
     */
    private DefaultExtendedTableModel tableModel = null;

    public DefaultExtendedTableModel getAccountsTableModel()
    {
        return tableModel;
    }
}
