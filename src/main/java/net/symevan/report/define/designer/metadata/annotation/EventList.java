/*
 * Runtime annotation on a type that lists its event fields, each given as a field name and a
 * display name joined by '|'.
 */
package net.symevan.report.define.designer.metadata.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventList {

	/**
	 * 事件字段集，包含所有得可处理事件的字段。为了与属性区分，字段规范为：'字段名|字段显示名'<br>
	 * 例如: color|字体颜色、font-size|字体大小、border|边框
	 * 
	 * @return
	 */
	String[] events();

}
