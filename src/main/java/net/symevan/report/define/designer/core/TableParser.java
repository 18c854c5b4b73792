/*
 * Turns the first HTML table of a page into a row-by-column grid with rowspan and colspan
 * resolved. The three-argument parse does the work, and the string and Parser overloads only wrap
 * the input and pick the TABLE element. It builds Row and Cell objects per tr and td, then puts
 * each cell into the first free slot of its row. Slots a cell spans are marked with its anchor
 * index, such as "B1", where the anchor is the rightmost column of its first row. A last pass
 * fills the index grid, the row and column index lists and the position map, and each call
 * replaces all of these.
 */
package net.symevan.report.define.designer.core;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.symevan.bpm.data.mapdao.MapDAODataConstants;
import net.symevan.report.define.designer.define.Cell;
import net.symevan.report.define.designer.define.Column;
import net.symevan.report.define.designer.define.Row;

import org.htmlparser.Parser;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.lexer.Lexer;
import org.htmlparser.lexer.Page;
import org.htmlparser.tags.TableColumn;
import org.htmlparser.tags.TableRow;
import org.htmlparser.tags.TableTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

public class TableParser {

	/**
	 * Holds the slot's own index where a cell is anchored, the anchor's index in slots a span
	 * covers, and null in slots never filled.
	 */
	private String[][] tableIndexs;
	/**
	 * Holds Cell objects at anchor slots only; every other slot is null.
	 */
	private Object[][] cellsData;

	/**
	 * One Row per tr, holding the anchor indexes of that row in column order.
	 */
	private Row[] rowsData;

	/**
	 * One Column per grid column, holding the anchor indexes found in that column.
	 */
	private Column[] columnsData;

	/**
	 * Holds the covering cell's text in every slot it spans, so a colspan=2 cell's text appears
	 * twice.
	 */
	private String[][] textData;

	/**
	 * Maps each anchor index to {tr position, td position within that tr} in the source HTML.
	 */
	private Map<String, int[]> position = new HashMap<String, int[]>();

	public TableParser() {
		super();
	}

