<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.policy.ManageProvisioningPoliciesView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.layout.WGridLayout,java.util.ArrayList,java.util.List" %>
<%-- Manage Provisioning Policies (ManageProvisioningPoliciesView): the shared results page with the view's own search
     fields in place of the shared criteria: search by policy, business unit or role ("radiobuttons.criteria", the view's
     criteria, first the one it preselects: its role's), whose change reaches the view's search option listener, which
     shows the search text ("textentry.criteria") or the role's part ("gridlayout.role.search": the role chosen, Change,
     which opens the role search, and Clear, both to that listener); Create, Change and Delete reach
     ProvisioningPolicyActionListener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ManageProvisioningPoliciesView view = (ManageProvisioningPoliciesView) wrapper.getAttribute(ManageProvisioningPoliciesView.SESSION_ID);
    ICommandListener option = (ICommandListener) wrapper.getAttribute(view.getSearchOptionListenerId());
    if (wrapper.getAttribute(view.getPageName()) == null) { // the page's first showing
        view.getCriteriaListModel().setSelectionInterval(view.getSelectedIndex(), view.getSelectedIndex(), null);
    } else { // the role table's buttons follow its rows selected, also when Clear has emptied it without telling them
        view.getResultsView().getAltTableModel().invokeMultiSelectionListeners(new com.ibm.psw.wcl.core.TriggerContext(request, request.getLocale(), null, null, null));
    }
    boolean byRole = view.getCriteriaListModel().getMinSelectionIndex() == 2;
    List fields = new ArrayList();
    WRadioButtonGroup criteria = new WRadioButtonGroup(new Id("radiobuttons.criteria"), view.getCriteriaListModel());
    criteria.addCommandListener(option);
    fields.add(criteria);
    WTextEntry text = new WTextEntry(new Id(view.getCriteriaEntryId()));
    text.setVisible(!byRole);
    fields.add(text);
    WGridLayout role = new WGridLayout(new Id("gridlayout.role.search"));
    role.setColumnCount(3);
    role.setVisible(byRole);
    WTextEntry roleName = new WTextEntry(new Id(view.getRoleEntryId()));
    roleName.setText(view.getSelectedRole() == null ? "" : view.getSelectedRole().getName());
    roleName.setReadOnly(true);
    role.add(roleName);
    String[][] buttons = { { view.getChangeRoleButtonId(), "CHANGE" }, { view.getClearRoleButtonId(), "CLEAR" } };
    for (String[] b : buttons) {
        WButton button = new WButton(new Id(b[0]));
        button.setName(b[0]);
        button.setText(NLSUtils.getText(request.getLocale(), b[1]));
        button.addCommandListener(option);
        role.add(button);
    }
    role.findComponentById(view.getClearRoleButtonId()).setEnabled(view.getSelectedRole() != null);
    fields.add(role);
    request.setAttribute("filter.fields", fields);
    request.setAttribute("filter.criteria", Boolean.FALSE); // the search text above, not the shared one
%>
<jsp:include page="../common/filter_results.jsp"/>
