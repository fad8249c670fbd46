<%-- Back to the sign-on page (after the forgotten-password questions are left): the console's start, which shows the
     sign-on form to a user who is not signed on. --%>
<% response.sendRedirect(request.getContextPath() + "/main"); %>
