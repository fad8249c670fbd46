/*
 * Opens the details page for the service that owns an account chosen from a table of accounts. The
 * row index comes from the clicked hyperlink's description, and the Account comes from the table's
 * last column. The account's Service is then passed to a ServiceSearch to get its form XML for the
 * request locale. A ServiceDetailsView is built from that XML and the service name, set, and
 * control forwards to the service details JSP. Failures are logged by message key and sent to the
 * error page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.DetailsLinkListener;
import com.ibm.itim.ui.view.service.ServiceDetailsView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.HashMap;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AccountTableServiceLinkListener extends DetailsLinkListener {
    /**
     * The logger is named after the package, so it is shared with every other lookup by that name.
     */
    private Logger logger = Logger.getLogger(com.ibm.itim.ui.listener.account.AccountTableServiceLinkListener.class.getPackage().getName());
    
    public AccountTableServiceLinkListener(String taskGroupKey, String taskNameKey, String prevUrl, DefaultExtendedTableModel tableModel) {
	super(taskGroupKey, taskNameKey, prevUrl, tableModel);
    }

    public AccountTableServiceLinkListener(AbstractITIMManagerFactory modelFactory, String taskGroupKey, String taskNameKey, String prevUrl, DefaultExtendedTableModel tableModel) {
	super(modelFactory, taskGroupKey, taskNameKey, prevUrl, tableModel);
    }

    public void commandPerformed(CommandEvent ce) {
	super.commandPerformed(ce);
	// removed previous created bean
	ServiceDetailsView prevDetailsView = (ServiceDetailsView) sessionWrapper.getAttribute("view.service.details");
	// The previous view is read from a fixed key but removed by its page name; when none exists
	// this step is skipped.
	if (prevDetailsView != null)
	    sessionWrapper.removeAttribute(prevDetailsView.getPageName());

	// get the account's service & prepare for creating the view service form
	WHyperlink hyperlink = (WHyperlink) ce.getSource();
	// The hyperlink's description must be the row index in decimal text, for example "0" for the
	// first row; anything else throws NumberFormatException outside the try block.
	int row = Integer.valueOf(hyperlink.getDescription()).intValue();

	// The account is stored in the last column, so with 4 columns the value comes from index 3.
	int accountColumn = tableModel.getColumnCount() - 1;
	Account account = (Account) tableModel.getValueAt(row, accountColumn);

	TriggerContext triggerCtxt = ce.getTriggerContext();
	HttpSession session = (HttpSession)triggerCtxt.getSession();
	HttpServletRequest request = (HttpServletRequest)triggerCtxt.getRequest();

	try {
	    // The service is taken from the account itself, so no separate service lookup is needed to
	    // name it.
	    Service service = account.getService();

	    ServiceSearch search = this.modelFactory.getServiceSearch(session);
	    String customFormXml = search.getServiceXML(request.getLocale(), service, new HashMap()); 

	    BackListener closeListener = new BackListener(prevUrl);
	    // The view is keyed by the service name alone, and its close listener returns to prevUrl.
	    ServiceDetailsView svcView = new ServiceDetailsView(sessionWrapper, request.getLocale(), taskGroupKey, taskNameKey,
		    "SERVICE_DETAILS", "SERVICE_DETAILS", service
			    .getName(), customFormXml, closeListener);
	    svcView.set();

	    setForward(ce, "/jsp/service/service_details_common.jsp");
	} catch (ITIMUIException e) {
	    logger.severe(e.getMessageKey());
	    forwardToErrorPage(ce, e);
	}
	return;
    }
    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
}
