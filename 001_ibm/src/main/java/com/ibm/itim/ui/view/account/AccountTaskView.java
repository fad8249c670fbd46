package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The base class of view of account management tasks for people and services.
 * <p>
 * This class contains methods for retrieving text lists of account lists.
 */
public class AccountTaskView {

    /**
     * The ItimWeb UI logger
     */
    private static final Logger LOGGER = Logger.getLogger(AccountTaskView.class
            .getPackage().getName());

    /**
     * The session wrapper
     */
    protected SessionWrapper _wrapper;

    /**
     * The locale for this request
     */
    protected Locale _locale;

    /**
     * the mode of this view
     */
    protected int _mode;

    /**
     * the account list - maintains user selection
     */
    protected List _accountList;

    /** the first owner on the list */
    protected Person _firstOwner;

    /** the first service on the list */
    protected Service _firstService;

    /**
     * Creates a new instance.
     * 
     * @param wrapper The session wrapper
     * @param locale The current locale
     * @param mode the mode of this view
     */
    public AccountTaskView(SessionWrapper wrapper, Locale locale, int mode) {
        // The mode is not checked here. Values 0 to 4 are the only ones getGroupKey, isByService
        // and isByOrphan recognise.
        this._wrapper = wrapper;
        this._locale = locale;
        this._mode = mode;
    }

    /**
     * Gets the account list.
     * 
     * @return the list of ACI Account
     */
    public List getAccountList() {
        return _accountList;
    }

    /**
     * Sets the account list.
     * 
     * @param accountList A list of ACI Account
     * @throws ITIMUIException If some problem with accounts
     */
    public void setAccountList(List accountList) throws ITIMUIException {

        // Null or empty input is rejected before any field changes, so the list access at index 0
        // below always succeeds.
        if (accountList == null || accountList.isEmpty()) {
            throw new IllegalArgumentException();
        }

        _accountList = accountList;

        // Only the first account supplies the cached owner and service. If getOwner or getService
        // throws, _accountList has already been replaced while _firstOwner and _firstService keep
        // their previous values.
        Account firstAccount = (Account) _accountList.get(0);
        _firstOwner = firstAccount.getOwner();
        _firstService = firstAccount.getService();
    }

    /**
     * Gets the group key.
     * 
     * @return Group key
     */
    public String getGroupKey() {

        String groupKey = null;

        // Any mode outside 0 to 4 leaves the key null. Cases 3 and 4 must stay in step with
        // isByService and isByOrphan.
        switch (_mode) {

        case 0: {
            groupKey = "MANAGE_MY_ACCOUNTS";
            break;
        }
        case 1: {
            groupKey = "MANAGE_SUBORDINATES_ACCOUNTS";
            break;
        }
        case 2: {
            groupKey = "MANAGE_PEOPLE";
            break;
        }
        case 3: {
            groupKey = "MANAGE_SERVICES";
            break;
        }
        case 4: {
            groupKey = "MANAGE_ORPHAN_ACCOUNTS";
            break;
        }
        }
        return groupKey;
    }

    /**
     * Returns a List of Strings representing the accounts for use in
     * instructions messages, of the form userId [on service "serviceName"],
     * optionally followed by the related access names of each account.
     * 
     * @param userIdSet the set of user IDs (<code>Strings</code>) to be
     *            included in the generated <code>List</code>
     * @param includeRelatedAccess controls whether the list should include
     *            information about related access
     * @return <code>List</code> containing strings of the form
     *         [userID] on service [serviceName] or [userID]
     */
    protected List getAccountOnServiceTextList(Set userIdSet,
            boolean includeRelatedAccess) {

        // precondition: account list properly initialized
        if (_accountList == null) {
            // Thrown when no successful setAccountList call has happened yet.
            throw new IllegalStateException();
        }

        return getAccountOnServiceTextList(userIdSet, _accountList,
                includeRelatedAccess);
    }

