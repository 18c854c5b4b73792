/*
 * Kinds of editor for an attribute; unlike the option enums, it does not implement Type, and its
 * list methods are static.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;

/**
 *编辑组件的类型
 *
 */
public enum EditType {
	TextEditor("文本编辑器"),Selector("内容选择器"),SubObject("子对象"),ColorSelector("颜色选择器"),
	PathSelector("路径选择器"),CssStyleEditor("样式编辑器"),ExpressionEditor("公式编辑器"),EventEditor("事件编辑器");
	private String caption;
	EditType(String cap){
		this.caption=cap;
	}
	public String getCaption(){
		return caption;
	}
	/**
	 * Built fresh on each call in declaration order, so index i here matches index i of getValues;
	 * for example, index 3 is ColorSelector.
	 */
	public static List<String> getCaptions(){
		List<String> options=new ArrayList<String>();
		for(EditType editType:EditType.values()){
			options.add(editType.getCaption());
		}
		return options;
	}
	public static List<String> getValues() {
		List<String> values=new ArrayList<String>();
		for(EditType editType:EditType.values()){
			values.add(editType.name());
		}
		return values;
	}
}
