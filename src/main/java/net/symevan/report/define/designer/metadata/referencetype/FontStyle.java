/*
 * Font style options: three constants whose names are the stored values, such as "italic", and
 * whose captions are display text. getCaptions and getValues each copy values() order into a new
 * list, so callers may change the result without touching the enum. Equal indexes pair a value
 * with its caption.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum FontStyle implements Type {
	normal("正常"),italic("斜体"),oblique("偏斜体");
	private String caption;
	FontStyle(String cap){
		this.caption=cap;
	}
	@Override
	public String getCaption(){
		return caption;
	}
	@Override
	public List<String> getCaptions(){
		List<String> options=new ArrayList<String>();
		for(FontStyle fontStyle:FontStyle.values()){
			options.add(fontStyle.getCaption());
		}
		return options;
	}
	@Override
	public List<String> getValues() {
		List<String> values=new ArrayList<String>();
		for(FontStyle fontStyle:FontStyle.values()){
			values.add(fontStyle.name());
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
