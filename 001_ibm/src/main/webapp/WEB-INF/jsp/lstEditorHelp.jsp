<%@ page contentType="text/html; charset=UTF-8" %>
<div class="lstHelp" id="lstEditorHelp"><p>Editing a list: add, change and delete every item; make personal views.</p></div>
