<%@ page contentType="text/plain; charset=UTF-8"%><%@ taglib uri="/struts-tags" prefix="s"%><s:property value="formId"/>
