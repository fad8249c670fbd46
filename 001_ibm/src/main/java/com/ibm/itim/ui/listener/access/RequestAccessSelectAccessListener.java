/*
 * Handles commands from the access-selection page of a request-access flow and returns the JSP
 * path to forward to, or null to stay on the page. It takes the first selected access definition.
 * A role goes to a schedule page, or first to an SoD confirmation page when the role reports
 * violations. Other access is checked against the person's individual accounts on its service and
 * leads to a warning, an account-category or password page, the schedule page, or an account
 * selection page. The account-category page submits to a new instance of this listener, which
 * reads the stored category choice and moves on to the password page.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SoDViolationConfirmationView;
import com.ibm.itim.ui.view.access.RequestAccessPasswordView;
import com.ibm.itim.ui.view.access.RequestAccessScheduleView;
import com.ibm.itim.ui.view.access.RequestAccessSelectAccessView;
import com.ibm.itim.ui.view.access.RequestAccessSelectAccountsView;
import com.ibm.itim.ui.view.account.SelectAccountCategoryView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class RequestAccessSelectAccessListener extends ITIMListener {

    protected PlatformContext platformContext = null;
    protected Subject subject = null;
    /**
     * Source of the person, service, selected results and URL used by every step;
     * doCommandContinue also writes the chosen service into it.
     */
    private RequestAccessSelectAccessView view;

    private static Logger LOGGER = Logger.getLogger(RequestAccessSelectAccessListener.class.getPackage().getName());

    public RequestAccessSelectAccessListener(RequestAccessSelectAccessView view) {
        this.view = view;
    }

    /**
     * Turns any ITIMUIException from the real handler into a message on the current page instead
     * of letting it propagate.
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            addMessageInfoForException(e, locale);
        }
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        String action;
        String forwardUrl = null;

        // For a hyperlink click the action is the name of the enclosing HyperlinkTableCell; the
        // cast expects the link's parent to be that type. Other sources use the command name.
        action = (ce.getSource() instanceof WHyperlink) ? ((HyperlinkTableCell) ((WHyperlink) ce.getSource()).getParent()).getName() : ce.getCommandName();

        if ("command.continue".equals(action)) {
            forwardUrl = doCommandContinue(ce);
        } else if (ce.getCommandName().contains("pagename.select_acctcat")) {
            SelectAccountCategoryView selectCatView = (SelectAccountCategoryView) sessionWrapper
                    .getAttribute("selectaccountcategoryview.sessionid");
            String cat = selectCatView.getSelectedCat();
            HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();
            Collection selectedItems = view.getResultsView().getTableModel().getSelectedObjects();
            // Only the first selected item is used; an empty selection makes next() throw
            // NoSuchElementException.
            AccessDefinition accessDef = (AccessDefinition) selectedItems.iterator().next();
            forwardUrl = doRequestAccessPasswordPage(request, this.view.getPerson(), this.view.getService(),
                    accessDef, cat);
        }
        // Runs on every path, including those that leave forwardUrl null and only add a message to
        // the current page.
        sessionWrapper.pushState();
        if (forwardUrl != null) {
            super.setForward(ce, forwardUrl);
        }
    }

    /**
     * Returns the next page for the selected access, or null after adding a message to the current
     * page.
     */
    private String doCommandContinue(CommandEvent ce) throws ITIMUIException {

        String nextPageName = null;
        Person person = this.view.getPerson();
        Collection selectedItems = this.view.getResultsView().getTableModel().getSelectedObjects();
        AccessDefinition accessDef = (AccessDefinition) selectedItems.iterator().next();
        String commandName = ce.getCommandName();
        String commandPath = ce.getCommandPath();
        Object eo = (WButton) ce.getSource();

        // A role is requested without an account; a service or a group goes to the person's
        // accounts on its service.
        if (accessDef.getBackingObject() instanceof OrgRole) {
            nextPageName = requestNonAccountAccess(accessDef);
        } else {
            Service service = accessDef.getService();
            this.view.setService(service);

            // Only accounts of type "Individual" are considered.
            List<Account> accounts = person.getAccounts(service, "Individual");

            // Trace for accounts A (has access), B (lacks) and C (lacks): after A both flags are
            // false; after B needsAccess is true; at C multipleNeedAccess becomes true, so the
            // account selection page is shown. hasAccessList ends as [true, false, false], in the
            // same order as accounts.
            boolean needsAccess = accounts.isEmpty(); //if no account, needs access
            boolean multipleNeedAccess = false; //set to true if more than one account needs access
            List<Boolean> hasAccessList = new ArrayList<Boolean>(accounts.size());
            //add boolean to list for every account indicating if account already has access or not
            for (Account account : accounts) {
                boolean hasAccess = account.hasAccess(accessDef);
                multipleNeedAccess = multipleNeedAccess || (needsAccess && !hasAccess);
                needsAccess = needsAccess || !hasAccess;
                hasAccessList.add(new Boolean(hasAccess));
            }

            // With no accounts needsAccess starts true, so this warning appears only when every
            // existing account already has the access.
            if (!needsAccess) { //all of this person's accounts already have this access, cannot request again
                // The message is added to the "messagebox.filter" component of the page object
                // kept in the session under the view's page name.
                AWPage page = (AWPage) sessionWrapper.getAttribute(view.getPageName());
                WMessageBox msgBox = (WMessageBox) page.findComponentById("messagebox.filter");
                CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(),
                        "ACCESS_EXISTS_ON_ALL_ACCOUNTS", UIMessageResources.class.getName(), null, 1,
                        0,
                        new Object[]{NLSUtils.escapeHtml(person.getName()), NLSUtils.escapeHtml(service.getName()),
                                NLSUtils.escapeHtml(accessDef.getName())}, false);
                messageInfo.setId("messagebox.filter");
                msgBox.addMessage(messageInfo);
                return null;
            }

            if (accounts.isEmpty()) {
                // createView also stores the category view in the session, where
                // safeCommandPerformed reads the user's choice later.
                SelectAccountCategoryView selectCatView = createView();
                if (!selectCatView.getAccountCategoryList().isEmpty()) {
                    // Cancel goes back to the access-selection JSP.
                    selectCatView.setCancelListener(new BackListener("/jsp/access/RequestAccessSelectAccess.jsp", 1));
                    selectCatView.setSubmitListener(new RequestAccessSelectAccessListener(this.view));
                    // commit the view to page contexts
                    selectCatView.clearPage();
                    selectCatView.set();
                    return "/jsp/service/account_category.jsp";
                } else {
                    HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();
                    return doRequestAccessPasswordPage(request, person, service, accessDef, null);
                }

            } else if (accounts.size() == 1 || (accounts.size() > 1 && !multipleNeedAccess)) { //if only one account needs access at UI, do not show select accounts page
                List<Account> accountList = new ArrayList<Account>(1);
                Iterator itr = accounts.iterator();
                // Walks hasAccessList and the accounts iterator together and keeps the first
                // account that lacks access; the break limits the list to one account.
                for (Boolean b1 : hasAccessList) {
                    boolean hasAccessFlag = b1.booleanValue();
                    Account account = (Account) itr.next();
                    if (!hasAccessFlag) {
                        accountList.add(account);
                        break;
                    }
                }
                RequestAccessScheduleView nextView = new RequestAccessScheduleView(sessionWrapper, locale);
                return nextView.getScheduleView(person, accessDef, accountList, this.view.getUrl());

            } else {//if more than one account needs access at UI, show select accounts page
                return getSelectAccountsPage(person, accessDef, accounts, hasAccessList);
            }

        }

        return nextPageName;
    }

    /**
     * Works out whether to prompt for a password and for a user ID, then builds the password page
     * with those flags.
     */
    private String doRequestAccessPasswordPage(HttpServletRequest request, Person person, Service service,
                                               AccessDefinition accessDef, String accountCategory) throws ITIMUIException {

        boolean promptPasswd = calculatePromptForPassword(person, accessDef, service, accountCategory);
        boolean promptUserId = calculatePromptForUserId(person, accessDef);
        return getRequestAccessPasswordPage(person, service, accessDef, request, promptPasswd, promptUserId,
                accountCategory);

    }

    /**
     * Shows a warning if the refreshed person already holds the role; otherwise returns the
     * schedule page URL, or an SoD confirmation page URL that leads on to it.
     */
    private String requestNonAccountAccess(AccessDefinition accessDef) throws ITIMUIException {
        String forwardUrl = null;
        OrgRole role = (OrgRole) accessDef.getBackingObject();
        view.getPerson().refresh();// reload before checking role membership
        Person person = this.view.getPerson();
        if (view.getPerson().isInRole(role)) { //already has this access/role
            AWPage page = (AWPage) sessionWrapper.getAttribute(view.getPageName());
            WMessageBox msgBox = (WMessageBox) page.findComponentById("messagebox.filter");
            msgBox.addMessage(PSUtils.createTMSMessage("REQUEST_ACCESS_ALREADY_HAVE_ACCESS", 1,
                    new String[]{NLSUtils.escapeHtml(view.getPerson().getName()),
                            NLSUtils.escapeHtml(accessDef.getName())}, locale));

        } else {
            RequestAccessScheduleView nextView = new RequestAccessScheduleView(sessionWrapper, locale);
            // The schedule page is built before the SoD check so that its URL can become the
            // confirmation page's next page.
            String schedulePageUrl = nextView.getScheduleView(view.getPerson(), accessDef, view.getUrl());

            Map<String, Collection<String>> mpSoDPolicyViolations = role.evaluateSoDViolations(person);
            // A null or empty map means no violations, and the schedule page is used directly.
            if (mpSoDPolicyViolations != null && mpSoDPolicyViolations.size() > 0) {
                forwardUrl = (setupSoDViolationConfirmationPage(role, schedulePageUrl,
                        mpSoDPolicyViolations));
            } else {
                forwardUrl = schedulePageUrl;
            }

        }
        return forwardUrl;
    }

    /**
     * Builds and commits the password view for the person and access, then returns its JSP path.
     */
    private String getRequestAccessPasswordPage(Person person, Service service, AccessDefinition accessDef,
                                                HttpServletRequest request, boolean promptPasswd, boolean promptUserId, String accountCat) throws ITIMUIException {
        RequestAccessPasswordView nextView = new RequestAccessPasswordView(sessionWrapper, locale, view.getUrl(),
                promptPasswd, promptUserId, request, accountCat);
        nextView.setUpPage(person, accessDef);
        nextView.clearPage();
        nextView.set();
        return "/jsp/access/RequestAccessPassword.jsp";
    }

    private String getSelectAccountsPage(Person person, AccessDefinition accessDef, List<Account> accounts,
                                         List<Boolean> hasAccessList) throws ITIMUIException {
        // The view is cleared and committed before its data is set, and doFinalSetup runs last,
        // after all setters.
        RequestAccessSelectAccountsView nextPageView = new RequestAccessSelectAccountsView(sessionWrapper, locale);
        nextPageView.clearPage();
        nextPageView.set();
        nextPageView.setPerson(person);
        nextPageView.setAccounts(accounts);
        nextPageView.setHasAccessList(hasAccessList);
        nextPageView.setAccessDefinition(accessDef);
        nextPageView.doFinalSetup();
        return "/jsp/access/RequestAccessSelectAccounts.jsp";
    }

    /**
     * No prompt when password sync is allowed, the person has a sync password and the category and
     * service are not excluded. Otherwise the prompt is shown only if the service requires a
     * password and the caller may write "erpassword". Example: sync allowed but the service is
     * excluded, a password is required and write is authorized gives true. accountCategory may be
     * null.
     */
    private boolean calculatePromptForPassword(Person person, AccessDefinition accessDef, Service service,
                                               String accountCategory) throws ITIMUIException {

        boolean promptForPwd;

        AbstractITIMManagerFactory modelFactory = AbstractITIMManagerFactory.getFactory();
        HttpSession session = sessionWrapper.getSession();
        boolean passwdSynch = modelFactory.getSystemInstance(session).getSystemProperties().isPwdSyncAllowed();
        boolean excludeFrPasswdSynch = modelFactory.getSystemInstance(session).getSystemProperties()
                .isExcludedFromPasswordSynch(accountCategory, service.getDN().getAsString());
        boolean hasPasswdSynch = person.hasSyncPassword();

        if (passwdSynch && hasPasswdSynch && !excludeFrPasswdSynch) {
            // password synchronization allowed, available and not excluded
            promptForPwd = false;
        } else {
            // password synch is not allowed, not available, or excluded
            if (!service.isPasswordRequired()) {
                promptForPwd = false;
            } else {
                if (!modelFactory.getAccessManager(session).authorizeAttributeAccess(person, service, "erpassword", "w")) {
                    promptForPwd = false;
                } else {
                    promptForPwd = true;
                }
            }
        }
        return promptForPwd;
    }

    private boolean calculatePromptForUserId(Person person,
                                             AccessDefinition accessDef
    ) throws ITIMUIException {
        // The user ID prompt is shown exactly when the caller may write "eruid" on the access
        // definition's service.
        boolean authorizedForUid = AbstractITIMManagerFactory.getFactory().getAccessManager(sessionWrapper.getSession()).authorizeAttributeAccess(
                person, accessDef.getService(), "eruid", "w");
        return authorizedForUid;
    }

    /**
     * Builds the SoD confirmation page: continuing goes to the schedule page, cancel returns to
     * the access-selection view, and a message shows today's date in the server's default time
     * zone with the role name.
     */
    private String setupSoDViolationConfirmationPage(OrgRole role, String schedulePageUrl,
                                                     Map<String, Collection<String>> mpViolations) {

        SoDViolationConfirmationView sodViolationConfirmview = new SoDViolationConfirmationView(view.getSessionWrapper(), view.getLocale());
        String date = NLSUtils.getLocalizedDateString(locale, new Date(), TimeZone.getDefault());
        sodViolationConfirmview.setViolationDetailsMessage(NLSUtils.getText(locale,
                "CREATE_ACCESSES_FOR_PERSON_SOD_POLICY_VIOLATION_DETAILS_MSG"));
        sodViolationConfirmview.setNextPageUrl(schedulePageUrl);
        sodViolationConfirmview.setCancelListener(new BackListener(view.getUrl(), sodViolationConfirmview.getPageName()));
        sodViolationConfirmview.populateViolationDetailsTable(mpViolations);
        // set() commits the view before the message is added and its URL is returned.
        sodViolationConfirmview.set();
        MessageInfo messageInfo = PSUtils.createTMSMessage(
                "CREATE_ACCESSES_FOR_PERSON_SOD_POLICY_VIOLATION_MESSAGE", 2,
                new String[]{date, NLSUtils.escapeHtml(role.getName())}, locale);
        sodViolationConfirmview.addMessageInfo(messageInfo);
        return sodViolationConfirmview.getUrl();
    }

    /**
     * Creates the category view and stores it under the session key that safeCommandPerformed
     * reads when the category page submits.
     */
    private SelectAccountCategoryView createView() throws ITIMUIException {
        SelectAccountCategoryView chcatView = new SelectAccountCategoryView(sessionWrapper, locale);
        sessionWrapper.setAttribute("selectaccountcategoryview.sessionid", chcatView);
        return chcatView;
    }
}
