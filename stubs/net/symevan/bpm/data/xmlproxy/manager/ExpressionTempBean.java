package net.symevan.bpm.data.xmlproxy.manager;

import java.util.List;

/**
 * Stand-in for the maker's bean registry: one bean registered in esb-beans.xml, as the expression
 * code reads it.
 */
public class ExpressionTempBean extends EsbBean {

	private String desc;
	private String returntype;
	private String expressionArr;
	private List paramList;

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
