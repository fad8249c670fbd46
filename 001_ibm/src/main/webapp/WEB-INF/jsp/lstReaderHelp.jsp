<%@ page contentType="text/html; charset=UTF-8" %>
<div class="lstHelp" id="lstReaderHelp"><p>Reading a list: choose a view, sort by a column, filter and search the items.</p></div>
