<%-- The recipients of a mail activity (RecipientsView, "recipients_session_id"): shown as an activity's owners are. --%>
<% request.setAttribute("owners.session.id", "recipients_session_id"); %>
<%@ include file="owners.jsp" %>
