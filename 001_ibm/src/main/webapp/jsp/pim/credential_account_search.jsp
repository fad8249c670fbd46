<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Manage Credential Vault, the account search of Add to the vault (CredentialAccountSearchFilterView): the shared results page over the results view the listener set, with
     the account search fields (credential_account_fields.jspf). --%>
<%@ include file="credential_account_fields.jspf" %>
<jsp:include page="/jsp/common/filter_results.jsp"/>
