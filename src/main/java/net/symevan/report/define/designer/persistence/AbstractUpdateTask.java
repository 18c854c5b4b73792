/*
 * Copies changed properties of a designer object onto one parsed HTML tag. A Persistor sets itself
 * on the task and calls doUpdate during a flush. Each subclass supplies getTargetNode, which
 * usually finds its tag through the persistor's table and id-to-position map. doUpdate then reads
 * each listed property path from changedObject with OGNL and writes the result as an attribute.
 */
package net.symevan.report.define.designer.persistence;

import java.util.ArrayList;
import java.util.List;

import net.symevan.esb.Ognl;
import net.symevan.esb.OgnlException;
import net.symevan.report.define.designer.core.AbstractDefine;
import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.core.ObjectSelector;

import org.htmlparser.nodes.TagNode;

/**
 * 
 * 更新类
 * 
 */
public abstract class AbstractUpdateTask implements UpdateTask {
    
	private Persistor persistor;

    private String id;

    private List<String> changedAtts = new ArrayList<String>();
    
    private Object changedObject;
    
    public void doUpdate() {
        TagNode node = getTargetNode();
        String tempAttr="";
        
        try{
        	// Nothing is written when no tag is found, no object is set or the attribute list is
        	// empty.
        	if(node==null||changedObject==null||changedAtts.size()<=0)
            	return;
        	
        	for (String aAtt : changedAtts) {
        		Object value = Ognl.getValue(aAtt,changedObject);
        		tempAttr=aAtt;
        		// Only the part after the first dot names the attribute: the path "style.width"
        		// writes attribute "width", and "a.b.c" writes "b.c".
        		if(tempAttr.indexOf(".")>-1){
        			tempAttr=aAtt.substring(aAtt.indexOf(".")+1,tempAttr.length());
        		}
    			// A null or empty-string value removes the attribute. A non-empty value of any
    			// type other than String, ObjectSelector or DefineAble leaves the tag unchanged.
    			if(value!=null && !"".equals(value)){
    			    if(value instanceof String)
    			    	node.setAttribute(tempAttr, (String)value);
    			    else if(value instanceof ObjectSelector)
    			    	node.setAttribute(tempAttr, ((ObjectSelector)value).toJson());
    			    else if(value instanceof DefineAble)
    			    	node.setAttribute(tempAttr, ((AbstractDefine)value).toJson());
    			}else{
    				node.removeAttribute(tempAttr);
    			}
            }
        }catch (OgnlException e) {
			// An OGNL failure ends the loop, so attributes after the failing path are not applied.
			e.printStackTrace();
		}
    }

    /**
     * 获取要更新的标签
     * @return
     */
    public abstract TagNode getTargetNode();

    public Persistor getPersistor() {
        return persistor;
    }

    public void setPersistor(Persistor persistor) {
        this.persistor = persistor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getChangedAtts() {
        return changedAtts;
    }

    public void setChangedAtts(List<String> changedAtts) {
        this.changedAtts = changedAtts;
    }

    public Object getChangedObject() {
        return changedObject;
    }

    public void setChangedObject(Object changedObject) {
        this.changedObject = changedObject;
    }
}
