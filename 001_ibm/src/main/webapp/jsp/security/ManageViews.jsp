<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Manage View Filters (ManageViewsView): the shared search results page of the filter page view. --%>
<jsp:include page="/jsp/common/filter_results.jsp"/>
