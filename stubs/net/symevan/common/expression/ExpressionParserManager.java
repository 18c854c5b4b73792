package net.symevan.common.expression;

/**
 * Stand-in for the maker's expression library: hands out a new parser on each call.
 */
public class ExpressionParserManager {

	public static ExpressionParser getExpressionParser() {
		return new ExpressionParser();
	}
}
