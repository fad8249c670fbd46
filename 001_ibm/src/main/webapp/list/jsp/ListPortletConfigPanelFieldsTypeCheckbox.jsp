<%! static final String[] settings = { "defaultChecked" }; %><%@ include file="ListPortletConfigFieldForm.jspf" %>
