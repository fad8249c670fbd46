<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.migration.ExportDefineContentsView" %>
<%-- Migration results page: the view's table and its commands, as the shared results page renders them. --%>
<% ExportDefineContentsView.get(SessionWrapperUtils.getSessionWrapper(request)).set(); /* the results page shows this view */ %>
<jsp:include page="/jsp/common/filter_results.jsp"/>
