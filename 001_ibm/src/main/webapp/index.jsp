<%-- The console's start page sends the browser to the console (the sign-on page comes first). --%>
<% response.sendRedirect(request.getContextPath() + "/main"); %>
