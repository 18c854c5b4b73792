/*
 * Builds a table model from one parsed HTML table tag. build hands the tag to TableParser, which
 * supplies the cell objects, cell text, index grid, row and column arrays, and each cell's grid
 * position. It then rewinds the parser and scans the whole input for "group" tags, building a
 * Group for each one. Each Group is stored under its id attribute. The lookup methods only read
 * these arrays, so build must run first: until then the arrays are null and every lookup by index
 * fails.
 */
package net.symevan.report.define.designer.define;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.core.TableParser;
import net.symevan.report.define.designer.metadata.attribute.TableAttribute;
import net.symevan.report.define.designer.utils.Const;

import org.htmlparser.Parser;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.nodes.TagNode;
import org.htmlparser.tags.TableTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

/**
 * 实现报表的解析和封装
 * 
 */
public class Table implements DefineAble {

	// 表标识
	private String id;
	// 表属性
	private TableAttribute tableAttribute = new TableAttribute();
	// 单元格内容
	private Object[][] cellData;
	// 格子内容
	private String[][] textData;
	// 格子索引
	private String[][] cellIndexMap;
	//位置坐标
	private Map<String, int[]> position = new HashMap<String, int[]>();
	// 分组
	private Map<String, Group> groupMap = new HashMap<String, Group>();
	// 行
	private Row[] rows;
	// 列
	private Column[] columns;

	/**
	 * 通过单元格Id找出单元格
	 * 
	 * @param cellId
	 * @return
	 */
	public Cell getCellById(String cellId) {
		// A null id returns null instead of failing later in the string parsing.
		if (cellId == null)
			return null;

		// For "B3", getRowIndexById gives 3 and the row becomes 2, while getColumnIndexById gives
		// 'B' - 'A' = 1, so this reads cellData[2][1].
		int rowIndex = this.getRowIndexById(cellId) - 1;
		int colIndex = this.getColumnIndexById(cellId);

		return this.getCellByIndex(rowIndex, colIndex);

	}

	/**
	 * 通过单元格坐标来找出单元格
	 * 
	 * @param rowIndex
	 * @param colIndex
	 * @return
	 */
	public Cell getCellByIndex(int rowIndex, int colIndex) {
		// There is no bounds check, so an index outside the parsed grid throws
		// ArrayIndexOutOfBoundsException, and the cast expects a Cell in every slot.
		return (Cell) cellData[rowIndex][colIndex];
	}

	/**
	 * 通过行标识返回对应的行对象
	 * 
	 * @param rowId
	 * @return
	 */
	public Row getRowByRowId(String rowId) {
		// Strips Const.ROWIDPREFIX and reads what is left as a 1-based row number, so a row id
		// numbered 1 maps to rows[0].
		return this.getRowByIndex(Integer.parseInt(rowId.replace(Const.ROWIDPREFIX,"")) - 1);
	}

	/**
	 * 通过行的索引来找出对应的行对象
	 */
	public Row getRowByIndex(int rowIndex) {
		return rows[rowIndex];
	}

	/**
	 * 通过列标识返回对应的列对象
	 * 
	 * @param columnId
	 * @return
	 */
	public Column getColumnById(String columnId) {
		// Strips Const.COLUMNIDPREFIX and reads what is left as a 1-based column number, just as
		// getRowByRowId does for rows.
		return this.getColumnByIndex(Integer.parseInt(columnId.replace(Const.COLUMNIDPREFIX,"")) - 1);
	}

	/**
	 * 通过列的索引来找出对应的列对象
	 */
	public Column getColumnByIndex(int colIndex) {
		return columns[colIndex];
	}

	/**
	 * 通过分组标识找出对应的表分组
	 */
	public Group getGroupById(String groupId) {
		return groupMap.get(groupId);
	}

	/**
	 * 通过行的索引找出行中的所有单元格
	 * 
	 * @param rowId
	 * @return
	 */
	public List<Cell> getRowCells(String rowId) {
        // Unlike getRowByRowId, the string is parsed as a plain 0-based index, with no prefix
        // stripped and no minus one.
        int rowIndex = Integer.parseInt(rowId);
		List<Cell> cells = new ArrayList<Cell>();

		for (Object aCell : cellData[rowIndex]) {
			cells.add((Cell) aCell);
		}

		return cells;
	}

