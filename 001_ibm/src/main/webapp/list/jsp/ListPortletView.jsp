<%@ include file="ListPortletInit.jspf" %><%@ page import="com.ibm.psw.wcl.components.menu.*,com.ibm.psw.wcl.portlet.WclPortletFacade" %><%
    ListItemCache cache = (ListItemCache) session.getAttribute("itemCache");
    ListViewOrganizer views = list.getListViews();
    int position = ((Integer) session.getAttribute("selectedViewPosition")).intValue();
    ListView view = views.getPersonalViewAtPosition(position);
%>
<h2 id="listName"><%= h(model.getListName(locale)) %></h2>
<% if (model.isListDescriptionShown()) { %><p><%= h(model.getListDescription(locale)) %></p><% } %>
<form name="<%= ns %>selectView" method="post" action="<%= uri(portletResponse, "viewSwitchView") %>">
 <select name="selectedViewPosition" onchange="this.form.submit()">
 <% for (int i = 0; i < views.getPersonalViewCount(); i++) { %>
  <option value="<%= i %>"<%= (i == position) ? " selected" : "" %>><%= h(views.getPersonalViewAtPosition(i).getLabel(locale)) %></option>
 <% } %>
 </select>
</form>
<%
    DefaultMenuModel menuModel = (DefaultMenuModel) session.getAttribute("list.popUp.model");
    WclPortletFacade facade = (WclPortletFacade) session.getAttribute("listFacade");
    if (menuModel != null && facade != null) {
        WPopupMenu popup = new WPopupMenu((MenuInfo) menuModel.getMenuRoot());
        popup.getModel().setDefaultMenuItem(menuModel.getDefaultMenuItem());
        popup.getOutput(facade.createRenderingContext(portletRequest, portletResponse)).write(out);
    }
%>
<% GraphFieldSet chart = (GraphFieldSet) request.getAttribute("listGraphFieldSet");
   if (chart != null) { GraphField[] charted = chart.getFields(); %>
<table id="listChart"><% for (int c = 0; c < charted.length; c++) { GraphFieldValue[] values = charted[c].getFieldValues(); %>
 <tr><th colspan="2"><%= h(charted[c].getFieldLabel()) %></th></tr>
 <% for (int v = 0; v < values.length; v++) { %><tr><td><%= h(values[v].getValue()) %></td><td><%= values[v].getOccurrence() %></td></tr><% } %>
<% } %></table>
<% } %>
<% if (view.isShowSearchFilter()) { %>
<form name="<%= ns %>search" method="post" action="<%= uri(portletResponse, "viewApplySearch") %>">
 <input type="text" name="searchText">
 <select name="searchField"><option value="((((((All))))))"><%= h(nls.getString("list.text.AllItems")) %></option>
 <% for (int i = 0; i < view.getVisibleFieldCount(); i++) { String f = view.getVisibleFieldUIDAt(i); %>
  <option value="<%= h(f) %>"><%= h(list.resolveLabelToUse(f, locale)) %></option>
 <% } %></select>
 <input type="submit" value="<%= h(nls.getString("list.button.ShowSearch")) %>">
 <a href="<%= uri(portletResponse, "viewClearResultsSearch") %>">x</a>
</form>
<% } %>
<form name="<%= ns %>viewForm" method="post" action="<%= uri(portletResponse, "viewDeleteItems") %>">
<table id="listItems" border="1">
 <tr><th></th>
 <% for (int i = 0; i < view.getVisibleFieldCount(); i++) { String f = view.getVisibleFieldUIDAt(i); %>
  <th><a class="sort" href="<%= uri(portletResponse, "viewUpdateSorting", "fieldID", f) %>"><%= h(list.resolveLabelToUse(f, locale)) %></a><%
     if (view.isSorted() && f.equals(view.getSortByFieldUID())) { %> <%= view.isSortAscending() ? "&#9650;" : "&#9660;" %><% } %></th>
 <% } %><th></th></tr>
 <% if (view.isAppliedFilterOn()) { %>
 <tr><td></td>
 <% for (int i = 0; i < view.getVisibleFieldCount(); i++) { String f = view.getVisibleFieldUIDAt(i);
        String c = view.getAppliedFilter().getFilterCriteria(f); %>
  <td><a class="filter" href="<%= uri(portletResponse, "viewUpdateFilters", "filterFieldID", f, "filterCriteria", "((((((All))))))") %>">*</a>
   <input type="text" size="6" value="<%= h(c) %>" onchange="window.location='<%= uri(portletResponse, "viewUpdateFilters", "filterFieldID", f) %>&amp;filterCriteria=' + encodeURIComponent(this.value)"></td>
 <% } %><td></td></tr>
 <% } %>
 <% int cachePage = cache.getItemCachePage();
    for (int p = cache.getItemPositionPageStart(cachePage); p < cache.getItemPositionPageEnd(cachePage); p++) {
        ListItem item = cache.getItemAtPosition(p); %>
 <tr class="item"><td><input type="checkbox" name="selectedItemPositionInCache-<%= p %>"></td>
 <% for (int i = 0; i < view.getVisibleFieldCount(); i++) { String f = view.getVisibleFieldUIDAt(i); ListItemField v = item.getItemField(f); %>
  <td><%= (i == 0) ? "<a href=\"" + uri(portletResponse, null, "viewView", "viewViewItem", "itemPositionInCache", "" + p) + "\">" : "" %><%= h(v == null ? "" : shown(model.getField(f), v.getValue())) %><%= (i == 0) ? "</a>" : "" %></td>
 <% } %>
  <td><a class="edit" href="<%= uri(portletResponse, null, "viewView", "viewEditItem", "itemPositionInCache", "" + p) %>">edit</a>
   <a class="delete" href="<%= uri(portletResponse, "viewDeleteItem", "itemPositionInCache", "" + p) %>">delete</a></td></tr>
 <% } %>
</table>
<% if (cache.getItemPageCount() > 1) { %>
 <a href="<%= uri(portletResponse, "viewGotoPrevPage") %>">&lt;</a> <%= cachePage + 1 %> / <%= cache.getItemPageCount() %> <a href="<%= uri(portletResponse, "viewGotoNextPage") %>">&gt;</a>
<% } %>
<% if (listRole != null && listRole.intValue() > ListDef.ROLE_READER) { %>
 <a id="newItem" href="<%= uri(portletResponse, null, "viewView", "viewNewItem") %>">+</a>
 <input type="submit" value="x">
<% } %>
</form>
