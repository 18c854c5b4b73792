/*
 * Money data type with scale and negative-allowed settings held as strings; getSubClass returns
 * the runtime class.
 */
package net.symevan.report.define.designer.metadata.datatype;

import net.symevan.report.define.designer.core.AbstractDefine;

public class MoneyType extends AbstractDefine{
	
	private String scale;//小数位数
	
	private String negtiveAble;//是否允许负数

	@Override
	public Class getSubClass() {
		
		return this.getClass();
	}
}
