/*
 * Targets a textarea inside a table cell for the changed Textarea object, finding the cell through
 * the persistor's position map.
 */
package net.symevan.report.define.designer.persistence;

import net.symevan.report.define.designer.define.Textarea;

import org.htmlparser.nodes.TagNode;
import org.htmlparser.tags.TableColumn;
import org.htmlparser.tags.TableTag;
import org.htmlparser.tags.TextareaTag;
import org.htmlparser.util.NodeList;

/**
 * 多行文本更新类
 *
 */
public class TextareaUpdateTask extends AbstractUpdateTask {

    @Override
    public TagNode getTargetNode() {
    	TagNode tagNode=null;
        Textarea textarea = (Textarea)super.getChangedObject();
        TableTag table = getPersistor().getTable();
        // Eight leading characters are skipped, and the text up to the first "index" keys the map;
        // "abcdefghD5index0" yields "D5".
        String id = getId().substring(8,getId().indexOf("index"));
        if (id != null) {
            int[] position = getPersistor().getPosition().get(id);
			TableColumn node = table.getRow(position[0]).getColumns()[position[1]];
			// The search descends into nested tags, so a textarea wrapped in other markup is still
			// found.
			NodeList textarealist = node.searchFor(TextareaTag.class,true);
			// A control that no pid names is the cell's first, as Cell's lookups answer.
			TextareaTag tag = (TextareaTag)textarealist.elementAt(0);
			for(int i=0;i<textarealist.size();i++){
			      TextareaTag textareatag = (TextareaTag)textarealist.elementAt(i);
			      // When several textareas share the pid, the last match wins.
			      if(textarea.getPid()!=null && textarea.getPid().equals(textareatag.getAttribute("pid")))
			    	  tag=textareatag;
			}
			tagNode=tag;       	
        }
		return tagNode;
    }
}
