<%@ include file="ListPortletInit.jspf" %><%
    boolean edit = "edit".equals(request.getAttribute("mode"));
    boolean preview = "true".equals(request.getAttribute("preview"));
    int position = ((Integer) request.getAttribute("itemPositionInCache")).intValue();
    ListItemCache cache = (ListItemCache) session.getAttribute("itemCache");
    ListItem item = (position >= 0 && cache != null) ? cache.getItemAtPosition(position) : null;
%>
<h2><%= h(model.getListName(locale)) %></h2>
<% if (edit) { %><form name="<%= ns %>itemForm" method="post" enctype="multipart/form-data" action="<%= uri(portletResponse, "viewSaveItem") %>">
<input type="hidden" name="<%= ns %>itemPositionInCache" value="<%= position %>">
<input type="hidden" name="<%= ns %>newItemGUID" value="">
<% } %>
<table id="listItem">
<% for (Enumeration e = model.getFieldGUIDs(); e.hasMoreElements();) {
       String fid = (String) e.nextElement();
       ListField field = model.getField(fid);
       String type = field.getType();
       ListItemField itemField = (item == null) ? null : item.getItemField(fid);
       String value = (itemField == null) ? (String) field.getMetaData("fieldDefaultValue") : itemField.getValue();
       String name = ns + fid; %>
 <tr><th><%= h(list.resolveLabelToUse(fid, locale)) %><%= field.isRequired() ? " *" : "" %></th><td>
 <% if (!edit || type.startsWith("FieldType:Computed") || type.startsWith("FieldType:Design")) { %><span class="value"><%= h(shown(field, value)) %></span>
 <% } else if (type.startsWith("FieldType:Select:List")) {
        boolean multiple = type.endsWith("Multiple");
        boolean boxes = multiple && "Checkbox".equals(field.getMetaData("selectType"));
        List chosen = Arrays.asList((value == null ? "" : value).split(","));
        if (!boxes) { %><select name="<%= name %>"<%= multiple ? " multiple" : "" %>><% }
        for (int i = 0; i < field.getOptionCount(); i++) { String o = field.getOptionAtPosition(locale, i);
            if (boxes) { %><input type="checkbox" name="<%= name %>.<%= i %>"<%= chosen.contains(o) ? " checked" : "" %>><%= h(o) %>
 <%         } else { %><option<%= chosen.contains(o) ? " selected" : "" %>><%= h(o) %></option><% }
        }
        if (!boxes) { %></select><% } %>
 <% } else if (type.equals("FieldType:Select:Check")) { %><input type="checkbox" name="<%= name %>" value="true"<%= "true".equals(value) ? " checked" : "" %>>
 <% } else if (type.equals("FieldType:Attachment")) { %><input type="file" name="<%= name %>"> <%= h(value) %>
 <% } else if (type.equals("FieldType:Text:Plain:Multiple") || type.equals("FieldType:Text:Rich")) { %><textarea name="<%= name %>"<%= field.isRequired() ? " required" : "" %>><%= h(value) %></textarea>
 <% } else if (type.equals(ListField.TYPE_NAME)) { %><select name="<%= name %>"><% if (!field.isRequired()) { %><option value=""></option><% }
        for (Iterator u = com.ibm.wps.puma.UserManager.getPumaService().getUsers().iterator(); u.hasNext();) { com.ibm.wps.puma.User user = (com.ibm.wps.puma.User) u.next(); %><option value="<%= h(user.getID()) %>"<%= user.getID().equals(value) ? " selected" : "" %>><%= h(user.getName()) %></option><% } %></select>
 <% } else { %><input type="text" name="<%= name %>" value="<%= h(value) %>"<%= field.isRequired() ? " required" : "" %>>
 <% } %></td></tr>
<% } %>
</table>
<% if (edit && !preview) { %><input type="submit" id="save" value="OK"></form><% } else if (edit) { %></form><% } %>
<% if (!preview) { %>
<a href="<%= uri(portletResponse, null, "viewView", "viewViews") %>">&lt;</a>
<% if (!edit && position >= 0) { %><a href="<%= uri(portletResponse, null, "viewView", "viewEditItem", "itemPositionInCache", "" + position) %>">edit</a><% } %>
<% } %>
