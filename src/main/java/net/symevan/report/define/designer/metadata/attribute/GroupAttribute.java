/*
 * A group bean with no fields of its own; it only reports its runtime class to AbstractDefine.
 */
package net.symevan.report.define.designer.metadata.attribute;

import net.symevan.report.define.designer.core.AbstractDefine;

/**
 * 该Bean用于解析页面的 表格分组(group)
 * 
 * 
 */
public class GroupAttribute extends AbstractDefine {


	
	@Override
	public Class getSubClass() {
		return this.getClass();
	}


	
}
