/*
 * Designer model of a select control inside a cell. id and pid name it, while build hands the
 * parsed tag to SelectAttribute, which holds the editable properties.
 */
package net.symevan.report.define.designer.define;

import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.metadata.attribute.SelectAttribute;

import org.htmlparser.Parser;

/**
 * 单元格中的下拉框(select)
 */
public class Select implements DefineAble {
	private String id;
	private String pid; // 形如 selectC3index0，所在单元格与序号
	private SelectAttribute selectattribute = new SelectAttribute();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public SelectAttribute getSelectattribute() {
		return selectattribute;
	}

	public void setSelectattribute(SelectAttribute selectattribute) {
		this.selectattribute = selectattribute;
	}

	/**
	 * Only the attribute bean is filled here; id and pid come through their setters, not from the
	 * tag.
	 */
	@Override
	public void build(Object obj, Parser parser) {
		selectattribute.build(obj, parser);
	}
}
