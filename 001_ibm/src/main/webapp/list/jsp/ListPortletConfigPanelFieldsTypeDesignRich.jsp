<%! static final String[] settings = { "richText" }; %><%@ include file="ListPortletConfigFieldForm.jspf" %>
