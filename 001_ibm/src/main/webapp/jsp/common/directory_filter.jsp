<%-- The directory search page of a search control (DirectoryFilterView): a results page with its search criteria. --%>
<%@ include file="filter_results.jsp" %>
