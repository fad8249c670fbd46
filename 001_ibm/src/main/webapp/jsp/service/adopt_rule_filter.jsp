<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WRadioButtonGroup,java.util.Collections" %>
<%-- Manage Adoption Rules (ARFilterView): the shared results page with the rule search's own field, search by rule or
     by service ("radiobuttons.adopt_rule.search_by"), which the view reads for its find listener. --%>
<%
    request.setAttribute("filter.fields", Collections.singletonList(new WRadioButtonGroup(new Id("radiobuttons.adopt_rule.search_by"),
            (IExtendedListModel) SessionWrapperUtils.getSessionWrapper(request).getAttribute("listmodel.adopt_rule.search_by"))));
%>
<jsp:include page="../common/filter_results.jsp"/>
