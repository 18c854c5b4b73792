/*
 * Contract a Persistor uses during flush: it sets itself on the task and then calls doUpdate,
 * which applies the properties named by getChangedAtts from getChangedObject to the tag found for
 * getId.
 */
package net.symevan.report.define.designer.persistence;

import java.util.List;

/**
 * 元素控件所有属性更新
 *
 */

public interface UpdateTask {

    /**
     * 做更新
     */
    public void doUpdate();

    public Persistor getPersistor();

    public void setPersistor(Persistor persistor);

    public String getId();

    public void setId(String id);

    public List<String> getChangedAtts();

    public void setChangedAtts(List<String> changedAtts);

    public Object getChangedObject();

    public void setChangedObject(Object changedObject);
}
