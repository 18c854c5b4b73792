/*
 * Unchecked exception the report-tree lookups throw when a field in a column-header chain lacks an
 * annotation they need; each constructor just passes its message and cause to RuntimeException.
 */
package net.symevan.report.engine.report.annotation;

/**
 * 
 * @description (在报表树形表头中，不符合的标签时将会抛出此异常)
 *
 */
public class NotFoundMatchAnnotationException extends RuntimeException {

	/**
	 * @description 默认构造函数
	 */
	public NotFoundMatchAnnotationException() {
		super();
	}

	/**
	 * @description 构造函数
	 * @param message (异常时的描述信息)
	 * @param cause
	 */
	public NotFoundMatchAnnotationException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public NotFoundMatchAnnotationException(String message) {
		super(message);
	}
	
	public NotFoundMatchAnnotationException(Throwable cause) {
		super(cause);
	}
	
}
