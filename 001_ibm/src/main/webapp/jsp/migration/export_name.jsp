<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.migration.NameExportJarView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Export Data, naming the export (NameExportJarView): its name and file name; OK starts the export (of all, or of
     the chosen objects), Cancel goes back. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    NameExportJarView view = (NameExportJarView) wrapper.getAttribute("view.name_export_jar");
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getTitle(request.getLocale(), "EXPORT_DATA"));
    if (pg.isNew()) {
        for (String[] field : new String[][] { { "export_name", "NAME" }, { "import_upload_id", "FILE_NAME" } }) {
            WTextEntry entry = new WTextEntry(new Id(field[0]));
            entry.setName(field[0]);
            entry.setLabel(NLSUtils.getText(request.getLocale(), field[1]));
            pg.add(entry);
        }
        pg.addButton(view.getSubmitCommand(), "OK", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        pg.addButton(view.getCancelCommand(), "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
