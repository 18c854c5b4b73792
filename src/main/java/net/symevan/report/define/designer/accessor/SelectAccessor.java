/*
 * Accessor for controls inside a cell. The id holds the cell id between a fixed 6-character lead
 * and the first "index", e.g. "abcdefC1index0" gives cell "C1", and getSelectByPid finds the
 * control by the full id. Changes go to a SelectUpdateTask; toJson renders it under the prefix
 * "Selectattribute".
 */
package net.symevan.report.define.designer.accessor;

import net.symevan.report.define.designer.persistence.SelectUpdateTask;
import net.symevan.report.define.designer.persistence.UpdateTask;

public class SelectAccessor extends AbstractAccessor {
    
    @Override
    public UpdateTask getUpdateTaskInstance(){
        return new SelectUpdateTask();
    }
    
    @Override
    public Object getChangedObjectById(String id) {
        String cellId = id.substring(6,id.indexOf("index"));
        return this.report.getTable().getCellById(cellId).getSelectByPid(id);
    }

    @Override
    public Object getTargetObjectById(String id) {
        String cellId = id.substring(6,id.indexOf("index"));
        return this.report.getTable().getCellById(cellId).getSelectByPid(id).getSelectattribute();
    }

    @Override
    public String getPrefix() {
        return "Selectattribute";
    }
}
