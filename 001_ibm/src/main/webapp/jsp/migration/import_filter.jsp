<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Manage Imports (ImportFilterView, kept as the filter results page view): the stored imports' table and its commands, as the shared results page renders them. --%>
<jsp:include page="/jsp/common/filter_results.jsp"/>
