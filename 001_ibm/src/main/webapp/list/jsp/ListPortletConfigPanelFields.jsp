<%@ include file="ListPortletInit.jspf" %>
<table id="listFields">
<% for (int i = 0; i < model.getFieldCount(); i++) { ListField f = model.getFieldAtPosition(i); %>
 <tr><td><%= h(f.getName(locale)) %></td><td><%= h(f.getLabel(locale)) %></td><td><%= h(text(nls, "list." + f.getType().replace(':', '.'), f.getType())) %></td><td><%= f.isRequired() ? "*" : "" %></td>
  <td><a href="<%= uri(portletResponse, "configFieldUpdatedSelected", "configView", "FieldsSelectTypeDetails", "fieldID", f.getGUID(), "fieldType", f.getType()) %>">edit</a>
   <a href="<%= uri(portletResponse, "configFieldDelete", "configView", "Fields", "fieldID", f.getGUID()) %>">x</a></td></tr>
<% } %>
</table>
<form name="<%= ns %>searchField" method="post" action="<%= uri(portletResponse, "configSetSearchField", "configView", "Fields") %>">
 <select name="selectSearchField"><% for (int i = 0; i < model.getFieldCount(); i++) { ListField f = model.getFieldAtPosition(i); %>
  <option value="<%= h(f.getGUID()) %>"<%= f.getGUID().equals(model.getSearchFieldGUID()) ? " selected" : "" %>><%= h(f.getName(locale)) %></option><% } %></select>
 <input type="submit" value="OK">
</form>
<a id="addField" href="<%= uri(portletResponse, null, "configView", "FieldsSelectType") %>">+</a>
