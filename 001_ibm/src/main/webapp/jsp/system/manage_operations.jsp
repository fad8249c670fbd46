<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.ColumnCustomizerInfo,com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.EntityFilterView,com.ibm.itim.ui.view.system.ManageOperationsView,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WComboBox,java.util.ArrayList,java.util.List" %>
<%-- Manage Operations (ManageOperationsView, kept under its page name): the filter (level, entity type, entity; Filter
     reaches the view's filter listener), the operations' table (a row's link selects it, an operation's name opens its workflow in Define Operation), Add, Change, Delete and
     Refresh (the view's command infos) and Close. A page built anew (as after Add or Change) shows the operations
     again. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ManageOperationsView view = ManageOperationsView.get(wrapper);
    if (wrapper.getAttribute(view.getPageName()) == null) {
        view.refresh();
    }
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        List<Object> producers = new ArrayList<Object>();
        ICommandListener filter = (ICommandListener) wrapper.getAttribute(ManageOperationsView.getOperationsFilterListnerID());
        producers.add(filter);
        for (Object o : view.getCommandInfoList()) {
            producers.add(((CommandInfo) o).getCommandListener());
        }
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(ManageOperationsView.MESSAGE_BOX);
        pg.addMessageBox(box, producers.toArray());
        pg.addText("operations.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + NLSUtils.escapeHtml(view.getInstructions()), true);
        pg.add(new WComboBox(new Id(EntityFilterView.ID_LEVEL), view.getLevelModel()));
        pg.add(new WComboBox(new Id(EntityFilterView.ID_ENTITY_TYPE), view.getEntityTypeModel()));
        pg.add(new WComboBox(new Id(EntityFilterView.ID_ENTITY), view.getEntityModel()));
        pg.addButton(EntityFilterView.BUTTON_FILTER, "FILTER", filter);
        com.ibm.psw.wcl.components.table.WTable table = pg.addTable(ManageOperationsView.getOperationsTableId(), view.getOperationsTableModel());
        // the operation's name links its workflow (the view's link cell)
        for (Object o : view.getOperationCustomizerInfos()) {
            ColumnCustomizerInfo info = (ColumnCustomizerInfo) o;
            table.setColumnRenderer(Integer.parseInt(info.getViewColumn()), new HyperlinkTableCellRenderer(), info.getLinkCell());
        }
        pg.addCommandButtons(view.getCommandInfoList(), view.getOperationsTableModel());
        pg.addButton(ManageOperationsView.BUTTON_CLOSE, "CLOSE", (ICommandListener) wrapper.getAttribute(ManageOperationsView.LISTENER_CLOSE));
        view.resetButtons();
    }
    out.write(pg.render(request));
%>
