<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,java.util.ArrayList,java.util.List" %>
<%-- Manage Identity Policies (IPFilterView): the shared results page with the identity policy search's own fields,
     the text ("textentry.identity_policy.search") and search by policy, service or business unit
     ("radiobuttons.identity_policy.search_by"), which IPFilterFindListener reads; Create, Change, Delete and Change
     Global reach IPFilterActionsListener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    List fields = new ArrayList();
    WTextEntry text = new WTextEntry(new Id("textentry.identity_policy.search"));
    text.setText("");
    fields.add(text);
    fields.add(new WRadioButtonGroup(new Id("radiobuttons.identity_policy.search_by"), (IExtendedListModel) wrapper.getAttribute("listmodel.identity_policy.search_by")));
    request.setAttribute("filter.fields", fields);
%>
<jsp:include page="../common/filter_results.jsp"/>
