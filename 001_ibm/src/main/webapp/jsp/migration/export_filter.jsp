<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Manage Exports (ExportFilterView, kept as the filter results page view): the stored exports' table and its commands, as the shared results page renders them. --%>
<jsp:include page="/jsp/common/filter_results.jsp"/>
