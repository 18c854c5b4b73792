/*
 * Builds the entries of a key-index tree from an entity class. Each getter with MethodChinaName
 * becomes a SearchTemplate holding its property key, Chinese name, type and an optional navigation
 * expression. When the filter is the empty string, the classes reached through list, array or
 * non-simple returns also go into the caller's map, so a later call can descend into them. A
 * second path evaluates MethodExpressionChinaName expressions with OGNL and adds one entry per
 * dictionary key.
 */
package net.symevan.report.engine.core.report.util;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.symevan.esb.Ognl;
import net.symevan.esb.OgnlException;
import net.symevan.esb.client.OgnlValueStack;
import net.symevan.report.engine.core.report.action.KeyIndexAction;

public class EntityIndex {

	/**
	 * Icon name set on every entry that either method produces.
	 */
	private static final String imgSrc = "plus.gif";

	/**
	 * Appends one entry to fieldsList for each matching annotated getter; a null entityClass adds
	 * nothing. leftKey prefixes every key written to keyIndexMap, which keeps nested levels apart.
	 */
	public static void getEntityIndexs(Class entityClass, String leftKey,
	        String rightKey,
	        java.util.Map keyIndexMap,
	        List<KeyIndexAction.SearchTemplate> fieldsList,
	        String leftExpression,
	        boolean isParentList) {
		if (entityClass == null)
			return;
		// Map writes happen only when rightKey is the empty string, not null: a null rightKey
		// still matches every getter but records nothing in keyIndexMap.
		boolean rightIsEmp = "".equals(rightKey);
		Method[] methods = entityClass.getDeclaredMethods();
		String expressionTemplate = null;
		// With leftExpression "order.{**}" the template becomes "order.{*}.{**}", or
		// "order.{{*}.{**}}" for a parent list; the {*} slot is filled below with each property
		// name.
		if (leftExpression != null) {
			if (isParentList)
				expressionTemplate = leftExpression.replace("{**}",
				        "{{*}.{**}}");
			else
				expressionTemplate = leftExpression.replace("{**}", "{*}.{**}");
		}

		for (Method aMethod : methods) {
			if (!aMethod.isAnnotationPresent(MethodChinaName.class))
				continue;
			// Matching ignores case and checks the start of the method name or of "get" plus the
			// filter, so rightKey "na" selects getName through "getna".
			if ((rightKey == null || "".equals(rightKey))
			        || aMethod.getName().toLowerCase()
			                .startsWith(rightKey.toLowerCase())
			        || aMethod.getName().toLowerCase()
			                .startsWith("get" + rightKey.toLowerCase())) {
				KeyIndexAction.SearchTemplate searchTemplate = new KeyIndexAction.SearchTemplate();
				searchTemplate.setImgsrc(imgSrc);
				searchTemplate.setKey(getter2property(aMethod.getName()));
				if (aMethod.isAnnotationPresent(MethodChinaName.class)) {
					MethodChinaName methodChinaName = aMethod
					        .getAnnotation(MethodChinaName.class);
					String cname = methodChinaName.cname();
					searchTemplate.setChineseName(cname);
				} else {
					searchTemplate.setChineseName(getter2property(aMethod
					        .getName()));
				}
				Class c = null;
				String tempType = null;

				// For a return type such as List<Order>, the first type argument gives Order and
				// the type text "List<Order>", and a flag goes in under "expression_prefix_" +
				// leftKey + the upper-cased property. A non-parameterized return fails the cast
				// and falls to the catch.
				try {
					Type type = aMethod.getGenericReturnType();
					c = (Class<?>) ((ParameterizedType) type)
					        .getActualTypeArguments()[0];
					tempType = "List<" + c.getSimpleName() + ">";
					if (rightIsEmp)
						keyIndexMap
						        .put("expression_prefix_" + leftKey
						                + getter2property(aMethod.getName())
						                        .toUpperCase(),
						                "true");
				} catch (Exception e) {
					// A plain return keeps its raw class, so a String getter gives the type
					// "String".
					c = aMethod.getReturnType();
					tempType = c.getSimpleName();
				}
				Class targetClass = c;
				// An array such as Order[] is handled like a list: its component type is used and
				// the same prefix flag is stored.
				if (c.isArray()) {
					targetClass = c.getComponentType();
					tempType = "List<" + targetClass.getSimpleName() + ">";
					if (rightIsEmp)
						keyIndexMap
						        .put("expression_prefix_" + leftKey
						                + getter2property(aMethod.getName())
						                        .toUpperCase(),
						                "true");

				}

				// A non-simple target goes into keyIndexMap under leftKey plus the upper-cased
				// property, so "A" with getCustomer gives "ACUSTOMER", and the entry is marked
				// non-leaf; simple types leave leaf unset.
				if (!isSimpleClass(targetClass)) {
					if (rightIsEmp)
						keyIndexMap.put(leftKey
						        + getter2property(aMethod.getName())
						                .toUpperCase(), targetClass);
					searchTemplate.setLeaf("false");
				}

				// With the template above and getAmount, this gives "order.amount.{**}".
				if (expressionTemplate != null)
					searchTemplate.setExpression(expressionTemplate.replace(
					        "{*}", getter2property(aMethod.getName())));
				searchTemplate.setType(tempType);
				fieldsList.add(searchTemplate);
			}
		}

	}

