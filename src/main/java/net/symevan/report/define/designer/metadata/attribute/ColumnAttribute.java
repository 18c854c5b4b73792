/*
 * Holds a column's settings: a plain width string and a nested CellStyleAttribute. The nested
 * style is tagged as a SubObject for its editor metadata. getSubClass reports the runtime class to
 * AbstractDefine.
 */
package net.symevan.report.define.designer.metadata.attribute;

import net.symevan.report.define.designer.core.AbstractDefine;
import net.symevan.report.define.designer.metadata.annotation.Attribute;
import net.symevan.report.define.designer.metadata.referencetype.ChildType;
import net.symevan.report.define.designer.metadata.referencetype.DataType;
import net.symevan.report.define.designer.metadata.referencetype.EditType;
import net.symevan.report.define.designer.metadata.referencetype.Level;

/**
 * 该Bean用于解析页面的 表格(table)所包含的行（row），行中的列（col）
 * 
 * 
 */
public class ColumnAttribute extends AbstractDefine {


	private String width;
    /**
     * Tagged SubObject in both editType and dataType, so its value is a whole CellStyleAttribute
     * rather than a single text.
     */
    @Attribute(name = "style", caption = "样式", tip = "单元格的样式", editType =  EditType.SubObject, childType = ChildType.Null, dataType = DataType.SubObject, level = Level.Normal)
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

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	
}
