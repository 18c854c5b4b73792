/*
 * Accessor for the whole table: every id maps to the report's single table, which is changed and
 * recorded in a TableUpdateTask, and toJson renders its table attribute under "tableAttribute".
 */
package net.symevan.report.define.designer.accessor;

import net.symevan.report.define.designer.persistence.TableUpdateTask;
import net.symevan.report.define.designer.persistence.UpdateTask;

public class TableAccessor extends AbstractAccessor {
    
    @Override
    public UpdateTask getUpdateTaskInstance(){
        return new TableUpdateTask();
    }
    
    @Override
    public Object getChangedObjectById(String id) {
        return this.report.getTable();
    }

    @Override
    public Object getTargetObjectById(String id) {
        return this.report.getTable().getTableAttribute();
    }

    @Override
    public String getPrefix() {
        return "tableAttribute";
    }
    
}
