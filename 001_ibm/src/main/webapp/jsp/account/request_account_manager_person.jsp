<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.listener.TableModelMultiSelectionListener,com.ibm.itim.ui.listener.account.RequestAccountManagerSelectPersonListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.FilterResultsPageView,com.ibm.itim.ui.view.account.RequestAccountManagerView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id" %>
<%-- Manage Subordinates' Accounts › Request Account, its first step (RequestAccountManagerView's person table, the
     current results page view): the manager's subordinates, one to choose, in the wizard
     ("wizard.request_account_manager.person"), whose Next (enabled by the row selected) and Cancel reach the person
     listener (the view's select-person listener, a new RequestAccountManagerSelectPersonListener when the task
     launcher named none) with the wizard as their source; Next leads to the service page. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    RequestAccountManagerView requestView = (RequestAccountManagerView) RequestAccountManagerView.get(wrapper);
    FilterResultsPageView view = FilterResultsPageView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(requestView.getSelectPersonListenerId());
        if (listener == null) {
            listener = new RequestAccountManagerSelectPersonListener();
            wrapper.setAttribute(requestView.getSelectPersonListenerId(), listener);
        }
        pg.addText("person.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2><p>"
                + NLSUtils.escapeHtml(view.getInstructions()) + "</p>", true);
        pg.addMessageBox(new WMessageBox(session), listener);
        ItimExtendedTableModel model = view.getResultsView().getTableModel();
        model.setSelectionMode(0); // one person: a row's link selects it alone
        pg.addTable(view.getResultsView().getResultTableId(), model);
        WWizard wizard = new WWizard(new Id("wizard.request_account_manager.person"));
        wizard.add(new WWizardStep(NLSUtils.getTitle(request.getLocale(), "SELECT_PERSON")));
        wizard.add(new WWizardStep(NLSUtils.getTitle(request.getLocale(), "SELECT_SERVICE")));
        pg.add(wizard);
        pg.addWizardButton("nextStep", "NEXT", wizard, listener, "wizardStepChanged").setEnabled(model.getSelectedRowCount() > 0);
        pg.addWizardButton("cancel", "CANCEL", wizard, listener, "wizardCanceled");
        model.addListSelectionListener(new TableModelMultiSelectionListener(pg.getID(), new CommandInfo[] {
                new CommandInfo("nextStep", "NEXT", listener, CommandInfo.MODE_ENABLE_SELECTION) }));
    }
    out.write(pg.render(request));
%>
