/*
 * An ordered list of cell index strings such as "A1", which subclasses resolve to Cell objects.
 */
package net.symevan.report.define.designer.define;

import java.util.ArrayList;
import java.util.List;

public abstract class CellContainer extends ArrayList<String> {

	CellContainer() {
	}

	public void addCell(String cell) {
		add(cell);
	}

	public abstract Cell getCellById(String cellId);

	public abstract List getAll();

}
