<%-- The business unit picker that many tasks open (a BusinessUnitFilterView, or the filter view the task set, e.g. the
     pools' group search): the shared filter page, showing the filter view the task set last. --%>
<%@ include file="../common/filter_results.jsp" %>
