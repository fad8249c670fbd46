<%-- Manage Recertification Policies (RecertificationPolicyFilterView): a results page with its search criteria;
     Create, Change and Delete reach RecertificationPolicyFilterListener. --%>
<%@ include file="../common/filter_results.jsp" %>
