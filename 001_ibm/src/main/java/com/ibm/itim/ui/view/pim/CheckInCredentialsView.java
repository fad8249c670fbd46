package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialLease;
import com.ibm.itim.ui.api.pim.CredentialLeaseManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.pim.CheckInCredentialsSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Provides a view that prompts for confirmation for checking in credentials leases.
 */
public class CheckInCredentialsView {

    /** 
     * The associated session 
     */
    protected SessionWrapper _wrapper;

    /**
     * The associated locale
     */
    protected Locale _locale;

    /**
     * The mode of the view
     */
    protected int _mode;

    /** 
     * The confirmation view that shows what credentials are going to be checked in
     */
    private ConfirmationView _confirmView;

    private List<CredentialLease> leaseList = new ArrayList<CredentialLease>();

    private List<Account> _accountsToCheckIn;
    private List<Credential> _credsToCheckIn;
    private List<CredentialLease> permittedLeaseList;

    private List<String> permittedCredsUseridForCheckIn = null;

    /**
     * The logger
     */
    private static final Logger LOGGER = Logger.getLogger(CheckInCredentialsView.class.getPackage().getName());

    /**
     * Construct an instance with a list of accounts to check in leases for.
     * @param wrapper The session wrapper to use
     * @param locale Locale
     * @param mode The mode the view is in
     * @param acctList The account leases to check in. 
     */
    public CheckInCredentialsView(SessionWrapper wrapper, Locale locale, int mode, List<Account> acctList) {
        this(wrapper, locale, mode, acctList, null);
    }

    /**
     * Construct an instance with a list of accounts or credentials to check in leases for.
     * @param wrapper The session wrapper to use
     * @param locale Locale
     * @param mode The mode the view is in
     * @param acctList The account leases to check in. 
     * @param credList The credential leases to check in. 
     */
    public CheckInCredentialsView(SessionWrapper wrapper, Locale locale, int mode, List<Account> acctList,
            List<Credential> credList) {
        _wrapper = wrapper;
        _locale = locale;
        _mode = mode;
        _accountsToCheckIn = acctList;
        _credsToCheckIn = credList;
    }

