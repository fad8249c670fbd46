<%@ page contentType="text/html; charset=UTF-8" %>
<div class="lstHelp" id="lstAuthorHelp"><p>Adding to a list: add items and change your own.</p></div>
