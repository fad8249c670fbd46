<%@ page contentType="text/html; charset=UTF-8" %>
<div class="lstHelp" id="lstViewConfigHelp"><p>List views: create a table or chart view, choose and order its fields.</p></div>
