<%@ include file="/WEB-INF/connect.jspf" %>
<html><body>
<h1>Sample</h1>
<p>Companies: <db:count table="Sample.Company"/></p>
<form action="view.jsp" method="get">
  <input type="hidden" name="classname" value="Sample.Company">
  Company: <db:list table="Sample.Company" property="ID" name="id" none="false"/>
  <button type="submit">View</button>
</form>
<p>Names: <db:list table="Sample.Company" property="Name"/></p>
<p>First name: <db:list table="Sample.Company" property="Name" name="first" none="false" maxitems="1"/></p>
<p>Employers: <db:list table="Sample.Employee" property="Company"/></p>
<p>Employers' names: <db:crosslist table="Sample.Employee" property="Company.Name" name="Employer.Name"/></p>
<p>Favorite colors: <db:childlist table="Sample.Person" property="FavoriteColors"/></p>
<form action="new.jsp" method="get">
  <input type="hidden" name="classname" value="Sample.Employee">
  <button type="submit">New Employee</button>
</form>
<p><a href="query.jsp">Search companies</a> | <a href="logout.jsp">Log out</a></p>
</body></html>
