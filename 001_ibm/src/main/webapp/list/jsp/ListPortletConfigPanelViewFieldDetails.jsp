<%@ include file="ListPortletInit.jspf" %><%
    ListView view = (ListView) session.getAttribute("configTempView");
    String fieldID = (String) request.getAttribute("configFieldID");
%>
<form name="<%= ns %>viewFieldDetails" method="post" action="<%= uri(portletResponse, "configSaveViewFieldDetails", "configView", "ViewDetails", "configFieldID", fieldID) %>">
 <p>Label <input type="text" name="configFieldLabel" value="<%= h(view.getFieldLabel(fieldID)) %>"></p>
 <p>% <input type="text" name="configFieldWidth" value="<%= h(view.getFieldMetaData(fieldID, "FieldMeta:Width")) %>"></p>
 <input type="submit" value="OK">
</form>
