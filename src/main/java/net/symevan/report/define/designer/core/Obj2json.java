/*
 * Serializes the @Attribute fields of a define object into JavaScript-style object literal text,
 * with keys written unquoted. Each annotated field becomes an entry holding its parent path,
 * caption, data types and current value. Sub-object fields also get a nested sub block. Selector
 * fields get an options list, plus per-subtype blocks when the selector has subtypes. Nested
 * objects are written by recursing into the private obj2json with a dotted prefix such as
 * cellAttribute.datatype, and every level appends into the same StringBuffer. Trailing commas are
 * trimmed before each closing brace or bracket.
 */
package net.symevan.report.define.designer.core;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.symevan.report.define.designer.metadata.annotation.Attribute;
import net.symevan.report.define.designer.metadata.attribute.CellAttribute;
import net.symevan.report.define.designer.metadata.referencetype.DataType;
import net.symevan.report.define.designer.metadata.referencetype.EditType;
import net.symevan.report.define.designer.metadata.referencetype.Type;

import org.htmlparser.Parser;

public class Obj2json {

	public static String leftBrace = "{";
	public static String rightBrace = "}";
	public static String leftBracket = "[";
	public static String rightBracket = "]";
	public static String comma = ",";
	public static String equal = "=";
	public static String doubledot = ":";
	public static String dot = ".";
	public static String quote = "\"";
	public static String label = "label";
	public static String type = "type";
	public static String value = "value";
	public static String values = "values";
	public static String key = "key";
	public static String text = "text";
	public static String subType = "subType";
	public static String parentName = "parentName";
	public static String sub = "sub";
	/**
	 * This flag is public and mutable. When it is true, changeLine adds a newline after most
	 * pieces, which only affects layout.
	 */
	public static boolean debug = true;

	/**
	 * The private overload writes the field entries without the outer braces, so the braces are
	 * added here around a fresh buffer.
	 */
	public static String obj2json(String prefix, Object obj) {
		StringBuffer json = new StringBuffer();
		return new StringBuilder(leftBrace).append(
				obj2json(prefix, obj, json)).append(rightBrace).toString();
	}

