<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SearchResultsProfile,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel" %>
<%-- The results of a search control's directory search (SearchResultsProfile, kept under the profile's page name): the
     message, the description, the results table over the profile's model (kept as "search.results.table.model" for the
     listener), OK (enabled by a selection) and Cancel, with the profile's listeners. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SearchResultsProfile profile = (SearchResultsProfile) wrapper.getAttribute("search.results.profile");
    ItimExtendedTableModel results = profile.getResultsTableModel();
    KeptPage pg = KeptPage.of(request, profile.getPageName(), profile, profile.getTitle());
    if (pg.isNew()) {
        wrapper.setAttribute("search.results.table.model", results);
        results.setSelectionMode("multiple".equals(profile.getSelectionMode()) ? 2 : 0);
        WMessageBox box = new WMessageBox(request.getSession());
        if (profile.getMessageInfo() != null) {
            box.addMessage(profile.getMessageInfo());
        }
        pg.addMessageBox(box, profile.getOkListener(), profile.getCancelListener());
        if (profile.getDescriptionKey() != null) {
            pg.addText("search.results.description", NLSUtils.getInstruction(request.getLocale(), profile.getDescriptionKey(),
                    (Object[]) profile.getDescriptionArguments()), true);
        }
        pg.addTable("search.results.table", results);
        pg.addButton("search.results.button.ok", "OK", profile.getOkListener()).setEnabled(results.getSelectedRowCount() > 0);
        pg.addButton("search.results.button.cancel", "CANCEL", profile.getCancelListener());
    }
    out.write(pg.render(request));
%>
