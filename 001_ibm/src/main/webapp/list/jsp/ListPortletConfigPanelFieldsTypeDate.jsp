<%! static final String[] settings = { "isDefaultCreatedTime" }; %><%@ include file="ListPortletConfigFieldForm.jspf" %>
