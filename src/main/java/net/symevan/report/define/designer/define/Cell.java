/*
 * A Cell stands for one td. Its build method reads the td's attributes into a CellAttribute and
 * wraps each input, select and textarea nested inside it as Input, Select and Textarea objects. A
 * control's pid is its own pid attribute, or the td's pid when the control's is missing or empty.
 * The get...ByPid lookups scan these lists and fall back to the first entry when nothing matches.
 */
package net.symevan.report.define.designer.define;

import java.util.ArrayList;
import java.util.List;

import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.metadata.attribute.CellAttribute;

import org.htmlparser.Parser;
import org.htmlparser.nodes.TagNode;
import org.htmlparser.tags.InputTag;
import org.htmlparser.tags.SelectTag;
import org.htmlparser.tags.TableColumn;
import org.htmlparser.tags.TextareaTag;
import org.htmlparser.util.NodeList;

public class Cell implements DefineAble {
	private String id; // 所谓的id指的只是对cell在一张表的标识
	/**
	 * TableParser sets colspan and rowspan on this before build runs.
	 */
	private CellAttribute cellAttribute = new CellAttribute();
	private String cellId;
	private List<Input> inputList;
	private List<Select> selectList;
	private List<Textarea> textareaList;

	public List<Select> getSelectList() {
		return selectList;
	}

	public void setSelectList(List<Select> selectList) {
		this.selectList = selectList;
	}

	/**
	 * Compares pid with each control's pid in order. With no match it returns the first element,
	 * and on an empty list get(0) throws IndexOutOfBoundsException; the input and select lookups
	 * below work the same way.
	 */
	public Textarea getTextareaByPid(String pid){
		for (int i = 0; i < textareaList.size(); i++) {
			Textarea textarea = textareaList.get(i);
			if(pid.equals(textarea.getPid())){
				return textarea;
			}
		}
		return textareaList.get(0);
	}
	public Input getInputByPid(String pid) {
		for (int i = 0; i < inputList.size(); i++) {
			Input input = inputList.get(i);
			if (pid.equals(input.getPid())) {
				return input;
			}
		}
		return inputList.get(0);
	}

	public Select getSelectByPid(String pid) {
		for (int i = 0; i < selectList.size(); i++) {
			Select select = selectList.get(i);
			if (pid.equals(select.getPid())) {
				return select;
			}
		}
		return selectList.get(0);
	}

	public List<Textarea> getTextareaList() {
		return textareaList;
	}

	public void setTextareaList(List<Textarea> textareaList) {
		this.textareaList = textareaList;
	}

	public List<Input> getInputList() {
		return inputList;
	}

	public void setInputList(List<Input> inputList) {
		this.inputList = inputList;
	}

	public String getCellId() {
		return cellId;
	}

	public void setCellId(String cellId) {
		this.cellId = cellId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public CellAttribute getCellAttribute() {
		return cellAttribute;
	}

	public void setCellAttribute(CellAttribute cellAttribute) {
		this.cellAttribute = cellAttribute;
	}

	@Override
	public void build(Object obj, Parser parser) {
		// Moves the shared parser back to the start; the descendant searches below work on the td
		// node itself.
		parser.reset();
		cellAttribute.build(obj, parser);
		TableColumn td = (TableColumn) obj;
		// Creates fresh lists on each build, dropping controls from an earlier build; until build
		// runs they are null.
		inputList = new ArrayList<Input>();
		textareaList = new ArrayList<Textarea>();
		selectList = new ArrayList<Select>();
		NodeList inputTagList;
		NodeList selectTagList;
		NodeList textareaTagList;
		try {
			// Passing true searches all descendants, so controls inside nested elements are found
			// too.
			inputTagList = td.searchFor(InputTag.class, true);
			selectTagList = td.searchFor(SelectTag.class, true);
			textareaTagList = td
					.searchFor(TextareaTag.class, true);
			for (int k = 0; k < inputTagList.size(); k++) {
				Input input = new Input();
				InputTag inputtag = (InputTag) inputTagList.elementAt(k);
				input.setId(inputtag.getAttribute("id"));
				if ((inputtag.getAttribute("pid") != null)
						&& !inputtag.getAttribute("pid").equals("")) {
					input.setPid(inputtag.getAttribute("pid"));
				} else {
					input.setPid(td.getAttribute("pid"));
				}
				input.build(inputtag, parser);
				inputList.add(input);
			}
			for (int k = 0; k < selectTagList.size(); k++) {

				Select select = new Select();
				SelectTag selecttag = (SelectTag) selectTagList.elementAt(k);
				select.setId(selecttag.getAttribute("id"));
				if ((selecttag.getAttribute("pid") != null)
						&& !selecttag.getAttribute("pid").equals("")) {
					select.setPid(selecttag.getAttribute("pid"));
				} else {
					select.setPid(td.getAttribute("pid"));
				}
				select.build(selecttag, parser);
				selectList.add(select);
			}
			for (int k = 0; k < textareaTagList.size(); k++) {
				Textarea textarea = new Textarea();
				TextareaTag textareatag = (TextareaTag) textareaTagList
						.elementAt(k);
				textarea.setId(textareatag.getAttribute("id"));
				if ((textareatag.getAttribute("pid") != null)
						&& !textareatag.getAttribute("pid").equals("")) {
					textarea.setPid(textareatag.getAttribute("pid"));
				} else {
					textarea.setPid(td.getAttribute("pid"));
				}
				textarea.build(textareatag, parser);
				textareaList.add(textarea);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Searches the td for tags of the same runtime class as tag, casts each match to InputTag and
	 * appends it to inputList, which build must have created first.
	 */
	public void buildChild(TableColumn td, TagNode tag, Parser parser) {
		NodeList inputlist = td.searchFor(tag.getClass(), true);
		for (int k = 0; k < inputlist.size(); k++) {
			Input input = new Input();
			InputTag inputtag = (InputTag) inputlist.elementAt(k);
			input.setId(inputtag.getAttribute("id"));
			if ((inputtag.getAttribute("pid") != null)
					&& !inputtag.getAttribute("pid").equals("")) {
				input.setPid(inputtag.getAttribute("pid"));
			} else {
				input.setPid(td.getAttribute("pid"));
			}
			input.build(inputtag, parser);
			inputList.add(input);
		}
	}
}
