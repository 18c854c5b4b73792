/*
 * Runtime annotation on a type that lists the names of its attribute fields, so they can be read
 * through reflection.
 */
package net.symevan.report.define.designer.metadata.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AttributeList {
	/**
	 * 获取所有
	 *            属性字段
	 * 
	 * @return
	 */
	String[] attrs();

}
