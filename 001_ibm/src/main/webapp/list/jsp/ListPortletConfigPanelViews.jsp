<%@ include file="ListPortletInit.jspf" %><% ListViewOrganizer views = list.getListViews(); %>
<table id="listViews">
<% for (int i = 0; i < views.getPersonalViewCount(); i++) { ListView v = views.getPersonalViewAtPosition(i); %>
 <tr><td><%= h(v.getLabel(locale)) %></td><td><%= v.isShared() ? "shared" : "personal" %></td><td><%= ListView.PROJECTION_CHART.equals(v.getProjection()) ? "chart" : "table" %></td>
  <td><a href="<%= uri(portletResponse, null, "configView", "ViewDetails", "configType", "Update", "configSelectedViewPosition", "" + i) %>">edit</a>
   <a href="<%= uri(portletResponse, "configViewMoveUp", "configView", "Views", "configCurrentPosition", "" + i) %>">&#9650;</a>
   <a href="<%= uri(portletResponse, "configViewMoveDown", "configView", "Views", "configCurrentPosition", "" + i) %>">&#9660;</a>
   <a href="<%= uri(portletResponse, "configViewDelete", "configView", "Views", "configCurrentPosition", "" + i, "configDeleteShared", v.isShared() ? "TRUE" : "FALSE") %>">x</a></td></tr>
<% } %>
</table>
<a id="createView" href="<%= uri(portletResponse, null, "configView", "ViewType", "configType", "Create") %>">+</a>
