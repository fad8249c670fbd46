<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.FilterResultsPageView,com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementCredSearchView" %>
<%-- A shared access policy's entitlement to credentials, the credentials to choose (SharedAccessPolicyEntitlementCredSearchView): the shared results page over the view. --%>
<% ((FilterResultsPageView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(SharedAccessPolicyEntitlementCredSearchView.ID)).set(); /* the results page shows this view */ %>
<jsp:include page="/jsp/common/filter_results.jsp"/>
