<%-- The orphan accounts of a service (OrphanAccountFilterView): the account search page. --%>
<%@ include file="account_filter.jsp" %>
