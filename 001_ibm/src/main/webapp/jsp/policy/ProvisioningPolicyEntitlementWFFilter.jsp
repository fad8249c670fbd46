<%-- The account request workflows an entitlement may use (PolicyEntitlementWFFilterView, from Search on the entitlement's
     page): those of its type of service or the global ones; OK sets the selected one on the entitlement's page, Cancel
     returns (PolicyEntitlementWFSelectListener). --%>
<%@ include file="../common/filter_results.jsp" %>
