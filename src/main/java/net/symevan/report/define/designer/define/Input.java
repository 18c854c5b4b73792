/*
 * Designer model of an input control inside a cell. id and pid name it, while build hands the
 * parsed tag to InputAttribute, which holds the editable properties.
 */
package net.symevan.report.define.designer.define;

import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.metadata.attribute.InputAttribute;

import org.htmlparser.Parser;

/**
 * 单元格中的输入框(input)
 */
public class Input implements DefineAble {
	private String id;
	private String pid; // 形如 inputC3index0，所在单元格与序号
	private InputAttribute inputattribute = new InputAttribute();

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

	public InputAttribute getInputattribute() {
		return inputattribute;
	}

	public void setInputattribute(InputAttribute inputattribute) {
		this.inputattribute = inputattribute;
	}

	/**
	 * Only the attribute bean is filled here; id and pid come through their setters, not from the
	 * tag.
	 */
	@Override
	public void build(Object obj, Parser parser) {
		inputattribute.build(obj, parser);
	}
}
