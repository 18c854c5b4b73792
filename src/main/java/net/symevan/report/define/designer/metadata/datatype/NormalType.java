/*
 * Plain data type with no settings of its own; getSubClass returns the instance's runtime class.
 */
package net.symevan.report.define.designer.metadata.datatype;

import net.symevan.report.define.designer.core.AbstractDefine;

public class NormalType extends AbstractDefine {
	@Override
	public Class getSubClass() {
		
		return this.getClass();
	}
	
}
