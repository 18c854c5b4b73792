/*
 * Picks an ExpressionTempManager implementation by reading a class name from OgnlTempletConfig
 * under "<app>.classproxy.expressionTemManager" and instantiating it. Lookups then delegate to it:
 * some use the stored app, others use an app passed by the caller.
 */
package net.symevan.report.engine.client.function;

import java.util.List;

import net.symevan.bpm.data.xmlproxy.manager.ExpressionTempBean;

public class ExpressionTempFactory {

	private String app;
	private static final String defaultApp = "taxpal";
	private ExpressionTempManager expressionTemManager;

	public ExpressionTempFactory(String app) throws InstantiationException,
			IllegalAccessException, ClassNotFoundException {
		this.app = app;
		// A null or empty app falls back to the default, which also changes the config key that is
		// read.
		if (app == null || app.equals("")) {
			this.app = defaultApp;
		}
		String className = OgnlTempletConfig.getValue(this.app
				+ ".classproxy.expressionTemManager");
		// The configured class needs an accessible no-arg constructor and must implement
		// ExpressionTempManager, or the cast throws ClassCastException.
		expressionTemManager = (ExpressionTempManager) Class.forName(className)
				.newInstance();
	}

	public ExpressionTempBean getExpressionTempBeanInst(String id) {
		return expressionTemManager.getExpressionTempBeanInst(app, id);
	}

	/**
	 * Uses the caller's app argument rather than the app chosen at construction.
	 */
	public List getExpressionTempByName(String app, String name) {
		return expressionTemManager.getExpressionTempByName(app, name);
	}

	public List getAllExpressionTempList() {
		return expressionTemManager.getAllExpressionTempList(app);
	}

	public ExpressionTempBean getExpressionTempBeanInst(String app, String id)
			throws InstantiationException, IllegalAccessException,
			ClassNotFoundException {
		return expressionTemManager.getExpressionTempBeanInst(app, id);
	}

}
