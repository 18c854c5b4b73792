/*
 * Properties of a td for the designer. The three @Attribute fields are the editable ones: style as
 * a CellStyleAttribute sub-object, dataType as a selector over ColType, and theoremexpression
 * through the expression editor. colspan and rowspan carry no annotation. getSubClass returns the
 * runtime class of the instance.
 */
package net.symevan.report.define.designer.metadata.attribute;

import net.symevan.report.define.designer.core.AbstractDefine;
import net.symevan.report.define.designer.core.ObjectSelector;
import net.symevan.report.define.designer.metadata.annotation.Attribute;
import net.symevan.report.define.designer.metadata.referencetype.ChildType;
import net.symevan.report.define.designer.metadata.referencetype.DataType;
import net.symevan.report.define.designer.metadata.referencetype.EditType;
import net.symevan.report.define.designer.metadata.referencetype.Level;

/**
 * 该Bean用于描述单元格(td)的属性
 * 
 * 
 */
public class CellAttribute extends AbstractDefine {

	/**
	 * Spans are set by TableParser from the td and are not edited.
	 */
	private String colspan;

	/**
	 * Set alongside colspan and, like it, not offered as an editable property.
	 */
	private String rowspan;

	@Attribute(name = "style", caption = "样式", tip = "单元格的样式", editType = EditType.SubObject, childType = ChildType.Null, dataType = DataType.SubObject, level = Level.Normal)
	private CellStyleAttribute style;

	/**
	 * A td attribute such as {NumberType:{scale:'3'}} is read into the NumberType sub-bean, and
	 * the JSON for a cell lists one selector key per ColType constant.
	 */
	@Attribute(name = "dataType", caption = "数据类型", tip = "单元格的数据类型", editType = EditType.Selector, childType = ChildType.ColType, dataType = DataType.Select, level = Level.Normal)
	private ObjectSelector dataType;

	/**
	 * Stored as plain text and written back both as the td's theoremexpression attribute and as a
	 * ww:property value in the JSP.
	 */
	@Attribute(name = "theoremexpression", caption = "公式", tip = "单元格的取值公式", editType = EditType.ExpressionEditor, childType = ChildType.Null, dataType = DataType.ExpressionEditType, level = Level.Normal)
	private String theoremexpression;

	@Override
	public Class getSubClass() {
		return this.getClass();
	}

	public String getColspan() {
		return colspan;
	}

	public void setColspan(String colspan) {
		this.colspan = colspan;
	}

	public String getRowspan() {
		return rowspan;
	}

	public void setRowspan(String rowspan) {
		this.rowspan = rowspan;
	}

	public CellStyleAttribute getStyle() {
		return style;
	}

	public void setStyle(CellStyleAttribute style) {
		this.style = style;
	}

	public ObjectSelector getDataType() {
		return dataType;
	}

	public void setDataType(ObjectSelector dataType) {
		this.dataType = dataType;
	}

	public String getTheoremexpression() {
		return theoremexpression;
	}

	public void setTheoremexpression(String theoremexpression) {
		this.theoremexpression = theoremexpression;
	}
}
