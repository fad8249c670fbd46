<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.AbstractITIMManagerFactory,com.ibm.itim.ui.api.OperationWorkflowDefinition,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.system.DefineOperationView" %>
<%-- Define Self-Registration Workflow (DefineSelfRegTaskLauncher): the workflow of the Person entity type's operation
     selfRegister (a person registering, PersonMgmtEventInfo's SelfRegister), a new one while the operation has none, on
     Define Operation's page: its link starts the workflow designer on it, OK saves it (the operation with it) and ends
     the task, Cancel ends it. The page of def_re_cert.jsp, Person's recertify. --%>
<%
    String operationName = request.getServletPath().endsWith("def_re_cert.jsp") ? "recertify" : "selfRegister";
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    if (DefineOperationView.get(wrapper) == null) {
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        OperationWorkflowDefinition workflow = factory.getEntityManager(session).getOperationWorkflowDefinition("Person", null, operationName);
        if (workflow == null) {
            workflow = factory.createOperationWorkflowDefinition(session, "Person");
            workflow.setOperationName(operationName);
        }
        new DefineOperationView(wrapper, request.getLocale(), workflow, workflow.getDN() != null).set();
    }
%><jsp:include page="/jsp/system/define_operation.jsp"/>