    /**
     * Create the confirmation view
     * @param backUrl The url to go back to on cancel
     * @return ConfirmationView
     * @throws ITIMUIException 
     */
    public ConfirmationView getConfirmView(String backUrl) throws ITIMUIException {

        // Must run before the permission check, which reads leaseList; the list is cleared first
        // so that each call rebuilds it.
        leaseList.clear();
        populateLeaseList();

        CredentialLeaseManager leasMnager = AbstractITIMManagerFactory.getFactory()
                .getCredentialLeaseManager(_wrapper.getSession());
        // Keeps only the leases the current session may check in under the "checkinForOthers"
        // permission; the raw cast relies on the manager returning CredentialLease elements.
        permittedLeaseList = (List) leasMnager.evaluateSpecifiedPermissionForLeases(leaseList, "checkinForOthers");

        LinkedHashMap<String, Object> buttonMap = new LinkedHashMap<String, Object>();

        String confirmMessagekey = "";
        String[] argString = null;

        String groupKey = groupKey();

        // Must be assigned before getNonPermittedAcctIdList runs, because that method reads this
        // field.
        permittedCredsUseridForCheckIn = getCredentialsUserIdList(permittedLeaseList);
        List<String> nonPermittedCredsForCheckIn = getNonPermittedAcctIdList();

        // Builds a bold bulleted HTML list of user ids that is passed as a message argument, e.g.
        // ids a and b give <br><b><ul><li>a</li><li>b</li></ul></b>.
        StringBuffer permittedcheckInlistBuffer = new StringBuffer();
        permittedcheckInlistBuffer.append("<br><b><ul>");

        Iterator listIterator = permittedCredsUseridForCheckIn.iterator();
        String listItem;

        while (listIterator.hasNext()) {
            listItem = (String) listIterator.next();
            permittedcheckInlistBuffer.append("<li>");
            permittedcheckInlistBuffer.append(NLSUtils.escapeHtml(listItem));
            permittedcheckInlistBuffer.append("</li>");
        }
        permittedcheckInlistBuffer.append("</ul></b>");

        StringBuffer nonPermittedcheckInlistBuffer = new StringBuffer();
        nonPermittedcheckInlistBuffer.append("<br><b><ul>");

        listIterator = nonPermittedCredsForCheckIn.iterator();
        while (listIterator.hasNext()) {
            listItem = (String) listIterator.next();
            nonPermittedcheckInlistBuffer.append("<li>");
            nonPermittedcheckInlistBuffer.append(NLSUtils.escapeHtml(listItem));
            nonPermittedcheckInlistBuffer.append("</li>");
        }
        nonPermittedcheckInlistBuffer.append("</ul></b>");

        // Nothing is permitted, so only a Back button is offered. Mode 1 returns to the pool
        // credentials page and any other mode returns to the credential filter page.
        if (permittedCredsUseridForCheckIn.isEmpty()) {
            if (_mode == 1) {
                buttonMap.put("BACK", new BackListener("/jsp/pim/view_pool_credentials.jsp"));
            } else {
                buttonMap.put("BACK", new BackListener("/jsp/pim/credential_filter.jsp"));
            }
            confirmMessagekey = NLSUtils.getText(_locale, "NONPERMITTED_CHECKIN_EXP");
            // The list goes first and the explanatory text second, which is the argument order
            // RESTRICT_NONPERMITTED_CHECKIN is given.
            argString = new String[] { nonPermittedcheckInlistBuffer.toString(), confirmMessagekey };

            _confirmView = new ConfirmationView(_wrapper, _locale, groupKey,
                    NLSUtils.getTitle(_locale, "CHECKIN_FOR_OTHERS"), "RESTRICT_NONPERMITTED_CHECKIN", argString,
                    buttonMap);

        } else if (_confirmView == null) {

            // This branch runs only while no view is cached, so later calls return the first view
            // built. Equal counts mean every entry is permitted, e.g. 3 accounts and 3 permitted
            // ids. An account with no lease never reaches the permitted list, so it makes the
            // counts differ.
            if (getCheckinSize() == permittedCredsUseridForCheckIn.size()) {
                confirmMessagekey = "ALL_PERMITTED_FOR_CHECKIN";
                argString = new String[] { permittedcheckInlistBuffer.toString() };
            } else {
                confirmMessagekey = "PERMITTED_AND_NONPERMITTED_FOR_CHECKIN_LIST";
                argString = new String[] { permittedcheckInlistBuffer.toString(),
                        nonPermittedcheckInlistBuffer.toString() };
            }

            // Show Check in and Cancel buttons
            buttonMap.put("CHECK_IN", new CheckInCredentialsSubmitListener(this));
            // Cancel returns to the caller's backUrl, unlike the fixed pages used when nothing is
            // permitted.
            buttonMap.put("CANCEL", new BackListener(backUrl));
            _confirmView = new ScheduleConfirmationView(_wrapper, _locale, groupKey,
                    NLSUtils.getTitle(_locale, "CHECKIN_FOR_OTHERS"), confirmMessagekey, argString, "CHECK_IN",
                    (ICommandListener) buttonMap.get("CHECK_IN"), "CANCEL",
                    (ICommandListener) buttonMap.get("CANCEL"));

        }

        return _confirmView;

    }

    /**
     * @return the number of accounts or credentials to check in
     */
    private int getCheckinSize() {
        // Accounts take precedence over credentials. The size is 0 when both lists are null or
        // empty.
        int size = 0;
        if (_accountsToCheckIn != null && _accountsToCheckIn.size() != 0) {
            size = _accountsToCheckIn.size();
        } else if (_credsToCheckIn != null && _credsToCheckIn.size() != 0) {
            size = _credsToCheckIn.size();
        }
        return size;
    }

    /**
     * @return the userids which are not permitted to be checked in
     * @throws ITIMUIException 
     */
    private List<String> getNonPermittedAcctIdList() throws ITIMUIException {
        // Entries are matched by user id only, so two entries sharing a user id are both treated
        // as permitted if either one is.
        List<String> nonPermittedCredsForCheckIn = new ArrayList<String>();

        if (_accountsToCheckIn != null && _accountsToCheckIn.size() != 0) {
            for (Account acnt : _accountsToCheckIn) {
                String acntId = acnt.getUserId();
                if (!permittedCredsUseridForCheckIn.contains(acntId)) {
                    nonPermittedCredsForCheckIn.add(acntId);
                }
            }
        } else if (_credsToCheckIn != null && _credsToCheckIn.size() != 0) {
            for (Credential cred : _credsToCheckIn) {
                String acntId = cred.getUserID();
                if (!permittedCredsUseridForCheckIn.contains(acntId)) {
                    nonPermittedCredsForCheckIn.add(acntId);
                }
            }
        }
        return nonPermittedCredsForCheckIn;
    }

