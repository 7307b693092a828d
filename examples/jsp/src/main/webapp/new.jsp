<%@ include file="/WEB-INF/connect.jspf" %>
<html><body>
<db:new/>
<p><a href="index.jsp">Home</a></p>
</body></html>
