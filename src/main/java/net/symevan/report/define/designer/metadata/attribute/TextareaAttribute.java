/*
 * Editable properties of a textarea control. style is the only one, a CellStyleAttribute
 * sub-object marked with @Attribute, so a textarea takes the same style entries as a cell.
 * getSubClass returns the runtime class.
 */
package net.symevan.report.define.designer.metadata.attribute;

import net.symevan.report.define.designer.core.AbstractDefine;
import net.symevan.report.define.designer.metadata.annotation.Attribute;
import net.symevan.report.define.designer.metadata.referencetype.ChildType;
import net.symevan.report.define.designer.metadata.referencetype.DataType;
import net.symevan.report.define.designer.metadata.referencetype.EditType;
import net.symevan.report.define.designer.metadata.referencetype.Level;

/**
 * 该Bean用于描述多行文本(textarea)的属性
 * 
 * 
 */
public class TextareaAttribute extends AbstractDefine {

    /**
     * Reached through paths such as textareaattribute.style.color; the field starts as null.
     */
    @Attribute(name = "style", caption = "样式", tip = "多行文本的样式", editType =  EditType.SubObject, childType = ChildType.Null, dataType = DataType.SubObject, level = Level.Normal)
	private CellStyleAttribute style;

	@Override
	public Class getSubClass() {
		return this.getClass();
	}

	public CellStyleAttribute getStyle() {
		return style;
	}

	public void setStyle(CellStyleAttribute style) {
		this.style = style;
	}
}
