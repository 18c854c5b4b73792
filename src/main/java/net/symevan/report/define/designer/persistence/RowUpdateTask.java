/*
 * Targets a table row named by its id.
 */
package net.symevan.report.define.designer.persistence;

import net.symevan.report.define.designer.utils.Const;

import org.htmlparser.nodes.TagNode;
import org.htmlparser.tags.TableTag;

public class RowUpdateTask extends AbstractUpdateTask {

    @Override
    public TagNode getTargetNode() {
        TableTag table = getPersistor().getTable();
        String id = getId();
        if (id != null) {
            // Removing Const.ROWIDPREFIX leaves a 1-based row number; for example, the prefix
            // followed by "3" selects row index 2.
            return table.getRow(Integer.parseInt(id.replace(Const.ROWIDPREFIX, "")) - 1);
        }
        return null;
    }
}
