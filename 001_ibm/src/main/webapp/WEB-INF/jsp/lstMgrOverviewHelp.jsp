<%@ page contentType="text/html; charset=UTF-8" %>
<div class="lstHelp" id="lstMgrOverviewHelp"><p>Managing a list: set its name, fields, views and who may use it (Customize).</p></div>
