<%@ include file="ListPortletInit.jspf" %><%
    Vector icons = (Vector) request.getAttribute("icons");
    Vector iconLabels = (Vector) request.getAttribute("iconLabels");
    Vector templateTypes = (Vector) request.getAttribute("templateTypes");
    Vector templateNames = (Vector) request.getAttribute("templateNames");
    Vector projectGuids = (Vector) request.getAttribute("projectGuids");
    Vector projectNames = (Vector) request.getAttribute("projectNames");
%>
<form name="<%= ns %>properties" method="post" action="<%= uri(portletResponse, "configPropertiesSave", "configView", "Properties") %>">
 <p>Name <input type="text" name="configListName" value="<%= h(model.getListName(locale)) %>"></p>
 <p>Description <textarea name="configListDescription"><%= h(model.getListDescription(locale)) %></textarea>
  <input type="checkbox" name="configUseDescription" value="true"<%= model.isListDescriptionShown() ? " checked" : "" %>></p>
 <% if (icons != null) { %><p><select name="configListIcon">
 <% for (int i = 0; i < icons.size(); i++) { %><option value="<%= h(icons.get(i)) %>"<%= icons.get(i).equals(request.getAttribute("iconSelected")) ? " selected" : "" %>><%= h(iconLabels.get(i)) %></option><% } %>
 </select></p><% } %>
 <input type="submit" value="OK">
</form>
<% if (templateTypes != null) { %>
<form name="<%= ns %>template" method="post" action="<%= uri(portletResponse, "configReinit", "configView", "Properties") %>">
 <select name="loadListTemplate"><% for (int i = 0; i < templateTypes.size(); i++) { %><option value="<%= h(templateTypes.get(i)) %>"<%= templateTypes.get(i).equals(session.getAttribute("listTemplateSelected")) ? " selected" : "" %>><%= h(templateNames.get(i)) %></option><% } %></select>
 <input type="submit" value="OK">
</form>
<% } %>
<% if (projectGuids != null && !projectGuids.isEmpty()) { %>
<form name="<%= ns %>lists" method="post" action="<%= uri(portletResponse, "configSetListGUID", "configView", "Properties") %>">
 <select name="configListGUID"><% for (int i = 0; i < projectGuids.size(); i++) { %><option value="<%= h(projectGuids.get(i)) %>"<%= projectGuids.get(i).equals(model.getListGUID()) ? " selected" : "" %>><%= h(projectNames.get(i)) %></option><% } %></select>
 <input type="submit" value="OK">
</form>
<% } %>
