package net.symevan.report.engine.report.annotation;

import java.lang.reflect.Field;

import net.symevan.common.util.ClassUtility;
import net.symevan.report.engine.report.util.ReportUtil;
import net.sf.json.util.JSONUtils;

/**
 * 
 * @description 对节点属性进行解析，主要用于解析报表树形的节点式构件方式（仅用内部演示）
 *
 */
public class NodePropertyAnnotationUtil {

	/**
	 * Shared buffer that every call reuses; getJSONString clears it first and the recursive
	 * helpers append into it, one call at a time.
	 */
	private static StringBuffer json = new StringBuffer();

	/**
	 * 
	 * @description 将   NodePropertyMetadata注解的值转换成JSON，主要用于将转换后的值显示在extJs的JvScript客户端
	 * @param reportId ：是在界面树上的最顶层用户选择的根 ID(如：01)
	 * @return 将注解数据转换成JSON对象（JSON对象的格式要符合extJs相关API的开发）
	 */
	public static synchronized String getJSONString(String reportId) {
		// Reset so text from an earlier call does not carry into this result.
		json.setLength(0);
		json.append("[");
		String className = ReportUtil.getRootWellDefinedClassNameById(reportId);
		Class<?> clazz;
		try {
			// If the class cannot be loaded, the exception is swallowed and the result is just
			// "[]".
			clazz = ClassUtility.loadClass(className);
			getClassNodeMetadata(clazz);
		} catch (ClassNotFoundException e) {
		}
		json.append("]");
		return json.toString();
	}

	/**
	 * @description 循环遍历当前类的属性，并找到属性类上的注解的值，并进行递归解析，进层次遍历树，并生生递归JSON格式的数据
	 * @param clazz 类
	 */
	private static void getClassNodeMetadata(Class<?> clazz) {
		
		// A class without NodePropertyMetadata adds nothing to the output, not even an empty
		// object.
		NodePropertyMetadata meta = clazz.getAnnotation(NodePropertyMetadata.class);
		
		if(meta == null) {
			return ;
		}
		
		json.append("{");
		// The names and the expression are written as JSON strings.
		json.append(NodePropertyType.TEXT.getValue() + ":");
		json.append(JSONUtils.quote(meta.text()) + ",");
		json.append(NodePropertyType.ID.getValue() + ":");
		json.append(JSONUtils.quote(meta.id()) + ",");
		json.append(NodePropertyType.UID.getValue() + ":");
		json.append(JSONUtils.quote(meta.uid()) + ",");
		json.append(NodePropertyType.ENNAME.getValue() + ":");
		json.append(JSONUtils.quote(meta.fieldName()) + ",");
		json.append(NodePropertyType.CNNAME.getValue() + ":");
		json.append(JSONUtils.quote(meta.cnName()) + ",");
		json.append(NodePropertyType.EXPRESSION.getValue() + ":");
		json.append(JSONUtils.quote(meta.expression()) + ",");
		// leaf is written without quotes, so its text appears as a bare literal such as true or
		// false.
		json.append(NodePropertyType.LEAF.getValue() + ":");
		json.append(meta.leaf());

		// Only a leaf of "false", in any case, gets a children array; an empty or other value gets
		// none.
		if(meta.leaf() != null && meta.leaf().equalsIgnoreCase("false")) {
			json.append("," + NodePropertyType.CHILDREN.getValue() + ":");
			json.append("[");
			Class<?> [] clazzs = getNodeClass(clazz);
			// Each child that wrote a node is followed by a comma; the last one is dropped.
			for(int i = 0; i < clazzs.length; i ++) {
				if(clazzs[i] != null)
				{
					int length = json.length();
					getClassNodeMetadata(clazzs[i]);
					if(json.length() > length) {
						json.append(",");
					}
				}
			}
			if(json.charAt(json.length() - 1) == ',') {
				json.deleteCharAt(json.length() - 1);
			}
			json.append("]");
		}
		json.append("}");
	}

	/**
	 * @description 若当前类中的属性类上有该注解，则表明该当前属性值一个对象
	 * @param parent 父亲
	 * @return (这些属性值对象的类数组)
	 */
	private static Class<?> [] getNodeClass(Class<?> parent) {
		Field[] fields = parent.getDeclaredFields();
		// One slot per declared field; slots for fields without ReportFieldClass stay null, and
		// the caller skips them.
		Class<?> [] clazzs = new Class<?>[fields.length];
		for(int i = 0; i < fields.length; i ++) {
			if(fields[i].getAnnotation(ReportFieldClass.class) != null) {
				clazzs[i] =  fields[i].getType();
			}
		}
		return clazzs;
	}
}
