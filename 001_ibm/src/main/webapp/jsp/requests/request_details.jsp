<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.Activity,com.ibm.itim.ui.api.Request,com.ibm.itim.ui.listener.requests.ActivityOwnerListener,com.ibm.itim.ui.listener.requests.RDActionsListener,com.ibm.itim.ui.listener.requests.StatusListener,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.psw.wcl.core.markup.WHyperlink,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.requests.RequestDetailsView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,java.util.Locale" %>
<%-- A request's details (RequestDetailsView, "view_request_details_session_id", kept under its page name): the request
     (name, type, status, requested for and by, result), its activities with their status and result from the view's
     activities table (each name a link to its owners, ActivityOwnerListener), a failed or warned request's link to its
     errors and warnings (StatusListener), Cancel and Close (RDActionsListener). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%
    RequestDetailsView view = (RequestDetailsView) wrapper.getAttribute("view_request_details_session_id");
    Request req = view.getRequest();
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getText(locale, "VIEW_REQUESTS"));
    if (pg.isNew()) {
        ICommandListener actions = new RDActionsListener();
        ICommandListener owners = new ActivityOwnerListener(wrapper);
        wrapper.setAttribute("id_request_details_owners_listener", owners);
        pg.addMessageBox(new WMessageBox(new Id("id_request_details_message_box")), actions, owners);
        pg.add(new WContainer(new Id(view.getContentContainerId())));
        pg.addButton("id_request_details_cancel", "CANCEL_REQUEST", actions);
        pg.addButton("id_request_details_close", "CLOSE", actions);
    }
    // the request and its activities as they are now
    WContainer content = (WContainer) pg.findComponentById(view.getContentContainerId());
    content.removeAll();
    StringBuilder html = new StringBuilder("<h2>").append(esc(req.getName())).append("</h2><table>")
            .append("<tr><th>").append(NLSUtils.getText(locale, "REQUEST_ID")).append("</th><td>").append(req.getID()).append("</td></tr>")
            .append("<tr><th>").append(NLSUtils.getText(locale, "REQUEST_TYPE_COLUMN_HEADER")).append("</th><td>").append(esc(req.getTypeCode())).append("</td></tr>")
            .append("<tr><th>").append(NLSUtils.getText(locale, "STATUS")).append("</th><td id=\"request.status\">").append(esc(req.getStatusAsString())).append("</td></tr>")
            .append("<tr><th>").append(NLSUtils.getText(locale, "REQUESTED_FOR")).append("</th><td>").append(esc(req.getRequestedFor().getName())).append("</td></tr>")
            .append("<tr><th>").append(NLSUtils.getText(locale, "SUBMITTED_BY")).append("</th><td>").append(esc(req.getRequestedBy().getName())).append("</td></tr>")
            .append("</table><table class=\"activities\"><tr><th>").append(NLSUtils.getText(locale, "NAME")).append("</th><th>")
            .append(NLSUtils.getText(locale, "STATUS")).append("</th><th>").append(NLSUtils.getText(locale, "RESULT")).append("</th></tr>");
    ItimExtendedTableModel activities = (ItimExtendedTableModel) wrapper.getAttribute(view.getNotebookActivitiesTableModelId());
    content.add(markup(html.toString()));
    // each activity's name links to its owners (ActivityOwnerListener reads the row from the link's description)
    ICommandListener owners = (ICommandListener) wrapper.getAttribute("id_request_details_owners_listener");
    for (int r = 0; r < activities.getRowCount(); r++) {
        Activity a = (Activity) activities.get(r);
        HyperlinkTableCell cell = new HyperlinkTableCell(owners);
        cell.getHyperlink().setText(a.getName());
        cell.getHyperlink().setDescription(String.valueOf(r));
        cell.getHyperlink().addCommandListener(owners);
        content.add(markup("<tr><td>"));
        content.add(cell);
        content.add(markup("</td><td>" + NLSUtils.getText(locale, new String[] { "FAILED", "WARNING", "PENDING", "SUCCESS", "", "ABORTED" }[a.getStatus()]) + "</td><td>" + esc(a.getResultDetail()) + "</td></tr>"));
    }
    content.add(markup("</table>"));
    // a request that failed or ended with a warning links to its errors and warnings (StatusListener)
    if (req.getStatus() == 0 || req.getStatus() == 1) {
        WHyperlink errors = new WHyperlink(new StatusListener(wrapper), NLSUtils.getText(locale, "ERRORS_WARNINGS"));
        errors.setDefaultValue(req);
        content.add(errors);
    }
    out.write(pg.render(request));
%>
