/*
 * Accessor whose ids name table rows: changes are written into the row found by getRowByRowId and
 * recorded in a RowUpdateTask, and toJson renders the row's attribute object under "rowAttribute".
 */
package net.symevan.report.define.designer.accessor;

import net.symevan.report.define.designer.persistence.RowUpdateTask;
import net.symevan.report.define.designer.persistence.UpdateTask;

public class RowAccessor extends AbstractAccessor {
    
    @Override
    public UpdateTask getUpdateTaskInstance(){
        return new RowUpdateTask();
    }
    
    @Override
    public Object getChangedObjectById(String id) {
        return this.report.getTable().getRowByRowId(id);
    }

    @Override
    public Object getTargetObjectById(String id) {
        return this.report.getTable().getRowByRowId(id).getRowAttribute();
    }

    @Override
    public String getPrefix() {
        return "rowAttribute";
    }
    
}
