/*
 * Three data model kinds, each carrying its own name as a plain string value.
 */
package net.symevan.report.engine.report.model;

public enum DataModelEnum {
	
	List("List"),
	
	Object("Object"),
	
	Map("Map");
	
	private final String value;
	
	private DataModelEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
