/*
 * Data kinds for attribute values, each mapped to a type name. Several kinds share a name:
 * NumberType and IntegerType both give "number", so a type name cannot be turned back into a
 * single constant.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.List;
import java.util.Map;

public enum DataType implements Type {
	NumberType("","number"),
	IntegerType("","number"),
	TextType("","text"),
	PercentType("","percent"),
	Suspend("","text"),
	Select("","select"),
	ColorType("","color"),
	DateType("","date"),
	ExpressionEditType("","expression"),
	SubObject("","subobj");
	private String caption;
	private String typeName;//前台渲染显示的类型名
	DataType(String cap,String typeName){
		this.caption=cap;
		this.typeName=typeName;
	}
	
	public String getTypeName(){
		return typeName;
	}
	@Override
	public String getCaption(){
		return caption;
	}
	@Override
	public List<String> getCaptions(){
		// Returns null instead of a list, as getValues does, so callers must check before
		// iterating.
		return null;
	}
	@Override
	public List<String> getValues() {
		return null;
	}
	@Override
	public boolean hasSubType() {
		return false;
	}
	@Override
	public boolean hasAssociateClass() {
		return false;
	}
	@Override
	public Map<String, Class> getSubTypeMapping() {
		return null;
	}
	@Override
	public Class getAssociateClass() {
		return null;
	}
}
