<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %><%
/* Login view (/index.do): the page that starts the client, with the login type it is to use
   (request attribute SN_View_LoginType, set e.g. to NOR_EM by SJsvlEmergencyLauncherServlet;
   NOR when none is set). */
String loginType = (String) request.getAttribute("SN_View_LoginType");
if (loginType == null || !loginType.matches("[A-Z_]+")) {
    loginType = "NOR";
}
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Login</title></head>
<body>
<form id="login" method="post">
  <input type="hidden" name="SN_View_LoginType" value="<%= loginType %>">
</form>
</body>
</html>
