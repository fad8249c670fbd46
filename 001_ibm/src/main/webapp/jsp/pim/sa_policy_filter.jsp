<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.pim.SharedAccessPolicyFilterView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,java.util.ArrayList,java.util.List" %>
<%-- Manage Shared Access Policies, the policies (SharedAccessPolicyFilterView): the shared results page over the view,
     with the view's own search fields (the search text and what it searches by), which its find listener reads. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SharedAccessPolicyFilterView view = SharedAccessPolicyFilterView.get(wrapper);
    view.set(); // the results page shows this view
    List fields = new ArrayList();
    fields.add(new WTextEntry(new Id(view.getSearchTextId())));
    WRadioButtonGroup searchBy = new WRadioButtonGroup(new Id(view.getSearchById()), (IExtendedListModel) wrapper.getAttribute(view.getSearchByModelId()));
    if (searchBy.getSelectedIndex() < 0) {
        searchBy.setSelectedIndex(0);
    }
    fields.add(searchBy);
    request.setAttribute("filter.fields", fields);
    request.setAttribute("filter.criteria", Boolean.FALSE); // the search text above, not the shared one
%>
<jsp:include page="/jsp/common/filter_results.jsp"/>
