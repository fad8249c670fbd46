<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Reports task page of RequestsView: its reports (report_list.jspf). --%>
<% String viewId = com.ibm.itim.ui.view.reports.RequestsView.ID; %>
<%@ include file="report_list.jspf" %>
