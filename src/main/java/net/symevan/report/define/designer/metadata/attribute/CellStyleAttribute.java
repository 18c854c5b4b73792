/*
 * Holds one cell's style as String fields, most of them tagged with @Attribute metadata. The tags
 * give each field a caption, tip, editor kind, option list (childType), data type and level.
 * Reflection can read these tags at runtime because Attribute is retained. toJson hands the whole
 * object to JsonUtil.atts2styleStr to build a style string. getSubClass reports the runtime class
 * to AbstractDefine.
 */
package net.symevan.report.define.designer.metadata.attribute;

import net.symevan.report.define.designer.core.AbstractDefine;
import net.symevan.report.define.designer.metadata.annotation.Attribute;
import net.symevan.report.define.designer.metadata.referencetype.ChildType;
import net.symevan.report.define.designer.metadata.referencetype.DataType;
import net.symevan.report.define.designer.metadata.referencetype.EditType;
import net.symevan.report.define.designer.metadata.referencetype.Level;
import net.symevan.report.define.designer.utils.JsonUtil;

/**
 * 该Bean用于描述单元格的样式属性
 * 
 * 
 */
public class CellStyleAttribute extends AbstractDefine {

	/**
	 * Tagged IntegerType but held as a String, so no number check happens in this class.
	 */
	@Attribute(name = "width",            caption = "列宽",     tip = "单元格的宽度",     editType = EditType.TextEditor,    childType = ChildType.Null,              dataType = DataType.IntegerType,  level = Level.Normal)
	private String width;
	/**
	 * Like width, this is a text-edited integer kept as a String.
	 */
	@Attribute(name = "height",           caption = "行高",     tip = "单元格的行高",     editType = EditType.TextEditor,    childType = ChildType.Null,              dataType = DataType.IntegerType,  level = Level.Normal)
	private String height;
	/**
	 * ColorSelector with ColorType, and ChildType.Null because a color needs no option list.
	 */
	@Attribute(name = "background_color", caption = "背景颜色",    tip = "单元格的背景颜色",    editType = EditType.ColorSelector, childType = ChildType.Null,              dataType = DataType.ColorType,  level = Level.Normal)
	private String background_color;
	/**
	 * Selector fields name their choices through childType; here ChildType.Align supplies the
	 * options.
	 */
	@Attribute(name = "text_align",       caption = "对齐方式",    tip = "单元格的对齐方式",    editType = EditType.Selector,      childType = ChildType.Align,             dataType = DataType.Select,     level = Level.Normal)
	private String text_align;
	/**
	 * The vertical version of text_align, with its choices taken from ChildType.Valign.
	 */
	@Attribute(name = "vertical_align",   caption = "上下对齐方式",  tip = "单元格的上下对齐方式", editType = EditType.Selector,      childType = ChildType.Valign,            dataType = DataType.Select,     level = Level.Normal)
	private String vertical_align;
	/**
	 * The font choices come from ChildType.FontFace, since no list is kept in this class.
	 */
	@Attribute(name = "font_family",       caption = "字体",     tip = "字体",              editType = EditType.Selector,      childType = ChildType.FontFace,          dataType = DataType.Select,     level = Level.Normal)
	private String font_family;
	/**
	 * This is a selector, not a free number like width, and its choices come from
	 * ChildType.FontSize.
	 */
	@Attribute(name = "font_size",        caption = "字号",     tip = "字号",              editType = EditType.Selector,      childType = ChildType.FontSize,          dataType = DataType.Select,     level = Level.Normal)
	private String font_size;
	/**
	 * A selector whose choices come from ChildType.FontStyle.
	 */
	@Attribute(name = "font_style",      caption = "字体样式",  tip = "字体样式",          editType = EditType.Selector,      childType = ChildType.FontStyle,      dataType = DataType.Select,     level = Level.Normal)
	private String font_style;
	/**
	 * A selector whose choices come from ChildType.FontWeight.
	 */
	@Attribute(name = "font_weight",        caption = "字体粗细",  tip = "字体粗细",          editType = EditType.Selector,    childType = ChildType.FontWeight,    dataType = DataType.Select,     level = Level.Normal)
	private String font_weight;	
	private String line_height;
	/**
	 * The text color, edited with the same ColorSelector and ColorType as background_color.
	 */
	@Attribute(name = "color",            caption = "字体颜色",  tip = "字体颜色",          editType = EditType.ColorSelector, childType = ChildType.Null,              dataType = DataType.ColorType,  level = Level.Normal)
	private String color;
	/**
	 * A selector whose choices come from ChildType.TextDecoration.
	 */
	@Attribute(name = "text_decoration",  caption = "修饰",     tip = "修饰",              editType = EditType.Selector,      childType = ChildType.TextDecoration,  dataType = DataType.Select,     level = Level.Normal)
	private String text_decoration;	
	private String font_variant;	
	private String text_transform;	
	/**
	 * The four border width fields share one pattern: a text-edited integer stored as a String,
	 * one for each side.
	 */
	@Attribute(name = "border_top_width",    caption = "上边框粗细",  tip = "单元格上边框粗细",    editType = EditType.TextEditor,    childType = ChildType.Null,          dataType = DataType.IntegerType, level = Level.Normal)
	private String border_top_width;	
	@Attribute(name = "border_right_width",  caption = "右边框粗细",  tip = "单元格右边框粗细",    editType = EditType.TextEditor,    childType = ChildType.Null,          dataType = DataType.IntegerType, level = Level.Normal)
	private String border_right_width;	
	@Attribute(name = "border_bottom_width", caption = "下边框粗细",  tip = "单元格下边框粗细",    editType = EditType.TextEditor,    childType = ChildType.Null,          dataType = DataType.IntegerType, level = Level.Normal)
	private String border_bottom_width;	
	@Attribute(name = "border_left_width",   caption = "左边框粗细",  tip = "单元格左边框粗细",    editType = EditType.TextEditor,    childType = ChildType.Null,          dataType = DataType.IntegerType, level = Level.Normal)
	private String border_left_width;	
	
