/*
 * Moves a list of accounts to a new owner and then shows a success page. commandPerformed reads
 * the new owner and the ownership type from the session wrapper, hands both with accountList to
 * the account manager's transfer, and forwards to the URL that setupSuccessView builds. Any
 * ITIMUIException from the transfer or from building the page is logged and sent to the error
 * page. The success page's grouping, follow-up tasks and an extra orphan "continue" task depend on
 * the manage-orphan flag, which callers set through setManageOrphanOperation and which is reset to
 * false after an orphan success page is built.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.listener.service.ServiceRelatedTasksListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.OrphanAccountFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Invoked on the submit action for AssignAccount command.
 */
public class AssignAccountSubmitListener extends ITIMListener {
    // instance variables ============================================

    private List<Account> accountList;

    /**
     * Strings shown on the success page through setListAsMessageArg; the transfer itself uses only
     * accountList.
     */
    private List<String> accountAndRelatedAccessList;

    // constructors ==================================================

    public AssignAccountSubmitListener(List<Account> accountList, List<String> accountAndRelatedAccessList) {
        this.accountList = accountList;
        this.accountAndRelatedAccessList = accountAndRelatedAccessList;
    }

    // methods =======================================================

    private static Logger log = Logger.getLogger(AssignAccountSubmitListener.class.getPackage().getName());

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        Person newOwner = (Person) sessionWrapper.getAttribute("newOwner");
        // A missing "OwnershipType" attribute makes getName throw a NullPointerException here,
        // before the try, so it does not reach forwardToErrorPage.
        OwnershipType ownershipTypeObj = (OwnershipType) sessionWrapper.getAttribute("OwnershipType");
        String ownershipType = ownershipTypeObj.getName();
        AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper.getSession());
        try {
            accountManager.transfer(accountList, newOwner, ownershipType);
            // The success view is built inside the try so that its failures also go to the error
            // page.
            String url = setupSuccessView(newOwner);
            setForward(ce, url);
        } catch (ITIMUIException e) {
            log.logp(Level.SEVERE, this.getClass().getName(), "commandPerformed", e.getMessageKey(), e);
            forwardToErrorPage(ce, e);
        }
    }

    private String setupSuccessView(Person owner) throws ITIMUIException {
        // Only the first account's service is named in the message and in the single-account task;
        // an empty accountList makes get(0) throw IndexOutOfBoundsException.
        Service service = accountList.get(0).getService();

        SuccessView view = null;
        // Orphan mode groups the page under MANAGE_ORPHAN_ACCOUNTS, otherwise MANAGE_SERVICES,
        // both with the ASSIGN_ACCOUNT task.
        if (isManageOrphanOperation()) {
            view = new SuccessView(sessionWrapper, locale, "MANAGE_ORPHAN_ACCOUNTS", "ASSIGN_ACCOUNT");
        } else {
            view = new SuccessView(sessionWrapper, locale, "MANAGE_SERVICES", "ASSIGN_ACCOUNT");
        }

        view.setListAsMessageArg(accountAndRelatedAccessList, "ASSIGN_ACCOUNT_ITEMS", "ASSIGN_ACCOUNT_NUMBER", "RELATED_ACCESS_ITEMS", "RELATED_ACCESS_NUMBER", null, new String[] { service.getName(), owner.getName() });

        //add in other tasks
        if (accountList.size() == 1) {
            // With exactly one account, request status is offered filtered by that account's
            // service.
            view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS_BY_SERVICE, new ServiceRelatedTasksListener(service));
        } else {
            // With two or more accounts no single service is passed, so a general
            // view-all-requests task is offered instead.
            List<String> otherTask = new ArrayList<String>();
            otherTask.add("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST");
            view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS, new RelatedTasksListener(otherTask));
        }

        if (isManageOrphanOperation()) {
            String[][] otherTasks = { { "MANAGE_ORPHAN_ACCOUNTS", "ORPHANS_CONTINUE" } };
            // The handler reuses the orphan filter view kept in the session, resets and rebuilds
            // it, and forwards to it; with no stored view it sets no forward.
            view.addOtherTasksWithOutViewableCheck(otherTasks, new RelatedTasksListener() {
                @Override
                public void handleEvent(CommandEvent ce) {
                    OrphanAccountFilterView orphanAccountView = (OrphanAccountFilterView) sessionWrapper.getAttribute("view.orphan_account_filter");

                    // The view is read first because clearing the session attributes would
                    // otherwise remove it before the lookup.
                    sessionWrapper.clearAttributes();
                    if (orphanAccountView != null) {
                        orphanAccountView.clearPage();
                        try {
                            orphanAccountView.doFinalSetup();
                        } catch (ITIMUIException e) {
                            AssignAccountSubmitListener.log.log(Level.SEVERE, "", e);
                            forwardToErrorPage(ce, e);
                            return;
                        }
                        orphanAccountView.set();
                        super.setForward(ce, orphanAccountView.getUrl());
                    }
                }
            });

            // Resetting the flag means a later run of this same instance builds a services-grouped
            // page unless the flag is set again.
            setManageOrphanOperation(false);
            view.clearPage();
        }

        view.setMessageProducer(this);
        view.set();
        return view.getUrl();
    }

    private boolean isManageOrphanOperation = false;

    public boolean isManageOrphanOperation() {
        return isManageOrphanOperation;
    }

    public void setManageOrphanOperation(boolean isManageOrphanOperation) {
        this.isManageOrphanOperation = isManageOrphanOperation;
    }
}
