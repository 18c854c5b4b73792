/*
 * Holds one object per subtype of a selectable type, with one of them marked as current. build
 * uses cglib's BeanGenerator to generate a subclass of this class with one bean property per entry
 * of the type's subtype mapping. It fills each property with a new instance of that entry's class
 * and marks the NumberType entry as current. Obj2json reads curObjId as the field's value and
 * reads the subtype objects by calling get followed by each enum constant's name.
 */
package net.symevan.report.define.designer.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.symevan.report.define.designer.metadata.referencetype.ColType;
import net.symevan.report.define.designer.metadata.referencetype.Type;
import net.symevan.report.define.designer.utils.JsonUtil;
import net.sf.cglib.beans.BeanGenerator;

public class ObjectSelector {

	private String curObjId;

	private Object curObj;

	private Map<String, String> objectMapping = new HashMap<String, String>();

	public boolean audit(String name) {
		return objectMapping.containsKey(name);
	}

	@SuppressWarnings("unchecked")
	public Object build(Object type) throws Exception {
		BeanGenerator generator = new BeanGenerator();
		generator.setSuperclass(this.getClass());
		Map<String, Class> mapping = ((Type) type).getSubTypeMapping();
		if (mapping != null && mapping.size() > 0) {
			Set<String> set = mapping.keySet();
			for (String aName : set) {
				generator.addProperty(aName, mapping.get(aName));
			}
		}
		Class bean = (Class) generator.createClass();
		Object obj = bean.newInstance();
		Object currentObject = null;
		if (mapping != null && mapping.size() > 0) {
			Set<String> set = mapping.keySet();
			for (String aName : set) {
				Object tempObj = mapping.get(aName).newInstance();
				if ("NumberType".equals(aName)) {
					currentObject = tempObj;// 当前默认应该显示的selector
				}
				// The setter name is set followed by the mapping key exactly as given, without
				// changing its case.
				bean.getDeclaredMethod(
						new StringBuilder("set").append(aName).toString(),
						mapping.get(aName)).invoke(obj, tempObj);
			}
		}
		((ObjectSelector) obj).setCurObj(currentObject);
		((ObjectSelector) obj).setCurObjId("NumberType");// 当前默认应该显示的selector的id
		return obj;
	}

	public String toJson() {
		return JsonUtil.atts2json(this.curObj, this.curObjId);
	}

	public String getCurObjId() {
		return curObjId;
	}

	public void setCurObjId(String curObjId) {
		this.curObjId = curObjId;
	}

	public Object getCurObj() {
		return curObj;
	}

	public void setCurObj(Object curObj) {
		this.curObj = curObj;
	}

	public static void main(String[] args) {
		ObjectSelector objectSelector = new ObjectSelector();
		try {
			objectSelector.build(ColType.DateType);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
