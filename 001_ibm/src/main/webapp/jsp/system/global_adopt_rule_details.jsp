<%@ page contentType="text/html; charset=UTF-8" %>
<%-- The global adoption rule (ARDetailsView of scope 0): the adoption rules' shared details page. --%>
<jsp:include page="../service/adopt_rule_details.jsp"/>