	/**
	 * The four border style fields each take their options from the shared ChildType.BorderStyle
	 * list.
	 */
	@Attribute(name = "border_top_style",    caption = "上边框类型",   tip = "单元上边框类型",        editType = EditType.Selector,      childType = ChildType.BorderStyle,    dataType = DataType.Select,      level = Level.Normal)
	private String border_top_style;	
	
	@Attribute(name = "border_right_style",  caption = "右边框类型",  tip = "单元右边框类型",      editType = EditType.Selector,      childType = ChildType.BorderStyle,    dataType = DataType.Select,      level = Level.Normal)
	private String border_right_style;	
	
	@Attribute(name = "border_bottom_style", caption = "下边框类型",  tip = "单元下边框类型",       editType = EditType.Selector,      childType = ChildType.BorderStyle,    dataType = DataType.Select,      level = Level.Normal)
	private String border_bottom_style;	
	
	@Attribute(name = "border_left_style",   caption = "左边框类型",  tip = "单元左边框类型",       editType = EditType.Selector,      childType = ChildType.BorderStyle,    dataType = DataType.Select,      level = Level.Normal)
	private String border_left_style;	
	/**
	 * The four border color fields use the ColorSelector, one for each side.
	 */
	@Attribute(name = "border_top_color",    caption = "上边框颜色",   tip = "单元格上边框颜色",     editType = EditType.ColorSelector,     childType = ChildType.Null,          dataType = DataType.ColorType,   level = Level.Normal)
	private String border_top_color;	
	@Attribute(name = "border_right_color",  caption = "右边框颜色",  tip = "单元格右边框颜色",     editType = EditType.ColorSelector,     childType = ChildType.Null,          dataType = DataType.ColorType,   level = Level.Normal)
	private String border_right_color;	
	@Attribute(name = "border_bottom_color", caption = "下边框颜色",  tip = "单元格下边框颜色",     editType = EditType.ColorSelector,     childType = ChildType.Null,          dataType = DataType.ColorType,   level = Level.Normal)
	private String border_bottom_color;	
	@Attribute(name = "border_left_color",   caption = "左边框颜色",  tip = "单元格左边框颜色",     editType = EditType.ColorSelector,     childType = ChildType.Null,          dataType = DataType.ColorType,   level = Level.Normal)
	private String border_left_color;
	
