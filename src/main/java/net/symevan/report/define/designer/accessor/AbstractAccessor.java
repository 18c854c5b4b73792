/*
 * Base for accessors that read and change one kind of report element, selected by the ids of an
 * AccessorRequest. setReport and setRequest must be called before update or toJson. update finds
 * or creates an UpdateTask per id, queues it with the report's persistor and writes each parameter
 * whose key is a property path into the element through OGNL, recording the changed attribute
 * names. toJson, for a "get" request, serializes the first id's target object under the subclass
 * prefix together with the request echoed by request2json. Subclasses supply the task type, the
 * element lookup, the target object and the prefix.
 */
package net.symevan.report.define.designer.accessor;

import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import net.symevan.esb.Ognl;
import net.symevan.esb.OgnlException;
import net.symevan.report.define.designer.core.AccessorRequest;
import net.symevan.report.define.designer.core.Obj2json;
import net.symevan.report.define.designer.define.Report;
import net.symevan.report.define.designer.persistence.UpdateTask;

public abstract class AbstractAccessor implements Accessor {

    /**
     * 属性路径：以点分隔的属性名，可带数字下标
     */
    private static final Pattern PROPERTY_PATH = Pattern
            .compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*|\\[\\d+\\])*");

    protected Report report;
    
    protected String accessorJson;
    
    protected AccessorRequest request;

    /**
     * 请求参数转json
     */
    public String request2json() {
        return this.request2json("post");
    }

    /**
     * 请求参数转json
     * @param method
     *            操作名称
     */
    public String request2json(String method) {
        // Builds a JavaScript-style literal by hand, with unquoted keys: ids [a, b], method "get"
        // and type T give {id:["a","b"],method:"get",type:"T"}.
        StringBuffer sb = new StringBuffer();
        sb.append("{").append("id:[");
        for (String aId : this.request.getId()) {
            sb.append("\"").append(aId).append("\",");
        }
        // Removes the comma after the last id; with no ids the buffer ends in '[' and nothing is
        // removed, giving id:[].
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("],");
        sb.append("method:\"").append(method).append("\",");
        sb.append("type:\"").append(this.request.getType()).append("\"");
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void update() {
        this.preUpdate();
        try {
            List<String> ids = this.request.getId();
            String tempKey = "";
            for (String aId : ids) {
                UpdateTask task = null;
                Object obj = null;
                // An existing task for this id is reused together with the object it already
                // holds, so the element is not looked up again.
                task = this.report.getPersistor().getUpdateTaskById(aId);
                if (task == null) {
                    task = this.getUpdateTaskInstance();
                    obj = this.getChangedObjectById(aId);
                    task.setId(aId);
                    task.setChangedObject(obj);
                } else {
                    obj = task.getChangedObject();
                }
                // Queued before the values are set, so what a failing key leaves behind is saved too.
                this.report.getPersistor().addBatchUpdate(task);
                Set<String> keys = this.request.getParameters().keySet();
                for (String aKey : keys) {
                    if (aKey == null || !PROPERTY_PATH.matcher(aKey).matches()) {
                        continue;
                    }
                    // The recorded attribute name is the key cut before its second '.':
                    // "cellAttribute.font.size" gives "cellAttribute.font", while
                    // "cellAttribute.width", "width" and "a[1].b" stay whole.
                    if (aKey.indexOf(".") > -1) {
                        if (aKey.indexOf(".", aKey.indexOf(".") + 1) > -1) {
                            tempKey = aKey.substring(0,
                                    aKey.indexOf(".", aKey.indexOf(".") + 1));
                        } else {
                            tempKey = aKey;
                        }
                    } else {
                        tempKey = aKey;
                    }
                    // Recorded once its value is set, so a failing key is not written back.
                    Ognl.setValue(aKey, obj, this.request.getParameters().get(
                            aKey));
                    // Each name is listed once per task even when several keys reduce to it.
                    if (!task.getChangedAtts().contains(tempKey)) {
                        task.getChangedAtts().add(tempKey);
                    }
                }
            }
        } catch (OgnlException e) {
            // The first OGNL failure ends the update and is reported to the caller; earlier ids are
            // already queued and later ones are skipped.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    @Override
    public String toJson() {
        // Only a "get" request produces output; any other method returns null. Only the first id
        // is rendered, and an empty id list makes get(0) throw IndexOutOfBoundsException.
        if ("get".equals(this.request.getMethod())) {
            this.preToJson();
            String json = Obj2json.obj2json(this.getPrefix(),this.getTargetObjectById(this.request.getId().get(0)));
            String requestStr = this.request2json();
            return new StringBuilder("{accessorRequest:").append(requestStr)
            .append(",data:").append(json).append("}").toString();
        }
        return null;
    }

    
    /**
     * Hook run at the start of update, and preToJson at the start of toJson; both do nothing here
     * and subclasses may override them.
     */
    public void preUpdate(){
    }
    
    public void preToJson(){
    }
    
    /**
     * 获取该accessor数据更新task类的子类
     */
    public abstract UpdateTask getUpdateTaskInstance();
    
    /**
     * 获取需要操作的对象
     */
    public abstract Object getChangedObjectById(String id);
    
    /**
     * 获取需要转成json的目标对象
     */
    public abstract Object getTargetObjectById(String id);
    
    /**
     * 获取更改值的构造ognl前缀
     */
    public abstract String getPrefix();

    @Override
    public void setReport(Report report){
        this.report = report;
    }
    
    public void setAccessorJson(String accessorJson){
        this.accessorJson = accessorJson;
    }
    
    @Override
    public void setRequest(AccessorRequest request){
        this.request = request;
    }
}
