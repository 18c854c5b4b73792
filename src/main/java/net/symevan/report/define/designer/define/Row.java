/*
 * A Row holds the anchor index strings of one table row, which TableParser adds in column order.
 * Lookups go to the parent Table, and getCellByIndex passes the stored rowIndex, so parent and
 * rowIndex must be set first. The build method only fills the RowAttribute.
 */
package net.symevan.report.define.designer.define;

import java.util.List;

import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.metadata.attribute.RowAttribute;

import org.htmlparser.Parser;

public class Row extends CellContainer implements DefineAble {

	private RowAttribute rowAttribute = new RowAttribute();

	private int rowIndex;

	private Table parent;

	@Override
	public Cell getCellById(String cellId) {
		return parent.getCellById(cellId);
	}

	public Cell getCellByIndex(int colIndex) {
		return parent.getCellByIndex(this.rowIndex, colIndex);
	}

	@Override
	public List getAll() {
		return null;
	}

	public RowAttribute getRowAttribute() {
		return rowAttribute;
	}

	public void setRowAttribute(RowAttribute rowAttribute) {
		this.rowAttribute = rowAttribute;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public Table getParent() {
		return parent;
	}

	public void setParent(Table parent) {
		this.parent = parent;
	}

	@Override
	public void build(Object obj, Parser parser) {
		rowAttribute.build(obj, parser);
	}
}
