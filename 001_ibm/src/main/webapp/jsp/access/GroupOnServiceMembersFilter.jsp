<%-- The members of a group on a service (GroupOnServiceMembersFilterView): the search of the service's accounts holding
     the group, by user ID or owner; Add (the search of the service's accounts), Remove and Refresh reach
     GroupOnServiceMembershipListener: a results page with its search criteria. --%>
<%@ include file="../common/filter_results.jsp" %>