	/**
	 * Encodes and decodes with the same default charset so characters round-trip; an
	 * UnsupportedEncodingException is printed and the results stay as they were.
	 */
	public void parse(String html) {
		InputStream stream = null;
		try {
			stream = new ByteArrayInputStream(html.getBytes(MapDAODataConstants.DEFAULT_CHARSET));
			Page page = new Page(stream, MapDAODataConstants.DEFAULT_CHARSET);
			parse(new Parser(new Lexer(page)));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the first TABLE element in document order; a ParserException is printed and leaves the
	 * results unchanged.
	 */
	public void parse(Parser parserHtml) {
		NodeList tableList;
		try {
			tableList = parserHtml.extractAllNodesThatMatch(new TagNameFilter(
					"TABLE"));
			TableTag table = (TableTag) tableList.elementAt(0);
			parse(table, parserHtml);
		} catch (ParserException e) {
			e.printStackTrace();
		}
	}

	public void parse(TableTag table, Parser parserHtml) {

		// A page without a table gives an empty grid.
		TableRow[] rows = table != null ? table.getRows() : new TableRow[0];

		int rowCount = rows.length;
		// The width comes from the first row alone: a first row with a colspan=2 td and a plain td
		// gives 3 columns.
		int columnCount = 0;

		List<List> tableLs = new ArrayList<List>();

		List<List<String>> textLs = new ArrayList<List<String>>();

		rowsData = new Row[rowCount];
		// Reset so a repeated parse keeps no positions from an earlier table.
		position = new HashMap<String, int[]>();

		for (int i = 0; i < rows.length; i++) {
			Row row = new Row();
			row.build(rows[i], parserHtml);
			rowsData[i] = row;

			List<Cell> rowls = new ArrayList<Cell>();
			List<String> textRowls = new ArrayList<String>();

			TableColumn[] columns = rows[i].getColumns();
			for (int j = 0; j < columns.length; j++) {
				if (i == 0) {
					String colspan = columns[j].getAttribute("colspan");
					if (colspan != null && !"".equals(colspan)) {
						int colspanInt = Integer.parseInt(colspan);
						columnCount += colspanInt;
					} else {
						columnCount++;
					}
				}

				Cell cell = new Cell();
				cell.setId(columns[j].getAttribute("id"));
				cell.getCellAttribute().setColspan(
						columns[j].getAttribute("colspan"));
				cell.getCellAttribute().setRowspan(
						columns[j].getAttribute("rowspan"));
				cell.build(columns[j], parserHtml);

				rowls.add(cell);
				// The raw inner text is kept in a parallel list because the placement loop below
				// needs it for each td.
				textRowls.add(columns[j].getStringText());
			}
			tableLs.add(rowls);
			textLs.add(textRowls); // 同步更新cell中的文本
		}

		// Holds a Cell at each anchor and the anchor index string in covered slots. A null slot
		// means free, which is how the placement loops find where the next td goes.
		Object[][] tableMap = new Object[rowCount][columnCount];

		textData = new String[rowCount][columnCount];

		for (int i = 0; i < tableLs.size(); i++) {

			List<Cell> cells = tableLs.get(i);
			List<String> texts = textLs.get(i);// cell对应的文本内容

			for (int j = 0; j < cells.size(); j++) {
				Cell cell = cells.get(j);
				String text = texts.get(j);

				if (cell.getCellAttribute().getRowspan() != null) {
					// 处理行跨
					int rowspan = Integer.parseInt(cell.getCellAttribute()
							.getRowspan());

					if (cell.getCellAttribute().getColspan() != null) {
						// 同时含有列跨
						int colspan = Integer.parseInt(cell.getCellAttribute()
								.getColspan());
						int currentIndex = -1;

						// Slots above that were claimed by a rowspan are already non-null, so the
						// first null slot is where this td starts.
						for (int k = 0; k < columnCount; k++) {
							if (tableMap[i][k] == null) {
								int m = 0;
								// All spanned columns but the last get the anchor string, and the
								// Cell goes in the last one: colspan=2 starting at column 0 of row
								// 0 puts "B1" in slot 0 and the Cell in slot 1.
								for (; m < colspan - 1; m++) {
									tableMap[i][k + m] = this.getIndex(k
											+ colspan - 1, i);
									textData[i][k + m] = text;
								}
								tableMap[i][k + m] = cell;
								textData[i][k + m] = text;
								position.put(
										this.getIndex(k + colspan - 1, i),
										new int[] { i, j });
								currentIndex = k;
								break;
							}
						}

						// Marks each spanned column of the next rowspan-1 rows with the anchor
						// string, so those rows skip them. For example, rowspan=2 with colspan=2
						// at row 0, column 0 marks row 1, columns 0 and 1, with "B1".
						for (int k = 1; k < rowspan; k++) {

							for (int m = 0; m < colspan; m++) {
								tableMap[i + k][currentIndex + m] = this
										.getIndex(currentIndex + colspan - 1, i);
								textData[i + k][currentIndex + m] = text;
							}

						}
					} else {
						// 只有行跨
						int currentIndex = -1;

						for (int k = 0; k < columnCount; k++) {
							if (tableMap[i][k] == null) {
								tableMap[i][k] = cell;
								position.put(this.getIndex(k, i), new int[] {
										i, j });
								textData[i][k] = text;
								currentIndex = k;
								break;
							}
						}

						for (int k = 1; k < rowspan; k++) {

							tableMap[i + k][currentIndex] = this.getIndex(
									currentIndex, i);
							textData[i + k][currentIndex] = text;

						}
					}

				} else {
					// 没有行跨
					if (cell.getCellAttribute().getColspan() != null) {

						// 只有列跨
						int colspan = Integer.valueOf(cell.getCellAttribute()
								.getColspan().trim()).intValue();

						for (int k = 0; k < columnCount; k++) {
							if (tableMap[i][k] == null) {
								int m = 0;
								for (; m < colspan - 1; m++) {
									tableMap[i][k + m] = this.getIndex(k
											+ colspan - 1, i);
									textData[i][k + m] = text;
								}
								tableMap[i][k + m] = cell;
								textData[i][k + m] = text;
								position.put(
										this.getIndex(k + colspan - 1, i),
										new int[] { i, j });
								break;
							}
						}
					} else {
						// 都没有
						for (int k = 0; k < columnCount; k++) {
							if (tableMap[i][k] == null) {
								tableMap[i][k] = cell;
								position.put(this.getIndex(k, i), new int[] { i,
										j });
								textData[i][k] = text;
								break;
							}
						}
					}
				}

			}
		}

		tableIndexs = new String[rowCount][columnCount];

		cellsData = new Object[rowCount][columnCount];

		columnsData = new Column[columnCount];

		// Columns have no source tag, so each is built from null.
		for (int i = 0; i < columnCount; i++) {
			Column column = new Column();
			column.build(null, parserHtml);
			columnsData[i] = column;
		}

		// Covered slots get the anchor string in tableIndexs and are cleared in the grid, so
		// afterwards cellsData holds Cell objects only at anchors.
		for (int i = 0; i < tableMap.length; i++) {
			for (int j = 0; j < tableMap[i].length; j++) {

				if (tableMap[i][j] instanceof Cell) {

					// Only anchors are listed, so a span appears once, under the rightmost column
					// of its first row.
					rowsData[i].add(this.getIndex(j, i));

					columnsData[j].add(this.getIndex(j, i));

					tableIndexs[i][j] = this.getIndex(j, i);

				} else if (tableMap[i][j] instanceof String) {
					tableIndexs[i][j] = (String) tableMap[i][j];
					tableMap[i][j] = null;
				}

			}
		}
		cellsData = tableMap;

	}

	/**
	 * Renders a grid as a bordered HTML table that shows each Cell's id or the slot's other value.
	 */
	private String toHtml(Object[][] table) {
		StringBuffer sb = new StringBuffer();

		sb.append("<table width=\"100%\" border=\"1\">\n");
		for (int i = 0; i < table.length; i++) {
			sb.append("<tr>\n");
			for (int j = 0; j < table[i].length; j++) {
				sb
						.append("<td>")
						.append(
								table[i][j] instanceof Cell ? ((Cell) table[i][j])
										.getId()
										: table[i][j]).append("</td>\n");
			}
			sb.append("</tr>\n");
		}
		sb.append("</table>");
		return sb.toString();
	}

	// 生成形如 A1 的单元格索引：列号转字母，行号从1开始
	private String getIndex(int colIndex, int rowIndex) {
		// The letter is 'A' plus the column number, so column 2 of row 0 gives "C1".
		return new StringBuilder(Character.toString((char) ('A' + colIndex)))
				.append(Integer.toString(rowIndex + 1)).toString();
	}

	/**
	 * Returns -1 for null, blank or unparseable input, and prints a message in the unparseable
	 * case.
	 */
	private int parseInt(String intStr) {
		if (intStr == null || "".equals(intStr.trim())) {
			return -1;
		} else {
			try {
				return Integer.parseInt(intStr);
			} catch (Exception e) {
				System.out
						.println(new StringBuilder(
								"number format error : can't convert ").append(
								intStr).append(" to int").toString());
				return -1;
			}
		}
	}

	public String[][] getTableIndexs() {
		return tableIndexs;
	}

	public void setTableIndexs(String[][] tableIndexs) {
		this.tableIndexs = tableIndexs;
	}

	public Object[][] getCellsData() {
		return cellsData;
	}

	public void setCellsData(Object[][] cellsData) {
		this.cellsData = cellsData;
	}

	public Row[] getRowsData() {
		return rowsData;
	}

	public void setRowsData(Row[] rowsData) {
		this.rowsData = rowsData;
	}

	public Column[] getColumnsData() {
		return columnsData;
	}

	public void setColumnsData(Column[] columnsData) {
		this.columnsData = columnsData;
	}

	public String[][] getTextData() {
		return textData;
	}

	public void setTextData(String[][] textData) {
		this.textData = textData;
	}

	public Map<String, int[]> getPosition() {
		return position;
	}

	public void setPosition(Map<String, int[]> position) {
		this.position = position;
	}

	/**
	 * Reads a fixed local HTML file line by line, joins the lines without separators and parses
	 * its first table; I/O errors are printed.
	 */
	public static void main(String[] args) {

		try {

			StringBuffer sb = new StringBuffer();
			FileInputStream fin = new FileInputStream(new File(
					"C:\\work\\user\\learn\\htmlproject\\HTML\\classes\\a.html"));
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(fin));
			String tempStr = null;
			while ((tempStr = reader.readLine()) != null) {
				sb.append(tempStr);
			}
			reader.close();
			InputStream stream = null;
			stream = new ByteArrayInputStream(sb.toString().getBytes(
					MapDAODataConstants.DEFAULT_CHARSET));
			TableParser parser = new TableParser();
			parser.parse(new Parser(new Lexer(new Page(stream,
					MapDAODataConstants.DEFAULT_CHARSET))));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
