<%-- Change a recertification policy (RecertificationPolicyModifyNotebookView): its workflow designer, as on the create page. --%>
<%@ include file="create_recertification_policy.jsp" %>
