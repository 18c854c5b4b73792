/*
 * Builds cglib-generated selector beans and sets bean properties by reflection.
 * buildObjectSelector creates an ObjectSelector subclass with one property per entry in the type's
 * sub-type mapping. It builds each sub-object from the matching member of a JSON object, stores it
 * through setValue, and records the last non-null one as the current selection. jsonObject is a
 * console demo of reading nested JSON through json-lib beans and PropertyUtils, and main runs it.
 */
package net.symevan.report.define.designer.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Set;

import net.symevan.report.define.designer.core.DefineAble;
import net.symevan.report.define.designer.core.ObjectSelector;
import net.symevan.report.define.designer.metadata.referencetype.Type;
import net.sf.cglib.beans.BeanGenerator;
import net.sf.ezmorph.bean.MorphDynaBean;
import net.sf.json.JSONObject;

import org.apache.commons.beanutils.PropertyUtils;
import org.htmlparser.Parser;

public class BeanUtil {
	/**
	 * Takes the parameter type from the field declared on the object's own class, then calls the
	 * public setter built from the name, so "numberType" leads to setNumberType. For an
	 * ObjectSelector the field is the generated one carrying Const.CGLIBPROPERTYPREFIX. Reflection
	 * failures are only printed, and the property is left unset.
	 */
	public static void setValue(String propertyName, Object targetObj,
			Object value) {
		try {
			Class clazz = targetObj.getClass();
			Class parameterType = null;
			if (!(targetObj instanceof ObjectSelector)) {
				parameterType = clazz.getDeclaredField(propertyName).getType();
			} else {
				parameterType = clazz.getDeclaredField(Const.CGLIBPROPERTYPREFIX
						+ propertyName).getType();
			}
			String tarMethodName = "set"
					+ propertyName.substring(0, 1).toUpperCase()
					+ propertyName.substring(1);
			clazz.getMethod(tarMethodName, parameterType).invoke(targetObj,
					value);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public static Object buildObjectSelector(Object type, Object value,
			Parser parser) {
		// The parser is reset before any sub-object's build call uses it.
		parser.reset();
		try {
			BeanGenerator generator = new BeanGenerator();
			generator.setSuperclass(ObjectSelector.class);
			Map<String, Class> mapping = ((Type) type).getSubTypeMapping();
			if (mapping != null && mapping.size() > 0) {
				Set<String> set = mapping.keySet();
				for (String aName : set) {
					generator.addProperty(aName, mapping.get(aName));

				}
			}
			Object obj = generator.create();

			// build values:
			if (mapping != null && mapping.size() > 0) {
				Object currentObject = null;
				String currentObjectId=null;
				Set<String> set = mapping.keySet();
				for (String aName : set) {
					// Each mapped class needs a no-argument constructor. A missing JSON value or
					// member still yields a built sub-object, which is built from null.
					Object subProperty = mapping.get(aName).newInstance();
					Object propertyValue = null;
					if (value != null) {
						propertyValue = ((JSONObject) value).get(aName);
					}
					((DefineAble) subProperty).build(propertyValue, parser);
					// Later keys overwrite earlier ones, so with several non-null members the last
					// one in key-set order becomes current. With none, the current object and id
					// stay null.
					if (propertyValue != null) {
						currentObject = subProperty;
						currentObjectId=aName;
					}

					setValue(aName, obj, subProperty);

				}
				((ObjectSelector) obj).setCurObj(currentObject);
				((ObjectSelector) obj).setCurObjId(currentObjectId);

				return obj;
			} else {
				return obj;
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		// Reached when a sub-type class cannot be instantiated or accessed.
		return null;
	}




	/**
	 * Prints the nested bean's class name, a marker line when it is a MorphDynaBean, and then its
	 * name property.
	 */
	public static void jsonObject(){
		try{
String json="{number:{name=\"json\",bool:true,int:1,double:2.2,array:[1,2]}}";
JSONObject jsonObject=JSONObject.fromObject(json);
Object bean=JSONObject.toBean(jsonObject);
((MorphDynaBean)bean).get("number");

jsonObject.get("aa");


Object obj1=PropertyUtils.getProperty(bean, "number");
System.out.println(obj1.getClass().getName());
if(obj1 instanceof MorphDynaBean){
	System.out.println("sub jsonobject");
}
Object str=PropertyUtils.getProperty(obj1, "name");
System.out.print(str);

		}catch (IllegalAccessException e) {
			e.printStackTrace();
		}catch (InvocationTargetException e) {
			e.printStackTrace();
		}catch (NoSuchMethodException e) {
			e.printStackTrace();
			}
	}

	public static void main(String[] args) {
		jsonObject();
	}

}
