<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.listener.bulk.AccessDataSourceListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.bulk.ExportAccessDataView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- Export Access Data (ExportAccessDataView): the export's state (its instructions), Start, Refresh (its progress),
     Cancel, Download (the CSV file) and Download Messages, Close. Started with no source (no entity type, so no help key)
     it offers the entity types (Manage Roles, Services, Groups), each opening its search, whose command starts this task
     with that source (AccessDataSourceListener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final ExportAccessDataView view = (ExportAccessDataView) wrapper.getAttribute(ExportAccessDataView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        String[][] commands = { { "START", "START", view.getStartListenerId() }, { "REFRESH", "REFRESH", view.getProgressListenerId() },
                { "ABORT", "CANCEL", view.getAbortListenerId() }, { "DOWNLOAD", "DOWNLOAD", view.getDownloadListenerId() },
                { "DOWNLOAD_MESSAGES", "DOWNLOAD_MESSAGES", view.getDownloadMessagesListenerId() }, { "CLOSE", "CLOSE", view.getCloseListenerId() } };
        java.util.List producers = new java.util.ArrayList();
        for (String[] c : commands) {
            producers.add(wrapper.getAttribute(c[2]));
        }
        pg.addMessageBox(new com.ibm.psw.wcl.components.message.WMessageBox(new Id(view.getMessageBoxId())), producers.toArray());
        pg.add(new WTextComponent(new Id("bulk.instructions"), "") {
            public String getText() {
                return view.getInstructions();
            }
        });
        if (view.getHelpKey() != null) { // a source (an entity type) is given
            for (String[] c : commands) {
                pg.addButton(c[0], c[1], (ICommandListener) wrapper.getAttribute(c[2]));
            }
        } else {
            for (String[] s : AccessDataSourceListener.SOURCES) {
                pg.addButton(s[0], "CONTINUE", new AccessDataSourceListener(s[1])).setText(NLSUtils.getPortfolio(request.getLocale(), s[0]));
            }
        }
    }
    out.write(pg.render(request));
%>
