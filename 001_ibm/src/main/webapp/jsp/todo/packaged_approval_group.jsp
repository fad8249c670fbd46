<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.todo.PackagedApprovalGroupView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox" %>
<%-- Packaged approvals of one activity (PackagedApprovalGroupView, "view_packaged_approval_group_session_id"): the
     description, the items' table (a row's link selects it; each subject a link to its details through the view's
     subject cell, PackagedApprovalGroupListener), Assign (enabled by the rows selected) and Close. --%>
<%@ include file="todo_details.jspf" %>
<%
    PackagedApprovalGroupView view = (PackagedApprovalGroupView) wrapper.getAttribute(PackagedApprovalGroupView.SESSION_ID);
    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute(view.getTableModelId());
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        HyperlinkTableCell subject = (HyperlinkTableCell) wrapper.getAttribute(PackagedApprovalGroupView.ID_PACKAGED_APPROVAL_GROUP_SUBJECT_TABLE_CELL);
        ICommandListener assign = (ICommandListener) wrapper.getAttribute(view.getAssignListenerId());
        ICommandListener close = (ICommandListener) wrapper.getAttribute(view.getCloseListenerId());
        pg.addMessageBox(new WMessageBox(new Id(view.getMessageBoxId())), subject.getListener(), assign, close);
        pg.addText("todo.packaged.title", "<h2>" + esc(view.getTitle()) + "</h2><p>"
                + esc(NLSUtils.getInstruction(request.getLocale(), view.getDescriptionKey())) + "</p>", true);
        pg.addTable(view.getTableModelId(), table);
        pg.add(liveRows("todo.packaged.rows", table, subject.getListener(), "todo.packaged", 3, 1, 2, 3, 4));
        pg.addButton("button.viewlist.fwd", "ASSIGN", assign).setEnabled(false);
        pg.addButton(view.getCloseId(), view.getCloseLabelKey(), close);
    }
    out.write(pg.render(request));
%>
