/*
 * Handles picking a person whose accounts' manager is to be changed. handleEvent launches the
 * change-account-manager task with this listener's session wrapper, locale and model factory, then
 * passes the first selected person to the inherited handlePersonSelection; any exception from
 * either step is logged and shown as ERROR_INTERNAL. The person and account table views are
 * created on first request and cached in fields. The account table routes both its single-select
 * action and its user-id link to one ChangeAccountSelectAccountListener.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.tasklauncher.account.ChangeAccountManagerTaskLauncher;
import com.ibm.itim.ui.view.account.AccountTableView;
import com.ibm.itim.ui.view.account.ChangeAccountView;
import com.ibm.itim.ui.view.person.PersonTableView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class ChangeAccountManagerSelectPersonListener extends AbstractManagerSelectPersonListener implements IResourceListener {

    private static final Logger LOGGER = Logger.getLogger(ChangeAccountManagerSelectPersonListener.class.getPackage().getName());

    /**
     * Null until given to the constructor or until getPersonTableView first loads it from the
     * session.
     */
    protected PersonTableView _personTableView;

    protected AccountTableView _accountTableView;

    // constructors ==================================================

    public ChangeAccountManagerSelectPersonListener() {
        _personTableView = null;
        _accountTableView = null;
    }

    public ChangeAccountManagerSelectPersonListener(PersonTableView view) {
        _personTableView = view;
        _accountTableView = null;
    }

    @Override
    public void handleEvent(CommandEvent event, List resourceList) {
        TriggerContext tc = event.getTriggerContext();
        try {
            // The launcher gets this listener's session, locale and model factory before
            // processLaunchTask, and the launch finishes before the person is handled.
            ITIMTaskLauncher taskLauncher = new ChangeAccountManagerTaskLauncher();//launch the task
            taskLauncher.setSessionWrapper(this.sessionWrapper);
            taskLauncher.setLocale(this.locale);
            taskLauncher.setModelFactory(this.modelFactory);
            taskLauncher.processLaunchTask((HttpServletRequest) tc.getRequest(), null);
            // Only the first selected person is used; an empty list throws
            // IndexOutOfBoundsException, which the catch below reports as ERROR_INTERNAL.
            handlePersonSelection(event, (Person) resourceList.get(0));
        } catch (Exception e) {
            LOGGER.logp(Level.SEVERE, this.getClass().getName(), "handleEvent", "ERROR_INTERNAL", e);
            forwardToErrorPage(event, new ITIMUIException("ERROR_INTERNAL", e));
        }
    }

    private AccountTableView createAccountTableView(Locale locale) {
        // One ChangeAccountView is shared by the table action and the user-id link, so either path
        // fills the same change view.
        ChangeAccountView changeView = new ChangeAccountView(sessionWrapper, locale, 1);
        AccountTableView view = new AccountTableView(sessionWrapper, locale);

        view.setTitleFromTaskKeys("MANAGE_SUBORDINATES_ACCOUNTS", "CHANGE_ACCOUNT");
        view.setInstructionKey("CHANGE_ACCOUNT_OTHER_SELECT_ACCOUNT");

        // The table's own URL becomes the back URL, which makes the select-account listener push
        // session state and show errors in this page's message box.
        ICommandListener changeListener = new ChangeAccountSelectAccountListener(changeView, view.getUrl());
        view.setTableAction(new CommandInfo("change", "CHANGE", changeListener, CommandInfo.MODE_ENABLE_SINGLE_SELECT));
        view.setUserIdLinkListener(changeListener);
        view.setCloseAction(new BackListener(view.getUrl(), 1));
        return view;
    }

    @Override
    public AccountTableView getAccountTableView() {
        // Built once using the locale held when first called; later calls return the cached view.
        if (_accountTableView == null)
            _accountTableView = createAccountTableView(locale);
        return _accountTableView;
    }

    @Override
    public PersonTableView getPersonTableView() {
        if (_personTableView == null)
            _personTableView = (PersonTableView) PersonTableView.get(sessionWrapper);
        return _personTableView;
    }
}
