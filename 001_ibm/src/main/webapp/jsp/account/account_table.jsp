<%-- A person's accounts (AccountTableView: Manage My Accounts › Change Account and Delete Account, and the same for a
     subordinate): the shared results page, each user ID a link to the account, the table's action on those selected. --%>
<%@ include file="../common/filter_results.jsp" %>
