/*
 * Accessor whose ids name table cells: changes are written into the cell found by getCellById and
 * recorded in a CellUpdateTask, and toJson renders that cell's attribute object under the prefix
 * "cellAttribute".
 */
package net.symevan.report.define.designer.accessor;

import net.symevan.report.define.designer.persistence.CellUpdateTask;
import net.symevan.report.define.designer.persistence.UpdateTask;

public class CellAccessor extends AbstractAccessor {
    
    @Override
    public UpdateTask getUpdateTaskInstance(){
        return new CellUpdateTask();
    }
    
    @Override
    public Object getChangedObjectById(String id) {
        return this.report.getTable().getCellById(id);
    }

    @Override
    public Object getTargetObjectById(String id) {
        return this.report.getTable().getCellById(id).getCellAttribute();
    }

    @Override
    public String getPrefix() {
        return "cellAttribute";
    }
    
}
