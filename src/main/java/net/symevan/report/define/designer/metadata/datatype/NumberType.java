/*
 * Number data type whose display settings are plain strings, each with its default set where the
 * field is declared. The annotated fields describe themselves to the designer: each names an
 * editor kind, an option enum through ChildType and a data kind. For example, the align field uses
 * Selector and ChildType.Align, so its choices come from the Align enum, whose values include the
 * default "right". Setters store whatever string they are given without parsing or checking it.
 */
package net.symevan.report.define.designer.metadata.datatype;

import net.symevan.report.define.designer.core.AbstractDefine;
import net.symevan.report.define.designer.metadata.annotation.Attribute;
import net.symevan.report.define.designer.metadata.referencetype.ChildType;
import net.symevan.report.define.designer.metadata.referencetype.DataType;
import net.symevan.report.define.designer.metadata.referencetype.EditType;
import net.symevan.report.define.designer.metadata.referencetype.Level;

public class NumberType extends AbstractDefine{
	
	@Attribute(name="scale",caption="小数位数",
			tip="数值的小数位数",
			editType=EditType.TextEditor,
			childType=ChildType.Null,
			dataType=DataType.IntegerType,
			level=Level.Normal)
	private String scale="2";//小数位数
	
	@Attribute(name="align",caption="对齐方式",
			tip="数值的对齐方式",
			editType=EditType.Selector,
			childType=ChildType.Align,
			dataType=DataType.Select,
			level=Level.Normal)
	private String align="right";//对齐方式
	
	@Attribute(name="positiveNumberColor",caption="正数的颜色",
			tip="正数的颜色",
			editType=EditType.ColorSelector,
			childType=ChildType.Null,
			dataType=DataType.ColorType,
			level=Level.Normal)
	private String positiveNumberColor="#ffffff";//正数的颜色
	
	@Attribute(name="negtiveNumberColor",caption="负数颜色",
			tip="负数颜色",
			editType=EditType.ColorSelector,
			childType=ChildType.Null,
			dataType=DataType.ColorType,
			level=Level.Normal)
	private String negtiveNumberColor="#ffffff";//负数的颜色
	
	private String hasNegtiveFlag="true";//是否允许负数
	
	private String imageIcon;//前面是否有下拉小图标
	
	private String hasSeprator="true";//是否添加千位分隔符
	
	private String hasParentheses="false";//负数在小括弧里显示,false不显示|true小括弧显示负数
	
	private String validateExpression;//验证公式
	
	
	public String getScale() {
		return scale;
	}


	public void setScale(String scale) {
		this.scale = scale;
	}


	public String getAlign() {
		return align;
	}


	public void setAlign(String align) {
		this.align = align;
	}


	public String getPositiveNumberColor() {
		return positiveNumberColor;
	}


	public void setPositiveNumberColor(String positiveNumberColor) {
		this.positiveNumberColor = positiveNumberColor;
	}


	public String getNegtiveNumberColor() {
		return negtiveNumberColor;
	}


	public void setNegtiveNumberColor(String negtiveNumberColor) {
		this.negtiveNumberColor = negtiveNumberColor;
	}


	public String getHasNegtiveFlag() {
		return hasNegtiveFlag;
	}


	public void setHasNegtiveFlag(String hasNegtiveFlag) {
		this.hasNegtiveFlag = hasNegtiveFlag;
	}


	public String getImageIcon() {
		return imageIcon;
	}


	public void setImageIcon(String imageIcon) {
		this.imageIcon = imageIcon;
	}


	public String getHasSeprator() {
		return hasSeprator;
	}


	public void setHasSeprator(String hasSeprator) {
		this.hasSeprator = hasSeprator;
	}


	public String getHasParentheses() {
		return hasParentheses;
	}


	public void setHasParentheses(String hasParentheses) {
		this.hasParentheses = hasParentheses;
	}


	public String getValidateExpression() {
		return validateExpression;
	}


	public void setValidateExpression(String validateExpression) {
		this.validateExpression = validateExpression;
	}


	@Override
	public Class getSubClass() {
		
		return this.getClass();
	}
	
	
	
}
