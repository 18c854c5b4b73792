/*
 * A Group lists cell index strings and resolves them through the parent Table set by setParent;
 * build only fills its GroupAttribute.
 */
package net.symevan.report.define.designer.define;

import java.util.ArrayList;
import java.util.List;

import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.metadata.attribute.GroupAttribute;

import org.htmlparser.Parser;

public class Group extends CellContainer implements DefineAble {

	private String id;
	private GroupAttribute groupAttribute = new GroupAttribute();
	
	private Table parent;
	
	@Override
	public Cell getCellById(String cellId) {
		return parent.getCellById(cellId);
	}

	@Override
	public List<Cell> getAll() {
		List<Cell> tarLs = null;
		if (this.size() > 0) {
			tarLs = new ArrayList<Cell>();
			for (int i = 0; i < this.size(); i++) {
				tarLs.add(parent.getCellById(this.get(i)));
			}
			return tarLs;
		} else {
			return tarLs;
		}
	}

	@Override
	public void build(Object obj, Parser parser) {
		groupAttribute.build(obj, parser);
	}

	public void setParent(Table parent) {
		this.parent = parent;
	}
}
