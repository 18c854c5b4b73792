/*
 * Two-option choice whose stored values are the constant names. getValues therefore returns
 * "_true" and "_false", with the leading underscore, not "true" and "false". Captions come back in
 * the same order, one per value, as a new list on each call.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum Choose implements Type {
	_true("是"),_false("否");
	private String caption;
	Choose(String cap){
		this.caption=cap;
	}
	@Override
	public String getCaption(){
		return caption;
	}
	@Override
	public List<String> getCaptions(){
		List<String> options=new ArrayList<String>();
		for(Choose choose:Choose.values()){
			options.add(choose.getCaption());
		}
		return options;
	}
	@Override
	public List<String> getValues() {
		List<String> values=new ArrayList<String>();
		for(Choose choose:Choose.values()){
			values.add(choose.name());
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
