<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Global Adoption Rules (ARFilterView of scope 0): the adoption rules' shared search page. --%>
<jsp:include page="../service/adopt_rule_filter.jsp"/>