	/**
	 * The getters and setters only read and assign the fields, with no check or conversion.
	 */
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getBackground_color() {
		return background_color;
	}
	public void setBackground_color(String background_color) {
		this.background_color = background_color;
	}
	public String getText_align() {
		return text_align;
	}
	public void setText_align(String text_align) {
		this.text_align = text_align;
	}
	public String getVertical_align() {
		return vertical_align;
	}
	public void setVertical_align(String vertical_align) {
		this.vertical_align = vertical_align;
	}
	public String getFont_family() {
		return font_family;
	}
	public void setFont_family(String font_family) {
		this.font_family = font_family;
	}
	public String getFont_size() {
		return font_size;
	}
	public void setFont_size(String font_size) {
		this.font_size = font_size;
	}
	public String getFont_style() {
		return font_style;
	}
	public void setFont_style(String font_style) {
		this.font_style = font_style;
	}
	public String getLine_height() {
		return line_height;
	}
	public void setLine_height(String line_height) {
		this.line_height = line_height;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getText_decoration() {
		return text_decoration;
	}
	public void setText_decoration(String text_decoration) {
		this.text_decoration = text_decoration;
	}
	public String getFont_weight() {
		return font_weight;
	}
	public void setFont_weight(String font_weight) {
		this.font_weight = font_weight;
	}
	public String getFont_variant() {
		return font_variant;
	}
	public void setFont_variant(String font_variant) {
		this.font_variant = font_variant;
	}
	public String getText_transform() {
		return text_transform;
	}
	public void setText_transform(String text_transform) {
		this.text_transform = text_transform;
	}
	public String getBorder_top_width() {
		return border_top_width;
	}
	public void setBorder_top_width(String border_top_width) {
		this.border_top_width = border_top_width;
	}
	public String getBorder_right_width() {
		return border_right_width;
	}
	public void setBorder_right_width(String border_right_width) {
		this.border_right_width = border_right_width;
	}
	public String getBorder_bottom_width() {
		return border_bottom_width;
	}
	public void setBorder_bottom_width(String border_bottom_width) {
		this.border_bottom_width = border_bottom_width;
	}
	public String getBorder_left_width() {
		return border_left_width;
	}
	public void setBorder_left_width(String border_left_width) {
		this.border_left_width = border_left_width;
	}
	public String getBorder_top_style() {
		return border_top_style;
	}
	public void setBorder_top_style(String border_top_style) {
		this.border_top_style = border_top_style;
	}
	public String getBorder_right_style() {
		return border_right_style;
	}
	public void setBorder_right_style(String border_right_style) {
		this.border_right_style = border_right_style;
	}
	public String getBorder_bottom_style() {
		return border_bottom_style;
	}
	public void setBorder_bottom_style(String border_bottom_style) {
		this.border_bottom_style = border_bottom_style;
	}
	public String getBorder_left_style() {
		return border_left_style;
	}
	public void setBorder_left_style(String border_left_style) {
		this.border_left_style = border_left_style;
	}
	public String getBorder_top_color() {
		return border_top_color;
	}
	public void setBorder_top_color(String border_top_color) {
		this.border_top_color = border_top_color;
	}
	public String getBorder_right_color() {
		return border_right_color;
	}
	public void setBorder_right_color(String border_right_color) {
		this.border_right_color = border_right_color;
	}
	public String getBorder_bottom_color() {
		return border_bottom_color;
	}
	public void setBorder_bottom_color(String border_bottom_color) {
		this.border_bottom_color = border_bottom_color;
	}
	public String getBorder_left_color() {
		return border_left_color;
	}
	public void setBorder_left_color(String border_left_color) {
		this.border_left_color = border_left_color;
	}
	/**
	 * Returns the runtime class, so a subclass instance reports itself and not CellStyleAttribute.
	 */
	@Override
	public Class getSubClass() {
		return this.getClass();
	}
	/**
	 * The output comes entirely from JsonUtil.atts2styleStr applied to this object.
	 */
	@Override
	public String toJson() {
		return JsonUtil.atts2styleStr(this);
	}
}
