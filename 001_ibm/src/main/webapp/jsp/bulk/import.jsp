<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.listener.bulk.AccessDataSourceListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WFileInput,com.ibm.itim.ui.view.bulk.ImportAccessDataView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IValidator,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- Import Access Data (ImportAccessDataView): the import's state (its instructions), the CSV file and Upload, Start,
     Refresh (its progress), Cancel, Download Messages, Close. Started with no source (no entity type, so no help key)
     it offers the entity types (Manage Roles, Services, Groups), each opening its search, whose command starts this task
     with that source (AccessDataSourceListener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final ImportAccessDataView view = (ImportAccessDataView) wrapper.getAttribute(ImportAccessDataView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        String[][] commands = { { "UPLOAD", "UPLOAD_FILE", view.getUploadFileListenerId() }, { "START", "START", view.getStartListenerId() },
                { "REFRESH", "REFRESH", view.getProgressListenerId() }, { "ABORT", "CANCEL", view.getAbortListenerId() },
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
            WFileInput file = new WFileInput(new Id(view.getFileInputId()));
            file.setName(view.getFileInputId());
            file.addValidator((IValidator) wrapper.getAttribute(view.getRequiredValidatorId()));
            file.addValidator((IValidator) wrapper.getAttribute(view.getCSVValidatorId()));
            pg.add(file);
            for (String[] c : commands) {
                // Upload sends the file: the form's check refuses none chosen, or one that is not a CSV file
                pg.addButton(c[0], c[1], (ICommandListener) wrapper.getAttribute(c[2])).setType(c[0].equals("UPLOAD") ? "submit" : "button");
            }
        } else {
            for (String[] s : AccessDataSourceListener.SOURCES) {
                pg.addButton(s[0], "CONTINUE", new AccessDataSourceListener(s[1])).setText(NLSUtils.getPortfolio(request.getLocale(), s[0]));
            }
        }
    }
    out.write(pg.render(request));
%>
