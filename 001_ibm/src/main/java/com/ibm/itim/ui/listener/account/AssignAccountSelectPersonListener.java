/*
 * Continues the assign-account flow after a person is picked. It stores the first selected person
 * in the session as the new owner. It then builds a confirmation page that lists each account with
 * its related access names, with an Assign button handled by AssignAccountSubmitListener and a
 * Cancel button that closes the task. Accounts marked unauthorized by the earlier step are added
 * to that page as errors. An ownership-type page is built for the account's service and the new
 * owner. If that page shows a choice, the user goes there and its submit leads to the confirmation
 * page. Otherwise the default type is stored in the session and the user goes straight to the
 * confirmation page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.ListenerACIHelper;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.account.SelectAccountOwnershipTypeView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A listener that continues the Account operations after a Person was selected.
 * The selected person was to transfer ownership to.
 * <p>
 * This listener is reused for orphan as well as non-orphan operations. The
 * behavior is different for orphan and non-orphan operations, so a boolean flag
 * is set for each.
 * 
 */
public class AssignAccountSelectPersonListener extends ITIMListener {

    private static final long serialVersionUID = 1564079709767073408L;

    /**
     * Only one of _account and accountList is set, depending on the constructor used; the other
     * stays null.
     */
    private Account _account;

    private List<Account> accountList;

    private boolean isManageOrphanOperation = false;

    public AssignAccountSelectPersonListener(Account account) {
        _account = account;
    }

    public AssignAccountSelectPersonListener(List<Account> accountList) {
        this.accountList = accountList;
    }

    /**
     * Assigned in commandPerformed before setupSelectAccountOwnershipTypeView reads its URL, so
     * that method depends on this call order.
     */
    ConfirmationView view = null;

    public static final String NEW_OWNER = "newOwner";

    private static Logger log = Logger.getLogger(AssignAccountSelectPersonListener.class.getPackage().getName());

    @Override
    public void commandPerformed(CommandEvent event) {
        super.commandPerformed(event);

        // Get the selected Person, the new owner of the account
        sessionWrapper.pushState();
        // Only the first selected person is used, so at least one person must be selected.
        List<Person> selectedPersonList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
        Person newOwner = selectedPersonList.get(0);

        // Store the selected owner
        sessionWrapper.setAttribute(NEW_OWNER, newOwner);
        try {

            List<Account> confirmList = accountList;
            // Built with the single-account constructor, the lone account is wrapped in a list so
            // the confirmation page always receives a list.
            if (confirmList == null) {
                confirmList = new ArrayList<Account>();
                confirmList.add(_account);
            }
            view = setupConfirmView(confirmList, newOwner);
            view.clearPage();
            view.setMessageProducer(this);
            /**
             * If there are unauthorized accounts, add an error message to transfer ownership
             * view.
             */
            List unauthorizedList = (List) sessionWrapper.getAttribute(AssignAccountSelectAccountListener.UNAUTHORIZED_ACCOUNTS);
            ListenerACIHelper helper = new ListenerACIHelper(sessionWrapper, locale, modelFactory);
            // A missing or empty list adds no errors.
            if (unauthorizedList != null && unauthorizedList.size() > 0) {
                helper.addAuthorizationErrorForAccounts(view, unauthorizedList, true, "ASSIGN_ACCOUNT");
            }

            // The service comes from _account, or else from the first account in the list; it is
            // null when neither is available.
            SelectAccountOwnershipTypeView _ownershipTypeView = setupSelectAccountOwnershipTypeView(getService(), newOwner);

            if (_ownershipTypeView.isOwnershipTypeVisible()) {
                super.setForward(event, _ownershipTypeView.getUrl());
            } else {
                // The ownership-type page shows no choice here, so its selected type is stored
                // under the "OwnershipType" key for later steps.
                OwnershipType ownershipType = _ownershipTypeView.getSelectedType();
                sessionWrapper.setAttribute("OwnershipType", ownershipType);
                super.setForward(event, view.getUrl());
            }

        } catch (ITIMUIException ie) {
            log.logp(Level.SEVERE, this.getClass().getName(), "commandPerformed", ie.getMessageKey(), ie);
            forwardToErrorPage(event, ie);
        }
    }

