<%-- Challenge questions defined by the administrator: the same page as the user's own questions. --%>
<jsp:forward page="define_user_questions.jsp"/>
