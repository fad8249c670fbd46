<%@ include file="ListPortletInit.jspf" %><% Hashtable roles = list.getListRoles(); String[] names = { "reader", "author", "editor", "manager" }; %>
<table id="listRoles">
<% for (int r = 0; r < names.length; r++) { %><tr><td><%= names[r] %></td><td><%= h(roles == null ? null : roles.get(new Integer(r))) %></td></tr><% } %>
</table>
