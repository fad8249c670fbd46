<%@ page contentType="text/html; charset=UTF-8" %>
<div class="lstHelp" id="lstAccessHelp"><p>List access: the groups of readers, authors, editors and managers of the list.</p></div>
