<%-- The business unit search (BusinessUnitFilterView): a results page with its search criteria. --%>
<%@ include file="../common/filter_results.jsp" %>
