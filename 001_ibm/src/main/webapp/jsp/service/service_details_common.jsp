<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.AbstractITIMManagerFactory,com.ibm.itim.ui.api.Service,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.service.ServiceDetailsView,com.ibm.psw.wcl.core.ICommandListener,java.util.HashMap" %>
<%-- A service's details (ServiceDetailsView, kept under its page name): the instructions and the service's form, read
     only (the view's form XML; a view made without one shows the form of the service the task chose, "service"), and
     Close (the view's close listener). --%>
<%@ include file="../container/form_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ServiceDetailsView view = (ServiceDetailsView) wrapper.getAttribute(ServiceDetailsView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        String xml = (String) wrapper.getAttribute("xml.service.details");
        if (xml == null && wrapper.getAttribute("service") instanceof Service) {
            xml = AbstractITIMManagerFactory.getFactory().getServiceSearch(request.getSession())
                    .getServiceXML(request.getLocale(), (Service) wrapper.getAttribute("service"), new HashMap());
        }
        if (view.getInstructions() != null) {
            pg.addText("text.instructions", view.getInstructions(), false);
        }
        if (xml != null) {
            pg.add(formLayout(xml, true, request));
        }
        pg.addButton("button.close", "CLOSE", (ICommandListener) wrapper.getAttribute("listener.close.service.details"));
    }
    out.write(pg.render(request));
%>
