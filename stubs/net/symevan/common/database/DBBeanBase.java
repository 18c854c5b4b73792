package net.symevan.common.database;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Stand-in for the maker's database library: a JDBC connection to the source named in
 * db.properties on the classpath (source.url, source.user, source.password). A system property of
 * the same name wins over the file.
 */
public class DBBeanBase {

	private final String source;

	private Connection conn;

	public DBBeanBase(String source) {
		this.source = source;
	}

	public Connection getConn() throws SQLException {
		if (conn == null) {
			Properties props = new Properties();
			InputStream in = DBBeanBase.class.getClassLoader().getResourceAsStream("db.properties");
			try {
				if (in != null) {
					props.load(in);
					in.close();
				}
			} catch (IOException e) {
				throw new SQLException("Can't read db.properties", e);
			}
			conn = DriverManager.getConnection(setting(props, "url"), setting(props, "user"),
					setting(props, "password"));
		}
		return conn;
	}

	private String setting(Properties props, String name) {
		String key = source + "." + name;
		return System.getProperty(key, props.getProperty(key));
	}

	public void close() {
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			conn = null;
		}
	}
}
