package net.symevan.common.expression;

import java.util.HashMap;
import java.util.Map;

import net.symevan.common.expression.function.Function;

/**
 * Stand-in for the maker's expression library: a table of functions keyed by lower-cased name,
 * and a syntax check of expressions by OGNL.
 */
public class ExpressionParser {

	private final Map<String, Function> functionTable = new HashMap<String, Function>();

	private String errorInfo;

	public Map getFunctionTable() {
		return functionTable;
	}

	public void addFunction(String name, Function function) {
		functionTable.put(name.toLowerCase(), function);
	}

	public boolean parseExpression(String expression) {
		try {
			ognl.Ognl.parseExpression(expression);
			errorInfo = null;
			return true;
		} catch (ognl.OgnlException e) {
			errorInfo = e.getMessage();
			return false;
		}
	}

	public String getErrorInfo() {
		return errorInfo;
	}
}
