<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.PostOfficeTestView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Test the post office (PostOfficeTestView, kept under its page name): the e-mail address to send the test message to
     (the address last used), Test and Cancel for the view's listener (PostOfficeTestListener), which mails the
     template and goes back to the configuration page. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    PostOfficeTestView view = (PostOfficeTestView) wrapper.getAttribute(PostOfficeTestView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        // the view's listener, for Test and Cancel alike; kept under the cancel listener's name too, which the
        // configuration page (whose view leaves as this one comes) does not share
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getCancelListenerId());
        pg.addMessageBox(new WMessageBox(new Id("messagebox")), listener);
        pg.addText("test.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + NLSUtils.getText(request.getLocale(), "EMAIL_ADDRESS") + " ", true);
        WTextEntry email = new WTextEntry(new Id("id_post_office_test_email_address_validator"));
        email.setText(view.getPostOfficeTestEmail() == null ? "" : view.getPostOfficeTestEmail());
        // Test refuses an address that is empty or not an e-mail address (CTGIMU566E, CTGIMU675E)
        email.addValidator(new com.ibm.itim.ui.validator.ITIMRequiredValidator());
        email.addValidator(new com.ibm.itim.ui.validator.EmailAddressValidator());
        pg.add(email);
        pg.addButton("OK_id_post_office_test_post_office_test_exec", "TEST", listener).setType("submit");
        pg.addButton("id_post_office_test_post_office_cancel_test", "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
