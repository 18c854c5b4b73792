/*
 * Accessor for controls inside a cell. The id holds the cell id between a fixed 5-character lead
 * and the first "index", e.g. "abcdeC1index0" gives cell "C1", and getInputByPid then finds the
 * control by the full id. Changes go to an InputUpdateTask; toJson renders the control's
 * inputattribute.
 */
package net.symevan.report.define.designer.accessor;

import net.symevan.report.define.designer.persistence.InputUpdateTask;
import net.symevan.report.define.designer.persistence.UpdateTask;

public class InputAccessor extends AbstractAccessor {
    
    @Override
    public UpdateTask getUpdateTaskInstance(){
        return new InputUpdateTask();
    }
    
    @Override
    public Object getChangedObjectById(String id) {
        // An id without "index" makes indexOf return -1 and substring throw
        // StringIndexOutOfBoundsException.
        String cellId = id.substring(5,id.indexOf("index"));
        return this.report.getTable().getCellById(cellId).getInputByPid(id);
    }

    @Override
    public Object getTargetObjectById(String id) {
        String cellId = id.substring(5,id.indexOf("index"));
        return this.report.getTable().getCellById(cellId).getInputByPid(id).getInputattribute();
    }

    @Override
    public String getPrefix() {
        return "inputattribute";
    }
}
