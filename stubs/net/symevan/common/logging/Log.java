package net.symevan.common.logging;

/**
 * Stand-in for the maker's logging library: a log of one category, handed on to commons-logging.
 */
public class Log {

	private final org.apache.commons.logging.Log delegate;

	Log(org.apache.commons.logging.Log delegate) {
		this.delegate = delegate;
	}
}
