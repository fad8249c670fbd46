<%@ page contentType="text/html; charset=UTF-8" %>
<div class="lstHelp" id="lstFieldConfigHelp"><p>List fields: add a field of a type, set its name, label and whether it is required; delete a field.</p></div>
