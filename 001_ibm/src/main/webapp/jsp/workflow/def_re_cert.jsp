<%-- Define Recertification Workflows (DefineReCertTaskLauncher): the workflow of the Person entity type's operation
     recertify (a person's recertification, RecertificationWorkflowBean), as def_self_reg.jsp shows selfRegister. --%>
<%@ include file="def_self_reg.jsp" %>