    /**
     * Returns a List of Strings representing the accounts for use in
     * instructions messages, of the form userId [on service "serviceName"],
     * optionally followed by the related access names of each account.
     * 
     * @param userIdSet the set of user IDs (<code>Strings</code>) to be
     *            included in the generated <code>List</code>
     * @param accountList the list of accounts from which this method should
     *            derive the results
     * @param includeRelatedAccess controls whether the list should include
     *            information about related access
     * @return <code>List</code> containing strings of the form
     *         [userID] on service [serviceName] or [userID]
     */
    protected List getAccountOnServiceTextList(Set userIdSet,
            List<Account> accountList, boolean includeRelatedAccess) {

        // precondition: account list properly initialized
        if (accountList == null) {
            throw new IllegalStateException();
        }

        List accountOnServiceList = new ArrayList();
        // The count comes from the selected IDs when a set is given, otherwise from the given
        // accountList.
        int size = getAccountListSize(userIdSet, accountList);

        // Up to 10 selected accounts produce real text entries. Above 10, only the size of the
        // returned list carries meaning. For example, 12 IDs with related access give 24 filler
        // entries.
        if (size <= 10) {

            Iterator it = accountList.iterator();

            while (it.hasNext()) {

                Account account = (Account) it.next();
                String userId = account.getUserId();

                // eliminate non-selected accounts
                if ((userIdSet == null) || (userIdSet.contains(userId))) {
                    String serviceName = null;
                    try {
                        // If the service lookup throws, the warning is logged and the entry falls
                        // back to the bare user ID.
                        serviceName = account.getService().getName();
                    } catch (ITIMUIException e) {
                        LOGGER.log(Level.WARNING, "ERROR_ACCOUNT_RETRIEVE", e);
                    }

                    if (serviceName != null) {
                        accountOnServiceList
                                .add(NLSUtils
                                        .getLocalizedString(
                                                _locale,
                                                UITextResources.class.getName(),
                                                "ACCOUNT_ON_SERVICE", new String[]{
                                                        userId, serviceName}));
                    } else
                        accountOnServiceList.add(userId);

                    // With related access on, each selected account contributes two consecutive
                    // elements: its String, then a List of names. Readers must step through the
                    // result in pairs.
                    if (includeRelatedAccess) {
                        // always add a related access list;
                        // could be empty, could contain summary
                        // message
                        List<String> relatedAccessNames = null;

                        try {
                            /*
                             * With the flag set to true the related target is
                             * included, so that related access names that
                             * appear obscure, such as shared access, are
                             * meaningful.
                             */
                            relatedAccessNames = account
                                    .getRelatedAccessNames(true);
                        } catch (ITIMUIException e) {
                            // A lookup failure becomes a one-element list holding the undetermined
                            // message, so the String/List pairing is kept.
                            String localizedString = NLSUtils
                                    .getLocalizedString(_locale,
                                            UITextResources.class.getName(),
                                            "RELATED_ACCESS_UNDETERMINED");
                            relatedAccessNames = new ArrayList<String>();
                            relatedAccessNames.add(localizedString);
                        }

                        // The name list is added as a single element, not flattened into the
                        // result.
                        accountOnServiceList.add(relatedAccessNames);
                    }
                }
            }
        } else {
            /*
             * filler of appropriate size
             */
            if (includeRelatedAccess) {
                // account-related access pairs
                size *= 2;
            }

            // The same Object instance is repeated size times. At this point size is already
            // doubled when related access is requested, matching the pair layout of the text
            // branch.
            Object fillerObject = new Object();

            for (int i = 0; i < size; i++) {
                accountOnServiceList.add(fillerObject);
            }
        }

        return accountOnServiceList;
    }

    /**
     * Returns a List of Strings representing the accounts for use in
     * instructions messages, of the form userId [for owner "ownerName"],
     * optionally followed by the related access names of each account.
     * 
     * @param userIdSet the set of user IDs (<code>Strings</code>) to be
     *            included in the generated <code>List</code>
     * @param includeRelatedAccess controls whether the list should include
     *            information about related access
     * @return <code>List</code> containing strings of the form
     *         [account userID] for owner [owner] or [userID]
     */
    protected List getAccountForOwnerTextList(Set userIdSet,
            boolean includeRelatedAccess) {

        // precondition: account list properly initialized
        if (_accountList == null) {
            throw new IllegalStateException();
        }

        return getAccountForOwnerTextList(userIdSet, _accountList,
                includeRelatedAccess);
    }

