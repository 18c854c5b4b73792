/*
 * Marks every cell of the first table in an HTML string with its parsed id. TableParser supplies
 * each cell id's grid position, and this map is inverted to "row.column" keys. Each td then gets
 * the matching id as a "pid" attribute, and the rewritten table is spliced back into the page
 * text. gen(boolean) stores the result in html, returns it, and writes it to fileName when asked.
 * gen() always writes and throws when the result is null.
 */
package net.symevan.report.define.designer.layout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.symevan.report.define.designer.core.TableParser;
import net.symevan.report.define.designer.utils.HtmlFileUtil;

import org.htmlparser.Parser;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.tags.TableColumn;
import org.htmlparser.tags.TableRow;
import org.htmlparser.tags.TableTag;
import org.htmlparser.util.ParserException;

/**
 * 为表格单元格生成id的工具类,方便后期进行解析修改
 *
 *
 */
public class CellUidGen {
	private String fileName;
	private String html;
	private long lastModified;
	public CellUidGen(String fileName, String html) {
		this.fileName = fileName;
		this.html = html;
	}
	/*
	 * 为单元格生成id,并将文件写回原文件中
	 */
	public void gen() {
		// This form always writes the result back to the file, and fails when it can't.
		if (gen(true) == null) {
			throw new IllegalStateException("can't give the cells of " + fileName + " their ids");
		}
	}

	/**
	 * 为单元格生成id,并将文件写回原文件中
	 *  true 写回
	 *  false 不写回
	 * @return
	 */
	public String gen(boolean writeFlag) {
		Parser parser = new Parser();

		try {
			parser.setInputHTML(html);

			TableTag table = (TableTag) parser.extractAllNodesThatMatch(
					new TagNameFilter("table")).elementAt(0);
			// A page without a table has no cells to mark.
			if (table == null) {
				return html;
			}
			TableParser tableParser = new TableParser();
			tableParser.parse(html);
			Map<String,int[]> tempIndexMap =  tableParser.getPosition();
			Map<String,String> indexMap = new HashMap<String,String>();
			Set<String> keySet = tempIndexMap.keySet();
			String tempString = "";
			//将位置信息与标识对应起来，绑定
			for(String aKey : keySet){
				// Builds a key such as "2.3" from a position {2, 3}, so the loop below can find
				// the id from a cell's row and column.
				tempString = Integer.toString(tempIndexMap.get(aKey)[0]) +"." +Integer.toString(tempIndexMap.get(aKey)[1]);
				indexMap.put(tempString, aKey);
			}
			// 为每一个单元格加入ID属性
			for ( int i = 0 ; i< table.getRowCount() ; i++ ) {
				TableRow row = table.getRow(i);
				TableColumn[] columns = row.getColumns();
				for ( int j = 0 ; j < columns.length  ; j++ ) {
					// Cell j of row i looks up "i.j" by its place among that row's columns, and a
					// cell with no entry gets a null value.
					columns[j].setAttribute("pid", indexMap.get(Integer.toString(i) +"." +Integer.toString(j)));
				}
				
			}
			StringBuffer src = new StringBuffer();
			parser.getLexer().getPage().getText(src);
			// Only the table's character range is replaced, so the text before and after the table
			// stays as it was.
			src.replace(table.getStartPosition(), table.getEndTag().getEndPosition(),table.toHtml());
			html = src.toString();
			if(writeFlag){
				// The file's modification time is taken before the new HTML is written over it.
				lastModified = HtmlFileUtil.getLastModified(fileName);
				HtmlFileUtil.outputHTML(html, fileName);
			}
		} catch (ParserException e) {
			e.printStackTrace();
			// Both parse and IO failures return null, which gen() turns into an
			// IllegalStateException.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return html;
	}

}
