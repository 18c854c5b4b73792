package net.symevan.report.engine.report.model;

/**
 * Raised when the report data model can't be built or filled
 *
 */
public class DataModelException extends Exception {

	public DataModelException(String message) {
		super(message);
	}

	public DataModelException(String message, Throwable cause) {
		super(message, cause);
	}

	public DataModelException(Throwable cause) {
		super(cause);
	}

}
