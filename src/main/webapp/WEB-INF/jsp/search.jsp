<%@ page contentType="text/plain; charset=UTF-8"%><%@ taglib uri="/struts-tags" prefix="s"%><s:iterator value="searchList"><s:property value="key" escapeHtml="false"/>	<s:property value="chineseName" escapeHtml="false"/>	<s:property value="type" escapeHtml="false"/>	<s:property value="leaf" escapeHtml="false"/>	<s:property value="expression" escapeHtml="false"/>
</s:iterator>
