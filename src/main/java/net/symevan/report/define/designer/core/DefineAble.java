/*
 * Contract for objects that fill themselves from an input object using an HTML parser.
 */
package net.symevan.report.define.designer.core;

import org.htmlparser.Parser;

public interface DefineAble {
	public void build(Object obj, Parser parser);

}
