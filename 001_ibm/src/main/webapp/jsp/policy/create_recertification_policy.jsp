<%@ page contentType="text/html; charset=UTF-8" import="java.net.URLEncoder,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.api.WorkflowDesignerApplet,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.TaskCloseListener,com.ibm.itim.ui.view.AbstractPageView,com.ibm.itim.ui.view.policy.RecertificationPolicyCreateWizardView,com.ibm.itim.ui.view.policy.RecertificationPolicyModifyNotebookView" %>
<%-- Create (RecertificationPolicyCreateWizardView) or, included by modify_recertification_policy.jsp, change
     (RecertificationPolicyModifyNotebookView) a recertification policy: the link that starts the view's workflow
     designer (/jnlp/RecertificationPolicyCreateJnlp or /jnlp/RecertificationPolicyModifyJnlp answers its JNLP file;
     the designer saves the policy), and Close. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    boolean modify = request.getServletPath().endsWith("modify_recertification_policy.jsp");
    AbstractPageView view = (AbstractPageView) wrapper.getAttribute(modify ? RecertificationPolicyModifyNotebookView.ID : RecertificationPolicyCreateWizardView.ID);
    WorkflowDesignerApplet designer = modify ? ((RecertificationPolicyModifyNotebookView) view).getWorkflowDesignerApplet()
            : ((RecertificationPolicyCreateWizardView) view).getWorkflowDesignerApplet();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        String clientUrl = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
        pg.addText("recertification.designer", "<a href=\"" + request.getContextPath() + "/jnlp/RecertificationPolicy"
                + (modify ? "Modify" : "Create") + "Jnlp?clientUrl=" + URLEncoder.encode(clientUrl, "UTF-8") + "\">"
                + NLSUtils.getText(request.getLocale(), "ADVANCED") + "</a>", true);
        pg.addButton("command.close", "CLOSE", TaskCloseListener.getInstance());
    }
    out.write(pg.render(request));
%>
