<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.WidgetFactory,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- Change Person (PersonFilterChangeListener, ChangePersonalProfileTaskLauncher): the description, the fields of the
     person's form ("person_form_xml", the person's values), OK and Cancel, which reach the submit listener
     (ChangePersonProfileListener: OK_ stores the fields, cancel goes back); kept as "change.person.page3". --%>
<%@ include file="../container/form_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ICommandListener submit = (ICommandListener) wrapper.getAttribute("person.change.profile.submit.listener");
    KeptPage pg = KeptPage.of(request, "change.person.page3", submit, (String) wrapper.getAttribute("person.change.details.title"));
    if (pg.isNew()) {
        WMessageBox messages = new WMessageBox(session);
        messages.setID("messagebox." + WidgetFactory.CUSTOM_FORM_LAYOUT + "0");
        pg.addMessageBox(messages, submit);
        pg.addText("person.change.details.description", (String) wrapper.getAttribute("person.change.details.description"), false);
        pg.add(formLayout((String) wrapper.getAttribute("person_form_xml"), false, request));
        pg.addButton("OK_", "OK", submit);
        pg.addButton("cancel", "CANCEL", (ICommandListener) wrapper.getAttribute("person.change.profile.cancel.listener"));
    }
    out.write(pg.render(request));
%>
