/*
 * Border style options whose constant names are the stored values and whose captions are shown to
 * users. Each call to getCaptions or getValues builds a new list in declaration order. Both lists
 * therefore have three entries, and the same index refers to the same constant; for example, index
 * 1 is "dashed".
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum BorderStyle implements Type {
	solid("实线"),dashed("虚线"),none("无");
	private String caption;
	BorderStyle(String cap){
		this.caption=cap;
	}
	@Override
	public String getCaption(){
		return caption;
	}
	@Override
	public List<String> getCaptions(){
		List<String> options=new ArrayList<String>();
		for(BorderStyle borderStyle:BorderStyle.values()){
			options.add(borderStyle.getCaption());
		}
		return options;
	}
	@Override
	public List<String> getValues() {
		List<String> values=new ArrayList<String>();
		for(BorderStyle borderStyle:BorderStyle.values()){
			values.add(borderStyle.name());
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
