/*
 * Targets the page's first table tag itself, as parsed by the persistor during flush, so changed
 * attributes land on the table.
 */
package net.symevan.report.define.designer.persistence;

import org.htmlparser.nodes.TagNode;
import org.htmlparser.tags.TableTag;

/**
 * 表格元素更新类
 *
 */

public class TableUpdateTask extends AbstractUpdateTask {

	@Override
	public TagNode getTargetNode() {
        TableTag table = getPersistor().getTable();
       
        return table;
	}
}
