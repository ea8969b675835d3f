<%@ page contentType="text/xml; charset=UTF-8" pageEncoding="UTF-8" import="java.util.List,java.util.Map" %><%
/* System status as XML (SJsvlCheckServerStsServlet?Type=xml): one System element per system of
   SystemList.properties, and whether a maintenance (SVP) user is logged in. The servlet has
   escaped the names already. */
List<Map<String, String>> stsList = (List<Map<String, String>>) request.getAttribute("stsList");
String svpLoginSts = (String) request.getAttribute("svpLoginSts");
%><?xml version="1.0" encoding="UTF-8"?>
<SystemStatus>
<% if (stsList != null) { for (Map<String, String> sts : stsList) { %>  <System name="<%= sts.get("name") %>" essential="<%= sts.get("essential") %>" phase="<%= sts.get("phase") %>" fatal="<%= sts.get("fatal") %>" retry="<%= sts.get("retry") %>" errorcode="<%= sts.get("errorcode") == null ? "" : sts.get("errorcode") %>"/>
<% } } %>  <SVPLogin><%= svpLoginSts == null ? "" : svpLoginSts %></SVPLogin>
</SystemStatus>
