/*
 * Contract for objects that can render themselves as JSON or HTML text.
 */
package net.symevan.report.define.designer.core;

public interface Transform {

	public String obj2json();

	public String obj2html();

}
