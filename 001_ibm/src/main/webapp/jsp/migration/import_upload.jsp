<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WFileInput,com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Import Data, the upload (ImportUploadView, whose listeners are the import's, "id_import_listener"): the import's
     name and its file; Submit (none chosen refused, CTGIMU566E) compares the file with the directory, Cancel goes back to the imports. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ICommandListener listener = (ICommandListener) wrapper.getAttribute("listener.submit");
    KeptPage pg = KeptPage.of(request, "pagename.import_upload", listener, NLSUtils.getTitle(request.getLocale(), "IMPORT_DATA"));
    if (pg.isNew()) {
        com.ibm.itim.ui.customizer.widgets.WMessageBox box = new com.ibm.itim.ui.customizer.widgets.WMessageBox(request.getSession());
        box.setID("import_upload_messagebox");
        pg.addMessageBox(box);
        WTextEntry name = new WTextEntry(new Id("import_name"));
        name.setName("import_name");
        name.setLabel(NLSUtils.getText(request.getLocale(), "NAME"));
        pg.add(name);
        WFileInput file = new WFileInput(new Id("import_upload_id"));
        file.setName("import_upload_id");
        file.setLabel(NLSUtils.getText(request.getLocale(), "FILE"));
        // Submit refuses no file chosen (MigrationJarFileValidator stays off: it takes JAR files only, and the exports
        // that Export Data writes are XML files)
        file.addValidator(new com.ibm.itim.ui.validator.ITIMRequiredValidator());
        pg.add(file);
        pg.addButton("SUBMIT", "SUBMIT", listener).setType("submit");
        pg.addButton("CANCEL", "CANCEL", (ICommandListener) wrapper.getAttribute("listener.cancel"));
    }
    out.write(pg.render(request));
%>
