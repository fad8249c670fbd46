<%@ include file="ListPortletConfigTab.jspf" %>
