<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.ReportTemplate,com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.reports.DesignReportsListener,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.view.reports.ManageReportDesignsView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.Id,java.util.Arrays" %>
<%-- Reports › Design Reports (ManageReportDesignsView, kept under its page name): the message box, the stored reports'
     table (a row's link selects it), Create and Delete (enabled by the rows selected; Import where an outside report
     program is installed), and a link to each report that
     opens it in the designer, all through the view's DesignReportsListener. --%>
<%
    ManageReportDesignsView view = ManageReportDesignsView.get(SessionWrapperUtils.getSessionWrapper(request));
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        DesignReportsListener listener = view.getListener();
        ItimExtendedTableModel model = view.getTableModelManageReportDesigns();
        pg.addMessageBox(new WMessageBox(new Id(view.getManageReportDesignsErrorId())), listener);
        pg.addTable("table.manage_report_designs", model);
        java.util.List commands = new java.util.ArrayList(Arrays.asList(
                new CommandInfo("id_manage_report_designs_create", "CREATE", listener, CommandInfo.MODE_ENABLE_ALWAYS),
                new CommandInfo("id_manage_report_designs_delete", "DELETE", listener, CommandInfo.MODE_ENABLE_SELECTION)));
        if (view.isCrystalReportInstalled()) {
            commands.add(new CommandInfo("id_manage_report_designs_import", "IMPORT", listener, CommandInfo.MODE_ENABLE_ALWAYS));
        }
        pg.addCommandButtons(commands, model);
        pg.addText("manage_report_designs.change", "<ul id=\"report.designs\">", true);
        for (int r = 0; r < model.getRowCount(); r++) {
            HyperlinkTableCell cell = new HyperlinkTableCell(listener);
            cell.setName("id_manage_report_designs_change");
            cell.getHyperlink().setText(((ReportTemplate) model.get(r)).getTitle());
            cell.getHyperlink().setDescription(String.valueOf(r));
            cell.getHyperlink().addCommandListener(listener);
            pg.addText("manage_report_designs.li" + r, "<li>", true);
            pg.add(cell);
            pg.addText("manage_report_designs.eli" + r, "</li>", true);
        }
        pg.addText("manage_report_designs.echange", "</ul>", true);
    }
    out.write(pg.render(request));
%>
