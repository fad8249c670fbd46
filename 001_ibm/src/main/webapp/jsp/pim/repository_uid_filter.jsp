<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.pim.RepositoryUIDFilterView" %>
<%-- The credential services to choose a credential's service from (RepositoryUIDFilterView): the shared results page
     over the view (Search; New, Change, OK, Cancel). --%>
<% ((RepositoryUIDFilterView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(RepositoryUIDFilterView.SESSION_ID)).set(); /* the results page shows this view */ %>
<jsp:include page="/jsp/common/filter_results.jsp"/>
