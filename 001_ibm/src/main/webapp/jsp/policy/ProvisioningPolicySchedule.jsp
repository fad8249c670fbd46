<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.policy.ProvisioningPolicyScheduleWithEnforcementView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WRadioButtonGroup" %>
<%-- When a provisioning policy is saved (ProvisioningPolicyScheduleWithEnforcementView, kept under its page name): the
     schedule fragment, for a policy in force whether to enforce it on all its accounts (the view's list), then Submit
     and Cancel (the details listener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyScheduleWithEnforcementView view = ProvisioningPolicyScheduleWithEnforcementView.getThisView(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        CommandInfo[] commands = (CommandInfo[]) wrapper.getAttribute("commandinfos.provisioning_policy.schedule");
        pg.addMessageBox(new WMessageBox(request.getSession()), commands[0].getCommandListener());
%><%@ include file="../common/schedule_fragment.jsp" %><%
        if (view.getEnforcementListModel() != null) {
            pg.add(new WRadioButtonGroup(new Id("radio.provisioning_policy.enforcement"), view.getEnforcementListModel()));
        }
        for (int i = 0; i < commands.length; i++) {
            pg.addButton(commands[i].getCommandName(), commands[i].getLabelKey(), commands[i].getCommandListener());
        }
    }
    out.write(pg.render(request));
%>
