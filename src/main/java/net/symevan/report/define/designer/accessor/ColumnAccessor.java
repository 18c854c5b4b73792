/*
 * Accessor whose ids name table columns: changes are written into the column found by
 * getColumnById and recorded in a ColumnUpdateTask, and toJson renders its column attribute under
 * "columnAttribute".
 */
package net.symevan.report.define.designer.accessor;

import net.symevan.report.define.designer.persistence.ColumnUpdateTask;
import net.symevan.report.define.designer.persistence.UpdateTask;

public class ColumnAccessor extends AbstractAccessor {
    
    @Override
    public UpdateTask getUpdateTaskInstance(){
        return new ColumnUpdateTask();
    }
    
    @Override
    public Object getChangedObjectById(String id) {
        return this.report.getTable().getColumnById(id);
    }

    @Override
    public Object getTargetObjectById(String id) {
        return this.report.getTable().getColumnById(id).getColumnAttribute();
    }

    @Override
    public String getPrefix() {
        return "columnAttribute";
    }
    
}
