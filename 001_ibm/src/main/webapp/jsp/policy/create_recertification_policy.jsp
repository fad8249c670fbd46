<%@ page contentType="text/html; charset=UTF-8" import="java.net.URLEncoder,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.resources.UIMessageResources,com.ibm.itim.ui.api.WorkflowDesignerApplet,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.ITIMListener,com.ibm.itim.ui.listener.TaskCloseListener,com.ibm.itim.ui.message.ITIMMessageInfo,com.ibm.itim.ui.view.AbstractPageView,com.ibm.itim.ui.view.policy.RecertificationPolicyCreateWizardView,com.ibm.itim.ui.view.policy.RecertificationPolicyModifyNotebookView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Create (RecertificationPolicyCreateWizardView) or, included by modify_recertification_policy.jsp, change
     (RecertificationPolicyModifyNotebookView) a recertification policy: the link that starts the view's workflow
     designer (/jnlp/RecertificationPolicyCreateJnlp or /jnlp/RecertificationPolicyModifyJnlp answers its JNLP file;
     the designer saves the policy), and Close. A new policy is named first: its name, then OK, shows the link. --%>
<%!
    static ICommandListener named(final RecertificationPolicyCreateWizardView view, final KeptPage pg) {
        return new ITIMListener() {
            public void commandPerformed(CommandEvent ce) {
                super.commandPerformed(ce);
                ((WMessageBox) pg.findChildComponent("recertification.policy.messagebox")).removeAllMessages(); // this OK's message only
                String name = ((WTextEntry) pg.findChildComponent("recertification.policy.name")).getText();
                if (name == null || name.trim().length() == 0) {
                    addMessageInfo(new ITIMMessageInfo(locale, "FIELD_REQUIRED", UIMessageResources.class.getName(), null, 1, 0, null, false));
                    return;
                }
                view.setPolicyName(name.trim());
                view.clearPage();
                view.set();
                setForward(ce, view.getUrl());
            }
        };
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    boolean modify = request.getServletPath().endsWith("modify_recertification_policy.jsp");
    AbstractPageView view = (AbstractPageView) wrapper.getAttribute(modify ? RecertificationPolicyModifyNotebookView.ID : RecertificationPolicyCreateWizardView.ID);
    WorkflowDesignerApplet designer = modify ? ((RecertificationPolicyModifyNotebookView) view).getWorkflowDesignerApplet()
            : ((RecertificationPolicyCreateWizardView) view).getWorkflowDesignerApplet();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew() && !modify && ((RecertificationPolicyCreateWizardView) view).getPolicyName() == null) {
        ICommandListener ok = named((RecertificationPolicyCreateWizardView) view, pg);
        pg.addMessageBox(new WMessageBox(new Id("recertification.policy.messagebox")), ok);
        WTextEntry name = new WTextEntry(new Id("recertification.policy.name"));
        name.setName("recertification.policy.name");
        name.setLabel(NLSUtils.getText(request.getLocale(), "POLICY_NAME"));
        pg.add(name);
        pg.addButton("recertification.policy.ok", "OK", ok);
        pg.addButton("command.close", "CLOSE", TaskCloseListener.getInstance());
    } else if (pg.isNew()) {
        String clientUrl = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
        pg.addText("recertification.designer", (modify ? "" : "<p>" + NLSUtils.getText(request.getLocale(), "POLICY_NAME") + ": "
                + NLSUtils.escapeHtml(((RecertificationPolicyCreateWizardView) view).getPolicyName()) + "</p>") + "<a href=\"" + request.getContextPath() + "/jnlp/RecertificationPolicy"
                + (modify ? "Modify" : "Create") + "Jnlp?clientUrl=" + URLEncoder.encode(clientUrl, "UTF-8") + "\">"
                + NLSUtils.getText(request.getLocale(), "ADVANCED") + "</a>", true);
        pg.addButton("command.close", "CLOSE", TaskCloseListener.getInstance());
    }
    out.write(pg.render(request));
%>
