<%@ include file="ListPortletInit.jspf" %>
<ul id="fieldTypes">
<% String[] types = { "FieldType:Text:Plain:Single", "FieldType:Text:Plain:Multiple", "FieldType:Text:Rich", "FieldType:Select:Check",
       "FieldType:Select:List:Single", "FieldType:Select:List:Multiple", "FieldType:Date", "FieldType:Time", "FieldType:URL", "FieldType:Name",
       "FieldType:Attachment", "FieldType:Computed:ItemAuthor", "FieldType:Computed:Date:Create", "FieldType:Computed:Date:Modify",
       "FieldType:Design:Rich", "FieldType:Design:Header" };
   for (int i = 0; i < types.length; i++) { %><li><a href="<%= uri(portletResponse, null, "configView", "FieldsSelectTypeDetails", "fieldType", types[i]) %>"><%= h(text(nls, "list." + types[i].replace(':', '.'), types[i])) %></a></li><% } %>
</ul>
