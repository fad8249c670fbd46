<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.pim.SharedAccessPolicyFilterView" %>
<%-- Manage Shared Access Policies, the policies (SharedAccessPolicyFilterView): the shared results page over the view. --%>
<% SharedAccessPolicyFilterView.get(SessionWrapperUtils.getSessionWrapper(request)).set(); /* the results page shows this view */ %>
<jsp:include page="/jsp/common/filter_results.jsp"/>
