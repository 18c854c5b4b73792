/*
 * A bean with no fields of its own; it only reports its runtime class through getSubClass.
 */
package net.symevan.report.define.designer.metadata.attribute;

import net.symevan.report.define.designer.core.AbstractDefine;

/**
 * 该Bean用于解析单元格中的样式
 * 
 * 
 */
public class StyleAttribute extends AbstractDefine {

	@Override
	public Class getSubClass() {
		return this.getClass();
	}

}
