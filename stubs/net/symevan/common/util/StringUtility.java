package net.symevan.common.util;

/**
 * Stand-in for the maker's utility library: literal string replacement.
 */
public class StringUtility {

	public static String replace(String s, String from, String to) {
		return s.replace(from, to);
	}
}
