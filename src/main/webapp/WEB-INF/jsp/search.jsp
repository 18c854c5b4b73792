<%@ page contentType="text/plain; charset=UTF-8"%><%@ taglib uri="/struts-tags" prefix="s"%><s:iterator value="searchList"><s:property value="key"/>	<s:property value="chineseName"/>	<s:property value="type"/>	<s:property value="leaf"/>	<s:property value="expression"/>
</s:iterator>
