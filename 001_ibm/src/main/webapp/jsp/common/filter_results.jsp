<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.AbstractFilterPageView,com.ibm.itim.ui.view.FilterResultsPageView,com.ibm.itim.ui.view.FilterResultsView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.ArrayList,java.util.Arrays,java.util.List" %>
<%-- A results page (FilterResultsPageView, kept under its page name): for a filter page (AbstractFilterPageView) the
     search criteria, operator, text and Search (the view's find listener); the message box, the instructions, the
     content above the table, the results table over the view's table model (its linked values by the results' link cell and renderer) with the
     results' command buttons (a view with an alternate table model has both tables, each shown while in use), and
     the page's command buttons; buttons not enabled always follow the rows selected. A page that includes this one
     may put the fields of its own search (its components) in the request attribute "filter.fields", and the name of its
     find button in "filter.find_button", and, with the request attribute "filter.criteria" set, leave out the shared
     criteria, operator and text. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final FilterResultsPageView view = FilterResultsPageView.get(wrapper);
    final FilterResultsView results = view.getResultsView();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ItimExtendedTableModel model = results.getTableModel();
        List commands = new ArrayList();
        if (results.getCommandInfos() != null) {
            commands.addAll(Arrays.asList(results.getCommandInfos()));
        }
        List pageCommands = view.getPageCommandInfos() == null ? new ArrayList() : Arrays.asList(view.getPageCommandInfos());
        List producers = new ArrayList();
        for (Object info : commands) {
            producers.add(((CommandInfo) info).getCommandListener());
        }
        for (Object info : pageCommands) {
            producers.add(((CommandInfo) info).getCommandListener());
        }
        AbstractFilterPageView filter = (view instanceof AbstractFilterPageView) ? (AbstractFilterPageView) view : null;
        if (filter != null) {
            producers.add(filter.getFindListener());
        }
        // the console's message box (the type some views look the box up as)
        com.ibm.itim.ui.customizer.widgets.WMessageBox box = new com.ibm.itim.ui.customizer.widgets.WMessageBox(request.getSession());
        box.setID(filter != null ? filter.getMessageBoxId() : results.getMessageBoxId());
        pg.addMessageBox(box, producers.toArray());
        if (filter != null) { // the results' own box too (a results cell's listener writes there)
            com.ibm.itim.ui.customizer.widgets.WMessageBox resultsBox = new com.ibm.itim.ui.customizer.widgets.WMessageBox(session);
            resultsBox.setID(results.getMessageBoxId());
            pg.add(resultsBox);
        }
        if (filter != null && request.getAttribute("filter.criteria") == null) { // else the page's own fields only
            IExtendedListModel criteria = filter.getCriteriaListModel();
            if (criteria != null && !Boolean.FALSE.equals(wrapper.getAttribute("view.visible.criteria"))) {
                pg.add(new WComboBox(new Id(filter.getCriteriaListId()), criteria));
            }
            IExtendedListModel operator = (IExtendedListModel) wrapper.getAttribute(filter.getOperatorListModelId());
            if (operator != null && filter.isOperatorVisible()) {
                pg.add(new WComboBox(new Id("combobox.operator"), operator));
            }
            WTextEntry text = new WTextEntry(new Id(filter.getCriteriaEntryId()));
            text.setText(filter.getSearchText() == null ? "" : filter.getSearchText());
            pg.add(text);
        }
        if (filter != null) {
            if (request.getAttribute("filter.fields") != null) {
                for (Object field : (List) request.getAttribute("filter.fields")) {
                    pg.add((com.ibm.psw.wcl.core.WComponent) field);
                }
            }
            // the find button's name: the one a page names in "filter.find_button" (its find listener reads it), else the view's
            String findName = request.getAttribute("filter.find_button") != null ? (String) request.getAttribute("filter.find_button") : filter.getFindButtonId();
            pg.addButton(findName, "SEARCH", filter.getFindListener());
        }
        if (results.getInstructionKey() != null) {
            pg.add(new WTextComponent(new Id("results.instructions"), "") {
                public String getText() {
                    return results.getInstructions();
                }
            });
        }
        if (results.hasContentAboveTable() && results.getContentAboveTable() != null) {
            pg.add(results.getContentAboveTable());
        }
        // the find listener writes the number of results found into "text.results"
        pg.add(new WTextComponent(new Id("text.results"), results.getInitialResultsText() == null ? "" : results.getInitialResultsText()));
        // a view with an alternate table model (a search whose rows have other columns) has both tables, each in a part
        // shown while the view uses its model, with the results' command buttons ("alt." before the alternate's IDs)
        final boolean inUse = results.useAlernateTableModel();
        final boolean twoTables = results.getAltTableModel() != null;
        for (final boolean alt : twoTables ? new boolean[] { inUse, !inUse } : new boolean[] { inUse }) {
            results.useAlernateTableModel(alt);
            com.ibm.psw.wcl.core.WContainer part = new com.ibm.psw.wcl.core.WContainer() {
                public boolean isVisible() {
                    return results.useAlernateTableModel() == alt;
                }
            };
            if (twoTables) {
                pg.add(part);
            }
            com.ibm.psw.wcl.components.table.WTable table = pg.addTable(results.getResultTableId(), results.getTableModel());
            // select-all only where the view selects many rows
            table.getSelectAllBox().setVisible(FilterResultsView.MODE_SELECTION_MULTIPLE.equals(results.getSelectionMode()));
            if (twoTables) {
                part.add(table);
            }
            // the view's link cells (e.g. a person's name with the menu of their tasks), each in its column
            com.ibm.itim.ui.renderer.HyperlinkTableCell[] cells = results.getHyperlinkCells();
            boolean linked = false;
            for (int i = 0; cells != null && i < cells.length; i++) {
                // each table's own cells (the view keeps them under each table's IDs)
                com.ibm.itim.ui.renderer.HyperlinkTableCell cell = twoTables ? (com.ibm.itim.ui.renderer.HyperlinkTableCell) wrapper.getAttribute(results.getHyperlinkCellId(i)) : cells[i];
                if (cell != null) {
                    table.setColumnRenderer(results.getHyperlinkCellViewColumn(i), (com.ibm.psw.wcl.core.renderer.ICellRenderer)
                            Class.forName(results.getHyperlinkCellRenderer(i)).getDeclaredConstructor().newInstance(), cell);
                    linked = true;
                }
            }
            // the view's image button cells (e.g. an account's compliance state), each in its column
            com.ibm.itim.ui.renderer.WImageButtonTableCell[] buttons = results.getImageButtonCells();
            for (int i = 0; buttons != null && i < buttons.length; i++) {
                if (buttons[i] != null) {
                    table.setColumnRenderer(results.getImageButtonCellViewColumn(i), new com.ibm.itim.ui.renderer.WImageButtonTableCellRenderer(), buttons[i]);
                }
            }
            // else the linked values of the rows (DisplayableValue) by the results' renderer, when it is a menu renderer
            String linkRenderer = results.getHyperlinkCellRenderer(0);
            for (int i = 1; i < 5 && linkRenderer.equals(com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer.class.getName()); i++) {
                linkRenderer = results.getHyperlinkCellRenderer(i);
            }
            if (!linked && !linkRenderer.equals(com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer.class.getName())) {
                table.setClassRenderer(com.ibm.itim.ui.customizer.DisplayableValue.class, Class.forName(linkRenderer),
                        new com.ibm.itim.ui.renderer.HyperlinkTableCell(null), null);
            }
            pg.addCommandButtons(commands, results.getTableModel(), results.getResultsTableToolBarID(), twoTables ? part : null);
        }
        results.useAlernateTableModel(inUse);
        pg.addCommandButtons(pageCommands, model);
    }
    out.write(pg.render(request));
%>
