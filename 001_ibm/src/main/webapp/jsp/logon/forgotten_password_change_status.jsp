<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Forgotten password: the change request still runs; its id and when it was submitted (LoginForgotPasswordProcessor). --%>
<html>
<body>
<p>Request <%= request.getAttribute("request_id_key") %> submitted <%= request.getAttribute("request_date_submitted_key") %>.</p>
<p><a href="<%= request.getContextPath() %>/main">OK</a></p>
</body>
</html>
