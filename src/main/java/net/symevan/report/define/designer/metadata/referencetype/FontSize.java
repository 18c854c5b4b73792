/*
 * Font size options whose names start with an underscore because a Java identifier cannot begin
 * with a digit. getValues therefore yields "_12" for the constant whose caption is "12px", so a
 * value and its caption differ by the underscore and the "px" suffix.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum FontSize implements Type {
	_9("9px"),_10("10px"),_12("12px"),_14("14px"),_16("16px"),_18("18px"),_20("20px"),_24("24px"),_36("36px");
	private String caption;
	FontSize(String cap){
		this.caption=cap;
	}
	@Override
	public String getCaption(){
		return caption;
	}
	@Override
	public List<String> getCaptions(){
		List<String> options=new ArrayList<String>();
		for(FontSize fontSize:FontSize.values()){
			options.add(fontSize.getCaption());
		}
		return options;
	}
	@Override
	public List<String> getValues() {
		List<String> values=new ArrayList<String>();
		for(FontSize fontSize:FontSize.values()){
			values.add(fontSize.name());
		}
		return values;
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
