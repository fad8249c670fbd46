<%-- The search of the console's accounts (SystemUserFilterView; e.g. the members to add to a group): a results page with its search criteria. --%>
<%@ include file="../common/filter_results.jsp" %>
