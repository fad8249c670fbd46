<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.account.SelectAccountCategoryView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id" %>
<%-- An account's category (SelectAccountCategoryView under "selectaccountcategoryview.sessionid", kept under its page
     name): Change Category of an account, or Request Access when the person has no account on the service yet. The
     message box, the categories (the view's table model; a row's link selects it), Submit or Continue (the view's
     submit listener; its command names the page, as the request access listener asks) and Cancel. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SelectAccountCategoryView view = (SelectAccountCategoryView) wrapper.getAttribute(SelectAccountCategoryView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        String instructions = view.getInstructions(); // none when the flow names no instruction
        pg.addText("category.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + (instructions == null || "null".equals(instructions) ? "" : "<p>" + NLSUtils.escapeHtml(instructions) + "</p>"), true);
        pg.add(new WMessageBox(new Id(view.getMessageBoxId())));
        view.getTypeTableModel().setSelectionMode(0); // one choice: a row's link selects it alone
        pg.addTable("table.account_category", view.getTypeTableModel());
        pg.addButton(SelectAccountCategoryView.PAGENAME + ".submit", view.getMode() == 1 ? "CONTINUE" : "SUBMIT",
                (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        pg.addButton(view.getCancelButtonId(), "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
