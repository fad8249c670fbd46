<%-- Request Access for a group on a service where the person has several accounts (RequestAccessSelectAccountsView):
     the accounts to give the group (all ticked), Continue and Close: a results page. --%>
<%@ include file="../common/filter_results.jsp" %>
