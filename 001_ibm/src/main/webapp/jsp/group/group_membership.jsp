<%-- A group's members (GroupMembershipView): the search of its member accounts by owner or user ID, Add, Remove and
     Close for the view's membership listener (GroupMembershipSubmitListener): a results page with its search criteria. --%>
<%@ include file="../common/filter_results.jsp" %>
