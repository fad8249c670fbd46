<%-- The access picker of a form's access field (AccessDefinitionFilterView, opened by AccessSearchControlListener): the
     search of access by name and type, OK and Cancel: a results page with its search criteria. --%>
<%@ include file="../common/filter_results.jsp" %>
