<%@ page contentType="text/html; charset=UTF-8" %>
<%-- The shared access policy's page, where the entitlement's credential and pool choices return. --%>
<jsp:include page="/jsp/pim/shared_access_policy_details.jsp"/>