	/**
	 * Returns the whole buffer, not only what this call added. The recursive callers ignore the
	 * return value and rely on the shared buffer instead.
	 */
	private static String obj2json(String prefix, Object obj, StringBuffer json) {
		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field aField : fields) {
			field2json(prefix, obj, aField, json);
		}
		rightTrimComma(json);
		return json.toString();
	}

	/**
	 * Writes name:{parentName:"...",label:"...",type:"...",value:"...",...}, for one field. In the
	 * value, backslashes are doubled before quotes are escaped, so the backslashes added for
	 * quotes are not doubled again. genSub and genOptions act on different edit types, so at most
	 * one of them adds anything.
	 */
	private static void field2json(String prefix, Object obj, Field field,
			StringBuffer json) {
		if (field.isAnnotationPresent(Attribute.class)) {
			Attribute attribute = field.getAnnotation(Attribute.class);
			json.append(field.getName()).append(doubledot).append(leftBrace);
			changeLine(json);
			json.append(parentName).append(doubledot).append(quote).append(
					prefix).append(quote).append(comma);
			changeLine(json);
			json.append(label).append(doubledot).append(quote).append(
					obj2str(attribute.caption())).append(quote)
					.append(comma);
			changeLine(json);
			json.append(type).append(doubledot).append(quote).append(
					getCurrentType(attribute)).append(quote).append(comma);
			changeLine(json);
			// Quotes and backslashes in the value, such as a formula's, are escaped.
			json.append(value).append(doubledot).append(quote).append(
					getCurrentValue(obj, field, attribute).replace("\\", "\\\\").replace("\"", "\\\"")).append(quote)
					.append(comma);
			changeLine(json);
			genSub(prefix, obj, field, attribute, json);
			genOptions(prefix, obj, field, attribute, json);
			rightTrimComma(json);
			json.append(rightBrace).append(comma);
			changeLine(json);
		}
	}

	/**
	 * The value comes from the field's getter. A selector with subtypes yields its
	 * ObjectSelector's current subtype id, while other selectors and plain fields yield the
	 * getter's String. Sub-objects yield "" because their content goes into the sub block. Null
	 * becomes "".
	 */
	public static String getCurrentValue(Object obj, Field field,
			Attribute attribute) {
		String tarStr = null;
		try {
			if (EditType.Selector.name().equals(attribute.editType().name())) {
				if (((Type) attribute.childType().getAssociateClass()
						.getEnumConstants()[0]).hasSubType()) {
					tarStr = ((ObjectSelector) getGetterByPropertyName(
							obj.getClass(), field.getName()).invoke(obj))
							.getCurObjId();
				} else {
					tarStr = (String) getGetterByPropertyName(obj.getClass(),
							field.getName()).invoke(obj);
				}
			} else if (EditType.SubObject.name().equals(
					attribute.editType().name())) {
				tarStr = "";
			} else {
				tarStr = (String) getGetterByPropertyName(obj.getClass(),
						field.getName()).invoke(obj);
			}
			tarStr = obj2str(tarStr);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return tarStr;
	}

	/**
	 * Joins the type names of the annotation's data types with commas, so names A and B give
	 * "A,B". An empty array gives "".
	 */
	private static String getCurrentType(Attribute attribute) {
		String type = "";
		for (DataType aDataType : attribute.dataType()) {
			type += (aDataType.getTypeName() + ",");
		}
		if (type.endsWith(",")) {
			type = type.substring(0, type.length() - 1);
		}
		return type;
	}

	/**
	 * For a selector field, the values list holds one {key,text} pair per constant of the
	 * associated enum, where text is entry i of constant i's own caption list.
	 */
	private static void genOptions(String prefix, Object obj, Field field,
			Attribute attribute, StringBuffer json) {
		if (EditType.Selector.name().equals(attribute.editType().name())) {
			// 生成选择框的内容
			json.append(values).append(doubledot).append(leftBracket);
			Object[] type = attribute.childType().getAssociateClass()
					.getEnumConstants();
			for (int i = 0; i < type.length; i++) {
				changeLine(json);
				json.append(leftBrace).append(key).append(doubledot).append(
						quote).append(
						trimFirst_(((Enum) type[i]).name(),
								(Type) type[0])).append(quote).append(
						comma).append(text).append(doubledot).append(
						quote).append(
						((Type) type[i]).getCaptions().get(i)).append(
						quote).append(rightBrace).append(comma);
			}
			changeLine(json);
			rightTrimComma(json);
			json.append(rightBracket).append(comma);

			// 生成子窗口的内容
			if (((Type) type[0]).hasSubType()) {
				// When the first constant has subtypes, each subtype entry holds the constant's
				// raw name and caption, followed directly by the fields of the matching
				// sub-object. That sub-object is read through get<ConstantName> on the selector
				// returned by the field's getter, and its fields are written with the prefix
				// prefix.field.ConstantName.
				changeLine(json);
				json.append(subType).append(doubledot).append(leftBracket);
				for (int i = 0; i < type.length; i++) {
					changeLine(json);
					json.append(leftBrace);
					changeLine(json);
					json.append(value).append(doubledot).append(quote).append(
							((Enum) type[i]).name()).append(quote).append(
							comma);
					changeLine(json);
					json.append(label).append(doubledot).append(quote).append(
							((Type) type[i]).getCaption()).append(quote)
							.append(comma);
					changeLine(json);
					try {
						Object selector = getGetterByPropertyName(obj.getClass(),
								field.getName()).invoke(obj);
						// getDeclaredMethod finds only methods declared on the selector's own
						// runtime class, not inherited ones.
						Method method = selector.getClass().getDeclaredMethod(
								new StringBuilder().append("get").append(
										((Enum) type[i]).name()).toString());
						Object subObj = method.invoke(selector);
						obj2json(new StringBuilder(prefix).append(dot).append(
								field.getName()).append(dot).append(
								((Enum) type[i]).name()).toString(), subObj, json);
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
					json.append(rightBrace).append(comma);
				}
				changeLine(json);
				rightTrimComma(json);
				json.append(rightBracket).append(comma);
			}
			changeLine(json);
		}
	}

	/**
	 * A sub-object field gets sub:{...} holding the child's fields, written with the prefix
	 * prefix.fieldName. No comma follows the closing brace, because this block is the last entry
	 * the field writes.
	 */
	private static void genSub(String prefix,Object obj,Field field,Attribute attribute,StringBuffer json) {
		if(EditType.SubObject.name().equals(attribute.editType().name())){
			//生成子窗口的内容
			json.append(sub).append(doubledot).append(leftBrace);
			changeLine(json);
			Object subObj= null;
			try {
				subObj = getGetterByPropertyName(obj.getClass(),field.getName()).invoke(obj);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			
			obj2json(new StringBuilder(prefix).append(dot).append(field.getName()).toString(),subObj,json);
			json.append(rightBrace);
			changeLine(json);
		}
	}
	
	/**
	 * Builds the getter name by upper-casing the first letter, so "scale" gives getScale. Only
	 * methods declared on clazz itself are found, and null is returned when there is none.
	 */
	public static Method getGetterByPropertyName(Class clazz,String propName){
		try {
			return  clazz.getDeclaredMethod(new StringBuilder().append("get").append(
					propName.substring(0, 1).toUpperCase()).append(
					propName.substring(1)).toString());
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Removes a final comma, or a comma just before a final newline while keeping the newline, so
	 * "a,\n" becomes "a\n".
	 */
	private static void rightTrimComma(StringBuffer json) {
		if (json.toString().endsWith(comma)) {
			json.replace(json.lastIndexOf(comma), json.length(), "");
		}else if(json.toString().endsWith(comma+"\n")){
			json.replace(json.lastIndexOf(comma), json.length()-1, "");
		}
	}

	private static void changeLine(StringBuffer sb) {
		if (debug) {
			sb.append("\n");
		}
	}
	
	private static String obj2str(Object obj) {
		if (obj == null) {
			return "";
		}else{
			return obj.toString();
		}
	}

	/**
	 * Drops one leading underscore from a constant's name only when the enum has no subtypes, so a
	 * constant named _x is keyed as x.
	 */
	private static String trimFirst_(String str, Type type) {
		if (!type.hasSubType() && str.startsWith("_")) {
			return str.substring(1);
		} else {
			return str;
		}
	}

	/**
	 * Builds a CellAttribute from null input, so it keeps its defaults, and prints its serialized
	 * form.
	 */
	public static void main(String[] args) throws Exception{
		CellAttribute cellAttribute = new CellAttribute();
		cellAttribute.build(null, new Parser());
		
		String json_str = Obj2json.obj2json("cellAttribute", cellAttribute);
		System.out.println(json_str);
	}
}
