<%! static final String[] settings = { "fieldColumns", "fieldRows", "fieldDefaultValue" }; %><%@ include file="ListPortletConfigFieldForm.jspf" %>