    public SelectAccountOwnershipTypeView setupSelectAccountOwnershipTypeView(Service service, Person person) throws ITIMUIException {
        SelectAccountOwnershipTypeView _ownershipTypeView = new SelectAccountOwnershipTypeView(sessionWrapper, locale, service, person);
        // Receives the accountList field, which is null when the listener was built for a single
        // account.
        _ownershipTypeView.setAccountList(accountList);
        _ownershipTypeView.setTitle("MANAGE_SERVICES", "ASSIGN_ACCOUNT", "OWNERSHIPTYPE");

        _ownershipTypeView.setInstructionKey("REQUEST_ACCOUNT_SELECT_OWNERSHIPTYPE");
        _ownershipTypeView.setCancelListener(new BackListener("/jsp/person/person_filter.jsp", 1));
        // Submitting the ownership-type page goes to the confirmation page, so view must already
        // be set.
        _ownershipTypeView.setSubmitListener(view.getUrl());

        _ownershipTypeView.set();
        return _ownershipTypeView;
    }

    public ConfirmationView setupConfirmView(List<Account> accountList, Person newOwner) throws ITIMUIException {
        // Add the commands that are to be displayed as buttons.
        // Each value of the LinkedHashMap is a ITIMListener.
        LinkedHashMap buttonMap = new LinkedHashMap();
        // Built once and shared by the submit listener and the page message, so both see the same
        // entries.
        List accountAndRelatedAccessList = getAccountAndRelatedAccessList(accountList);
        AssignAccountSubmitListener listener = new AssignAccountSubmitListener(accountList, accountAndRelatedAccessList);
        listener.setManageOrphanOperation(isManageOrphanOperation);
        // LinkedHashMap keeps insertion order, so ASSIGN_ACCOUNT comes before CANCEL.
        buttonMap.put("ASSIGN_ACCOUNT", listener);
        buttonMap.put("CANCEL", TaskCloseListener.getInstance());

        // Setup the confirm assign page
        ConfirmationView view = null;
        if (isManageOrphanOperation()) {
            view = new ConfirmationView(sessionWrapper, locale, "MANAGE_ORPHAN_ACCOUNTS", "ASSIGN_ACCOUNT", buttonMap);
        } else {
            view = new ConfirmationView(sessionWrapper, locale, "MANAGE_SERVICES", "ASSIGN_ACCOUNT", buttonMap);
        }
        // Text placed after the list: the first account's service name, the new owner's name and
        // the localized confirm-proceed text.
        String[] insetsAfterList =  { accountList.get(0).getServiceName(), newOwner.getName(),
                                      NLSUtils.getLocalizedString(locale, UIConfirmationResources.class.getName(), "CONFIRM_PROCEED")};
        view.setListAsMessageArg(accountAndRelatedAccessList, "ASSIGN_ACCOUNTS_ITEMS", "ASSIGN_ACCOUNTS_NUMBER",
                "RELATED_ACCESS_ITEMS", "RELATED_ACCESS_NUMBER", null, insetsAfterList);
        view.set();
        return view;
    }

    /**
     * For up to 10 accounts, each account adds two entries: its user id, then its list of related
     * access names. If reading those names fails, that account gets a single-item list with the
     * localized undetermined text, and the loop goes on. Above 10 accounts, the list is filled
     * with twice as many empty strings, so the entry count stays the same. For example, 3 accounts
     * give 6 real entries and 12 accounts give 24 empty strings.
     */
    private List getAccountAndRelatedAccessList(List accountList) {
        List confirmAccountList = new LinkedList();
        List relatedAccessNames = null;
        int size = accountList.size();
        if (size <= 10) {
            for (Iterator accountListIterator = accountList.iterator(); accountListIterator.hasNext();) {
                Account account = (Account) accountListIterator.next();
                confirmAccountList.add(account.getUserId());
                try {
                    relatedAccessNames = account.getRelatedAccessNames();
                } catch (ITIMUIException e) {
                    String localizedString = NLSUtils.getLocalizedString(locale, UIConfirmationResources.class.getName(), "RELATED_ACCESS_UNDETERMINED");
                    relatedAccessNames = new ArrayList();
                    relatedAccessNames.add(localizedString);
                }
                confirmAccountList.add(relatedAccessNames);
            }
        } else {
            for (int i = 0; i < size * 2; i++) {
                confirmAccountList.add("");
            }
        }
        return confirmAccountList;
    }

    public boolean isManageOrphanOperation() {
        return isManageOrphanOperation;
    }

    public void setManageOrphanOperation(boolean isManageOrphanOperation) {
        this.isManageOrphanOperation = isManageOrphanOperation;
    }

    /**
     * Used for the ownership-type page; a null result is passed through to it unchanged.
     */
    private Service getService() throws ITIMUIException {
        if (_account != null) {
            return _account.getService();
        } else if (accountList != null && !accountList.isEmpty()) {
            Account account = accountList.get(0);
            return account.getService();
        }
        return null;
    }

}
