<%@ page contentType="text/plain; charset=UTF-8"%><%@ taglib uri="/struts-tags" prefix="s"%><s:iterator value="esbType"><s:property value="key"/>	<s:property value="value.name"/>	<s:property value="value.clazz"/>
</s:iterator>
