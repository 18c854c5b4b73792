package net.symevan.esb.client;

import java.util.HashMap;
import java.util.Map;

import net.symevan.esb.Ognl;
import net.symevan.esb.OgnlException;

/**
 * Stand-in for the maker's ESB client library: a root with its OGNL context. In this expression
 * language "$name" names the root's entry "name".
 */
public class OgnlValueStack {

	private final Object root;

	private final Map context;

	public OgnlValueStack(Object root) {
		this.root = root;
		this.context = Ognl.createDefaultContext(root);
	}

	public static OgnlValueStack getNewInstance() {
		return new OgnlValueStack(new HashMap());
	}

	public Object getRoot() {
		return root;
	}

	public Map getContext() {
		return context;
	}

	/**
	 * Answers null where the expression fails.
	 */
	public Object findValue(String expression) {
		try {
			return Ognl.getValue(expression.replaceAll("\\$(?=\\w)", ""), context, root, null);
		} catch (OgnlException e) {
			return null;
		}
	}
}
