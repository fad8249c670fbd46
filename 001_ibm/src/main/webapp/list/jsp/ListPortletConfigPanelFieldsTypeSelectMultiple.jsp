<%! static final String[] settings = { "fieldUIType", "fieldChoices", "fieldDefaultChoice" }; %><%@ include file="ListPortletConfigFieldForm.jspf" %>
