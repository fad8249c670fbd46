<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.migration.ExportFilterObjectView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Arrays" %>
<%-- Export Data, adding objects (ExportFilterObjectView): the search its find listener reads (object type, an index of
     the exportable categories, and name), then the shared results page with the objects found and OK / Cancel. --%>
<%
    ExportFilterObjectView view = ExportFilterObjectView.get(SessionWrapperUtils.getSessionWrapper(request));
    WComboBox type = new WComboBox(new Id("object_type"), view.getCriteriaListModel());
    type.setName("object_type");
    WTextEntry value = new WTextEntry(new Id("search_value"));
    value.setName("search_value");
    view.set(); // the results page shows this view
    request.setAttribute("filter.fields", Arrays.asList(type, value));
%>
<jsp:include page="/jsp/common/filter_results.jsp"/>
