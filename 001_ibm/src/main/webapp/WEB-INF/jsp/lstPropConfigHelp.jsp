<%@ page contentType="text/html; charset=UTF-8" %>
<div class="lstHelp" id="lstPropConfigHelp"><p>List properties: the list's name, description and icon, or a new start from a template.</p></div>
