<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.ReportTemplateColumn,com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WTitledLayout,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.reports.DesignReportDetailsView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WSelectionBox,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Arrays,java.util.Locale" %>
<%-- The report designer (DesignReportDetailsView, kept under its page name): the report's name and category; its
     columns (a table whose rows' links select them, Add and Remove, and a link to each column that opens it, through
     the view's DesignReportsColumnListener); its filter (the list of rows, the first adds a row, choosing another
     shows it; entity and attribute, operator, the user's value or another entity's attribute, the condition to the
     next row; Add, Update and Remove, through DesignReportsFilterListener); OK and Cancel (DesignReportSubmitListener).
     The columns' links are made again each time the page is sent, from the table's rows. --%>
<%!
    static WComboBox combo(KeptPage pg, String id, IExtendedListModel model, ICommandListener listener) {
        WComboBox box = new WComboBox(new Id(id), model);
        if (listener != null) {
            box.addCommandListener(listener);
        }
        pg.add(box);
        return box;
    }
%>
<%
    DesignReportDetailsView view = DesignReportDetailsView.get(SessionWrapperUtils.getSessionWrapper(request));
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    ItimExtendedTableModel columns = view.getTableModelContentTable();
    if (pg.isNew()) {
        Locale locale = request.getLocale();
        ICommandListener filter = view.getFilterListener();
        pg.addMessageBox(new WMessageBox(new Id(view.getContentsErrorId())), view.getColumnListener(), filter, view.getSubmitListener());
        pg.add(new WMessageBox(new Id(view.getFilterErrorId())));
        pg.add(new WMessageBox(new Id(view.getDesignReportDetailsSuccessId())));
        pg.addText("design.name", NLSUtils.getText(locale, "NAME"), false);
        WTextEntry name = new WTextEntry(new Id("id_design_report_details_name"));
        name.setText(view.getName());
        pg.add(name);
        pg.addText("design.category", NLSUtils.getText(locale, "REPORT_CATEGORY"), false);
        combo(pg, "id_design_report_details_category", view.getCategoryModel(), null);

        pg.addText("design.columns", "<h2>" + NLSUtils.getText(locale, "REPORT_COLUMNS") + "</h2>", true);
        pg.addTable("id_design_report_details_content_table", columns);
        pg.addCommandButtons(Arrays.asList(
                new CommandInfo("id_design_report_details_add", "ADD", view.getColumnListener(), CommandInfo.MODE_ENABLE_ALWAYS),
                new CommandInfo(view.getRemoveId(), "REMOVE", view.getColumnListener(), CommandInfo.MODE_ENABLE_SELECTION)), columns);
        pg.add(new WContainer(new Id("design.columns.change")));

        WTitledLayout title = new WTitledLayout(new Id("titled_layout_filter_subtitle"), NLSUtils.getTitle(locale, "ADD_REPORT_FILTER_ROW"));
        title.setDescription(NLSUtils.getInstruction(locale, "ADD_REPORT_FILTER_ROW"));
        pg.add(title);
        // the layout shows its title, the text under it its description
        final WTitledLayout ftitle = title;
        WTextComponent filterTitle = new WTextComponent(new Id("design.filter.title"), "") {
            public String getText() {
                return "<p>" + NLSUtils.escapeHtml(String.valueOf(ftitle.getDescription())) + "</p>";
            }
        };
        filterTitle.setMarkupRendered(true);
        pg.add(filterTitle);
        WSelectionBox rows = new WSelectionBox(new Id("id_design_report_filter_selectbox"), view.getFilterSelectboxModel());
        rows.addCommandListener(filter);
        pg.add(rows);
        combo(pg, "id_design_report_details_filter_function1_combobox", view.getFunction1ListModel(), null).setVisible(view.getAvailableFunctions().size() > 0);
        combo(pg, "id_design_report_details_filter_entity1_combobox", view.getFilterEntity1Model(), filter);
        combo(pg, "id_design_report_details_filter_attribute1_combobox", view.getFilterAttribute1Model(), null);
        combo(pg, "id_design_report_details_filter_operator_combobox", view.getOperatorModel(), null);
        combo(pg, "id_design_report_details_filter_function2_combobox", view.getFunction2ListModel(), null).setVisible(view.getAvailableFunctions().size() > 0);
        combo(pg, "id_design_report_details_filter_entity2_combobox", view.getFilterEntity2Model(), filter);
        combo(pg, "id_design_report_details_filter_attribute2_combobox", view.getFilterAttribute2Model(), null);
        combo(pg, "id_design_report_details_filter_condition_combobox", view.getConditionModel(), null);
        pg.addButton("id_design_report_details_filter_add_row_button", "ADD", filter);
        pg.addButton("id_design_report_details_filter_update_row_button", "UPDATE", filter).setVisible(false);
        pg.addButton("id_design_report_details_filter_remove_row_button", "REMOVE", filter).setVisible(false);

        pg.addButton("id_design_report_details_ok", "OK", view.getSubmitListener());
        pg.addButton("id_design_report_details_cancel", "CANCEL", view.getSubmitListener());
    }
    WContainer change = (WContainer) pg.getAttribute("design.columns.change");
    change.removeAll();
    for (int r = 0; r < columns.getRowCount(); r++) {
        HyperlinkTableCell cell = new HyperlinkTableCell(view.getColumnListener());
        cell.setName("id_design_report_details_change");
        cell.getHyperlink().setText(String.valueOf(columns.get(r)));
        cell.getHyperlink().setDescription(String.valueOf(r));
        cell.getHyperlink().addCommandListener(view.getColumnListener());
        WTextComponent br = new WTextComponent(" ");
        change.add(cell);
        change.add(br);
    }
    out.write(pg.render(request));
%>
