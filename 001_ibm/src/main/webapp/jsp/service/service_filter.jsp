<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,java.util.ArrayList,java.util.List" %>
<%-- The service search (ServiceFilterView and its kinds): the shared results page with the service's own search fields,
     search by service or business unit ("id_service_search_by"), the service type and, for Manage Services, the
     status; the find listener reads them from the page. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    List fields = request.getAttribute("filter.fields") != null ? (List) request.getAttribute("filter.fields") : new ArrayList();
    fields.add(new WRadioButtonGroup(new Id("id_service_search_by"), (IExtendedListModel) wrapper.getAttribute("listmodel.service_search_by")));
    fields.add(new WComboBox(new Id("combobox.service_types"), (IExtendedListModel) wrapper.getAttribute("listmodel.service_types")));
    if (com.ibm.itim.ui.view.FilterResultsPageView.get(wrapper) instanceof com.ibm.itim.ui.view.service.ServiceFilterWithStatusView) {
        fields.add(new WComboBox(new Id("combobox.search.status.option"), (IExtendedListModel) wrapper.getAttribute("listmodel.search.status.option")));
    }
    request.setAttribute("filter.fields", fields);
%>
<jsp:include page="../common/filter_results.jsp"/>
