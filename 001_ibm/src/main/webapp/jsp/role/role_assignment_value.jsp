<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.role.OrgRoleAssignmentValueLinkListener,com.ibm.itim.ui.listener.role.RoleAsignmentValueAtionListener,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer,com.ibm.itim.ui.view.role.RoleAssignmentValueView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.table.WTable" %>
<%-- The role's assignment attribute values of the people being added to the role, or whose values are set
     (RoleAssignmentValueView): the attributes with the role they come from and their values, each attribute name a
     link to its value page (OrgRoleAssignmentValueLinkListener); Continue and Cancel reach the page's value action
     listener (RoleAsignmentValueAtionListener), which confirms and submits the values. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    RoleAssignmentValueView view = (RoleAssignmentValueView) wrapper.getAttribute(RoleAssignmentValueView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        RoleAsignmentValueAtionListener listener = new RoleAsignmentValueAtionListener(view);
        pg.addMessageBox(view.getMessageBox(), listener);
        ItimExtendedTableModel values = (ItimExtendedTableModel) wrapper.getAttribute(RoleAssignmentValueView.ID_TABLE);
        values.setSelectionMode(-1); // no rows to choose: the attribute names are the links
        WTable table = new WTable(new com.ibm.psw.wcl.core.Id(RoleAssignmentValueView.ID_TABLE), values, null, 0);
        table.setColumnRenderer(1, new HyperlinkTableCellRenderer(), new HyperlinkTableCell(new OrgRoleAssignmentValueLinkListener(view.getTitle())));
        pg.add(table);
        pg.addButton(view.getContinueId(), "CONTINUE", listener);
        pg.addButton(view.getCancelId(), "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
