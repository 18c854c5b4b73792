/*
 * Offers underline, overline and none as a Type, each constant carrying a display caption.
 * getCaptions and getValues build fresh lists from values() in declaration order, so index i pairs
 * a caption with the constant name used as the value; for example, index 1 gives the caption 上划线
 * and the value overline. It has no subtypes or associated class, so those queries answer false
 * and null.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description:文本修饰样式
 */
public enum TextDecoration implements Type{
	/**
	 * 修饰类型
	 */
	underline("下划线"), 
	overline("上划线"), 
	none("无");

	/**
	 * 修饰样式标题
	 */
	private String caption;

	/**
	 * 构造方法
	 * @param caption
	 */
	private TextDecoration(String caption) {
		this.caption = caption;
	}

	/**
	 * 获取标题
	 * @return
	 */
	public String getCaption() {
		return caption;
	}

	/**
	 * 获取样式列表
	 * @return
	 */
	public List<String> getCaptions() {
		List<String> options = new ArrayList<String>();
		for (TextDecoration textDecoration : TextDecoration.values()) {
			options.add(textDecoration.getCaption());
		}
		return options;
	}

	/**
	 * 获取样式值列表
	 * @return
	 */
	public List<String> getValues() {
		List<String> values = new ArrayList<String>();
		for (TextDecoration textDecoration : TextDecoration.values()) {
			values.add(textDecoration.name());
		}
		return values;
	}

	public boolean hasSubType() {
		return false;
	}

	public boolean hasAssociateClass() {
		return false;
	}

	public Map<String, Class> getSubTypeMapping() {
		return null;
	}

	public Class getAssociateClass() {
		return null;
	}
}
