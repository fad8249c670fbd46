<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.pim.CredentialPasswordHistoryView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- A credential's password history (CredentialPasswordHistoryView, from the credential's menu in Manage Credential
     Vault): the account and service, each earlier password with the date it was set; Close returns to the credentials. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CredentialPasswordHistoryView view = (CredentialPasswordHistoryView) wrapper.getAttribute(CredentialPasswordHistoryView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        com.ibm.psw.wcl.components.message.WMessageBox box = view.getMessageBox();
        if (box == null) {
            box = new com.ibm.itim.ui.customizer.widgets.WMessageBox(request.getSession());
            box.setID(view.getMessageboxId());
        }
        pg.addMessageBox(box, view.getMessageProducer());
        WTextComponent instructions = new WTextComponent(new Id("password_history.instructions"), view.getInstructions());
        instructions.setMarkupRendered(true);
        pg.add(instructions);
        pg.addTable(view.getPasswordHistoryTableId(), (ItimExtendedTableModel) wrapper.getAttribute(view.getPasswordHistoryTableModelId()));
        pg.addButton("CLOSE", "CLOSE", (ICommandListener) wrapper.getAttribute(view.getCloseListenerId()));
    }
    out.write(pg.render(request));
%>
