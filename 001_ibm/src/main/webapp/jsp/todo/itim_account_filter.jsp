<%-- The console account search of a delegation schedule (ITIMAccountFilterView): the shared filter page. --%>
<%@ include file="../common/filter_results.jsp" %>
