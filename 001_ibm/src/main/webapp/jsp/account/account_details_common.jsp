<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.account.AccountDetailsView,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- An account's details (AccountDetailsView, from a user ID's link in an account list): the instructions, the account's
     form (its values, read only) and Close, which goes back to the list (the view's close listener). --%>
<%@ include file="../container/form_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AccountDetailsView view = (AccountDetailsView) wrapper.getAttribute(AccountDetailsView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        if (view.getInstructions() != null) {
            pg.addText("account.details.instructions", view.getInstructions(), false);
        }
        pg.add(formLayout((String) wrapper.getAttribute("xml.account.details"), true, request));
        pg.addButton("button.close", "CLOSE", (ICommandListener) wrapper.getAttribute("listener.close.account.details"));
    }
    out.write(pg.render(request));
%>
