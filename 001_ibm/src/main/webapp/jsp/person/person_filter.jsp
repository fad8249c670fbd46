<%-- Manage People's search (PersonFilterView): the shared filter page. --%>
<%@ include file="../common/filter_results.jsp" %>
