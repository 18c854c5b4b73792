package net.symevan.esb;

/**
 * Stand-in for the maker's ESB library: OGNL's arithmetic.
 */
public class OgnlOps {

	public static Object add(Object v1, Object v2) {
		return ognl.OgnlOps.add(v1, v2);
	}
}
