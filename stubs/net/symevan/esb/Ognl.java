/*
 * Passes reads and writes to OGNL, whose member access here opens only public members, and wraps
 * OGNL's exceptions in this package's OgnlException.
 */
package net.symevan.esb;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.Map;

import ognl.AbstractMemberAccess;
import ognl.MemberAccess;

/**
 * Stand-in for the maker's ESB library: hands on to OGNL, with access to public members.
 */
public class Ognl {

	private static final MemberAccess PUBLIC_ACCESS = new AbstractMemberAccess() {
		@Override
		public boolean isAccessible(Map context, Object target, Member member, String propertyName) {
			return Modifier.isPublic(member.getModifiers());
		}
	};

	public static Map createDefaultContext(Object root) {
		return ognl.Ognl.createDefaultContext(root, PUBLIC_ACCESS);
	}

	public static Object getValue(String expression, Map context, Object root, Class resultType)
			throws OgnlException {
		try {
			return ognl.Ognl.getValue(expression, context, root, resultType);
		} catch (ognl.OgnlException e) {
			throw new OgnlException(e);
		}
	}

	public static Object getValue(String expression, Object root) throws OgnlException {
		return getValue(expression, createDefaultContext(root), root, null);
	}

	public static void setValue(String expression, Object root, Object value) throws OgnlException {
		setValue(expression, createDefaultContext(root), root, value);
	}

	public static void setValue(String expression, Map context, Object root, Object value) throws OgnlException {
		try {
			ognl.Ognl.setValue(expression, context, root, value);
		} catch (ognl.OgnlException e) {
			throw new OgnlException(e);
		}
	}
}
