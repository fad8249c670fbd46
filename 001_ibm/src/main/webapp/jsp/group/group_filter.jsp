<%-- Manage Groups: the groups of a service (GroupFilterView, ServiceGroupFilterView): a results page with its search criteria. --%>
<%@ include file="../common/filter_results.jsp" %>
