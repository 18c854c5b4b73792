/*
 * Builds the designer's layout tree as JSON text. TableParser parses the html given at
 * construction, and the result is one table node holding a folder node per row, each row holding a
 * leaf node per cell index of that row. The html is parsed again on every buildLayout call.
 */
package net.symevan.report.define.designer.core;

import net.symevan.report.define.designer.define.Row;
import net.symevan.report.define.designer.utils.Const;

/**
 * 页面第一个表格的布局树：表格、行(row_N)、行中的单元格(A1...)，节点id即accessor所用的id
 */
public class BusinessObjectTree {

	private String html;

	public BusinessObjectTree(String html) {
		this.html = html;
	}

	/**
	 * 生成树形json
	 */
	public String buildLayout() {
		TableParser tableParser = new TableParser();
		tableParser.parse(html);
		StringBuffer sb = new StringBuffer("[");
		node(sb, Const.TABLE, false).append(",\"children\":[");
		Row[] rows = tableParser.getRowsData();
		for (int i = 0; i < rows.length; i++) {
			// Row ids are ROWIDPREFIX followed by the 1-based row number, and a comma goes before
			// a sibling only from the second one on.
			node(sb.append(i > 0 ? "," : ""), Const.ROWIDPREFIX + (i + 1), false).append(",\"children\":[");
			for (int j = 0; j < rows[i].size(); j++) {
				node(sb.append(j > 0 ? "," : ""), rows[i].get(j), true).append("}");
			}
			sb.append("]}");
		}
		return sb.append("]}]").toString();
	}

	private StringBuffer node(StringBuffer sb, String id, boolean leaf) {
		sb.append("{\"text\":\"").append(id).append("\",");
		sb.append("\"id\":\"").append(id).append("\",");
		sb.append("\"leaf\":").append(leaf).append(",");
		return sb.append("\"cls\":\"").append(leaf ? "file" : "folder").append("\"");
	}
}
