<%-- The filter page of a custom search control (CustomSearchFilterView): a results page with its search criteria. --%>
<%@ include file="filter_results.jsp" %>