    /**
     * Returns a List of Strings representing the accounts for use in
     * instructions messages, of the form [userId] for [owner]
     * 
     * @param userIdSet the set of user IDs (<code>Strings</code>) to be
     *            included in the generated <code>List</code>
     * @param accountList the list of accounts from which this method should
     *            derive the results
     * @param includeRelatedAccess controls whether the list should include
     *            information about related access
     * @return <code>List</code> containing strings of the form
     *         [account userID] for owner [owner] or [userID]
     */
    protected List getAccountForOwnerTextList(Set userIdSet,
            List<Account> accountList, boolean includeRelatedAccess) {

        // precondition: account list properly initialized
        if (accountList == null) {
            // Thrown when no account list is passed, as with the delegating overload when
            // setAccountList never succeeded.
            throw new IllegalStateException();
        }

        List accountForOwnerList = new ArrayList();
        int size = getAccountListSize(userIdSet, accountList);

        // Same threshold and filler rule as the service variant.
        if (size <= 10) {
            Iterator it = accountList.iterator();

            while (it.hasNext()) {

                Account account = (Account) it.next();
                String userId = account.getUserId();

                // eliminate non-selected accounts
                if ((userIdSet == null) || (userIdSet.contains(userId))) {
                    String ownerName = null;
                    try {
                        // An account with no owner still gets the "for owner" form, using the
                        // bracketed no-owner text. The bare user ID is used only when the owner
                        // lookup throws.
                        if (account.getOwner() != null) {
                            ownerName = account.getOwner().getName();
                        } else
                            ownerName = NLSUtils.getText(_locale,
                                    "NO_OWNER_BRACKETS");
                    } catch (ITIMUIException e) {
                        LOGGER.log(Level.WARNING, "ERROR_ACCOUNT_RETRIEVE", e);
                    }

                    if (ownerName != null) {
                        accountForOwnerList
                                .add(NLSUtils
                                        .getLocalizedString(
                                                _locale,
                                                UITextResources.class.getName(),
                                                "ACCOUNT_FOR_OWNER", new String[]{
                                                        userId, ownerName}));
                    } else
                        accountForOwnerList.add(userId);

                    if (includeRelatedAccess) {
                        // add a related access association;
                        // could have empty list, could have summary
                        List<String> relatedAccessNames = null;
                        // Same rule as the service variant: every selected account gets a list
                        // here, possibly empty or holding the undetermined message.
                        try {
                            /*
                             * With the flag set to true the related target is
                             * included, so that related access names that
                             * appear obscure, such as shared access, are
                             * meaningful.
                             */
                            relatedAccessNames = account
                                    .getRelatedAccessNames(true);
                        } catch (ITIMUIException e) {
                            String localizedString = NLSUtils
                                    .getLocalizedString(_locale,
                                            UITextResources.class.getName(),
                                            "RELATED_ACCESS_UNDETERMINED");
                            relatedAccessNames = new ArrayList<String>();
                            relatedAccessNames.add(localizedString);
                        }
                        accountForOwnerList.add(relatedAccessNames);
                    }
                }
            }
        } else {
            // filler of appropriate size
            if (includeRelatedAccess) {
                size *= 2;
            }

            Object fillerObject = new Object();

            for (int i = 0; i < size; i++) {
                accountForOwnerList.add(fillerObject);
            }
        }

        return accountForOwnerList;
    }

    /**
     * With no set, this is the size of the given account list.
     */
    private int getAccountListSize(Set userIdSet, List accountList) {
        return (userIdSet != null) ? userIdSet.size() : accountList.size();
    }

    public void setSessionWrapper(SessionWrapper wrapper) {
        _wrapper = wrapper;
    }

    // convenience methods for common tests
    public boolean isByService() {
        // 3 matches the MANAGE_SERVICES case in getGroupKey.
        return _mode == 3;
    }

    public boolean isByOrphan() {
        // 4 matches the MANAGE_ORPHAN_ACCOUNTS case in getGroupKey.
        return _mode == 4;
    }
}
