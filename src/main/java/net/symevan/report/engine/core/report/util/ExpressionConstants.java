/*
 * Names the cache type and the cache name used for expressions.
 */
package net.symevan.report.engine.core.report.util;

public interface ExpressionConstants {

	public static final String cacheType = "expression";
	public static final String cacheName = "default";
}
