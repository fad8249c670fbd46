/*
 * Handles a click on an account link in a list. The link's description holds the account's index
 * in the stored list. The account's form XML is fetched and checked for view permission. A details
 * view with a back link to the given URL is then built and forwarded to. Authorization and other
 * UI errors go to the error page instead.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.common.FormUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.account.AccountDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class AccountDetailsLinkListener extends ITIMListener {

    private static final String copyright = "Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * Accounts are looked up by the index in the link description. This is null after the
     * two-argument constructor, so it has to be set through setAccountList before a click is
     * handled, or the lookup fails.
     */
    protected List accountList;
    protected String pageTitle;
    protected String backUrl;

    /**
     * Constructor
     * 
     * @param pageTitle
     * @param backUrl
     */
    public AccountDetailsLinkListener(String pageTitle, String backUrl) {
        this(null, pageTitle, backUrl);
    }

    /**
     * 
     * Constructor
     * 
     * @param accountList
     * @param pageTitle
     * @param backUrl
     */
    public AccountDetailsLinkListener(List accountList, String pageTitle, String backUrl) {
        this.accountList = accountList;
        this.pageTitle = pageTitle;
        this.backUrl = backUrl;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        /* get the account selected and forward to its details page */

        HttpServletRequest request = getRequest(ce);

        WHyperlink link = (WHyperlink) ce.getSource();
        // The description is read as a decimal index, so "2" selects the third account. A
        // non-numeric description throws NumberFormatException, which the catch below does not
        // handle.
        int index = Integer.parseInt(link.getDescription());

        Account account = (Account) accountList.get(index);
        AccountSearch search = modelFactory.getAccountSearch(request.getSession());
        String customFormXml;

        try {

            customFormXml = search.getAccountXML(request.getLocale(), account, new HashMap());

            // A form the user may not view raises a not-authorized error, which the catch below
            // sends to the error page.
            if (!FormUtils.isFormViewable(customFormXml)) {
                throw new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_ALL",
                        new String[] { NLSUtils.getPortfolio(locale, "VIEW_DETAILS") });
            }

            AccountDetailsView view = new AccountDetailsView(sessionWrapper, request.getLocale(),
                    null, null, pageTitle, "ACCOUNT_DETAILS", account.getUserId(), account
                            .getService().getName(), customFormXml, new BackListener(backUrl));
            // The page is cleared before set() fills it, and only then is its URL used as the
            // forward.
            view.clearPage();
            view.set();

            setForward(ce, view.getUrl());

        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
        }
    }

    public void setAccountList(List accountList) {
        this.accountList = accountList;
    }
}
