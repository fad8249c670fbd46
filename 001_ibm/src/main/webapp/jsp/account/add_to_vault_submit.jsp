<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.account.AddToVaultView,com.ibm.psw.wcl.core.ICommandListener,java.util.Locale" %>
<%-- Add to the vault, the confirmation (AddToVaultView, kept as its submit page): the accounts, the justification; Submit
     (AddToVaultSubmitListener, with the settings of the page before) adds them, Back returns to that page. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AddToVaultView view = (AddToVaultView) wrapper.getAttribute(AddToVaultView.SESSION_ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, AddToVaultView.SUBMIT_PAGE_NAME, view, view.getSubmitPageTitle(locale));
    if (pg.isNew()) {
        pg.addTable("table.add_to_vault_submit.accounts", view.getAccountTableModel());
        com.ibm.psw.wcl.core.form.WTextArea justification = new com.ibm.psw.wcl.core.form.WTextArea(new com.ibm.psw.wcl.core.Id(view.getIdForJustification()));
        justification.setLabel(com.ibm.itim.ui.resources.NLSUtils.getText(locale, "JUSTIFICATION"));
        pg.add(justification);
        pg.addButton("SUBMIT", "SUBMIT", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        pg.addButton("BACK", "BACK", new com.ibm.itim.ui.listener.BackListener(AddToVaultView.URL));
    }
    out.write(pg.render(request));
%>
