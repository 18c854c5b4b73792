/*
 * Loads OgnlTempletConfig.properties from the classpath on the first getValue call and answers
 * every later key from that cached set.
 */
package net.symevan.report.engine.client.function;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the expression templates, read from OgnlTempletConfig.properties on the classpath.
 */
public class OgnlTempletConfig {

	private static final String CONFIG_FILE = "OgnlTempletConfig.properties";

	private static Properties properties;

	/**
	 * Synchronized so that one thread loads the file. When the file is missing an empty set is
	 * cached, every key then answers null, and the load is not tried again.
	 */
	public static synchronized String getValue(String key) {
		if (properties == null) {
			Properties props = new Properties();
			InputStream in = OgnlTempletConfig.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
			try {
				if (in != null) {
					props.load(in);
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			properties = props;
		}
		return properties.getProperty(key);
	}
}
