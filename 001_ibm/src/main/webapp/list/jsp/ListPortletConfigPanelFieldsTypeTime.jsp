<%! static final String[] settings = { "fieldDefaultValue" }; %><%@ include file="ListPortletConfigFieldForm.jspf" %>
