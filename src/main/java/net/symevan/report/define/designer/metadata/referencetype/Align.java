/*
 * Horizontal alignment options, each constant pairing a name, used as the stored value, with a
 * display caption. getCaptions and getValues walk values() in declaration order, so index 2 yields
 * the value "right" and its caption, matching NumberType's default align.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum Align implements Type {
	left("左对齐"),center("居中对齐"),right("右对齐");
	private String caption;
	Align(String cap){
		this.caption=cap;
	}
	@Override
	public String getCaption(){
		return caption;
	}
	@Override
	public List<String> getCaptions(){
		List<String> options=new ArrayList<String>();
		for(Align align:Align.values()){
			options.add(align.getCaption());
		}
		return options;
	}
	@Override
	public List<String> getValues() {
		List<String> values=new ArrayList<String>();
		for(Align align:Align.values()){
			values.add(align.name());
		}
		return values;
	}
	/**
	 * Has no sub types and no associated class, so the two lookups below return null.
	 */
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
