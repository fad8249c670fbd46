<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.RepositoryUIDFilterView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry,java.util.ArrayList,java.util.List" %>
<%-- The credential services to choose a credential's service from (RepositoryUIDFilterView): the shared results page
     over the view with its own search fields (service UID and name, read by RepositoryUIDFindListener from its "find"
     button), New, Change, OK and Cancel. --%>
<%
    RepositoryUIDFilterView view = (RepositoryUIDFilterView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(RepositoryUIDFilterView.SESSION_ID);
    view.set(); // the results page shows this view
    List fields = new ArrayList();
    String[][] texts = { { view.getIdForServiceUid(), "SERVICE_UID" }, { view.getIdForServiceName(), "SERVICE_NAME" } };
    for (String[] t : texts) {
        WTextEntry entry = new WTextEntry(new Id(t[0]));
        entry.setLabel(NLSUtils.getText(request.getLocale(), t[1]));
        fields.add(entry);
    }
    request.setAttribute("filter.fields", fields);
    request.setAttribute("filter.find_button", view.getFindButtonName());
%>
<jsp:include page="/jsp/common/filter_results.jsp"/>
