/*
 * Fills a define object's fields from either an HTML tag node's attributes or a JSON object, using
 * reflection over the fields of getSubClass() that carry @Attribute. Plain fields get the matching
 * attribute or JSON value copied in through BeanUtil.setValue. Selector fields are handed to
 * BeanUtil.buildObjectSelector. Sub-object fields are instantiated and then filled by a recursive
 * build call with the nested value. Tag attributes written as CSS-like "key:value;" text are first
 * rewritten by checkAndFormatJson into JSON text that JSONObject.fromObject then parses.
 */
package net.symevan.report.define.designer.core;

import java.lang.reflect.Field;
import java.util.StringTokenizer;

import net.symevan.report.define.designer.metadata.annotation.Attribute;
import net.symevan.report.define.designer.metadata.referencetype.ChildType;
import net.symevan.report.define.designer.metadata.referencetype.EditType;
import net.symevan.report.define.designer.metadata.referencetype.Type;
import net.symevan.report.define.designer.utils.BeanUtil;
import net.symevan.report.define.designer.utils.JsonUtil;
import net.sf.json.JSONObject;

import org.htmlparser.Parser;
import org.htmlparser.nodes.TagNode;

public abstract class AbstractDefine implements DefineAble {
	

	@Override
	public void build(Object obj, Parser parser) {
		Class clazz = getSubClass();
		// Only fields declared directly on getSubClass() are read, not inherited ones, and each
		// field's name is the key looked up in the tag or JSON input.
		Field[] fields = clazz.getDeclaredFields();
		try {
			for (Field aField : fields) {
				if (!aField.isAnnotationPresent(Attribute.class)) {
					continue;
				}
				Attribute attribute = aField.getAnnotation(Attribute.class);
				// The condition groups as (childType not Null and (no associate class or its first
				// enum constant has a subtype)) or editType SubObject. A field that takes this
				// branch with an editType other than Selector or SubObject is left unset.
				if (!ChildType.Null.name().equals(
						attribute.childType().name())
						&& (!attribute.childType().hasAssociateClass() || ((Type) attribute.childType()
								.getAssociateClass().getEnumConstants()[0])
								.hasSubType())
						// 非普通属性,如cell的dataType属性
						|| EditType.SubObject.name().equals(
								attribute.editType().name())) {
					// 子object和Selector类型的

					Object currentValue = null;
					// A tag attribute holds the whole value as text, so it is rewritten and parsed
					// into a JSONObject. JSON input already holds the value under the field name.
					// A null or empty attribute leaves currentValue null.
					if (obj != null && obj instanceof TagNode) {
						String json = ((TagNode) obj).getAttribute(aField
								.getName());
						if (json != null && !"".equals(json)) {
							json = checkAndFormatJson(json, aField.getName());
							currentValue = JSONObject.fromObject(json);
						}
					} else if (obj != null && obj instanceof JSONObject) {
						currentValue = ((JSONObject) obj).get(aField.getName());
					}
					if (EditType.Selector.name().equals(
							attribute.editType().name())) {
						// 有subtype的属性
						Object objSelector = BeanUtil.buildObjectSelector(
								attribute.childType().getAssociateClass()
										.getEnumConstants()[0], currentValue,
								parser);
						BeanUtil.setValue(aField.getName(), this, objSelector);
					} else if (EditType.SubObject.name().equals(
							attribute.editType().name())) {
						// 无subtype的属性
						if (currentValue != null) {
							// With tag input this strips the {fieldName:...} wrapper that
							// checkAndFormatJson adds. With JSON input, the value found under the
							// field name is looked up under that same name again.
							currentValue = ((JSONObject) currentValue)
									.get(aField.getName());
						}
						// The field's declared type must be an AbstractDefine subclass with an
						// accessible no-argument constructor. With a null currentValue the child
						// is still created and built, and it keeps its own defaults.
						AbstractDefine ad = (AbstractDefine) aField.getType()
								.newInstance();
						ad.build(currentValue, parser);
						BeanUtil.setValue(aField.getName(), this, ad);
					}
				} else {
					Object value = null;
					if (obj != null && obj instanceof TagNode) {
						value = ((TagNode) obj).getAttribute(aField.getName());
					} else if (obj != null && obj instanceof JSONObject) {
						value = ((JSONObject) obj).get(aField.getName());
					}
					// A missing key leaves the field's existing value in place instead of
					// overwriting it with null.
					if (value != null) {
						BeanUtil.setValue(aField.getName(), this, value);
					}
				}
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	public abstract Class getSubClass();

	public String toJson() {
		return JsonUtil.atts2json(this, "");
	}

	/**
	 * Turns CSS-like text into a JSON string nested under prefix. For example,
	 * "font-size:12;color:red" with prefix "style" becomes {style:{font_size:'12',color:'red'}}:
	 * dashes in keys become underscores, tokens with no colon are dropped, only the text between
	 * the first and second colon is kept as the value, and the last comma is removed. Text that
	 * already starts with "{", null and "" are returned unchanged.
	 */
	public String checkAndFormatJson(String str, String prefix) {
		StringBuffer sb = new StringBuffer();
		if (str != null && !"".equals(str) && !str.startsWith("{")) {
			sb.append("{").append(prefix).append(":{");
			StringTokenizer st = new StringTokenizer(str, ";");
			String tempStr = "";
			while (st.hasMoreTokens()) {
				tempStr = st.nextToken();
				if (tempStr != null && tempStr.indexOf(":") > -1) {
					sb.append(tempStr.split(":")[0].replace("-", "_")).append(
							":").append("'").append(tempStr.split(":")[1])
							.append("'").append(",");
				}
			}
			if (sb.toString().endsWith(",")) {
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append("}}");
			return sb.toString();
		}
		return str;
	}

}
