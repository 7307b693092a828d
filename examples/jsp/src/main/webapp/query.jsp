<%@ include file="/WEB-INF/connect.jspf" %>
<html><body>
<h1>Search companies</h1>
<p><db:historylist table="Sample.Company"/></p>
<p>Companies here: <db:count table="Sample.Company" useHistory="true"/></p>
<form action="result.jsp" method="get">
  Name: <db:list table="Sample.Company" property="Name" useHistory="true" multiple="true" none="false"/>
  <button type="submit">Search</button>
</form>
<p><a href="index.jsp">Home</a></p>
</body></html>
