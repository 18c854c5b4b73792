/*
 * Targets one table cell. The id is looked up in the persistor's position map, whose entry holds
 * the row index and then the column index.
 */
package net.symevan.report.define.designer.persistence;

import org.htmlparser.nodes.TagNode;
import org.htmlparser.tags.TableTag;

public class CellUpdateTask extends AbstractUpdateTask {

    public TagNode getTargetNode() {
        TableTag table = getPersistor().getTable();
        String id = getId();
        if (id != null) {
            int[] position = getPersistor().getPosition().get(id);
			TagNode node = table.getRow(position[0]).getColumns()[position[1]];
			return node;
        }
        return null;
    }
}
