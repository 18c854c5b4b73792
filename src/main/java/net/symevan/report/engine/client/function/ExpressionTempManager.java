/*
 * Lookup contract for expression templates scoped by app: fetch one bean by id, a list by name, or
 * all of them.
 */
package net.symevan.report.engine.client.function;

import java.util.List;

import net.symevan.bpm.data.xmlproxy.manager.ExpressionTempBean;

public interface ExpressionTempManager {

	public ExpressionTempBean getExpressionTempBeanInst(String app, String id);

	public List getExpressionTempByName(String app,String name);
	
	public List getAllExpressionTempList(String app);

}
