/*
 * Accessor subclass whose four hooks each return null: it supplies no update task, no element to
 * change, no object to render and no prefix.
 */
package net.symevan.report.define.designer.accessor;

import net.symevan.report.define.designer.persistence.UpdateTask;

public class ParameterAccessor extends AbstractAccessor {

    @Override
    public UpdateTask getUpdateTaskInstance() {
        return null;
    }

    @Override
    public Object getChangedObjectById(String id) {
        return null;
    }

    @Override
    public Object getTargetObjectById(String id) {
        return null;
    }

    @Override
    public String getPrefix() {
        return null;
    }

}
