<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WContainer,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.account.AdvancedAccountSearchView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WComponent,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WSelectionBox" %>
<%-- Advanced search of accounts (AdvancedAccountSearchView, from the account search's Advanced): the account form's
     fields ("container.advanced_account_search.form"), the fields that its add link adds (an attribute and a value,
     the view's more-fields listener), status and compliance, the owners with Add and Remove and the LDAP filter page
     (the view's listener), and Search (the account search's find listener, which builds the view's filter and shows
     the results on the account search page). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AdvancedAccountSearchView view = (AdvancedAccountSearchView) AdvancedAccountSearchView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener actions = (ICommandListener) wrapper.getAttribute("listener.advanced_account_search");
        pg.addMessageBox(new WMessageBox(session), actions, view.getSubmitListener());
        pg.add((WComponent) wrapper.getAttribute("container.advanced_account_search.form"));
        WContainer more = new WContainer();
        view.setMoreFieldsContainer(more);
        pg.add(more);
        pg.addButton(view.getAddLinkId(), "ADD", (ICommandListener) wrapper.getAttribute("listener.advanced_account_search.more_fields"));
        pg.add(new WComboBox(new Id("combobox.advanced_account_search.status"), view.getStatusListModel()));
        pg.add(new WComboBox(new Id("combobox.advanced_account_search.compliance"), view.getComplianceListModel()));
        pg.add(new WSelectionBox(new Id("listbox.advanced_account_search.owners"), view.getOwnerListModel()));
        pg.addButton(view.getOwnerAddButtonId(), "ADD", actions);
        pg.addButton(view.getOwnerRemoveButtonId(), "REMOVE", actions).setEnabled(false);
        pg.addButton(view.getFilterButtonId(), "LDAP_FILTER", actions);
        pg.addButton("button.advanced_account_search.search", "SEARCH", view.getSubmitListener());
    }
    out.write(pg.render(request));
%>
