<%! static final String[] settings = {  }; %><%@ include file="ListPortletConfigFieldForm.jspf" %>
