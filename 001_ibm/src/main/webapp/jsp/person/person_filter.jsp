<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.person.PersonFilterAdvancedListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton,java.util.Arrays" %>
<%-- Manage People's search (PersonFilterView): the shared filter page, with Advanced Search (the view's advanced
     listener) where the view has one. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    Object listener = wrapper.getAttribute("listener.advanced");
    if (listener instanceof PersonFilterAdvancedListener) {
        WButton advanced = new WButton(new Id("link.advanced"));
        advanced.setName("link.advanced");
        advanced.setText(NLSUtils.getTitle(request.getLocale(), "ADVANCED_SEARCH"));
        advanced.addCommandListener((ICommandListener) listener);
        request.setAttribute("filter.fields", Arrays.asList(advanced));
    }
%>
<jsp:include page="../common/filter_results.jsp"/>
