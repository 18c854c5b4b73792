/*
 * Date data type holding a pattern string; getSubClass returns the instance's runtime class.
 */
package net.symevan.report.define.designer.metadata.datatype;

import net.symevan.report.define.designer.core.AbstractDefine;

public class DateType extends AbstractDefine{
	
	
	private String pattern;//日期格式
	
	
	@Override
	public Class getSubClass() {
		
		return this.getClass();
	}
	


}