	/**
	 * 通过列的索引找出列中的所有单元格
	 * 
	 * @param colId
	 * @return
	 */
	public List<Cell> getColumnCells(String colId) {
        int colIndex = Integer.parseInt(colId);
		List<Cell> cells = new ArrayList<Cell>();

		// Reads slot colIndex of every row, so each row array must be at least colIndex + 1 long.
		for (int i = 0; i < cellData.length; i++) {
			cells.add((Cell) cellData[i][colIndex]);
		}

		return cells;
	}

	@Override
	public void build(Object obj, Parser parser) {
		if (obj == null)
			return;
		TableTag table = (TableTag) (obj);
		tableAttribute.build(obj, parser);
		TableParser tableParser = new TableParser();
		tableParser.parse(table, parser);
		
		// 获取所有得行和列索引
		cellData = tableParser.getCellsData();
		textData = tableParser.getTextData();
		// 索引表
		cellIndexMap = tableParser.getTableIndexs();
		// 所有的行
		rows = tableParser.getRowsData();
		// 所有的列
		columns = tableParser.getColumnsData();
		// 所有的单元格与坐标
		position = tableParser.getPosition();
		// Rewinds the parser so the group scan covers the input from its start, not from wherever
		// earlier reads stopped.
		parser.reset();
		// 解析所有 分组
		try {
			NodeList groupNodes = parser
					.extractAllNodesThatMatch(new TagNameFilter("group"));
			// With no group tags, groupMap keeps whatever it already held.
			if (groupNodes == null || groupNodes.size() <= 0)
				return;
			for (int i = 0; i < groupNodes.size(); i++) {
				Group group = new Group();
				group.setParent(this);
				group.build(groupNodes.elementAt(i), parser);
				// Groups sharing an id overwrite each other, so only the last one stays in the
				// map.
				groupMap.put(((TagNode) groupNodes.elementAt(i))
						.getAttribute("id"), group);
			}
		} catch (ParserException e) {
			// A parse error is printed and ends the loop, but groups built before it stay in
			// groupMap.
			e.printStackTrace();
		}

	}

	/**
	 * 将列的id(A)转换为列的索引(0)
	 * 
	 * @param id
	 * @return int
	 */
	private int getColumnIndexById(String id) {
		// Only the first character is used, so "c7" gives 'C' - 'A' = 2.
		return id.toUpperCase().charAt(0) - ('A');
	}

	/**
	 * 将行的ID(A1)转换为行号(1)
	 * 
	 * @param id
	 * @return
	 */
	private int getRowIndexById(String id) {
		// Everything after the first character is the row number, so "A12" gives 12.
		return Integer.parseInt(id.substring(1));
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public TableAttribute getTableAttribute() {
		return tableAttribute;
	}

	public void setTableAttribute(TableAttribute tableAttribute) {
		this.tableAttribute = tableAttribute;
	}

	public Object[][] getCellData() {
		return cellData;
	}

	public void setCellData(Object[][] cellData) {
		this.cellData = cellData;
	}

	public String[][] getTextData() {
		return textData;
	}

	public void setTextData(String[][] textData) {
		this.textData = textData;
	}

	public String[][] getCellIndexMap() {
		return cellIndexMap;
	}

	public void setCellIndexMap(String[][] cellIndexMap) {
		this.cellIndexMap = cellIndexMap;
	}

	public Map<String, Group> getGroupMap() {
		return groupMap;
	}

	public void setGroupMap(Map<String, Group> groupMap) {
		this.groupMap = groupMap;
	}

	public Row[] getRows() {
		return rows;
	}

	public void setRows(Row[] rows) {
		this.rows = rows;
	}

	public Column[] getColumns() {
		return columns;
	}

	public void setColumns(Column[] columns) {
		this.columns = columns;
	}

	public Map<String, int[]> getPosition() {
		return position;
	}

	public void setPosition(Map<String, int[]> position) {
		this.position = position;
	}
}
