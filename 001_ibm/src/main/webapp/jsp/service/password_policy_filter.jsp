<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WRadioButtonGroup,java.util.ArrayList,java.util.List" %>
<%-- Manage Password Policies (PasswordPolicyFilterView): the shared results page with the policy search's own field,
     search by policy name, service or business unit ("radiogroup.criteria", PasswordPolicyFilterFindListener);
     Create, Change and Delete are the results' commands. --%>
<%
    List fields = new ArrayList();
    DefaultExtendedListModel by = new DefaultExtendedListModel();
    for (String key : new String[] { "POLICY_NAME", "SERVICE_NAME", "BUSINESS_UNIT" }) {
        by.addElement(NLSUtils.getText(request.getLocale(), key));
    }
    by.setSelectionInterval(0, 0, null);
    fields.add(new WRadioButtonGroup(new Id("radiogroup.criteria"), by));
    request.setAttribute("filter.fields", fields);
%>
<jsp:include page="../common/filter_results.jsp"/>
