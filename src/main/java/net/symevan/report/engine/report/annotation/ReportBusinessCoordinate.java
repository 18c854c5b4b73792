package net.symevan.report.engine.report.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @description 报表业务坐标（主要用于类型为ReportFieldClass 字段，如数据为Value类型。）
 * <br>Ps：该坐标必须为唯一的值，否则可能会引起数据的冲突。
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value= ElementType.FIELD)
public @interface ReportBusinessCoordinate {
	//ClassName.properties_name
	String value() default "";
}
