<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.ibm.wps.model.LayoutModel,com.ibm.wps.util.ObjectID" %><%@ taglib uri="/WEB-INF/tld/dnd.tld" prefix="dnd" %><%
    // The portal's customizer page: the containers of the page (request parameter "page") with their
    // portlets; a portlet dragged onto a container moves there, first (the customizer command).
    pageContext.setAttribute("portletRequest", request.getAttribute("portletRequest"));
    pageContext.setAttribute("portletResponse", request.getAttribute("portletResponse"));
    String pageId = request.getParameter("page");
    Map containers = LayoutModel.getInstance().getPage(ObjectID.read(pageId));
%><html><body>
<% for (Object c : containers.keySet()) { %>
<dnd:dropTarget><dnd:param name="command" value="DNDCustomizer"/><dnd:param name=".a" value="Move"/><dnd:param name=".tuc" value="<%= c.toString() %>"/><dnd:param name=".tpi" value="0"/>
<div class="container" id="<%= pageContext.getAttribute("tagID") %>"><%= c %>
<% for (Object p : LayoutModel.getInstance().getComponents(ObjectID.read(pageId), (ObjectID) c)) { %>
 <dnd:drag><dnd:param name=".sc" value="<%= pageId %>"/><dnd:param name=".sp" value="<%= p.toString() %>"/><div class="portlet" id="<%= pageContext.getAttribute("tagID") %>"><%= LayoutModel.getInstance().getPortlet((ObjectID) p) %></div></dnd:drag>
<% } %>
</div></dnd:dropTarget>
<% } %>
<dnd:finalize/>
</body></html>
