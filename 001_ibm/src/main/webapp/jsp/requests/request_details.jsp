<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.Activity,com.ibm.itim.ui.api.Request,com.ibm.itim.ui.listener.requests.ActivityOwnerListener,com.ibm.itim.ui.listener.requests.RDActionsListener,com.ibm.itim.ui.listener.requests.StatusListener,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.psw.wcl.core.markup.WHyperlink,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.requests.RequestDetailsView,com.ibm.itim.ui.view.requests.ProcessDataDisplay,com.ibm.itim.ui.common.RelevantDataInfo,com.ibm.itim.ui.common.EventAudit,javax.swing.table.TableModel,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,java.util.Locale" %>
<%-- A request's details (RequestDetailsView, "view_request_details_session_id", kept under its page name): the request
     (name, type, status, requested for and by, result), its activities with their status and result from the view's
     activities table (each name a link to its owners, ActivityOwnerListener), its process data and other information
     (the view's ProcessDataDisplay: each table model kept under its id), a failed or warned request's link to its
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
            .append("<tr><th>").append(NLSUtils.getText(locale, "REQUEST_TYPE_COLUMN_HEADER")).append("</th><td>").append(req.getTypeCode() == null ? "" : esc(NLSUtils.getText(locale, "PROCESS_TYPE_" + req.getTypeCode()))).append("</td></tr>") // a system process (e.g. Enforce Policy) has no type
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
    // the process data: each group's tables of attribute and value, then the other information
    ProcessDataDisplay pdd = view.getProcessDataDisplay();
    StringBuilder pd = new StringBuilder("<div id=\"processData\"><h3>").append(NLSUtils.getText(locale, "PROCESS_DATA")).append("</h3>");
    for (RelevantDataInfo info : pdd.getProcessData()) {
        for (int i = 0; i < info.getModelCount(); i++) {
            String id = info.getTableModelId() + "_" + i;
            TableModel m = (TableModel) wrapper.getAttribute(id);
            pd.append("<table class=\"processData\"><caption>").append(esc(info.getName())).append(" ").append(esc(pdd.getProcessDataTitle(id))).append("</caption>");
            for (int r = 0; r < m.getRowCount(); r++) {
                pd.append("<tr>");
                for (int col = 0; col < m.getColumnCount(); col++)
                    pd.append("<td>").append(esc(String.valueOf(m.getValueAt(r, col)))).append("</td>");
                pd.append("</tr>");
            }
            pd.append("</table>");
        }
    }
    if (pdd.isOtherInfoAvailable()) {
        pd.append("<table class=\"otherInfo\"><caption>").append(NLSUtils.getText(locale, "OTHER_INFORMATION")).append("</caption>");
        for (EventAudit e : pdd.getOtherInfo())
            pd.append("<tr><td>").append(esc(e.getName())).append("</td><td>").append(esc(e.getValue())).append("</td><td>")
                    .append(esc(e.getBy())).append("</td><td>").append(e.getTime()).append("</td></tr>");
        pd.append("</table>");
    }
    content.add(markup(pd.append("</div>").toString()));
    // a request that failed or ended with a warning links to its errors and warnings (StatusListener)
    if (req.getStatus() == 0 || req.getStatus() == 1) {
        WHyperlink errors = new WHyperlink(new StatusListener(wrapper), NLSUtils.getText(locale, "ERRORS_WARNINGS"));
        errors.setDefaultValue(req);
        content.add(errors);
    }
    out.write(pg.render(request));
%>
