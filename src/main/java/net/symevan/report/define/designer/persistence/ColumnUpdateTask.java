/*
 * Column task that changes nothing: doUpdate does no work and no target is returned.
 */
package net.symevan.report.define.designer.persistence;

import org.htmlparser.nodes.TagNode;

public class ColumnUpdateTask extends AbstractUpdateTask {

    @Override
    public void doUpdate() {

    }

    public TagNode getTargetNode() {
        return null;
    }

}
