<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Manage Access Control Items (ManageAccessControlsView, kept as the filter results page view): the search and the
     business unit's access control items with their commands, as the shared results page renders them. --%>
<jsp:include page="/jsp/common/filter_results.jsp"/>
