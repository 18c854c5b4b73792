package net.symevan.j2ee.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Stand-in for the maker's DAO library: finds and deletes rows of the table of the DAO it is
 * given. Rows come back as new instances of the DAO's class.
 */
public class DAOFactory {

	private final Connection connection;

	private DAO dao;

	public DAOFactory(Connection connection) {
		this.connection = connection;
	}

	public void setDAO(DAO dao) {
		this.dao = dao;
	}

	/**
	 * The rows that match every property set on the DAO.
	 */
	public List find() throws DAOException {
		return query(true);
	}

	public List findAll() throws DAOException {
		return query(false);
	}

	/**
	 * Deletes the rows that match every property set on the DAO.
	 */
	public void batchDelete() throws DAOException {
		List<Object> values = new ArrayList<Object>();
		String sql = "DELETE FROM " + dao.getTableName() + where(values);
		try (PreparedStatement ps = prepare(sql, values)) {
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new DAOException(e);
		}
	}

	private List query(boolean criteria) throws DAOException {
		Map<String, String> fields = dao.getFields();
		List<Object> values = new ArrayList<Object>();
		String sql = "SELECT " + String.join(",", fields.values()) + " FROM " + dao.getTableName()
				+ (criteria ? where(values) : "");
		List<DAO> rows = new ArrayList<DAO>();
		try (PreparedStatement ps = prepare(sql, values); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				DAO row = dao.getClass().getDeclaredConstructor().newInstance();
				for (Map.Entry<String, String> field : fields.entrySet()) {
					PropertyUtils.setProperty(row, field.getKey(), rs.getObject(field.getValue()));
				}
				row.getChanged().clear();
				rows.add(row);
			}
		} catch (Exception e) {
			throw new DAOException(e);
		}
		return rows;
	}

	private String where(List<Object> values) throws DAOException {
		StringBuilder sb = new StringBuilder();
		for (String property : dao.getChanged()) {
			sb.append(sb.length() == 0 ? " WHERE " : " AND ").append(dao.getFields().get(property)).append("=?");
			values.add(dao.getProperty(property));
		}
		return sb.toString();
	}

	private PreparedStatement prepare(String sql, List<Object> values) throws SQLException {
		Connection conn = connection != null ? connection : dao.getConnection();
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < values.size(); i++) {
			ps.setObject(i + 1, values.get(i));
		}
		return ps;
	}
}
