<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WContainer,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.AdvancedCredentialSearchView,com.ibm.itim.ui.view.pim.CredentialFilterView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Advanced search of the credential vault (AdvancedCredentialSearchView, from the vault search's Advanced Search): the
     credential's name, the services searched (all, by name, or of a business unit: the view's filters listener shows
     the one chosen; the unit's Change and Clear reach the view's listener), and Search (the vault search's find
     listener, which shows the credentials found on the vault search page). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AdvancedCredentialSearchView view = AdvancedCredentialSearchView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        Locale locale = request.getLocale();
        ICommandListener actions = (ICommandListener) wrapper.getAttribute("listener.advanced_credential_search");
        ICommandListener filters = (ICommandListener) wrapper.getAttribute("listener.advanced_credential_search.filters");
        pg.addMessageBox(new WMessageBox(session), actions, filters, (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        WTextEntry name = new WTextEntry(new Id(CredentialFilterView.ID_ACCOUNT_TEXT_INFO));
        name.setText("*");
        pg.add(name);
        DefaultExtendedListModel services = new DefaultExtendedListModel();
        for (String key : new String[] { "ALL", "SERVICE_NAME", "BUSINESS_UNIT" }) {
            services.addElement(NLSUtils.getText(locale, key));
        }
        services.setSelectionInterval(0, 0, null);
        WComboBox serviceFilter = new WComboBox(new Id(view.getServiceFilterComboId()), services);
        serviceFilter.setName(view.getServiceFilterComboId());
        serviceFilter.addCommandListener(filters);
        pg.add(serviceFilter);
        WContainer serviceInfo = new WContainer();
        serviceInfo.setID(view.getServiceSelection1());
        serviceInfo.setVisible(false);
        serviceInfo.add(new WTextEntry(new Id(CredentialFilterView.ID_SERVICE_TEXT_INFO)));
        pg.add(serviceInfo);
        WContainer unit = new WContainer();
        unit.setID(view.getServiceSelection2());
        unit.setVisible(false);
        WTextEntry unitName = new WTextEntry(new Id(view.getServiceBusinessUnitEntryId()));
        unitName.setText(view.getSelectedServiceBusinessUnit() == null ? "" : view.getSelectedServiceBusinessUnit().getName());
        unitName.setEnabled(false);
        unit.add(unitName);
        pg.add(unit);
        pg.addButton(view.getChangeServiceBusinessUnitButtonId(), "CHANGE", actions);
        pg.addButton(view.getClearServiceBusinessUnitButtonId(), "CLEAR", actions).setEnabled(view.getSelectedServiceBusinessUnit() != null);
        pg.addButton("button.advanced_credential_search.search", "SEARCH", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
    }
    out.write(pg.render(request));
%>