    /**
     * Collects the first lease of each account or credential to check in.
     * @throws ITIMUIException 
     */
    private void populateLeaseList() throws ITIMUIException {
        // Accounts take precedence. The credentials list is used only when the account list is
        // null or empty.
        if (_accountsToCheckIn != null && _accountsToCheckIn.size() != 0) {
            for (Account acnt : _accountsToCheckIn) {
                List<CredentialLease> leasecoll = new ArrayList<CredentialLease>();
                Credential cred = acnt.getCredential();
                // An account without a credential adds no lease.
                if (cred != null) {
                    leasecoll = (List) cred.getCredentialLease();
                }

                if (!leasecoll.isEmpty()) {
                    // Only the first lease of each credential is taken, and entries with no lease
                    // are skipped, so leaseList can be shorter than the input.
                    CredentialLease lease = leasecoll.get(0);
                    leaseList.add(lease);
                }
            }
        } else if (_credsToCheckIn != null) {
            for (Credential cred : _credsToCheckIn) {
                List<CredentialLease> leasecoll = new ArrayList<CredentialLease>();
                if (cred != null) {
                    leasecoll = (List) cred.getCredentialLease();
                }

                if (!leasecoll.isEmpty()) {
                    CredentialLease lease = leasecoll.get(0);
                    leaseList.add(lease);
                }
            }
        }
    }

    /**
     * Get the credential userids which can be checked in.
     * @return List - The list of credential userids which can be checked in.
     */
    public List<String> getPermittedCredsUseridForCheckIn() {
        // Null until getConfirmView has run.
        return permittedCredsUseridForCheckIn;
    }

    /**
     * key to the group name for the checkin credentials page
     */
    public String groupKey() {
        String groupKey = "";
        // Mode 1 is the pool credentials flow. Every other mode is grouped under credential
        // management.
        if (_mode == 1) {
            groupKey = NLSUtils.getText(_locale, "VIEW_POOL_CREDENTIALS");
        } else {
            groupKey = NLSUtils.getText(_locale, "MANAGE_CV");
        }
        return groupKey;
    }

    /**
     * Returns the SuccessView
     * @param userIdSet 
     * @param dateString 
     * @return SuccessView
     */
    public SuccessView getSuccessView(List<String> userIdSet, String dateString) {
        SuccessView view = new SuccessView(_wrapper, _locale, groupKey(), NLSUtils.getText(_locale, "CHECK_IN"));
        view.setListAsMessageArg(userIdSet, "CHECKIN_CREDENTIALS_SUCCESS_MESSAGE", "");

        String[][] otherTasks = { { "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS" },
                { "SHARED_ACCESS_MODULE-MANAGE_CV", "CREDENTIAL_CONTINUE" } };
        view.addOtherTasks(otherTasks);
        return view;
    }

    /**
     * Get the userids of the credentials which can be checked in.
     * @return List<String>
     * @throws ITIMUIException 
     */

    public List<String> getCredentialsUserIdList(List<CredentialLease> permittedLeaseList) throws ITIMUIException {

        // The order follows the permitted lease list, and each lease is expected to have a
        // credential.
        List<String> userIdSet = new ArrayList<String>();

        // Go through the permitted lease list
        for (CredentialLease lease : permittedLeaseList) {
            Credential cred = lease.getCredential();
            userIdSet.add(cred.getUserID());
        }

        return userIdSet;
    }

    /**
     * Sets the given list of account objects to the current instance.
     * @param acctList 
     */
    public void setCredentialsToCheckIn(List<Account> acctList) {
        // Only the account list is replaced. The lease lists and any cached confirmation view keep
        // what they were built from.
        _accountsToCheckIn = acctList;
    }

    /**
     * Gets the accounts to check in for this view.
     * @return List<Account> 
     */
    public List<Account> getCredentialsToCheckIn() {
        return _accountsToCheckIn;
    }

    /**
     * returns the list of leases to check-in
     */
    public List<CredentialLease> getLeaseToCheckIn() {
        return leaseList;
    }

    /**
     * Returns list of credential leases which can be checked-in by current user
     */
    public List<CredentialLease> getPermittedLeaseListForCheckIn() {
        // Null until getConfirmView has run.
        return permittedLeaseList;
    }

}
