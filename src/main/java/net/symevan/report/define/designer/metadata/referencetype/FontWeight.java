/*
 * Font weight options: four constants from normal to lighter, each name used as its stored value
 * beside a caption. The lists are rebuilt on each call rather than cached, so getValues returns
 * ["normal","bold","bolder","lighter"] in that order and getCaptions lines up index by index. The
 * sub type and associated class lookups return null.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum FontWeight implements Type {
	normal("正常"),bold("粗体"),bolder("极粗体"),lighter("细体");
	private String caption;
	FontWeight(String cap){
		this.caption=cap;
	}
	@Override
	public String getCaption(){
		return caption;
	}
	@Override
	public List<String> getCaptions(){
		List<String> options=new ArrayList<String>();
		for(FontWeight fontWeight:FontWeight.values()){
			options.add(fontWeight.getCaption());
		}
		return options;
	}
	@Override
	public List<String> getValues() {
		List<String> values=new ArrayList<String>();
		for(FontWeight fontWeight:FontWeight.values()){
			values.add(fontWeight.name());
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
