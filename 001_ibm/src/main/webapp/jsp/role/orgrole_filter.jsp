<%-- Manage Organizational Roles (OrgRoleFilterView): a results page with its search criteria. --%>
<%@ include file="../common/filter_results.jsp" %>
