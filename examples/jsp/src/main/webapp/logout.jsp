<%@ taglib uri="urn:selberix-jsp" prefix="db" %>
<db:disconnect/>
<html><body>
<p>Logged out. <a href="index.jsp">Log in again</a></p>
</body></html>
