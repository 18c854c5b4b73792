/*
 * Targets a select control inside a table cell for the changed Select object. The cell comes from
 * the position map, and the tag comes from a search of that cell and its nested tags.
 */
package net.symevan.report.define.designer.persistence;

import net.symevan.report.define.designer.define.Select;

import org.htmlparser.nodes.TagNode;
import org.htmlparser.tags.SelectTag;
import org.htmlparser.tags.TableColumn;
import org.htmlparser.tags.TableTag;
import org.htmlparser.util.NodeList;

/**
  * @Description:下拉框标签是实体更新类
 */
public class SelectUpdateTask extends AbstractUpdateTask {

    @Override
    public TagNode getTargetNode() {
    	TagNode tagNode=null;
    	Select select = (Select)super.getChangedObject();
        TableTag table = getPersistor().getTable();
        // The cell id lies between the first six characters and the first "index", so
        // "abcdefC4index1" keys the map with "C4".
        String id = getId().substring(6,getId().indexOf("index"));
        if (id != null) {
            int[] position = getPersistor().getPosition().get(id);
			TableColumn node = table.getRow(position[0]).getColumns()[position[1]];
			NodeList selectlist = node.searchFor(SelectTag.class,true);
			// A control that no pid names is the cell's first, as Cell's lookups answer.
			SelectTag tag = (SelectTag)selectlist.elementAt(0);
			for(int i=0;i<selectlist.size();i++){
			      SelectTag selecttag = (SelectTag)selectlist.elementAt(i);
			      // When several selects share the pid, the last match in the search list is used.
			      if(select.getPid()!=null && select.getPid().equals(selecttag.getAttribute("pid"))){
			    	  tag=selecttag;
			      }
			}
			tagNode=tag; 
        }
        return tagNode;
    }
}
