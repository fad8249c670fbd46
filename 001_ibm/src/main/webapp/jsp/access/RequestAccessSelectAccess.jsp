<%-- Request Access for a person (RequestAccessSelectAccessView): the access search (a results page with its search criteria), Continue.
     The search gives the found access names their link to the access's details, on the kept page's table too. --%>
<%
    {
        com.ibm.itim.ui.common.SessionWrapper w = com.ibm.itim.ui.common.SessionWrapperUtils.getSessionWrapper(request);
        com.ibm.itim.ui.view.FilterResultsView r = com.ibm.itim.ui.view.FilterResultsPageView.get(w).getResultsView();
        Object kept = w.getAttribute(com.ibm.itim.ui.view.FilterResultsPageView.get(w).getPageName());
        com.ibm.itim.ui.renderer.HyperlinkTableCell[] cells = r.getHyperlinkCells();
        if (kept instanceof com.ibm.itim.ui.common.KeptPage && cells != null && cells.length > 0 && cells[0] != null) {
            com.ibm.psw.wcl.components.table.WTable table = (com.ibm.psw.wcl.components.table.WTable)
                    ((com.ibm.itim.ui.common.KeptPage) kept).findChildComponent(r.getResultTableId());
            if (table != null) {
                table.setColumnRenderer(r.getHyperlinkCellViewColumn(0), (com.ibm.psw.wcl.core.renderer.ICellRenderer)
                        Class.forName(r.getHyperlinkCellRenderer(0)).getDeclaredConstructor().newInstance(), cells[0]);
            }
        }
    }
%>
<%@ include file="../common/filter_results.jsp" %>
