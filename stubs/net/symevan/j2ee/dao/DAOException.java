package net.symevan.j2ee.dao;

/**
 * Stand-in for the maker's DAO library: a failure of the database mapper.
 */
public class DAOException extends Exception {

	public DAOException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
