/*
 * Starts the assign-account flow for the accounts the user chose. It rejects the request when the
 * first account's service profile is ITIMAccount. Next, it checks each account on its own for
 * modify rights and for write access to its owner attribute. If no account passes, it shows an
 * error. Otherwise the failing accounts are saved in the session for the confirmation step, and a
 * person picker is built for the passing accounts, with an AssignAccountSelectPersonListener as
 * its continue handler. The orphan flag must be set before handleEvent runs; it selects the
 * picker's title and is handed on to the next listener.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The CommandListener behind the call to setup the multi object selection page
 * for Person that own the accounts to be transferred.
 * <p>
 * This listener is reused for orphan as well as non-orphan operations. The
 * behavior is different for orphan and non-orphan operations, so a boolean flag
 * is set for each. The flag, "isManageOrphanOperation", lets the select person view
 * know all the inputs it needs to setup for the task.
 * 
 */
public class AssignAccountSelectAccountListener extends ITIMListener implements IResourceListener {

    public AssignAccountSelectAccountListener() {
    }

    /**
     * Session key that the person-select listener reads to add authorization errors to its
     * confirmation page.
     */
    public static final String UNAUTHORIZED_ACCOUNTS = "unauthorized_accounts";

    /**
     * Copied into the person-select listener, and here it only picks the title.
     */
    private boolean isManageOrphanOperation = false;

    private static Logger log = Logger.getLogger(AssignAccountSelectAccountListener.class.getPackage().getName());

    @Override
    public void handleEvent(CommandEvent event, List resourceList) {

        try {

            List unauthorizedAccountList = new LinkedList();
            List authorizedAccountList = new LinkedList();

            /**
             * Check that the user may modify each account and write its
             * owner attribute.
             */
            AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper.getSession());
            // ITIM accounts cannot be transferred
            if (((Account) (resourceList.get(0))).getServiceProfileName().trim().equals("ITIMAccount")) {
                // Only the first account is checked, so the list must not be empty. Throwing here
                // skips all authorization checks and goes straight to the error page.
                throw new ITIMUIException("ERROR_ITIM_ACCOUNT_CANNOT_BE_TRANSFERRED");
            }

            for (Iterator iterator = resourceList.iterator(); iterator.hasNext();) {
                Account account = (Account) iterator.next();

                // A one-element list makes the returned error list describe this account alone.
                List accountList = new LinkedList();
                accountList.add(account);

                List accountsErrorList = accountManager.authorize(accountList, "modify");

                // Both checks must pass. Because of the short-circuit, the owner-attribute check
                // runs only after the modify check returns no errors.
                if (accountsErrorList.isEmpty() && accountManager.authorizeAttributeAccess(account, "owner", "w")) {
                    authorizedAccountList.add(account);
                } else {
                    unauthorizedAccountList.add(account);
                }
            }

            // Compares counts. With 3 accounts and 3 failures, an error is thrown. With 2
            // failures, the session holds those 2 and the picker is built for the 1 that passed.
            // An empty list is also stored, which replaces any earlier value under the key.
            if (unauthorizedAccountList.size() == resourceList.size()) {
                throw new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_ALL",  new String[] { NLSUtils.getPortfolio(locale, "ASSIGN_ACCOUNT") });
            } else {
                sessionWrapper.setAttribute(UNAUTHORIZED_ACCOUNTS, unauthorizedAccountList);
            }

            String url = setupPersonFilterView(authorizedAccountList);
            setForward(event, url);
        } catch (ITIMUIException e) {
            // Logs the message key at SEVERE before showing the error page.
            log.logp(Level.SEVERE, this.getClass().getName(), "handleEvent", e.getMessageKey(), e);
            forwardToErrorPage(event, e);
        }
    }

    public String setupPersonFilterView(List accountList) throws ITIMUIException {
        // The continue listener receives only the authorized accounts.
        AssignAccountSelectPersonListener personSelectListener = new AssignAccountSelectPersonListener(accountList);
        personSelectListener.setManageOrphanOperation(isManageOrphanOperation);

        PersonFilterView view = new PersonFilterView(sessionWrapper, locale);

        if (isManageOrphanOperation()) {
            view.setTitle("MANAGE_ORPHAN_ACCOUNTS", "ASSIGN_ACCOUNT", "SELECT_PERSON");

        } else {
            view.setTitle("MANAGE_SERVICES", "ASSIGN_ACCOUNT", "SELECT_PERSON");
        }
        view.setFindListener(new PersonFilterFindListener());
        // Continue goes to the person-select listener, and cancel closes the task.
        view.setContinueCommandInfos(personSelectListener, TaskCloseListener.getInstance());
        FilterResultsView resultsView = view.getResultsView();
        // For one account, the instructions name its user id and its service. For several
        // accounts, only the first account's service name is shown. For example, with 3 accounts
        // only the service of the first one appears.
        if (accountList.size() == 1) {
            view.setInstructionKey("ASSIGN_ACCOUNT_SELECT_PERSON");
            view.setInstructionArgs(new String[] { ((Account) (accountList.get(0))).getUserId(), ((Account) (accountList.get(0))).getService().getName(), NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
            resultsView.setInstructionKey("ASSIGN_ACCOUNT_RESULTS_PERSON");
            resultsView.setInstructionArgs(new String[] { ((Account) (accountList.get(0))).getUserId() });
        } else {
            view.setInstructionKey("ASSIGN_MULTIPLE_ACCOUNT_SELECT_PERSON");
            view.setInstructionArgs(new String[] { ((Account) (accountList.get(0))).getService().getName(), NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
            resultsView.setInstructionKey("ASSIGN_MULTIPLE_ACCOUNT_RESULTS_PERSON");
        }

        view.doFinalSetup();
        view.clearPage();
        view.set();
        return view.getUrl();
    }

    public boolean isManageOrphanOperation() {
        return isManageOrphanOperation;
    }

    public void setManageOrphanOperation(boolean isManageOrphanOperation) {
        this.isManageOrphanOperation = isManageOrphanOperation;
    }

}
