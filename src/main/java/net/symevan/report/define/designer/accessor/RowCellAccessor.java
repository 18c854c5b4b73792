/*
 * Accessor working on all the cells of the requested rows, inheriting the cell task type and the
 * "cellAttribute" prefix. Its toJson first replaces the request's ids with the ids the table lists
 * for each requested row, then renders a newly built CellAttribute rather than one stored in the
 * report. Because the request is changed in place, a later update on the same request looks each
 * of those ids up as a cell.
 */
package net.symevan.report.define.designer.accessor;

import java.util.ArrayList;
import java.util.List;

import net.symevan.report.define.designer.core.Obj2json;
import net.symevan.report.define.designer.metadata.attribute.CellAttribute;

import org.htmlparser.Parser;

public class RowCellAccessor extends CellAccessor {

    @Override
    public String toJson() {
        if ("get".equals(this.request.getMethod())) {
            this.accessorAdapte();
            String json = Obj2json.obj2json(this.getPrefix(),this.getTargetObjectById(this.request.getId().get(0)));
            String requestStr = this.request2json();
            return new StringBuilder("{accessorRequest:").append(requestStr)
            .append(",data:").append(json).append("}").toString();
        }
        return null;
    }

    /**
     * 查找该row中对应的所有td
     */
    private void accessorAdapte(){
        List<String> ids = new ArrayList<String>();
        for (String aId : this.request.getId()) {
            // Here getRowByRowId yields a collection of ids; ids shared by several requested rows
            // appear more than once.
            ids.addAll(this.report.getTable().getRowByRowId(aId));
        }
        this.request.setId(ids);
    }

    @Override
    public Object getTargetObjectById(String id) {
        // A new attribute is built on every call; the id argument is not read.
        CellAttribute cellAttribute = new CellAttribute();
        cellAttribute.build(null,new Parser());
        return cellAttribute;
    }

    @Override
    public Object getChangedObjectById(String id) {
        // The ids are the row's cells that toJson answered; each is changed as a cell.
        return this.report.getTable().getCellById(id);
    }
}
