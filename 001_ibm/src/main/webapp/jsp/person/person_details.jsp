<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- A person's details (PersonDetailsLinkListener, e.g. an account's owner in an account list, or a to-do item's
     requestee): the person's form ("xml.person.details", its values, read only) under "title.person.details", and Close
     ("listener.person.details.close"), which goes back to the page it came from. --%>
<%@ include file="../container/form_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ICommandListener close = (ICommandListener) wrapper.getAttribute("listener.person.details.close");
    KeptPage pg = KeptPage.of(request, "page.person.details", close, (String) wrapper.getAttribute("title.person.details"));
    if (pg.isNew()) {
        pg.add(formLayout((String) wrapper.getAttribute("xml.person.details"), true, request));
        pg.addButton("button.close", "CLOSE", close);
    }
    out.write(pg.render(request));
%>
