<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.migration.NameExportJarView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Naming an export (NameExportJarView, kept under its page name): the export's name (export_name) and file name
     (import_upload_id), OK and Cancel with the view's commands (of export all or of the chosen contents), which reach
     the view's SubmitExportListener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    NameExportJarView view = (NameExportJarView) wrapper.getAttribute("view.name_export_jar");
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getTitle(locale, "NAME_EXPORT"));
    if (pg.isNew()) {
        for (String id : new String[] { "export_name", "import_upload_id" }) {
            pg.addText("label." + id, NLSUtils.getText(locale, id.equals("export_name") ? "NAME" : "FILE_NAME"), false);
            pg.add(new WTextEntry(new Id(id)));
        }
        pg.addButton(view.getSubmitCommand(), "OK", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        pg.addButton(view.getCancelCommand(), "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
