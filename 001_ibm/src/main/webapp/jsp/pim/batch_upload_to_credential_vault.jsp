<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WFileInput,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.BatchUploadOfAccountsToCredentialVaultView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IValidator,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Shared access bulk load (BatchUploadOfAccountsToCredentialVaultView): the load's name and its CSV file (a header
     row naming the credential attribute of each column); Submit goes to the load's schedule confirmation. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    BatchUploadOfAccountsToCredentialVaultView view = (BatchUploadOfAccountsToCredentialVaultView) wrapper.getAttribute(BatchUploadOfAccountsToCredentialVaultView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addMessageBox(new com.ibm.psw.wcl.components.message.WMessageBox(new Id("upload_message_box")));
        WTextEntry name = new WTextEntry(new Id("upload_name"));
        name.setName("upload_name");
        name.setLabel(NLSUtils.getText(request.getLocale(), "NAME"));
        pg.add(name);
        WFileInput file = new WFileInput(new Id("import_upload_id"));
        file.setName("import_upload_id");
        file.setLabel(NLSUtils.getText(request.getLocale(), "FILE"));
        file.addValidator((IValidator) wrapper.getAttribute(BatchUploadOfAccountsToCredentialVaultView.VALIDATOR_REQUIRED_ID));
        file.addValidator((IValidator) wrapper.getAttribute(BatchUploadOfAccountsToCredentialVaultView.VALIDATOR_CSV_FILE_ID));
        pg.add(file);
        // Submit sends the file: the form's check refuses none chosen, or one that is not a CSV file
        pg.addButton(view.getSubmitButtonId(), "SUBMIT", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId())).setType("submit");
        pg.addButton(view.getCancelButtonId(), "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
