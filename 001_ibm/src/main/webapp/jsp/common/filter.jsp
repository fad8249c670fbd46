<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.FilterView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- The filter page (FilterView, kept under its page name): search text and "search by" list, Search (the view's find
     listener), the results text, the results table over the view's table model with the view's command buttons
     (enabled by the rows selected), and OK / Close. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final FilterView view = (FilterView) wrapper.getAttribute(FilterView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener find = (ICommandListener) wrapper.getAttribute("id_filter_find");
        ICommandListener ok = (ICommandListener) wrapper.getAttribute("id_filter_ok");
        ICommandListener close = (ICommandListener) wrapper.getAttribute("id_filter_close");
        ItimExtendedTableModel results = (ItimExtendedTableModel) wrapper.getAttribute(view.getFilterResultsTableModelId());
        java.util.List producers = new java.util.ArrayList(java.util.Arrays.asList(find, ok, close));
        for (Object info : view.getCommandInfos()) {
            producers.add(((CommandInfo) info).getCommandListener());
        }
        pg.addMessageBox(new WMessageBox(request.getSession()), producers.toArray());
        if (view.getDescriptionKey() != null) {
            pg.addText("filter.description", NLSUtils.getInstruction(request.getLocale(), view.getDescriptionKey()), true);
        }
        WTextEntry searchInfo = new WTextEntry(new Id(view.getSearchInfoId()));
        pg.add(searchInfo);
        pg.add(new WComboBox(new Id("id_filter_search_by"), (IExtendedListModel) wrapper.getAttribute(view.getSearchByListModelId())));
        pg.addButton("id_filter_find", "SEARCH", find);
        pg.add(new WTextComponent(new Id("filter.results_text"), "") {
            public String getText() {
                return view.getFilterResultsText();
            }
        });
        pg.addTable("filter.results", results);
        pg.addCommandButtons(view.getCommandInfos(), results);
        if (ok != null && !view.isReadOnly()) {
            pg.addButton("id_filter_ok", "OK", ok);
        }
        pg.addButton("id_filter_close", view.getCloseLabelKey(), close);
    }
    out.write(pg.render(request));
%>
