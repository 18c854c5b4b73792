/*
 * Builds the report expression parser. It takes a parser from the shared manager and registers a
 * function object for each configured expression bean, built from the bean's class name.
 * verifyExpression uses this parser to parse a text and returns "OK" or the parser's error text.
 * Each getExpressionParser call loads and registers the functions again.
 */
package net.symevan.report.engine.core.report.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.symevan.bpm.data.xmlproxy.manager.EsbBeanFactory;
import net.symevan.bpm.data.xmlproxy.manager.ExpressionTempBean;
import net.symevan.common.expression.ExpressionParser;
import net.symevan.common.expression.ExpressionParserManager;
import net.symevan.common.logging.Log;
import net.symevan.common.logging.LogFactory;

/**
 * <p>
 * Title: 表达式解析器管理器
 * </p>
 */
public class ReportExpressionParserManager {
	static Log log = LogFactory.getLog("reprot",ReportExpressionParserManager.class);

	/**
	 * A null ctx is replaced with an empty map before it is passed on.
	 */
	public static ExpressionParser getExpressionParser(Map ctx) {

		if (ctx == null)
			ctx = new HashMap();
		ExpressionParser parser = ExpressionParserManager.getExpressionParser();
		addFunctions(parser);
		addConstants(parser, ctx);
		return parser;
	}

	private static void addConstants(ExpressionParser parser, Map ctx) {

	}

	/**
	 * Goes through the beans from a new EsbBeanFactory in list order. Each class is built through
	 * its no-argument constructor and registered with the bean's returntype value as the first
	 * argument.
	 */
	private static void addFunctions(ExpressionParser parser) {
		EsbBeanFactory factory=new EsbBeanFactory();
		List expressionList =factory.getExpressionTempBeanList();
		for(int i=0;i<expressionList.size();i++){
			ExpressionTempBean expressionTempBean=(ExpressionTempBean) expressionList.get(i);
			String className=expressionTempBean.getClazz();   
	        net.symevan.common.expression.function.Function function;
			try {
				// A class that cannot be loaded or instantiated, or that is an entity rather than a
				// function, is skipped and never registered with the parser; all but the entity
				// are reported.
				function = (net.symevan.common.expression.function.Function) Class.forName(className).newInstance();
				parser.addFunction(expressionTempBean.getReturntype(), function);	
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (ClassCastException e) {
			}
	       
		}
	}

	public static String verifyExpression(String expression,
			List parameterList) {
		Map ctx = new HashMap();
		ExpressionParser parser = getExpressionParser(ctx);
		boolean result = parser.parseExpression(expression);
		// A failed parse returns the parser's error text in place of "OK", so callers must compare
		// the result against "OK".
		if (!result) {
			return parser.getErrorInfo();
		}
		return "OK";
	}
}
