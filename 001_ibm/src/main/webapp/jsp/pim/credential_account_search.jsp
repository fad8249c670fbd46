<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Manage Credential Vault, the account search of Add to the vault (CredentialAccountSearchFilterView): the shared results page over the results view the listener set. --%>
<jsp:include page="/jsp/common/filter_results.jsp"/>
