package net.symevan.esb.client;

import java.util.Map;

import net.symevan.esb.Ognl;
import net.symevan.esb.OgnlException;

/**
 * Stand-in for the maker's ESB client library: OGNL reads and writes through net.symevan.esb.Ognl.
 */
public class OgnlUtil {

	public static Object getValue(String expression, Map context, Object root) throws OgnlException {
		return Ognl.getValue(expression, context, root, null);
	}

	public static void setValue(String expression, Map context, Object root, Object value)
			throws OgnlException {
		Ognl.setValue(expression, context, root, value);
	}
}
