<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale,java.util.Map" %>
<%-- The message of one operation of a manual service (from the messages table of its create or change page,
     ManualServiceMessageChangeSelectedListener: "operation_name", "title.change_message"; kept under
     "pagename.change_message"): its subject, text and XHTML bodies from the page's maps ("map.message_subjects", ...);
     OK and Cancel reach "listener.change.manual.message" (ManualServiceChangeMessageSubmissionListener), whose
     refusals go to "messages.error". --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    String operation = (String) wrapper.getAttribute("operation_name");
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, "pagename.change_message", operation, (String) wrapper.getAttribute("title.change_message"));
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute("listener.change.manual.message");
        pg.addMessageBox(new WMessageBox(new Id("messages.error")), listener);
        WTextEntry subject = new WTextEntry(new Id("textentry.subject"));
        subject.setName("textentry.subject");
        subject.setLabel(NLSUtils.getText(locale, "SUBJECT"));
        Object text = ((Map) wrapper.getAttribute("map.message_subjects")).get(operation);
        subject.setText(text == null ? "" : text.toString());
        pg.add(subject);
        String[][] bodies = { { "textarea.body", "map.message_bodies" }, { "textarea.xhtml.body", "map.message_xhtml_bodies" } };
        for (String[] b : bodies) {
            text = ((Map) wrapper.getAttribute(b[1])).get(operation);
            WTextArea body = new WTextArea(new Id(b[0]));
            body.setName(b[0]);
            body.setText(text == null ? "" : text.toString());
            pg.add(body);
        }
        pg.addButton("button.ok", "OK", listener);
        pg.addButton("button.cancel", "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
