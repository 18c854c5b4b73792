/*
 * Enumerates the key names written into each tree node's JSON; getValue returns the key, so ENNAME
 * yields fieldName.
 */
package net.symevan.report.engine.report.annotation;

/**
 * 
 * @description 对标签类的枚举类
 *
 */
public enum NodePropertyType {
	
	ID("id"),
	UID("uid"),
	TEXT("text"),
	ENNAME("fieldName"),
	CNNAME("cnName"),
	CHILDREN("children"),
	LEAF("leaf"),
	EXPRESSION("expression");
	
	private String value = null;
	
	private NodePropertyType(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
}
