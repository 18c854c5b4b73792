/*
 * Returns the shared cache map obtained with Const.CACHEQNAME as both factory arguments.
 */
package net.symevan.report.define.designer.utils;

import java.util.Map;

import net.symevan.common.cache.CacheManagerFactory;

public class ContextUtil {


	public static Map getDefaultCache() {
		return CacheManagerFactory.getCache(Const.CACHEQNAME,Const.CACHEQNAME);
	}

}
