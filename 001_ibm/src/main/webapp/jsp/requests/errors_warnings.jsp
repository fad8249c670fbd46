<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.requests.ErrorView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox" %>
<%-- A request's errors and warnings (ErrorView, "errors_warnings_session_id"): its activities that failed or ended
     with a warning (name, status, description), and Close (back to the request's details or the search). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%
    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute(ErrorView.ID_ERRORS_TABLE_MODEL);
    String title = NLSUtils.getText(request.getLocale(), "VIEW_REQUESTS");
    KeptPage pg = KeptPage.of(request, "id_errors_warnings_page", table, title);
    if (pg.isNew()) {
        ICommandListener close = (ICommandListener) wrapper.getAttribute(ErrorView.ID_ERRORS_CLOSE_LISTENER);
        pg.addMessageBox(new WMessageBox(new Id("id_errors_warnings_message_box")), close);
        pg.addText("id_errors_warnings_title", "<h2>" + esc(title) + "</h2>", true);
        pg.add(liveRows("id_errors_warnings_rows", table, null, null, -1, 0, 1, 2));
        pg.addButton("id_errors_warnings_close", "CLOSE", close);
    }
    out.write(pg.render(request));
%>
