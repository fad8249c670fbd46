<%-- Manage Service Selection Policies (ManageServiceSelectionView): a results page with its search criteria (policy or
     business unit); Create, Change (or a name's link) and Delete reach the view's listeners. --%>
<%@ include file="../common/filter_results.jsp" %>
