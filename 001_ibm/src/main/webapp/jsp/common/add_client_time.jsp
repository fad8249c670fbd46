<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Learns the browser's time zone: the page posts back to the page asked for, for this and the next year,
     the days (from December 31 before, at local midnight) on which the browser's UTC offset changes, each
     "day:minutes" (browserTimeZone_YYYY), which the console matches against the known time zones. --%>
<html>
<body onload="sendTime()">
<form method="post" name="clientTime" action="<%= request.getAttribute("javax.servlet.forward.request_uri") %>">
</form>
<script type="text/javascript">
function sendTime() {
  var form = document.forms["clientTime"];
  var year = new Date().getFullYear();
  for (var y = year; y < year + 2; y++) {
    var input = document.createElement("input");
    input.type = "hidden";
    input.name = "browserTimeZone_" + y;
    var changes = [], last = null;
    for (var d = 0; new Date(y, 0, d).getFullYear() <= y; d++) {
      var offset = -new Date(y, 0, d).getTimezoneOffset();
      if (offset !== last) { changes.push(d + ":" + offset); last = offset; }
    }
    input.value = changes.join(",");
    form.appendChild(input);
  }
  form.submit();
}
</script>
</body>
</html>
