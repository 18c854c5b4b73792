/*
 * Designer model of a textarea control inside a cell. id and pid name it, while build hands the
 * parsed tag to TextareaAttribute, which holds the editable properties of the control.
 */
package net.symevan.report.define.designer.define;

import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.metadata.attribute.TextareaAttribute;

import org.htmlparser.Parser;

/**
 * 单元格中的多行文本(textarea)
 */
public class Textarea implements DefineAble {
	private String id;
	private String pid; // 形如 textareaC3index0，所在单元格与序号
	private TextareaAttribute textareaattribute = new TextareaAttribute();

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

	public TextareaAttribute getTextareaattribute() {
		return textareaattribute;
	}

	public void setTextareaattribute(TextareaAttribute textareaattribute) {
		this.textareaattribute = textareaattribute;
	}

	/**
	 * Only the attribute bean is filled here; id and pid come through their setters, not from the
	 * tag.
	 */
	@Override
	public void build(Object obj, Parser parser) {
		textareaattribute.build(obj, parser);
	}
}
