package net.symevan.common.logging;

/**
 * Stand-in for the maker's logging library: hands on to commons-logging, one log per category and
 * class.
 */
public class LogFactory {

	public static Log getLog(String category, Class<?> clazz) {
		return new Log(org.apache.commons.logging.LogFactory.getLog(category + "." + clazz.getName()));
	}
}
