/*
 * Accessor for controls inside a cell. The id holds the cell id between a fixed 8-character lead
 * and the first "index", e.g. "abcdefghC1index0" gives cell "C1", and getTextareaByPid finds the
 * control by the full id. Changes go to a TextareaUpdateTask; toJson renders its
 * textareaattribute.
 */
package net.symevan.report.define.designer.accessor;

import net.symevan.report.define.designer.persistence.TextareaUpdateTask;
import net.symevan.report.define.designer.persistence.UpdateTask;

public class TextareaAccessor extends AbstractAccessor {
    
    @Override
    public UpdateTask getUpdateTaskInstance(){
        return new TextareaUpdateTask();
    }
    
    @Override
    public Object getChangedObjectById(String id) {
        String cellId = id.substring(8,id.indexOf("index"));
        return this.report.getTable().getCellById(cellId).getTextareaByPid(id);
    }

    @Override
    public Object getTargetObjectById(String id) {
        String cellId = id.substring(8,id.indexOf("index"));
        return this.report.getTable().getCellById(cellId).getTextareaByPid(id).getTextareaattribute();
    }

    @Override
    public String getPrefix() {
        return "textareaattribute";
    }
}
