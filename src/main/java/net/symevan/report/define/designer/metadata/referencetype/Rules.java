/*
 * Declares an enum with no constants, so no Rules value can exist.
 */
package net.symevan.report.define.designer.metadata.referencetype;

/**
 * 对象校验规则枚举
 *
 */
public enum Rules {
	;
}
