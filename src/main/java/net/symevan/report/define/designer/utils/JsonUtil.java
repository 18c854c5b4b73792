/*
 * Turns an object's @Attribute-annotated declared fields into text, either a brace literal
 * (atts2json) or a CSS-like declaration list (atts2styleStr). A field whose attribute is a
 * Selector with a child type that has subtypes is read through its getter as an ObjectSelector.
 * The method then recurses into that selector's current object. Other fields take their text from
 * Obj2json.getCurrentValue. Only fields declared on the object's own class are considered, in the
 * order getDeclaredFields returns them.
 */
package net.symevan.report.define.designer.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import net.symevan.report.define.designer.core.Obj2json;
import net.symevan.report.define.designer.core.ObjectSelector;
import net.symevan.report.define.designer.metadata.annotation.Attribute;
import net.symevan.report.define.designer.metadata.referencetype.EditType;
import net.symevan.report.define.designer.metadata.referencetype.Type;

public class JsonUtil {
	public static final String leftBrace = "{";
	public static final String rightBrace = "}";

	public static final String leftBracket = "[";
	public static final String rightBracket = "]";

	public static final String comma = ",";
	public static final String equal = "=";
	public static final String doubledot = ":";
	public static final String dot = ".";

	public static final String quote = "\"";
	public static final String singleQuote = "'";

	public static final String semicolon = ";";

	public static final boolean debug = true;

	/**
	 * Keys are left unquoted and values are single-quoted: a field precision holding "2" under id
	 * "NumberType" gives {NumberType:{precision:'2'}}. With no annotated fields the result is
	 * {NumberType:{}}.
	 */
	public static String atts2json(Object curObj, String curObjId) {
		StringBuffer sb = new StringBuffer();
		sb.append(leftBrace).append(curObjId).append(doubledot).append(
				leftBrace);
		Field[] fields = curObj.getClass().getDeclaredFields();
		try {
			for (Field aField : fields) {
				if (aField.isAnnotationPresent(Attribute.class)) {
					Attribute attribute = aField.getAnnotation(Attribute.class);
					if ((EditType.Selector.name()).equals(attribute.editType()
							.name())
							&& ((Type) attribute.childType().getAssociateClass()
									.getEnumConstants()[0]).hasSubType()) {
						ObjectSelector objectSelector = (ObjectSelector) Obj2json
								.getGetterByPropertyName(curObj.getClass(),
										aField.getName()).invoke(curObj);
						// The selected object goes in whole: dataType:{NumberType:{...}}.
						sb.append(aField.getName()).append(doubledot).append(
								atts2json(objectSelector.getCurObj(), objectSelector
										.getCurObjId())).append(comma);
					} else {
						// Quotes and backslashes in the value are escaped for the quoted form.
						sb.append(aField.getName()).append(doubledot).append(
								singleQuote).append(
								Obj2json.getCurrentValue(curObj, aField,
										attribute).replace("\\", "\\\\").replace("'", "\\'")).append(singleQuote)
								.append(comma);
					}
				}
			}
			// Removes the comma left after the last field so the closing braces follow a value
			// directly.
			if (sb.toString().endsWith(comma)) {
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append(rightBrace).append(rightBrace);
		} catch (IllegalAccessException e) {

			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Underscores in field names become hyphens, and null or blank values are skipped. For
	 * example, font_size "12px" and color "red" give "font-size:12px;color:red".
	 */
	public static String atts2styleStr(Object curObj) {
		StringBuffer sb = new StringBuffer();
		Field[] fields = curObj.getClass().getDeclaredFields();
		String value = "";
		try {
			for (Field aField : fields) {
				if (aField.isAnnotationPresent(Attribute.class)) {
					Attribute attribute = aField.getAnnotation(Attribute.class);
					if ((EditType.Selector.name()).equals(attribute.editType()
							.name())
							&& ((Type) attribute.childType().getAssociateClass()
									.getEnumConstants()[0]).hasSubType()) {
						ObjectSelector objectSelector = (ObjectSelector) Obj2json
								.getGetterByPropertyName(curObj.getClass(),
										aField.getName()).invoke(curObj);
						// The selected object's own declarations join the list.
						value = atts2styleStr(objectSelector.getCurObj());
						// An empty nested result is skipped, so no empty declaration or doubled
						// semicolon appears.
						if (!"".equals(value)) {
							sb.append(value).append(semicolon);
						}
					} else {
						value = Obj2json.getCurrentValue(curObj, aField,
								attribute);
						if (value != null && !"".equals(value.trim())) {
							sb.append(aField.getName().replace("_", "-"))
									.append(doubledot).append(value)
									.append(semicolon);
						}

					}
				}
			}
			// Drops the separator after the last declaration, so the result does not end with ";".
			if (sb.toString().endsWith(semicolon)) {
				sb.deleteCharAt(sb.length() - 1);
			}
		} catch (IllegalAccessException e) {

			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
