package net.symevan.report.define.designer.metadata.datatype;

import net.symevan.report.define.designer.core.AbstractDefine;

/**
 * Text column type. getSubClass returns the runtime class, so a subclass reports itself rather
 * than TextType.
 */
public class TextType extends AbstractDefine{

	@Override
	public Class getSubClass() {
		
		return this.getClass();
	}
}
