/*
 * Opens the details page for an account chosen from a table of accounts. The clicked hyperlink's
 * description gives the row, and the Account is read from the table's last column. An
 * AccountSearch then fetches the account's form XML for the request locale. If that form is
 * viewable, an AccountDetailsView is built and set, and control forwards to the account details
 * JSP. A failed search or a form that may not be viewed is logged and sent to the error page
 * instead.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.common.FormUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.DetailsLinkListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.account.AccountDetailsView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.HashMap;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AccountTableAccountLinkListener extends DetailsLinkListener {
    /**
     * The logger is named after the package, so every class that asks for it by that name shares
     * it.
     */
    private Logger logger = Logger.getLogger(com.ibm.itim.ui.listener.account.AccountTableAccountLinkListener.class.getPackage().getName());

    public AccountTableAccountLinkListener(String taskGroupKey, String taskNameKey, String prevUrl, DefaultExtendedTableModel tableModel) {
	super(taskGroupKey, taskNameKey, prevUrl, tableModel);
    }

    public AccountTableAccountLinkListener(AbstractITIMManagerFactory modelFactory, String taskGroupKey, String taskNameKey, String prevUrl, DefaultExtendedTableModel tableModel) {
	super(modelFactory, taskGroupKey, taskNameKey, prevUrl, tableModel);
    }

    public void commandPerformed(CommandEvent ce) {
	super.commandPerformed(ce);

	// remove previously created bean
	AccountDetailsView prevDetailsView = (AccountDetailsView) sessionWrapper.getAttribute("view.account.details");
	// The old view is found under a fixed key but removed under its own page name; on the first
	// click nothing is stored and nothing is removed.
	if (prevDetailsView != null)
	    sessionWrapper.removeAttribute(prevDetailsView.getPageName());

	// get the table row and its account for creating the account
	// view details form
	WHyperlink hyperlink = (WHyperlink) ce.getSource();
	String description = hyperlink.getDescription();
		
	// The description holds the row index as decimal text, so "3" selects row 3; text that is not
	// a number makes Integer.valueOf throw NumberFormatException, which the catch below does not
	// handle.
	int row = Integer.valueOf(description).intValue(); 
	// The Account object sits in the last column, so a model with 5 columns yields column index 4.
	int accountColumn = tableModel.getColumnCount() - 1;
	Account account = (Account) tableModel.getValueAt(row, accountColumn);

	TriggerContext triggerCtxt = ce.getTriggerContext();
	HttpSession session = (HttpSession)triggerCtxt.getSession();
	HttpServletRequest request = (HttpServletRequest)triggerCtxt.getRequest();

	try {
	    AccountSearch search = this.modelFactory.getAccountSearch(session);
	    String customFormXml = search.getAccountXML(request.getLocale(), account, new HashMap());

	    // A form that is not viewable is turned into an ITIMUIException whose argument is the
	    // "VIEW_DETAILS" label localized with this.locale, so it reaches the same error path as a
	    // failed search.
	    if (!FormUtils.isFormViewable(customFormXml))
		throw new ITIMUIException(
			"ERROR_NOT_AUTHORIZED_ACCOUNT_ALL", 
			new String[] { NLSUtils.getPortfolio(this.locale, "VIEW_DETAILS") });

	    // Closing the details view goes back to prevUrl, the page that held the table.
	    BackListener closeListener = new BackListener(prevUrl);
	    AccountDetailsView svcView = new AccountDetailsView(sessionWrapper, request.getLocale(), this.taskGroupKey, this.taskNameKey,
		    "ACCOUNT_DETAILS", "ACCOUNT_DETAILS", 
		    account.getUserId(), 
		    account.getService().getName(), customFormXml, closeListener);
	    // The view is set before the forward, so the details JSP is only reached after the view
	    // has been created.
	    svcView.set();

	    setForward(ce, "/jsp/account/account_details_common.jsp");
	} catch (ITIMUIException e) {
	    logger.severe(e.getMessageKey());
	    forwardToErrorPage(ce, e);
	}
	return;
    }
    
    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
}
