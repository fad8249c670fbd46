<%-- Manage Provisioning Policies (ManageProvisioningPoliciesView): a results page with its search criteria; Create,
     Change and Delete reach ProvisioningPolicyActionListener. --%>
<%@ include file="../common/filter_results.jsp" %>
