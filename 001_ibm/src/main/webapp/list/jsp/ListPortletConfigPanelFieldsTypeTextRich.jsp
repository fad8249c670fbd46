<%! static final String[] settings = { "fieldWidth", "fieldHeight" }; %><%@ include file="ListPortletConfigFieldForm.jspf" %>
