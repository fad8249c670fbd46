<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.JspUtils,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.view.requests.OwnersView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox" %>
<%-- An activity's owners (OwnersView, "owners_session_id"): the description (the activity and its request), the owners'
     table (name, telephone, mail; a name links to the person's details through the view's name cell and the link renderer), and Close (the
     view's close listener, back to the page the owners were opened from). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%
    OwnersView view = (OwnersView) wrapper.getAttribute(request.getAttribute("owners.session.id") != null
            ? (String) request.getAttribute("owners.session.id") : OwnersView.SESSION_ID);
    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute(view.getTableModelId());
    KeptPage pg = KeptPage.of(request, view.getPageName(), table, view.getTitle());
    if (pg.isNew()) {
        ICommandListener close = (ICommandListener) wrapper.getAttribute(view.getCloseListenerId());
        HyperlinkTableCell name = (HyperlinkTableCell) wrapper.getAttribute(OwnersView.ID_OWNERS_CELLSCOPE);
        pg.addMessageBox(new WMessageBox(new Id("id_owners_message_box")), name.getListener(), close);
        String[] args = (String[]) wrapper.getAttribute(view.getDescriptionArgsId());
        pg.addText("id_owners_description", "<h2>" + esc(view.getTitle()) + "</h2><p>"
                + com.ibm.itim.ui.resources.NLSUtils.getLocalizedString(request.getLocale(), com.ibm.itim.ui.resources.UIInstructionResources.class.getName(), view.getDescriptionKey(), (Object[]) args) + "</p>", true);
        pg.addTable("id_owners_table", table).setColumnRenderer(0, new com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer(), name);
        pg.addButton("id_owners_close", view.getCloseLabelKey(), close);
    }
    out.write(pg.render(request));
%>
