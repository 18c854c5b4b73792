package net.symevan.common.util;

/**
 * Stand-in for the maker's utility library: loads a class through the thread's context class
 * loader, else through Class.forName.
 */
public class ClassUtility {

	public static Class<?> loadClass(String name) throws ClassNotFoundException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader != null) {
			try {
				return loader.loadClass(name);
			} catch (ClassNotFoundException e) {
				// fall through to Class.forName
			}
		}
		return Class.forName(name);
	}
}
