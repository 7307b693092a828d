<%@ include file="/WEB-INF/connect.jspf" %>
<db:pushview table="Sample.Company"/>
<html><body>
<h1>Found companies</h1>
<p>Found: <db:count table="Sample.Company" useHistory="true"/></p>
<form action="result.jsp" method="get">
  Name: <db:list table="Sample.Company" property="Name" useHistory="true" multiple="true" none="false"/>
  <button type="submit">Search within these</button>
</form>
<p><a href="query.jsp">Back to the search</a></p>
</body></html>
