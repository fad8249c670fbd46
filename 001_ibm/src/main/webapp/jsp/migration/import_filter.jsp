<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.migration.ImportFilterView" %>
<%-- Migration results page: the view's table and its commands, as the shared results page renders them. --%>
<% ImportFilterView.get(SessionWrapperUtils.getSessionWrapper(request)).set(); /* the results page shows this view */ %>
<jsp:include page="/jsp/common/filter_results.jsp"/>
