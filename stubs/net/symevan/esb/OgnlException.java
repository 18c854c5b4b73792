package net.symevan.esb;

/**
 * Stand-in for the maker's ESB library: a checked exception wrapping OGNL's.
 */
public class OgnlException extends Exception {

	public OgnlException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
