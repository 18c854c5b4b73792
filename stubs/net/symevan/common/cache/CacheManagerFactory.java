package net.symevan.common.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's cache library: one in-memory map per type and name, kept for the life
 * of the process. The maps are synchronized and take null values.
 */
public class CacheManagerFactory {

	private static final Map<String, Map> caches = new HashMap<String, Map>();

	public static synchronized Map getCache(String type, String name) {
		String key = type + "/" + name;
		Map cache = caches.get(key);
		if (cache == null) {
			cache = Collections.synchronizedMap(new HashMap());
			caches.put(key, cache);
		}
		return cache;
	}
}
