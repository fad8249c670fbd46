<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.NoticeTemplate,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.workflow.NoticeTemplateView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IValidator,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- A notice template (NoticeTemplateView, kept under its SESSION_ID): its name (given only for a draft), subject, text
     body and XHTML body; OK, Cancel and, where the view offers it, Reset reach the view's listener under their IDs (e.g.
     ConfigureGlobalSettingsEmailTemplateListener for the lease expiration notices). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    NoticeTemplateView view = (NoticeTemplateView) wrapper.getAttribute(NoticeTemplateView.SESSION_ID);
    Locale locale = request.getLocale();
    // read before the page is looked up: on a kept page this takes a Reset's values into its fields
    NoticeTemplate template = view.getNoticeTemplate();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        WMessageBox messages = new WMessageBox(request.getSession());
        messages.setID(view.getMBoxId());
        pg.add(messages);
        WTextEntry name = new WTextEntry(new Id(view.getNameId()));
        name.setName(view.getNameId());
        name.setLabel(NLSUtils.getText(locale, view.getNameLabelKey()));
        name.setText(template.getName());
        name.setReadOnly(view.getStatus() != NoticeTemplateView.DRAFT);
        if (view.getStatus() == NoticeTemplateView.DRAFT) {
            name.addValidator((IValidator) wrapper.getAttribute(view.getNameValidatorId()));
        }
        pg.add(name);
        WTextEntry subject = new WTextEntry(new Id(view.getSubjectId()));
        subject.setName(view.getSubjectId());
        subject.setLabel(NLSUtils.getText(locale, view.getSubjectLabelKey()));
        subject.setText(template.getSubject());
        pg.add(subject);
        String[][] bodies = { { view.getBodyId(), view.getBodyLabelKey(), template.getBody() },
                { view.getXHTMLBodyId(), view.getXHTMLBodyLabelKey(), template.getXHTMLBody() } };
        for (String[] b : bodies) {
            WTextArea body = new WTextArea(new Id(b[0]));
            body.setName(b[0]);
            body.setLabel(NLSUtils.getText(locale, b[1]));
            body.setText(b[2] == null ? "" : b[2]);
            pg.add(body);
        }
        pg.addButton(view.getOkId(), view.getOkLabelKey(), (ICommandListener) wrapper.getAttribute(view.getOkListenerId()));
        pg.addButton(view.getCancelId(), view.getCancelLabelKey(), (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
        if (view.isResetAvailable()) {
            pg.addButton(view.getResetId(), view.getResetLabelKey(), (ICommandListener) wrapper.getAttribute(view.getResetListenerId()));
        }
    }
    out.write(pg.render(request));
%>
