/*
 * Targets an input control inside a table cell for the changed Input object, searching that cell
 * and its nested tags.
 */
package net.symevan.report.define.designer.persistence;

import net.symevan.report.define.designer.define.Input;

import org.htmlparser.nodes.TagNode;
import org.htmlparser.tags.InputTag;
import org.htmlparser.tags.TableColumn;
import org.htmlparser.tags.TableTag;
import org.htmlparser.util.NodeList;

public class InputUpdateTask extends AbstractUpdateTask {

    public TagNode getTargetNode() {
    	TagNode tagNode=null;
        Input input = (Input)super.getChangedObject();
        TableTag table = getPersistor().getTable();
        // The cell id sits between the first five characters and the first "index"; for example,
        // "abcdeB2index0" yields "B2", which keys the position map.
        String id = getId().substring(5,getId().indexOf("index"));
        if (id != null) {
            int[] position = getPersistor().getPosition().get(id);
			TableColumn node = table.getRow(position[0]).getColumns()[position[1]];
			NodeList inputlist = node.searchFor(InputTag.class,true);
			// A control that no pid names is the cell's first, as Cell's lookups answer.
			InputTag tag = (InputTag)inputlist.elementAt(0);
			for(int i=0;i<inputlist.size();i++){
			      InputTag inputtag = (InputTag)inputlist.elementAt(i);
			      // When several inputs carry the object's pid, the last one in the search list
			      // wins.
			      if(input.getPid()!=null && input.getPid().equals(inputtag.getAttribute("pid")))
			    	  tag=inputtag;
			}
			tagNode=tag;       	
        }
		return tagNode;
    }

}
