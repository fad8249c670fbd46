<%-- Request Access for a person (RequestAccessSelectAccessView): the access search (a results page with its search criteria), Continue. --%>
<%@ include file="../common/filter_results.jsp" %>
