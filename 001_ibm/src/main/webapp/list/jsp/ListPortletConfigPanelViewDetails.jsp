<%@ include file="ListPortletInit.jspf" %><%
    ListView view = (ListView) session.getAttribute("configTempView");
    boolean create = "Create".equals(session.getAttribute("configType"));
    boolean chart = "Projection:Chart".equals(view.getProjection());
%>
<h3><%= h(view.getLabel(locale)) %></h3>
<form name="<%= ns %>viewDetails" method="post" action="<%= uri(portletResponse, create ? "configViewSaveCreatedView" : "configViewSaveUpdatedView", "configView", "Views") %>">
<table id="viewFields">
<% for (int i = 0; i < model.getFieldCount(); i++) { String f = model.getFieldAtPosition(i).getGUID(); boolean visible = view.isFieldVisible(f); %>
 <tr><td><%= h(list.resolveLabelToUse(f, locale)) %></td><td><% if (chart) { %><input type="radio" name="selectedField" value="<%= h(f) %>"<%= visible ? " checked" : "" %>><% } else if (visible) { %>
  <a href="<%= uri(portletResponse, "configViewHideField", "configView", "ViewDetails", "configFieldID", f) %>">hide</a>
  <a href="<%= uri(portletResponse, "configViewMoveFieldLeft", "configView", "ViewDetails", "configFieldID", f) %>">&lt;</a>
  <a href="<%= uri(portletResponse, "configViewMoveFieldRight", "configView", "ViewDetails", "configFieldID", f) %>">&gt;</a>
  <a href="<%= uri(portletResponse, null, "configView", "ViewFieldDetails", "configFieldID", f) %>">edit</a>
 <% } else { %><a href="<%= uri(portletResponse, "configViewShowField", "configView", "ViewDetails", "configFieldIDToShow", f) %>">show</a><% } %></td></tr>
<% } %>
</table>
<% if (chart) { %><select name="selectedType"><option value="Pie">pie</option><option value="Bar">bar</option></select><% } %>
<input type="submit" value="OK">
</form>
