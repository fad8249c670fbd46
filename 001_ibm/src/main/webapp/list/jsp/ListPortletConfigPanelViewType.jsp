<%@ include file="ListPortletInit.jspf" %><% ListView view = (ListView) session.getAttribute("configTempView"); %>
<form name="<%= ns %>viewType" method="post" action="<%= uri(portletResponse, "configViewSaveCreatedViewName", "configView", "ViewDetails") %>">
 <p>Name <input type="text" name="configViewName" value="<%= h(view == null ? null : view.getLabel(locale)) %>"></p>
 <p><select name="configViewSharing"><option value="PERSONAL">personal</option><% if (listRole != null && listRole.intValue() == ListDef.ROLE_MANAGER) { %><option value="SHARED"<%= "SHARED".equals(request.getAttribute("configViewSharing")) ? " selected" : "" %>>shared</option><% } %></select>
  <select name="configViewType"><option value="Projection:Table">table</option><option value="Projection:Chart"<%= "Projection:Chart".equals(request.getAttribute("configViewType")) ? " selected" : "" %>>chart</option></select></p>
 <input type="submit" value="OK">
</form>
