<%-- The search of the console's accounts (SystemUserFilterView) as a task's page: the shared results page. --%>
<%@ include file="../common/filter_results.jsp" %>
