/*
 * Opens the change page for one account picked from an account table. commandPerformed finds the
 * selection: a hyperlink click carries the row index in its description and yields that one stored
 * result, any other source takes the whole selected results list, and both go to handleEvent.
 * handleEvent refreshes the first account, loads it into the shared ChangeAccountView, and
 * forwards to the custom form when it is viewable and modify is authorised, or to a details page
 * when it is viewable but not modifiable. When a back URL exists, session state is pushed before
 * this work and popped on failure, and errors go to the page's message box if found, else to the
 * error page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.account.AccountDetailsView;
import com.ibm.itim.ui.view.account.ChangeAccountView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.LinkedList;
import java.util.List;

public class ChangeAccountSelectAccountListener extends ITIMListener implements IResourceListener {

    private ChangeAccountView _view;

    private String _backUrl;

    /**
     * Cached across events and looked up again when null or destroyed.
     */
    private WMessageBox _messageBox;

    public ChangeAccountSelectAccountListener(ChangeAccountView view, String backUrl) {
        _view = view;
        _backUrl = backUrl;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        List selectedAccountList = null;
        if (ce.getSource() instanceof WHyperlink) {
            WHyperlink link = (WHyperlink) ce.getSource();
            // A description that is not an integer throws NumberFormatException, which is not
            // caught here.
            int selectedIndex = Integer.parseInt(link.getDescription());
            selectedAccountList = new LinkedList();
            selectedAccountList.add(FilterCommandListener.getInstance().getResult(sessionWrapper, selectedIndex));
        } else {
            selectedAccountList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
        }

        handleEvent(ce, selectedAccountList);
    }

    @Override
    public void handleEvent(CommandEvent event, List resourceList) {
        // Get selected Account instance(s)
        Account selectedAccount = (Account) resourceList.get(0);
        try {
            // remove messages from page
            if (_backUrl != null) {
                // The message box is looked up only when a back URL is set, so without one errors
                // always go to the error page.
                if (_messageBox == null || _messageBox.isDestroyed()) {
                    _messageBox = (WMessageBox) findMessageBox(((WComponent) event.getSource()).getAWPage());
                }
                if (_messageBox != null) _messageBox.removeAllMessages();
                // Paired with popState in the catch under the same back-URL condition.
                sessionWrapper.pushState();
            }

            // re-get account
            selectedAccount.refresh();

            // set Account in View
            _view.setAccount(selectedAccount);
            // The custom form view must be set up before isFormViewable is checked below.
            _view.setupCustomFormView(_backUrl);

            String url = null;

            AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper.getSession());
            // first, try to setup formView
            if (_view.isFormViewable() && accountManager.authorize(resourceList, "modify").isEmpty()) {
                // if formView is viewable and it can be modified, use it
                url = _view.getCustomFormView().getUrl();
            } else {
                // next, try to setup detailsView
                if (!_view.isFormViewable())
                    throw new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_ALL", new String[] { NLSUtils.getPortfolio(locale, "CHANGE_ACCOUNT") });
                // Reached only when the form is viewable but authorize returned a non-empty list
                // for modify, so the account is shown on the details page instead.
                url = setupDetailsPage(selectedAccount);
            }

            // forward to the chosen page
            setForward(event, url);

        } catch (ITIMUIException e) {
            // Undoes the pushState done above, so a failed change leaves the session as it was.
            if (_backUrl != null) sessionWrapper.popState();

            // display message in message bar
            if (_messageBox != null) {
                addMessageInfoForException(e, _messageBox, locale);
            } else {
                forwardToErrorPage(event, e);
            }
        }

    }

    private String setupDetailsPage(Account selectedAccount) throws ITIMUIException {
        // The title joins the view's group name, CHANGE_ACCOUNT and ACCOUNT_DETAILS; the page
        // reuses the custom form's XML and returns to the same back URL.
        AccountDetailsView detailsView = new AccountDetailsView(sessionWrapper, locale, null, null, NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, _view.getGroupKey()), NLSUtils.getPortfolio(locale, "CHANGE_ACCOUNT"), NLSUtils.getTitle(locale, "ACCOUNT_DETAILS")), "ACCOUNT_DETAILS", selectedAccount.getUserId(), selectedAccount.getService().getName(), _view.getCustomFormView().getFormXml(), new BackListener(_backUrl));
        detailsView.set();
        detailsView.clearPage();
        return detailsView.getUrl();
    }

    @Override
    public void setSessionWrapper(SessionWrapper wrapper) {
        super.setSessionWrapper(wrapper);
        // Keeps the change view on the same session wrapper as this listener.
        _view.setSessionWrapper(wrapper);
    }
}
