<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.reports.ReportColumnDetailsView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- A column of a designed report (ReportColumnDetailsView, kept under its page name): its entity (choosing another
     refills the attributes), attribute, function (when there is any), sort and sort order, width; OK and Cancel, all
     through the view's listener (the designer's DesignReportsColumnListener). --%>
<%
    ReportColumnDetailsView view = ReportColumnDetailsView.get(SessionWrapperUtils.getSessionWrapper(request));
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        Locale locale = request.getLocale();
        pg.addMessageBox(new WMessageBox(new Id("id_report_column_details_error")), view.getListener());
        pg.addText("column.entity", NLSUtils.getText(locale, "REPORT_ENTITY"), false);
        WComboBox entity = new WComboBox(new Id("combobox_Entity"), view.getEntityModel());
        entity.addCommandListener(view.getListener());
        pg.add(entity);
        pg.addText("column.attribute", NLSUtils.getText(locale, "REPORT_ATTRIBUTE"), false);
        pg.add(new WComboBox(new Id("combobox_Attribute"), view.getAttributeModel()));
        WComboBox function = new WComboBox(new Id("combobox_function"), view.getFunctionModel());
        function.setVisible(view.getFunctionModel().size() > 1);
        pg.add(function);
        pg.addText("column.sort", NLSUtils.getText(locale, "REPORT_SORT"), false);
        WRadioButtonGroup sort = new WRadioButtonGroup(new Id("radio_button_sort"), view.getSortModel());
        sort.setEnabled(view.isSortApplicable());
        pg.add(sort);
        WComboBox sortOrder = new WComboBox(new Id("combobox_SortOrder"), view.getSortOrderModel());
        sortOrder.setVisible(view.isSortOrderComboVisible());
        pg.add(sortOrder);
        pg.addText("column.width", NLSUtils.getText(locale, "REPORT_COLUMN_WIDTH"), false);
        WTextEntry width = new WTextEntry(new Id("id_report_column_details_width"));
        width.setText(view.getWidth());
        pg.add(width);
        pg.addButton("OK_id_report_column_details_column_details_submit", "OK", view.getListener());
        pg.addButton("id_report_column_details_column_details_cancel", "CANCEL", view.getListener());
    }
    out.write(pg.render(request));
%>
