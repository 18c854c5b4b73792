/*
 * Expands a sum over a list into an explicit null-safe addition, and finds the element type that a
 * registered expression function returns.
 */
package net.symevan.report.engine.core.report.util;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import net.symevan.common.expression.ExpressionParser;
import net.symevan.esb.OgnlException;

public class ExpressionUtil {

	/**
	 * Takes the text after the last dot as the key: "orders.amount" with size 2 and listkey "L"
	 * gives "({L[0].amount==null ? 0 : L[0].amount}[0]+{L[1].amount==null ? 0 : L[1].amount}[0])".
	 * A null or zero size gives "0", and an expression with no dot is used whole as the key.
	 */
	public static String sumBase(String expression, Integer size,
			String listkey) throws OgnlException {
		String newExpression = "";
		if (size == null || size == 0) {
			return "0";
		}
		String key = expression.substring(expression.lastIndexOf(".") + 1,
				expression.length());
		for (int i = 0; i < size; i++) {
			newExpression += "{" + listkey + "[" + i + "]." + key
					+ "==null ? 0 : " + listkey + "[" + i + "]." + key
					+ "}[0]" + "+";
		}
		if (newExpression.endsWith("+")) {
			newExpression = newExpression.substring(0,
					newExpression.length() - 1);
			newExpression = "(" + newExpression + ")";
		}
		return newExpression;
	}
	
	/**
	 * 通过list名称查找对应的Java实体类型
	 * @param key 标识符
	 * @return 实体类型
	 */
	public static Class findClassByKey(String key){
		ExpressionParser expressionParser= ReportExpressionParserManager.getExpressionParser(null);
		Map functionTable = expressionParser.getFunctionTable();
		// The key is looked up in lower case. The first declared perform method decides the
		// result: its first type argument if its return type is generic, otherwise its raw return
		// type. A missing key or method gives null.
		if(functionTable.containsKey(key.toLowerCase())){
			Method[] methods = functionTable.get(key.toLowerCase()).getClass().getDeclaredMethods();
			for(int i=0;i<methods.length;i++){
				Method method = methods[i];
				if(method.getName().equals("perform")){
					Type type;
					try {
						type = method.getGenericReturnType();
						return (Class<?>)((ParameterizedType)type).getActualTypeArguments()[0];
					} catch (Exception e) {
						return method.getReturnType();						
					}
				}				
			}
			return null;
		}else{
			return null;
		}
	}
}
