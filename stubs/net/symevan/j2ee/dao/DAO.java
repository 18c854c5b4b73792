package net.symevan.j2ee.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Stand-in for the maker's DAO library: a row of one table. Subclasses map their properties to
 * columns in setupFields; the properties set through firePropertyChange are the criteria of
 * DAOFactory.find and batchDelete. Values always go to the database as parameters.
 */
public abstract class DAO {

	private Connection connection;

	private String tableName;

	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	private final Set<String> changed = new LinkedHashSet<String>();

	public DAO() {
	}

	public DAO(Connection connection) {
		this.connection = connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	Connection getConnection() {
		return connection;
	}

	protected abstract void setupFields() throws DAOException;

	protected void addField(String property, String column) {
		fields.put(property, column);
	}

	protected void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * The key plays no part here: find and batchDelete take the properties that were set.
	 */
	protected void addKey(String column) {
	}

	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		changed.add(property);
	}

	Map<String, String> getFields() throws DAOException {
		if (fields.isEmpty()) {
			setupFields();
		}
		return fields;
	}

	String getTableName() throws DAOException {
		getFields();
		return tableName;
	}

	Set<String> getChanged() {
		return changed;
	}

	Object getProperty(String property) throws DAOException {
		try {
			return PropertyUtils.getProperty(this, property);
		} catch (Exception e) {
			throw new DAOException(e);
		}
	}

	/**
	 * Inserts this row with all its fields.
	 */
	public void create() throws DAOException {
		Map<String, String> map = getFields();
		StringBuilder columns = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (String column : map.values()) {
			columns.append(columns.length() > 0 ? "," : "").append(column);
			marks.append(marks.length() > 0 ? ",?" : "?");
		}
		String sql = "INSERT INTO " + getTableName() + " (" + columns + ") VALUES (" + marks + ")";
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			int i = 1;
			for (String property : map.keySet()) {
				ps.setObject(i++, getProperty(property));
			}
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new DAOException(e);
		}
	}
}
