package net.symevan.report.define.designer.metadata.referencetype;

/**
 * 等级类型
 */
public enum Level {
	/**
	 * 普通的 normal
	 */
	Normal;
}
