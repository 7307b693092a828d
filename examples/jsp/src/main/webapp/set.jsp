<%@ include file="/WEB-INF/connect.jspf" %>
<html><body>
<db:set/>
</body></html>
