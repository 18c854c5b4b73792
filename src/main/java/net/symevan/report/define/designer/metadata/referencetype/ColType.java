package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.symevan.report.define.designer.metadata.datatype.DateType;
import net.symevan.report.define.designer.metadata.datatype.MoneyType;
import net.symevan.report.define.designer.metadata.datatype.NormalType;
import net.symevan.report.define.designer.metadata.datatype.NumberType;
import net.symevan.report.define.designer.metadata.datatype.TextType;

/**
 * Data types of a cell. Each constant is named as its settings bean in metadata.datatype, and the
 * selector built from this type holds one bean per constant.
 */
public enum ColType implements Type {
	NumberType("数值"),DateType("日期"),MoneyType("金额"),TextType("文本"),NormalType("常规");
	private String caption;
	ColType(String cap){
		this.caption=cap;
	}
	@Override
	public String getCaption(){
		return caption;
	}
	@Override
	public List<String> getCaptions(){
		List<String> options=new ArrayList<String>();
		for(ColType colType:ColType.values()){
			options.add(colType.getCaption());
		}
		return options;
	}
	@Override
	public List<String> getValues() {
		List<String> values=new ArrayList<String>();
		for(ColType colType:ColType.values()){
			values.add(colType.name());
		}
		return values;
	}
	@Override
	public boolean hasSubType() {
		return true;
	}
	@Override
	public boolean hasAssociateClass() {
		return false;
	}
	/**
	 * Constant name to its bean class, in declaration order.
	 */
	@Override
	public Map<String, Class> getSubTypeMapping() {
		Map<String, Class> mapping=new LinkedHashMap<String, Class>();
		mapping.put(NumberType.name(), NumberType.class);
		mapping.put(DateType.name(), DateType.class);
		mapping.put(MoneyType.name(), MoneyType.class);
		mapping.put(TextType.name(), TextType.class);
		mapping.put(NormalType.name(), NormalType.class);
		return mapping;
	}
	@Override
	public Class getAssociateClass() {
		return null;
	}
}
