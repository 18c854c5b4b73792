/*
 * Registry of option enums that an attribute can point to; each constant pairs a caption with the
 * fully qualified class name of its enum. getAssociateClass loads every named class once and
 * caches the name-to-class pairs in a map shared by all constants. It then returns the entry for
 * the calling constant, so ChildType.Align yields the Align enum class.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum ChildType implements Type {
/**
 * Paths are plain strings resolved by Class.forName, so renaming or moving a listed enum must be
 * mirrored here, or its lookup returns null.
 */
ColType("数据类型","net.symevan.report.define.designer.metadata.referencetype.ColType"),
Rules("规则","net.symevan.report.define.designer.metadata.referencetype.Rules"),
Lang("语言","net.symevan.report.define.designer.metadata.referencetype.Lang"),
Frame("框架","net.symevan.report.define.designer.metadata.referencetype.Frame"),
Dir("文字方向","net.symevan.report.define.designer.metadata.referencetype.Dir"),
Align("水平对齐方式","net.symevan.report.define.designer.metadata.referencetype.Align"),
Valign("垂直对齐方式","net.symevan.report.define.designer.metadata.referencetype.Valign"),
ObjectAlign("对象对齐方式","net.symevan.report.define.designer.metadata.referencetype.ObjectAlign"),
FontSize("字体大小","net.symevan.report.define.designer.metadata.referencetype.FontSize"),
FontFace("字体列表","net.symevan.report.define.designer.metadata.referencetype.FontFace"),
Null("无","net.symevan.report.define.designer.metadata.referencetype.Null"),
BorderStyle("边框类型","net.symevan.report.define.designer.metadata.referencetype.BorderStyle"),
FontStyle("字体样式","net.symevan.report.define.designer.metadata.referencetype.FontStyle"),
FontWeight("字休粗细","net.symevan.report.define.designer.metadata.referencetype.FontWeight"),
Choose("是否","net.symevan.report.define.designer.metadata.referencetype.Choose"),
TextDecoration("修饰","net.symevan.report.define.designer.metadata.referencetype.TextDecoration");
	
 
private String caption;
private String path;
ChildType(String caption,String path){
	this.caption=caption;
	this.path=path;
}
@Override
public String getCaption(){
	return caption;
}
public String getPath(){
	return path;
}
@Override
public List<String> getCaptions(){
	List<String> options=new ArrayList<String>();
	for(ChildType childType:ChildType.values()){
		options.add(childType.getCaption());
	}
	return options;
}
@Override
public List<String> getValues() {
	List<String> values=new ArrayList<String>();
	for(ChildType childType:ChildType.values()){
		values.add(childType.name());
	}
	return values;
}
@Override
public boolean hasSubType() {
    return false;
}
@Override
public boolean hasAssociateClass() {

	return true;
}
@Override
public Map<String, Class> getSubTypeMapping() {
	
	return null;
}

/**
 * Shared by all constants; volatile, so a map assigned by one thread is seen by the others.
 */
private static volatile Map mapping;

@Override
public Class getAssociateClass() {
	// Two threads may both find null and each build a map from the same paths; the later
	// assignment replaces the earlier one with equal contents.
	if(mapping==null){
		// The map is filled before it is shared, so no caller sees it half built. A class that
		// cannot be found ends the loop, and the entries after it stay absent.
		Map map=new HashMap();
		try {
			for(ChildType childType:ChildType.values()){
				
					Class refClass =Class.forName(childType.getPath());
					map.put(childType.name(), refClass);
				}
			} catch (ClassNotFoundException e) {

			// The error is printed, not thrown, and the partial map is still assigned below, so
			// later calls reuse it instead of retrying the load.
			e.printStackTrace();
		}	
		mapping=map;
	}
	
	return (Class)mapping.get(this.name());
}
}
