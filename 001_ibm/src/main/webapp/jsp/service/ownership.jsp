<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.account.SelectAccountOwnershipTypeView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id" %>
<%-- The ownership type of an account being requested or assigned (SelectAccountOwnershipTypeView, kept under its page
     name): the message box (the view's, for accounts whose credentials the vault keeps), the types (the view's table
     model; a row's link selects it), then the view's submit listener (on its submit button's ID) and cancel listener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SelectAccountOwnershipTypeView view = SelectAccountOwnershipTypeView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        String instructions = view.getInstructions(); // none when the flow names no instruction
        pg.addText("ownership.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + (instructions == null || "null".equals(instructions) ? "" : "<p>" + NLSUtils.escapeHtml(instructions) + "</p>"), true);
        pg.add(new WMessageBox(new Id(view.getMessageBoxId())));
        view.getTypeTableModel().setSelectionMode(0); // one choice: a row's link selects it alone
        pg.addTable("table.ownership_type", view.getTypeTableModel());
        pg.addButton(view.getSubmitButtonId(), "OK", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        pg.addButton(view.getCancelButtonId(), "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
