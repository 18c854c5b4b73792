/*
 * Font options in which every constant name equals its caption, so getCaptions and getValues
 * return the same three strings in the same order. Both build a new list on each call. The
 * constants carry no sub types or associated class, so those lookups return null.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum FontFace implements Type {
	宋体("宋体"),黑体("黑体"),隶书("隶书");
	private String caption;
	FontFace(String cap){
		this.caption=cap;
	}
	@Override
	public String getCaption(){
		return caption;
	}
	@Override
	public List<String> getCaptions(){
		List<String> options=new ArrayList<String>();
		for(FontFace fontFace:FontFace.values()){
			options.add(fontFace.getCaption());
		}
		return options;
	}
	@Override
	public List<String> getValues() {
		List<String> values=new ArrayList<String>();
		for(FontFace fontFace:FontFace.values()){
			values.add(fontFace.name());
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
