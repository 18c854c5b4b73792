package net.symevan.bpm.data.xmlproxy.manager;

import java.util.List;

/**
 * Stand-in for the maker's bean registry: one bean registered in esb-beans.xml.
 */
public class ExpressionTempBean {

	private String id;
	private String name;
	private String clazz;
	private String desc;
	private String returntype;
	private String expressionArr;
	private List paramList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClazz() {
		return clazz;
	}

	public void setClazz(String clazz) {
		this.clazz = clazz;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getReturntype() {
		return returntype;
	}

	public void setReturntype(String returntype) {
		this.returntype = returntype;
	}

	public String getExpressionArr() {
		return expressionArr;
	}

	public void setExpressionArr(String expressionArr) {
		this.expressionArr = expressionArr;
	}

	public List getParamList() {
		return paramList;
	}

	public void setParamList(List paramList) {
		this.paramList = paramList;
	}
}
