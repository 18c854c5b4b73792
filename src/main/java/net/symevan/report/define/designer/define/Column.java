/*
 * Designer model of a table column. Its editable state lives in a ColumnAttribute that build fills
 * from the parsed tag, and cell lookups go to the parent Table.
 */
package net.symevan.report.define.designer.define;

import java.util.List;

import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.metadata.attribute.ColumnAttribute;

import org.htmlparser.Parser;

/**
 * One table column: the A1 indexes of the cells anchored in it, in row order.
 */
public class Column extends CellContainer implements DefineAble {

	private ColumnAttribute columnAttribute = new ColumnAttribute();

	private Table parent;

	@Override
	public Cell getCellById(String cellId) {
		return parent.getCellById(cellId);
	}

	@Override
	public List getAll() {
		return null;
	}

	public ColumnAttribute getColumnAttribute() {
		return columnAttribute;
	}

	public void setColumnAttribute(ColumnAttribute columnAttribute) {
		this.columnAttribute = columnAttribute;
	}

	/**
	 * The tag and parser go straight to the attribute bean; nothing else on the column is set from
	 * the tag here.
	 */
	@Override
	public void build(Object obj, Parser parser) {
		columnAttribute.build(obj, parser);
	}
}
