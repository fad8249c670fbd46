<%-- The roles to make members of a role (OrgRoleMemberRoleFilterView: Manage Roles' Add Child Roles, and Add on a
     role's child roles): a results page with its search criteria; OK and Cancel for the view's select listener. --%>
<%@ include file="../common/filter_results.jsp" %>
