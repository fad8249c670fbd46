<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.Request,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox" %>
<%-- A to-do item's request (RequestTypeDetailsView, kept under its page name): its type, name and subject, the changes
     it asks for (or, for an approval's review information, the information reviewed) from the view's changes table,
     and Close (the view's listener, "id_request_type_details_listener"). --%>
<%@ include file="todo_details.jspf" %>
<%
    boolean typeDetails = !Boolean.FALSE.equals(wrapper.getAttribute("request_type_details"));
    ItimExtendedTableModel changes = (ItimExtendedTableModel) wrapper.getAttribute(typeDetails
            ? "id_request_type_details_requested_changes_table" : "id_review_info_details_requested_changes_table");
    String title = (String) wrapper.getAttribute("title.request.type.details");
    KeptPage pg = KeptPage.of(request, "id_request_type_details_page", changes, title);
    if (pg.isNew()) {
        java.util.Locale l = request.getLocale();
        ICommandListener close = (ICommandListener) wrapper.getAttribute("id_request_type_details_listener");
        pg.addMessageBox(new WMessageBox(new Id("id_request_type_details_message_box")), close);
        Request req = (Request) wrapper.getAttribute("todo.request");
        Object code = wrapper.getAttribute("todo.request.type"); // its type's text, as the request type filter names it
        String type = code == null ? "" : NLSUtils.getText(l, "PROCESS_TYPE_" + code);
        pg.addText("id_request_type_details", "<h2>" + esc(title) + "</h2><table>"
                + "<tr><th>" + NLSUtils.getText(l, "REQUEST_TYPE_COLUMN_HEADER") + "</th><td>" + esc(type) + "</td></tr>"
                + "<tr><th>" + NLSUtils.getText(l, "REQUEST") + "</th><td>" + esc(req == null ? "" : req.getName()) + "</td></tr>"
                + "<tr><th>" + NLSUtils.getText(l, "SUBJECT") + "</th><td>" + esc(wrapper.getAttribute("todo.request.subject")) + "</td></tr>"
                + "</table>", true);
        int[] columns = new int[changes == null ? 0 : changes.getColumnCount()];
        for (int c = 0; c < columns.length; c++) {
            columns[c] = c;
        }
        if (changes != null) {
            pg.add(liveRows("id_request_type_details_changes", changes, null, null, -1, columns));
        }
        pg.addButton("id_request_type_details_close", "CLOSE", close);
    }
    out.write(pg.render(request));
%>
