<%-- The business unit search (BusinessUnitFilterView; e.g. Transfer of Manage People): the shared filter page. --%>
<%@ include file="../common/filter_results.jsp" %>
