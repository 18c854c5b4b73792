/*
 * Supplies the single constant Null, captioned "null", as a Type whose option lists are taken from
 * the Align enum rather than from its own constants. It reports no subtypes and no associated
 * class, answering false and null to those queries.
 */
package net.symevan.report.define.designer.metadata.referencetype;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description:空类型，选项列表取自对齐方式
 */
public enum Null implements Type{
	
	/**
	 * 空值
	 */
	Null("null");

	/**
	 * 标题
	 */
	private String caption;

	/**
	 * 构造方法
	 * @param caption
	 */
	private Null(String caption) {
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
	 * 获取对齐方式列表
	 * @return
	 */
	public List<String> getCaptions() {
		// Both lists walk Align.values() in the same order, so position i in the caption list and
		// in the value list describe the same alignment.
		List<String> options = new ArrayList<String>();
		for (Align align : Align.values()) {
			options.add(align.getCaption());
		}
		return options;
	}

	/**
	 * 获取对齐值·列表
	 * @return
	 */
	public List<String> getValues() {
		List<String> values = new ArrayList<String>();
		for (Align align : Align.values()) {
			values.add(align.name());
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