	/**
	 * Unlike getEntityIndexs, this matches idxStr only against the start of the raw method name; a
	 * null or empty idxStr matches every method.
	 */
	public static void getValueByClass(Class clazz, String idxStr,
	        List<KeyIndexAction.SearchTemplate> list) {
		if (clazz == null)
			return;
		boolean idxIsNull = false;
		if ((idxStr == null || "".equals(idxStr))) {
			idxIsNull = true;
		}
		Method[] methods = clazz.getDeclaredMethods();
		// The try wraps the whole loop, so an OgnlException from one expression is printed and the
		// remaining methods are skipped.
		try {
			if (methods == null || methods.length < 1) {
				return;
			}

			for (Method aMethod : methods) {
				if (!(idxIsNull || aMethod.getName().toLowerCase()
				        .startsWith(idxStr.toLowerCase())))
					continue;
				if (!aMethod
				        .isAnnotationPresent(MethodExpressionChinaName.class))
					continue;
				String expression = aMethod.getAnnotation(
				        MethodExpressionChinaName.class).cname();
				OgnlValueStack vs = OgnlValueStack.getNewInstance();
				// Each expression is evaluated with a fresh value-stack context and the class
				// itself as root; only a non-empty Map result yields entries.
				Object obj = Ognl.getValue(expression, vs.getContext(), clazz,
				        Object.class);
				if (obj != null && obj instanceof Map) {
					Map dicMap = (Map) obj;
					if (dicMap.size() > 0) {
						Set keySet = dicMap.keySet();
						for (Object aKey : keySet) {
							KeyIndexAction.SearchTemplate s = new KeyIndexAction.SearchTemplate();
							s.setImgsrc(imgSrc);
							// Map key 1 gives the key text ==\'1\', with a backslash before each
							// quote; the map value becomes the Chinese name.
							s.setKey("==" + "\\\'" + aKey + "\\\'");
							s.setChineseName((String) dicMap.get(aKey));
							list.add(s);
						}
					}
				}
			}
		} catch (OgnlException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes a leading "get" and lower-cases the next character, so "getUserName" gives
	 * "userName"; any other name passes through unchanged. A name that is exactly "get" throws.
	 */
	public static String getter2property(String getterName) {
		if (getterName.startsWith("get")) {
			return getterName.substring(3, 4).toLowerCase()
			        + getterName.substring(4);
		} else {
			return getterName;
		}
	}

	private static boolean isSimpleClass(Class c) {
		// Primitives are simple; only the direct superclass is checked, so Number and Date
		// subclasses count as simple.
		Class superClass = c.getSuperclass();
		if ((c.isPrimitive() || c.equals(String.class)
		        || (superClass != null && superClass.equals(Number.class))
		                || c.equals(Date.class)
		                || (superClass != null && superClass.equals(Date.class))
		                || c.equals(Object.class) || c.equals(Timestamp.class))) {
			return true;
		} else {
			return false;
		}
	}

	public static void main(String[] args) {
		List<KeyIndexAction.SearchTemplate> fieldsList = new ArrayList<KeyIndexAction.SearchTemplate>();
		fieldsList.clear();
		String[] test = {};
		System.out.println("test");
	}
}
